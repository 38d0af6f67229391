/*
 * These Robolectric tests drive ImagePicker through a running AppActivity. The NativeSide shadow
 * replaces the native onImageSaved callback, so every path that would reach native code is
 * recorded in a list. In the photo flow, a pick request with code 15536 is answered, and after a
 * delay the picker starts a crop request with code 15537. That crop's bitmap result is written as
 * a JPEG in the app's external Files folder, and the file's path is reported. The camera flow uses
 * code 15535 and hands its output file straight to the crop. Asset and string-resource lookups by
 * name are also checked.
 */
package com.brarirex.qztx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImagePickerTest.NativeSide.class)
public class ImagePickerTest {

    /** Records the paths that reach the native onImageSaved. */
    @Implements(ImagePicker.class)
    public static class NativeSide {
        /**
         * This list is static, so it lives across tests. It is cleared before each test so that
         * assertions see only that test's calls.
         */
        static final List<String> saved = new ArrayList<>();

        @Implementation
        protected static void onImageSaved(String file) {
            saved.add(file);
        }
    }

    private AppActivity activity;

    @Before
    public void startGame() {
        NativeSide.saved.clear();
        // The permissions are granted before the activity is set up because, without them,
        // AppActivity asks for permissions and never starts the game. StartTest checks that it
        // then adds no view.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.setupActivity(AppActivity.class);
    }

    private File filesDir() {
        // The folder name uses the application id com.brarirex.qztx.btul, which is not the same as
        // the Java package name.
        return new File(Environment.getExternalStorageDirectory(), "Android/data/com.brarirex.qztx.btul/Files");
    }

    /** Hands the result to the activity, then returns the crop request that follows 300 ms later. */
    private IntentForResult cropAfter(IntentForResult request, Intent result) {
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        // Idling 299 ms and finding no started activity proves that the crop is not launched
        // before the delay runs out. The one extra millisecond then releases it, which pins the
        // delay at exactly 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void photoIsPickedCroppedAndSavedAsJpeg() throws IOException {
        ImagePicker.openPhoto();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The test fixes these request codes: 15535 for the camera, 15536 for a gallery pick and
        // 15537 for the crop.
        assertEquals(15536, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ImagePicker.IMAGE_UNSPECIFIED, pick.intent.getType());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        IntentForResult crop = cropAfter(pick, new Intent().setData(picked));
        assertEquals(15537, crop.requestCode);
        assertEquals(picked, crop.intent.getData());
        Uri cropOutput = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop writes its output directly inside the Files folder, not in a subfolder.
        assertEquals(filesDir().getPath(), new File(cropOutput.getPath()).getParent());
        assertEquals(226, crop.intent.getIntExtra("outputX", 0));
        assertEquals(226, crop.intent.getIntExtra("outputY", 0));

        // The cropped image comes back as a Bitmap under the "data" extra. The picker saves that
        // bitmap, not the file named as output.
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(226, 226, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        File[] saved = filesDir().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(2, in.read(head));
        }
        // 0xFF 0xD8 is the JPEG start-of-image marker. Checking it proves the bitmap was really
        // encoded as JPEG, not just given a .jpg name.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, head);
        // Native code is told exactly once, with the path of the single file that was written.
        assertEquals(List.of(saved[0].getPath()), NativeSide.saved);
    }

    @Test
    public void cameraOutputIsWhatTheCropReads() {
        ImagePicker.openCamera();
        IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(15535, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(filesDir().getPath(), new File(output.getPath()).getParent());

        // The camera result has no data because the camera writes to the uri it was given. So the
        // crop must read from and write to that same uri.
        IntentForResult crop = cropAfter(capture, null);
        assertEquals(output, crop.intent.getData());
        assertEquals(output, crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void cropWithoutBitmapSavesNothingAndCancelIsNotHandled() {
        // A crop result with no extras, or with extras but no "data", still counts as handled and
        // returns true.
        assertTrue(ImagePicker.getInstance().onActivityResult(15537, Activity.RESULT_OK, new Intent()));
        assertTrue(ImagePicker.getInstance().onActivityResult(15537, Activity.RESULT_OK, new Intent().putExtra("x", 1)));
        assertFalse(filesDir().exists() && filesDir().list().length > 0);
        // For each of the two crop results with no bitmap, native code is still called, with an
        // empty string in place of a path.
        assertEquals(List.of("", ""), NativeSide.saved);
        // A canceled pick returns false, meaning the picker did not handle it.
        assertFalse(ImagePicker.getInstance().onActivityResult(15536, Activity.RESULT_CANCELED, null));
    }

    @Test
    public void assetsAndResourcesAreFoundByName() {
        assertNotNull(AppActivity.getImageFromAssetsFile(activity, "sample.png"));
        // A missing asset gives null rather than throwing.
        assertNull(AppActivity.getImageFromAssetsFile(activity, "missing.png"));

        int label = CLResourceUtil.getStringId(activity, "app_name");
        assertNotEquals(0, label);
        // The id found for "app_name" resolves to the same text as the application's label.
        assertEquals(activity.getApplicationInfo().loadLabel(activity.getPackageManager()), activity.getString(label));
        assertEquals(0, CLResourceUtil.getStringId(activity, "no_such_name"));
        // A null context gives 0, the same as a name that does not exist.
        assertEquals(0, CLResourceUtil.getStringId(null, "app_name"));
    }
}
