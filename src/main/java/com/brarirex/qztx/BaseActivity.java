/*
 * Base Cocos2d-x activity. Its onCreate locks the screen to sensor landscape, keeps the screen on,
 * hides the system bars on API 28+, binds LocalService, records itself as the static instance and
 * loads the "game" native library. Subclasses must call initGame afterwards to start the native
 * side. onActivityResult sends high request codes to the image picker and passes only results that
 * were not cancelled to Cocos2dxActivity. onDestroy unbinds the service and ends the process when
 * the activity is finishing.
 */
package com.brarirex.qztx;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public abstract class BaseActivity extends Cocos2dxActivity {

    /**
     * Set at the end of onCreate and read by getApp; stays null until an instance has been
     * created.
     */
    private static BaseActivity mActivity = null;
    private ServiceConnection m_serviceConnection;
    /**
     * Flipped asynchronously by the connection callbacks, so it is false until the service
     * actually connects.
     */
    boolean m_bound = false;
    private ImagePicker imagePicker = null;

    public static BaseActivity getApp() {
        return mActivity;
    }

    private void initHelper() {
    }

    private void destoryHelper() {
    }

    public void initApplication() {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }

    public void initGame() {
        // The native helper is initialised before the inherited init() runs.
        Cocos2dxHelper.initNative();
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("lx_____BaseActivity", "lx_____BaseActivity onActivityResult"
                + "requestCode" + requestCode + "resultCode" + resultCode);
        // Codes of 15535 or more go to the picker, even when cancelled; for example, 15535 reaches
        // it and 15534 does not.
        if (requestCode >= 15535) {
            Log.e("lx_____imagePicke___is__true","lx_____imagePicke___is__true"+imagePicker);
            if(imagePicker!=null){
                Log.e("lx_____imagePicke___is__true","lx_____imagePicke___is__true");
                imagePicker.onActivityResult(requestCode, resultCode, data);
            }
        }
        // For example, a cancelled result (RESULT_CANCELED, 0) with code 15535 reaches the picker
        // but not Cocos2dxActivity.
        if (resultCode != RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, data);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("BaseActivity", "onCreate!!!!!");
        super.onCreate(savedInstanceState);
        // The picker singleton is bound to this activity before any result can arrive, so
        // onActivityResult can forward to it.
        imagePicker = ImagePicker.getInstance();
        imagePicker.init(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //屏幕缺口自适应
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            // The three flags are added to the current visibility value, so flags already set are
            // kept.
            int uiFlage = getWindow().getDecorView().getSystemUiVisibility();
            uiFlage |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            uiFlage |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiFlage |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(uiFlage);
        }

        Intent it = new Intent(BaseActivity.this, LocalService.class);
        m_serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                m_bound = true;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                m_bound = false;
            }
        };
        // BIND_AUTO_CREATE starts LocalService if it is not running; m_bound changes only when the
        // callbacks arrive.
        bindService(it, m_serviceConnection, Context.BIND_AUTO_CREATE);

        mActivity = this;
        initHelper();

        System.loadLibrary("game");
    }

    @Override
    protected void onDestroy() {
        Log.d("BaseActivity", "onDestroy!!!!!" + m_bound);

        super.onDestroy();

        // Each instance unbinds its own connection, whether or not it has arrived or is still
        // connected.
        if (m_serviceConnection != null) {
            // Each instance unbinds its own connection after super.onDestroy.
            unbindService(m_serviceConnection);
            m_bound = false;
        }

        destoryHelper();

        // Only a finishing destroy kills the process, which clears static and native state; a
        // destroy that is not finishing keeps the process alive.
        if (isFinishing()) {
            try {
                System.exit(0);
            } catch (Throwable e) {
                Log.e("BaseActivity", "BaseActivity destroy error!");
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("BaseActivity", "onPause!!!!!");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("BaseActivity", "onResume!!!!!");
    }

    private boolean detectOpenGLES20() {
        ActivityManager am =
                (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        int versionCode = info.reqGlEsVersion;
        if (versionCode < 0x20000) {
            return false;
        }
        return true;
    }

    public static void sendAlarm(int delay) {
        Log.d("BaseActivity", (mActivity != null) + "");
    }

}
