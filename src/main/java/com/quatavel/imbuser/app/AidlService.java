/*
 * Bound service whose binder answers getUserId with the id from App.getUser_2(), or null when that
 * returns null. Every bind gets a new Stub instance.
 */
package com.quatavel.imbuser.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.quatavel.imb.IMyAidlInterface;
import com.quatavel.imb.app.App;

/**
 * The app's service that the stock-check chat row binds to, by this name, to learn the signed-in
 * user's id (null while signed out).
 */
public class AidlService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new IMyAidlInterface.Stub() {
            @Override
            public String getUserId() {
                return App.getUser_2() == null ? null : App.getUser_2().getId();
            }
        };
    }
}
