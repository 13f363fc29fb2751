/*
 * Opens NotificationDetailsActivity for seeded notifications from the local ApiServer and checks
 * what it shows and which optional parts it hides. It also checks what the like, share, WhatsApp
 * reply, order, PDF, image and back actions do on screen and on the server. Each test logs in a
 * seeded user, starts the screen with eId and nav extras, and waits for the title to fill, since
 * details arrive from another thread. Failure paths stop the server or switch to one answering
 * HTTP 500, then check the toast and that the latest dialog is no longer showing.
 */
package com.lorrerix.foodfunda.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleRegistry;
import androidx.viewpager.widget.ViewPager;

import com.lorrerix.foodfunda.R;
import com.lorrerix.foodfunda.ServerTest;
import com.lorrerix.foodfunda.data.local.PreferenceKeys;
import com.lorrerix.foodfunda.databinding.ActivityNotificationDetailsBinding;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NotificationDetailsActivityTest extends ServerTest {

    /**
     * Seeds the login, plus the name and number later used in the WhatsApp text, and returns only
     * once the details have loaded.
     */
    private NotificationDetailsActivity open(String eId, String nav) throws Exception {
        logIn("1", "retail");
        preference.addValue(PreferenceKeys.USER_NAME, "Asha Patel");
        preference.addValue(PreferenceKeys.MOBILE_NO, "9876543210");
        NotificationDetailsActivity activity = start(NotificationDetailsActivity.class, "eId", eId, "nav", nav);
        waitFor(() -> activity.getViewDataBinding().title.length() > 0);
        return activity;
    }

    /**
     * Reads which resource the like button's drawable was created from, so the liked state can be
     * told from the icon.
     */
    private int likeIcon(ActivityNotificationDetailsBinding binding) {
        return shadowOf(binding.likeBTN.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheWholeNotificationAndItsPdf() throws Exception {
        // Notification 101 has every optional part: subtitle, rating, source, price, order and
        // reply targets, and a PDF.
        ActivityNotificationDetailsBinding b = open("101", "list").getViewDataBinding();
        assertEquals("Festive menu launched", b.title.getText().toString());
        assertEquals("Festive menu launched", b.toolBar.centerTV.getText().toString());
        // The date and the time are joined by two spaces, in the same format the share subject
        // uses below.
        assertEquals("10 Dec 2026  10:30AM", b.date.getText().toString());
        assertEquals("1", b.countLike.getText().toString());
        assertEquals("41", b.countViews.getText().toString());
        assertEquals("2", b.countReply.getText().toString());
        assertEquals("5", b.countShare.getText().toString());
        assertEquals("Order before Friday", b.subTitle.getText().toString());
        assertEquals(4f, b.ratingBar.getRating(), 0f);
        assertEquals("Our festive menu is here, with twelve new dishes.", b.description.getText().toString().trim());
        assertEquals("FoodFunda Kitchen", b.source.getText().toString());
        assertEquals("499", b.price.getText().toString());
        assertEquals(View.VISIBLE, b.paymentDetails.getVisibility());
        // The floating menu's actions show only once it is opened; a simulated second lets the
        // opening finish.
        b.fabMenu.open(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, b.fabOder.getVisibility());
        assertEquals(View.VISIBLE, b.fabShare.getVisibility());
        assertEquals(View.VISIBLE, b.fabWhatsaap.getVisibility());
        assertEquals(View.GONE, b.imgOne.getVisibility());
        assertEquals(View.VISIBLE, b.imgTwo.getVisibility());
        assertEquals(3, b.pager.getAdapter().getCount());
        assertEquals(R.mipmap.like_inactive, likeIcon(b));

        // Tapping this attachment opens RemotePDFActivity with the file's full URL, built on the
        // server's address.
        b.imgTwo.performClick();
        Intent pdf = nextStarted();
        assertEquals(RemotePDFActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(server.url() + "/app/files/menu.pdf", pdf.getStringExtra("url"));
    }

    @Test
    public void optionalPartsStayHidden() throws Exception {
        // Notification 102 lacks every optional field, so each listed part, including the floating
        // menu, must be gone.
        ActivityNotificationDetailsBinding b = open("102", "list").getViewDataBinding();
        for (View part : new View[] {b.subTitle, b.ratingBar, b.source, b.price, b.priceLabel, b.paymentDetails,
                b.fabOder, b.fabShare, b.fabWhatsaap, b.countReply, b.fabMenu, b.imgTwo, b.imgThree}) {
            assertEquals(View.GONE, part.getVisibility());
        }
        assertEquals(View.VISIBLE, b.imgOne.getVisibility());
        assertEquals(View.VISIBLE, b.attachmentLabel.getVisibility());
    }

    @Test
    public void likeTogglesOnTheServerAndTheIcon() throws Exception {
        ActivityNotificationDetailsBinding b = open("101", "list").getViewDataBinding();
        // Each tap toggles the like: first user "1" joins likedby and the icon turns active, then
        // both revert.
        b.likeBTN.performClick();
        waitFor(() -> likeIcon(b) == R.mipmap.like_active);
        assertTrue(server.notification("101").getAsJsonArray("likedby").toString().contains("\"1\""));

        b.likeBTN.performClick();
        waitFor(() -> likeIcon(b) == R.mipmap.like_inactive);
        assertFalse(server.notification("101").getAsJsonArray("likedby").toString().contains("\"1\""));

        // With no server, the like fails with a toast and the icon keeps its last state.
        server.stop();
        b.likeBTN.performClick();
        waitFor(() -> "Sorry unable to like notification.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.like_inactive, likeIcon(b));

        // An HTTP 500 gives the same toast a second time and leaves no dialog showing.
        serverFails();
        b.likeBTN.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Sorry unable to like notification.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void missingOrFailedNotificationIsToldAndUnblocksTheScreen() throws Exception {
        logIn("1", "retail");
        // Unknown id 999 is reported as no longer available, and no dialog may be left blocking
        // the screen.
        start(NotificationDetailsActivity.class, "eId", "999", "nav", "");
        waitFor(() -> "This notification is no longer available.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A failing server for an existing id gives the generic server-error toast.
        serverFails();
        start(NotificationDetailsActivity.class, "eId", "101", "nav", "list");
        waitFor(() -> "Server error, please try after some time.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareCountsThenOffersTheMessageWithTheImage() throws Exception {
        ActivityNotificationDetailsBinding b = open("101", "list").getViewDataBinding();
        // Sharing attaches the image shown in imageShare, so that image must be loaded before
        // Share is tapped.
        waitFor(() -> b.imageShare.getDrawable() != null);
        b.fabShare.performClick();
        // The server's share count goes from 5 to 6 before the chooser is checked.
        waitFor(() -> server.notification("101").get("numshare").getAsString().equals("6"));

        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The subject is the title, five spaces, then the date. The body puts the subject,
        // subtitle and a label each in asterisks, keeps the description's HTML, and numbers each
        // attachment URL, all between the app's header and footer strings.
        String subject = "Festive menu launched     10 Dec 2026  10:30AM";
        assertEquals(subject, share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app.getString(R.string.header) + "\n\n*" + subject + "*\n\n*Order before Friday*\n\n*Offer*\n\n"
                + "<p>Our <b>festive menu</b> is here, with twelve new dishes.</p>"
                + "\n\nAttachment 1 -" + server.url() + "/app/files/dish1.png"
                + "\n\nAttachment 2 -" + server.url() + "/app/files/menu.pdf\n\n" + app.getString(R.string.footer),
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/*", share.getType());
        // The image is sent as a content URI under the app's provider authority and must be
        // readable through the content resolver.
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lorrerix.foodfunda.provider", image.getAuthority());
        assertNotNull(app.getContentResolver().openInputStream(image));

        // Without a WhatsApp number, a shareable notification still shows the menu with Share.
        ActivityNotificationDetailsBinding noReply = open("104", "list").getViewDataBinding();
        assertEquals("14 Dec 2026  12:15PM", noReply.date.getText().toString());
        assertEquals(View.VISIBLE, noReply.fabMenu.getVisibility());
        noReply.fabMenu.open(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, noReply.fabShare.getVisibility());
        noReply.fabShare.performClick();
        waitFor(() -> server.notification("104").get("numshare").getAsString().equals("4"));
    }

    @Test
    public void whatsAppReplyCountsAndOpensTheChat() throws Exception {
        ActivityNotificationDetailsBinding b = open("101", "list").getViewDataBinding();
        b.fabWhatsaap.performClick();
        // Replying raises numreplies from 2 to 3, then opens a WhatsApp link to the notification's
        // number. The URL-encoded text holds the message, two newlines, and the user's name
        // followed by their number in brackets.
        waitFor(() -> server.notification("101").get("numreplies").getAsString().equals("3"));
        assertEquals("https://api.whatsapp.com/send?phone=919800000001&text=I%20would%20like%20the%20festive%20menu"
                + "%0A%0AAsha%20Patel(9876543210)&source=&data=", nextStarted().getDataString());
    }

    @Test
    public void orderOpensThePaymentLink() throws Exception {
        ActivityNotificationDetailsBinding b = open("101", "list").getViewDataBinding();
        b.fabOder.performClick();
        // Order opens the notification's payment URL unchanged.
        assertEquals("http://vendor.example/pay/101", nextStarted().getDataString());
    }

    @Test
    public void tappedImageOpensTheSlideshowAtIt() throws Exception {
        NotificationDetailsActivity activity = open("104", "list");
        ViewPager pager = activity.getViewDataBinding().pager;
        // Moves to page 1 without animation; idle lets the pager lay that page out before it is
        // tapped.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(1).performClick();
        // executePendingTransactions commits the fragment the tap added, so it can be found by its
        // "slideshow" tag.
        activity.getSupportFragmentManager().executePendingTransactions();

        SlideshowDialogFragment slideshow =
                (SlideshowDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("slideshow");
        // The slideshow opens on the tapped page and holds all three images.
        assertEquals(1, slideshow.getArguments().getInt("position"));
        ViewPager images = (ViewPager) slideshow.getView();
        assertEquals(3, images.getAdapter().getCount());
        assertEquals(1, images.getCurrentItem());
    }

    @Test
    public void videoPageLeavesTheLifecycleWithItsPage() throws Exception {
        // Leaving page 1 and returning must not change the number of lifecycle observers. Whatever
        // the page registers while shown must be removed when it goes, or the count would grow
        // with each visit.
        NotificationDetailsActivity activity = open("101", "list");
        ViewPager pager = activity.getViewDataBinding().pager;
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The activity's lifecycle is a LifecycleRegistry, so its observer count can be read.
        LifecycleRegistry lifecycle = (LifecycleRegistry) activity.getLifecycle();
        int observers = lifecycle.getObserverCount();
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(observers, lifecycle.getObserverCount());
    }

    @Test
    public void backReturnsToTheListOrOpensIt() throws Exception {
        NotificationDetailsActivity fromList = open("101", "list");
        // Opened from the list (nav "list"), back only finishes the screen.
        fromList.getViewDataBinding().toolBar.leftBTN.performClick();
        assertTrue(fromList.isFinishing());
        assertNull(nextStarted());

        // Opened with an empty nav, back finishes the screen and also starts the notification
        // list.
        NotificationDetailsActivity fromPush = open("101", "");
        fromPush.getViewDataBinding().toolBar.leftBTN.performClick();
        assertTrue(fromPush.isFinishing());
        assertEquals(NotificationListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
