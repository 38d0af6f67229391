// Stand-in for the cocos2d-x engine's helper (the engine is not rebuilt here): it holds the
// activity that Cocos2dxActivity hands it.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {

    private static Activity sActivity = null;

    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static void initNative() {
        System.out.println("Cocos2dxHelper.initNative");
    }
}
