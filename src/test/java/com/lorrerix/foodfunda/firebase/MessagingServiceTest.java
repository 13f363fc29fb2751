/*
 * Checks that a push message reaching MessagingService as a MESSAGING_EVENT intent posts a
 * notification built from its title and desc extras. Tapping that notification must open
 * NotificationDetailsActivity for the message's entryid.
 */
package com.lorrerix.foodfunda.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lorrerix.foodfunda.ui.NotificationDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Test
    public void pushMessagePostsANotificationThatOpensItsDetails() {
        Context app = RuntimeEnvironment.getApplication();
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "Festive menu launched")
                .putExtra("desc", "Order before Friday")
                .putExtra("entryid", "101");
        // Runs the service's onCreate and then onStartCommand with the message intent.
        Robolectric.buildService(MessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification returns null if nothing was posted under this id, and the assertions
        // below would then fail.
        Notification notification = shadowOf(manager).getNotification(11);
        assertEquals("Festive menu launched", shadowOf(notification).getContentTitle().toString());
        assertEquals("Order before Friday", shadowOf(notification).getContentText().toString());
        // getSavedIntent reads the intent wrapped in the notification's PendingIntent.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationDetailsActivity.class.getName(), tap.getComponent().getClassName());
        // The message's entryid arrives as the eId extra. An empty nav is the value the details
        // screen treats as not opened from the list, as its back-button test shows.
        assertEquals("101", tap.getStringExtra("eId"));
        assertEquals("", tap.getStringExtra("nav"));
    }
}
