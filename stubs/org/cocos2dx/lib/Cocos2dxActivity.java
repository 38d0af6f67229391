// Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt here): it keeps the
// context, hands the activity to Cocos2dxHelper, and init() sets a plain content view where the
// engine would make its GL view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity {

    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike the engine's onCreate, init() is not called here.
        super.onCreate(savedInstanceState);
        sContext = this;
        Cocos2dxHelper.init(this);
    }

    public void init() {
        setContentView(new FrameLayout(this));
        System.out.println("Cocos2dxActivity.init: engine started");
    }

    /**
     * There is no GL thread here: the task runs on the UI thread.
     */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
