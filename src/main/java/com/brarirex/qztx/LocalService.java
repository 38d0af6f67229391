package com.brarirex.qztx;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * The local service that BaseActivity binds while the game runs.
 */
public class LocalService extends Service {

    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets this one Binder, which offers no calls of its own.
        return binder;
    }
}
