/*
 * Checks three runtime permissions, requests the missing ones and reports the outcome through a
 * RequestCallback. requestPermissions asks only for what is not yet granted, or calls onSuccess at
 * once. The host must forward the system's answer to onRequestPermissionsResult, which calls
 * onSuccess when all are granted. Otherwise it calls onFail and shows a dialog that can exit the
 * process, ask again, or open the app's settings page when a permission can no longer be
 * requested.
 */
package com.brarirex.qztx.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

/**
 * @Description: 权限检查
 */
public class PermissionChecker {

    /**
     * The only permissions this class checks and requests: phone state, and read and write of
     * external storage.
     */
    private static final String[] permissionArr = {Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String PACKAGE_URL_SCHEME = "package:";
    /**
     * Code 1001 only triggers a new request in onRequestPermissionsResult; 100 is the code
     * requestPermissions uses and whose results are evaluated.
     */
    private static final int SDK_PERMISSION_REQUEST_CODE = 1001;
    private static final int MY_PERMISSION_REQUEST_CODE = 100;
    private Activity            mActivity;
    private RequestCallback mRequestCallback;

    public PermissionChecker(Activity activity){
        this.mActivity = activity;
    }
    public PermissionChecker(Activity activity , RequestCallback callback){
        this.mActivity = activity;
        this.mRequestCallback = callback;
    }

    /**
     * 判断是否有指定的权限
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission that is not granted.
            if (ActivityCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 找出未授权的权限
     */
    private ArrayList<String> getUngrantedPermissions(String[] permissions) {
        ArrayList<String> ungrantedPermissions = new ArrayList<String>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                ungrantedPermissions.add(permission);
            }
        }
        return ungrantedPermissions;
    }

    /**
     * 弹出缺少权限的对话框
     * @param isBanned 是否是禁止过的权限申请
     */
    private void showMissingPermissionDialog(boolean isBanned) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("权限获取");
        builder.setMessage("游戏需要以下权限");

        // 退出游戏
        builder.setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Ends the whole process.
                System.exit(0);
            }
        });

        // 被禁止过则启动应用设置页, 否则重新请求权限
        builder.setPositiveButton("继续设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The settings page is the only way forward once the system will no longer show
                // the request dialog; otherwise the user is asked again.
                if(isBanned){
                    startAppSettings();
                }else {
                    requestPermissions();
                }
            }
        });
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI pointing at this app's own package tells the details screen which app to
        // show.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + mActivity.getPackageName()));
        mActivity.startActivity(intent);
    }

    /**
     * 判断是否有指定的权限
     */
    public boolean checkPermissions(){
        try {
            if(checkPermissionAllGranted(permissionArr)){
                System.out.println("权限全都拥有");
                return true;
            }

            return false;
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached only after an exception, which is printed and then treated as if every
        // permission were granted.
        return true;
    }

    /**
     * Only results for code 100 are evaluated, and onFail is called right after the dialog is
     * shown, before the user answers it. This branch needs mRequestCallback to be set; otherwise
     * the exception is printed by the catch below.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try{
            System.out.println("checker.onRequestPermissionsResult --------------" + requestCode);
            switch (requestCode) {
                case MY_PERMISSION_REQUEST_CODE:
                    // Empty arrays mean the request was interrupted: nothing was granted.
                    boolean isAllGranted = grantResults.length > 0;
                    // Read only when something was denied; it stays true for empty arrays, so an
                    // interrupted request leads to the settings page.
                    boolean isBannedGrant = true;

                    // 判断是否所有的权限都已经授予了
                    for (int index = 0; index<grantResults.length ;index++) {
                        if(grantResults[index] == PackageManager.PERMISSION_GRANTED){
                            continue;
                        }
                        isAllGranted = false;
                        // Only the first denied permission decides.
                        // shouldShowRequestPermissionRationale returns false after a denial with
                        // "don't ask again", which marks the permission as banned.
                        isBannedGrant  = !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[index]);
                        System.out.println("isBannedGrant : " + isBannedGrant + "  : " + index);
                        break;
                    }

                    if (isAllGranted) {
                        System.out.println("所有的权限都授予了");
                        mRequestCallback.onSuccess();
                    } else {
                        // 弹出对话框告诉用户需要权限的原因, 并引导用户去应用权限管理中手动打开权限按钮
                        System.out.println("弹出对话框告诉用户需要权限的原因");
                        showMissingPermissionDialog(isBannedGrant);
                        mRequestCallback.onFail();
                    }
                    break;
                case SDK_PERMISSION_REQUEST_CODE:
                    // Asks again for whatever is still missing; this is the last case, so no break
                    // is needed.
                    requestPermissions();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 请求权限
     */
    public void requestPermissions() {
        ArrayList<String> ungrantedPermissions = getUngrantedPermissions(permissionArr);
        // With nothing missing, no system dialog appears, and onSuccess is called only if a
        // callback is set.
        if(ungrantedPermissions.size() == 0){
            if(mRequestCallback != null){
                mRequestCallback.onSuccess();
            }
            return;
        }
        String[] ungrantedPermissionarr = new String[ungrantedPermissions.size()];
        // Copies the list into a String array, which requestPermissions requires.
        ungrantedPermissionarr = ungrantedPermissions.toArray(ungrantedPermissionarr);
        // The answer arrives later in onRequestPermissionsResult with code 100.
        ActivityCompat.requestPermissions(mActivity, ungrantedPermissionarr, MY_PERMISSION_REQUEST_CODE);
    }

    /**
     * Replaces the callback used by both requestPermissions and onRequestPermissionsResult.
     */
    public void setRequestCallback(RequestCallback requestCallback) {
        this.mRequestCallback = requestCallback;
    }


    /**
     * onSuccess fires when nothing is missing or all requested permissions were granted; onFail
     * fires after the missing-permission dialog is shown.
     */
    public interface RequestCallback{
         void onSuccess();
         void onFail();
    }
}
