/*
 * Stand-in for Firebase (Google's push service cannot be reached from these machines): the
 * service that push messages are handed to. Starting it with an intent whose extras are a
 * message's data delivers that message to {@link #onMessageReceived(RemoteMessage)}.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
