// Stand-in for the voice chat SDK (not served by the registries here): it only prints the call.
package com.yunva.im.sdk.lib;

import android.app.Application;

public class YvLoginInit {

    public static void initApplicationOnCreate(Application application, String appId) {
        System.out.println("YvLoginInit.initApplicationOnCreate " + appId);
    }
}
