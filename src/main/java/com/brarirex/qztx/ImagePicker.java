/*
 * Lets the user take a photo or pick one from the gallery, crops it to 226 by 226, saves it as a
 * small JPEG and hands the saved path to native code through onImageSaved. openCamera and
 * openPhoto start the first screen. onActivityResult expects the results of those screens: it
 * starts the crop screen after a 300 ms delay, and on the crop's result it stores the returned
 * bitmap. State lives in a lazily built singleton: the static activity set by init, which must
 * come before either open call, and the current output file, which is replaced between steps. An
 * empty path tells native code that saving failed.
 */
package com.brarirex.qztx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;

import com.android.camera.CropImageIntentBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxHelper;

public class ImagePicker implements PreferenceManager.OnActivityResultListener {



    /**
     * Created on the first call to getInstance; the static open methods work through this one
     * object and its file field.
     */
    private static ImagePicker instance = null;
    /**
     * Static, so a single init call serves every caller; openCamera, openPhoto and
     * getOutputMediaFile dereference it.
     */
    private static Activity activity = null;

    private String TAG = "ImagePicker";


    public void init(Activity activity1)
    {
        activity = activity1;
    }
    public static ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    private static String IMAGE_FILE_LOCATION = null;
    public static void openCamera()
    {
        // The camera writes its full-size picture straight to this file via EXTRA_OUTPUT, and
        // onActivityResult reads the same field back, so it must not change before the result
        // arrives.
        getInstance().file = getInstance().getOutputMediaFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getInstance().file));
        activity.startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
    }
    public static void openPhoto()
    {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Limits the picker to images on external media; the chosen item's content URI comes back
        // as the result Intent's data.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
        activity.startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
    }

    //Pic
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Three consecutive request codes, 15535, 15536 and 15537, for camera, gallery and crop;
     * onActivityResult tells the steps apart by these alone.
     */
    private static final int SELECT_PIC_BY_TACK_PHOTO = 15535;
    private static final int SELECT_PIC_BY_PICK_PHOTO = 15535+1;
    private static final int PHOTO_RESOULT_PICK = 15535+2;
    private Uri photoUri = null;

    //Native 接口

    public static native void onImageSaved(String file);

    private File file = null;


    @Override
    public boolean onActivityResult(int reqCode, int resultCode, Intent data) {

        // A cancelled camera, gallery or crop screen is reported as not handled.
        if (resultCode == Activity.RESULT_CANCELED)
            return false;

        System.out.println("img onActRes" + reqCode);
        Uri source = null;
        Uri output = null;

        // This first switch only picks the crop's source and output; the crop's own result code
        // matches neither case and leaves both null.
        switch (reqCode) {
            case SELECT_PIC_BY_TACK_PHOTO:
                System.out.println("CASE SELECT_PIC_BY_TACK_PHOTO");

                if(file == null)    return true;
                // The camera path crops in place: source and output are the same file, so the
                // cropped image overwrites the photo.
                source = Uri.fromFile(file);
                output = Uri.fromFile(file);
                break;
            case SELECT_PIC_BY_PICK_PHOTO:
                System.out.println("CASE SELECT_PIC_BY_PICK_PHOTO");
                // The picked image is only the source; the crop writes to a file of our own, as
                // the camera path does, and leaves the user's picture as it is.
                photoUri = data.getData();
                System.out.println("CASE SELECT_PIC_BY_PICK_PHOTO" + photoUri);
                source = photoUri;
                file = getOutputMediaFile();
                // As on the camera path, no storage directory means no crop.
                if(file == null)    return true;
                output = Uri.fromFile(file);
                break;
        }

        switch (reqCode) {
            case SELECT_PIC_BY_TACK_PHOTO:
            case SELECT_PIC_BY_PICK_PHOTO:
                // The crop's result returns with PHOTO_RESOULT_PICK and is handled by the branch
                // below.
                cropImageHelper(source, 226, 226, output, PHOTO_RESOULT_PICK);
                return true;
            case PHOTO_RESOULT_PICK:
                System.out.println("CASE PHOTO_RESOULT_PICK");
                try {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // If the extras hold no bitmap, the exception this causes further down is
                        // caught and reported as an empty path.
                        Bitmap bm = extras.getParcelable("data");
                        String savePath = storeImage(bm);
                        // compressBitmap already recycles the bitmap when storeImage reaches it;
                        // this check avoids a second recycle and still frees the bitmap when
                        // storeImage returned early.
                        if (!bm.isRecycled()) {
                            bm.recycle();
                        }
                        Log.d("lx_ImagePicker__java", "lx__java__callback11"+savePath);
                        // savePath is "" when the storage directory could not be created or the
                        // file could not be written, so native code must treat an empty string as
                        // failure.
                        onImageSaved(savePath);

                    } else {
                        onImageSaved("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onImageSaved("");
                }

                return true;
        }
        // Any other request code is also reported as handled.
        return true;
    }

    private String storeImage(Bitmap bitmap) {

        // Deletes the crop's output file, since the bitmap from the result extras is saved to a
        // new file instead.
        if (getInstance().file != null) {
            getInstance().file.delete();
            getInstance().file = null;
        }

        // File names change only once a minute, so within the same minute this is the path just
        // deleted, and the write below recreates it.
        file = getOutputMediaFile();
        if (file == null) {
            Log.d(TAG, "lx_____Error creating media file, check storage permissions: ");
            return "";
        }
        return compressBitmap(bitmap, file) ? file.getPath() : "";

    }
    /**
     * Re-encodes the bitmap as JPEG, lowering quality until the data is 40 KB or less, then writes
     * it to file, and returns whether the file was written. The input bitmap is recycled, so
     * callers must not use it afterwards.
     */
    public static boolean compressBitmap(Bitmap bitmap, File file){

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos); // 质量压缩方法，先以质量90压缩到baos
        // Integer division makes the limit 41984 bytes: 41983 bytes gives 40 and stops the loop,
        // while 41984 gives 41 and continues.
        while (baos.toByteArray().length / 1024> 40) { // 如果压缩后大于40k循环
            baos.reset();
            // The first pass re-encodes at 90 again, so the qualities tried are 90, 90, 80, 70 and
            // so on.
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 将不同比例的压缩率给baos,直到<=40k
            options -= 10;
        }
        bitmap.recycle();
        // Decoding the bytes back gives a bitmap that carries the quality loss; that bitmap is
        // what gets written to the file.
        Bitmap compressedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
        // Pixel count divided by 1024, used only for logging; a 226 by 226 crop gives 51076 / 1024
        // = 49.
        int crop_size2 = (compressedBitmap.getWidth() * compressedBitmap.getHeight()) / 1024;
        Log.d("lx_____bitmap:compress", "压缩后:" + crop_size2);
        Log.d("lx_____bitmap:compress", "压缩后:" + baos.toByteArray().length / 1024);

        boolean written = false;
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
            if (compressedBitmap != null) {
                // The file receives a new encoding at quality 100, not the bytes measured by the
                // loop above.
                written = compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                try {
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    // A failed flush or close counts as not written, even if compress succeeded.
                    written = false;
                    e.printStackTrace();
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Freed here because the caller only gets the boolean back.
        compressedBitmap.recycle();
        return written;
    }
    private File getOutputMediaFile(){
        // Files go to /Android/data/<package>/Files under external storage; null is returned if
        // that folder is missing and cannot be made.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + activity.getApplicationContext().getPackageName()
                + "/Files");

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // The name is MI_ followed by day, month, year, an underscore, hour and minute, then .jpg,
        // so two calls within the same minute return the same path.
        SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy_HHmm");
        String date = dateFormat.format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "MI_" + date + ".jpg");
        return mediaFile;
    }
    private void cropImageHelper(Uri source, int width, int height, Uri output, int requestCode) {
        final CropImageIntentBuilder cropImage = new CropImageIntentBuilder(width, height, output);
        cropImage.setOutlineColor(0xFF03A9F4);
        cropImage.setSourceImage(source);
        // The crop is started from the activity that Cocos2dxHelper returns, not from the static
        // activity field.
        final Context context = Cocos2dxHelper.getActivity();

        // Handler() binds to the calling thread's Looper; the 300 ms delay runs the crop launch
        // after the current result callback has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Cocos2dxHelper.getActivity().startActivityForResult(cropImage.getIntent(context), requestCode);
            }
        }, 300);
    }

}
