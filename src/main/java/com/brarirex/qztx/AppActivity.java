/*
 * Hosts the game: onCreate runs the base setup, hands this activity to SDK, and starts the game
 * only after SDK reports a successful init, either at once or after a permission request. Each
 * lifecycle callback is forwarded to SDK, mostly before the super call, though
 * onConfigurationChanged and onDestroy call super first. The permission checker is created inside
 * the SDK success callback and is shared with onRequestPermissionsResult. The window is kept
 * fullscreen by reapplying the system UI flags whenever their visibility changes.
 */
package com.brarirex.qztx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.brarirex.qztx.sdk.PermissionChecker;
import com.brarirex.qztx.sdk.SDK;
import com.yunva.im.sdk.lib.YvLoginInit;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends BaseActivity
{
    /**
     * Stays null until the SDK success callback runs, so permission results that arrive earlier
     * reach only SDK.
     */
    PermissionChecker mCheck = null;
    /**
     * When false, the SDK success callback skips the permission check and calls initGame directly;
     * nothing in this class sets it to false.
     */
    private boolean isCheckPermission = true;
    

    /**
     * Returns null when the asset cannot be opened (the IOException is printed) or when
     * BitmapFactory cannot decode the stream.
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) 
    {
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try 
        {
	          InputStream is = am.open(fileName);
	          image = BitmapFactory.decodeStream(is);
	          is.close();
        } 
        catch (IOException e)
        {
        	  e.printStackTrace();
        }
        return image;
   }
   
    //当游戏退出时调用，参考sdk接入文档
    public void exitGame() {
    	SDK.exitGame();
    }


    public void hideSystemNavigationBar() {
    	// From API 28, content may extend into the display cutout on the short edges; this is set
    	// on the window before the visibility flags are applied.
    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    		WindowManager.LayoutParams lp = getWindow().getAttributes();
    		lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    		getWindow().setAttributes(lp);
    	}
	    int uiOptions;
	    // From API 19, sticky immersive mode lets bars the user swipes in hide again on their own;
	    // older versions instead add LOW_PROFILE, which dims the bars.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	    	uiOptions =  View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
	                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
	                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
	                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
	                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
	                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
	    } else {
	    	uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
	           		| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
	           		| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
	           		| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
	           		| View.SYSTEM_UI_FLAG_FULLSCREEN    
	           		| View.SYSTEM_UI_FLAG_LOW_PROFILE;
	    }
	    // This replaces the whole visibility value rather than adding to the current flags.
	    getWindow().getDecorView().setSystemUiVisibility(uiOptions);
	   
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
        System.out.println("SDK --AppActivity--- onActivityResult ");
        // SDK sees the result before BaseActivity, which forwards picker results and drops
        // cancelled ones.
        SDK.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDK.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        System.out.println("SDK --AppActivity--- onCreate ");

        // BaseActivity.onCreate binds the service and loads the game library before SDK is given
        // this activity.
        super.onCreate(savedInstanceState);

        
        SDK.setActivity(this);    
        // initGame runs only from this success callback, so the game never starts if SDK init does
        // not succeed.
        SDK.onCreate(new SDK.OnSdkInited(){
            @Override
            public void onSuccess() {
            	
            	if(!isCheckPermission)
            	{
            		initGame();
            		return;
            	}
            	mCheck = new PermissionChecker((Activity) Cocos2dxActivity.getContext(), new PermissionChecker.RequestCallback(){

					@Override
					public void onFail() {
						
					}

					@Override
					public void onSuccess() {
						initGame();
					}
                });
            	
                // If permissions are already granted the game starts now; otherwise
                // showPermissionView requests them, and the checker's onSuccess starts the game
                // once they are granted.
                if(mCheck.checkPermissions()) {
                	initGame();
                }else{
                	showPermissionView();
                }
            }
        });
        
        // Initialises the Yunva voice library with the application object after the SDK init has
        // been started.
        YvLoginInit.initApplicationOnCreate(getApplication(), "1001100");
        //隐藏虚拟按键
    	hideSystemNavigationBar();
    	// Whenever the system bars become visible again, for example after a swipe, the fullscreen
    	// flags are applied once more.
    	getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
			
			@Override
			public void onSystemUiVisibilityChange(int visibility) {
	    			AppActivity.this.hideSystemNavigationBar();
	    			 
			}
		});
    }

    @Override
    public void onDestroy() {
        System.out.println("SDK --AppActivity--- onDestroy ");

        super.onDestroy();
        SDK.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        System.out.println("SDK --AppActivity--- onNewIntent ");

        SDK.onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        System.out.println("SDK --AppActivity--- onPause ");

        SDK.onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
    	System.out.println("Act.onRequestPermissionsResult -------------- "+requestCode);
		// Results go to the checker only once it exists, and always go on to SDK.
		if(mCheck != null){
			mCheck.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
		SDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
    

    @Override
    protected void onRestart() {
        System.out.println("SDK --AppActivity--- onRestart ");

        SDK.onRestart();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        System.out.println("SDK --AppActivity--- onResume ");

        SDK.onResume();
        super.onResume();
    }

    /**
     * 保存状态时调用，参考sdk接入文档
     * 
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        SDK.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        System.out.println("SDK --AppActivity--- onStart ");

        SDK.onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
    	System.out.println("SDK --AppActivity--- onStop ");
        SDK.onStop();
        super.onStop();
    }

    /**
     * 当窗口焦点发生了变化时回调，参考sdk接入文档
     * 
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        SDK.onWindowFocusChanged(hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }

    public void showPermissionView(){
		System.out.println("showPermissionView");
		// Relies on mCheck being set; the only caller in this class is the SDK success callback,
		// right after mCheck is assigned.
		mCheck.requestPermissions();
    }

    static {
        // Runs when the class is initialised, so the library is loaded before onCreate and before
        // the YvLoginInit call.
        System.loadLibrary("YvImSdk");
    }
}
