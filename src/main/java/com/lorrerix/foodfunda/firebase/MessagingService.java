/*
 * Turns each incoming Firebase data message into a system notification that opens
 * NotificationDetailsActivity with the message's entry id. onMessageReceived reads the title,
 * description and entry id from the data map and passes them to generateNotification.
 * generateNotification builds the tap intent, sets up the channel on Android O and later, and
 * posts the notification.
 */
package com.lorrerix.foodfunda.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorrerix.foodfunda.R;
import com.lorrerix.foodfunda.ui.NotificationDetailsActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MessagingService  extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Values come from the data payload only, so a missing key gives null, which reaches the
        // notification text or the eId extra unchanged.
        generateNotification(this, remoteMessage.getData().get("title"), remoteMessage.getData().get("desc"), remoteMessage.getData().get("entryid"));
    }


    public void generateNotification(Context context, String title, String message, String entryId) {

        Intent intent = new Intent(this, NotificationDetailsActivity.class);
        // If NotificationDetailsActivity is already in the task, CLEAR_TOP closes the activities
        // above it instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("eId", entryId);
        intent.putExtra("nav", "");

        // One channel serves every message; creating it again with the same id changes nothing.
        String id = "notifications";
        String name = context.getString(R.string.app_name);
        NotificationChannel mChannel = null;
        int importance = 0;
        // importance stays 0 below N, but it is read only in the O branch, where this check has
        // always passed, so the channel always gets IMPORTANCE_HIGH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            importance = NotificationManager.IMPORTANCE_HIGH;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(id, name, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
        }
        // The fixed request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
        // overwrites its extras, so the tap action carries the latest entry id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
           builder.setContentTitle(title).setContentText(message).setContentIntent(pendingIntent);
            builder.setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true);
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            builder.setContentTitle(title).setContentText(message).setContentIntent(pendingIntent);
            builder.setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the channel has to exist before notify, or the notification is not
            // shown.
            notificationManager.createNotificationChannel(mChannel);
        }
        // Because the id is fixed at 11, each new message replaces the notification still showing
        // from the previous one.
        notificationManager.notify(11, builder.build());
    }


}
