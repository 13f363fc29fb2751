/*
 * Drives the notification list screen against the test server with a logged-in retail user. It
 * checks how rows are drawn, where a tapped row or toolbar button leads, how search narrows and
 * restores the list, what a failed load shows and when the stored ad dialog appears. Most tests
 * begin with openList, which waits until every row is a child of the RecyclerView. From then on,
 * row(binding, i) and tap(list, i) address rows by child index, which matches adapter position
 * while the list is unscrolled.
 */
package com.lorrerix.foodfunda.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerix.foodfunda.R;
import com.lorrerix.foodfunda.ServerTest;
import com.lorrerix.foodfunda.data.local.PreferenceKeys;
import com.lorrerix.foodfunda.databinding.ActivityNotificationListBinding;
import com.lorrerix.foodfunda.databinding.RowNotificationBinding;
import com.lorrerix.foodfunda.ui.adapters.NotificationListAdapter;

import java.time.Duration;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The very tall screen lets the RecyclerView lay out every row at once; it keeps only visible rows
 * as children, so on a short screen the child counts waited for below could never be reached.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class NotificationListActivityTest extends ServerTest {

    private ActivityNotificationListBinding openList(int rows) throws Exception {
        logIn("1", "retail");
        ActivityNotificationListBinding binding = start(NotificationListActivity.class).getViewDataBinding();
        // Rows arrive only after the list request completes, so the test waits for the expected
        // count instead of reading children straight after start.
        waitFor(() -> binding.recyclerView.getChildCount() == rows);
        return binding;
    }

    private RowNotificationBinding row(ActivityNotificationListBinding binding, int index) {
        return DataBindingUtil.getBinding(binding.recyclerView.getChildAt(index));
    }

    /** Taps a row the way a finger does: down and up on it. */
    private void tap(RecyclerView list, int index) {
        View row = list.getChildAt(index);
        // The row's centre in the list's own coordinates, since getX and getY are relative to the
        // parent; a row at y 0 with height 200 is hit at y 100.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down by 50 ms, well under the platform's long-press timeout, so the
        // gesture counts as a plain tap; sending it through the list rather than calling
        // performClick also reaches touch handling attached to the list.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void showsTheGroupsNotificationsPinnedFirstAndOpensTheTappedOne() throws Exception {
        ActivityNotificationListBinding binding = openList(3);
        assertEquals("FoodFunda", binding.toolBar.centerTV.getText().toString());
        RowNotificationBinding pinned = row(binding, 0);
        assertEquals("Festive menu launched", pinned.title.getText().toString());
        assertEquals("10 Dec 2026  10:30AM", pinned.time.getText().toString());
        // The background is cast to ColorDrawable, so a row drawn with any other drawable fails
        // here with a ClassCastException rather than a colour mismatch.
        assertEquals(app.getColor(R.color.highlight), ((ColorDrawable) pinned.root.getBackground()).getColor());
        assertEquals(View.VISIBLE, pinned.subTitle.getVisibility());
        assertEquals(4f, pinned.ratingBar.getRating(), 0f);
        assertEquals(3, pinned.pager.getAdapter().getCount());

        RowNotificationBinding plain = row(binding, 2);
        assertEquals("Price list for December", plain.title.getText().toString());
        assertEquals(app.getColor(android.R.color.white), ((ColorDrawable) plain.root.getBackground()).getColor());
        assertEquals(View.GONE, plain.subTitle.getVisibility());
        assertEquals(View.GONE, plain.ratingBar.getVisibility());
        assertEquals(1, plain.pager.getAdapter().getCount());
        assertEquals("14 Dec 2026  12:15PM", row(binding, 1).time.getText().toString());

        tap(binding.recyclerView, 1);
        Intent next = nextStarted();
        assertEquals(NotificationDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("104", next.getStringExtra("eId"));
        assertEquals("list", next.getStringExtra("nav"));
    }

    @Test
    public void rowSlideshowMovesOnByItself() throws Exception {
        ActivityNotificationListBinding binding = openList(3);
        RowNotificationBinding pinned = row(binding, 0);
        assertEquals(0, pinned.pager.getCurrentItem());
        // The first turn, after 5 s, shows page 0 again; the second, after 10 s, page 1.
        Thread.sleep(10_000);
        // After the sleep, waitFor gives the page change time to reach the pager instead of
        // reading the current item at once.
        waitFor(() -> pinned.pager.getCurrentItem() == 1);
    }

    @Test
    public void failedRequestShowsTheResultText() throws Exception {
        // With the server stopped the request cannot connect, and the result text takes the list's
        // place; no user is logged in for this test.
        server.stop();
        ActivityNotificationListBinding binding = start(NotificationListActivity.class).getViewDataBinding();
        waitFor(() -> binding.result.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.recyclerView.getVisibility());

        serverFails();
        ActivityNotificationListBinding failed = start(NotificationListActivity.class).getViewDataBinding();
        waitFor(() -> failed.result.getVisibility() == View.VISIBLE);
        // After a failing reply the last dialog shown must no longer be up, so a failure leaves no
        // dialog behind.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchFiltersRowsOpensTheFoundOneAndClearsAgain() throws Exception {
        ActivityNotificationListBinding binding = openList(3);
        // The first click on the right toolbar button swaps the title for the search field and the
        // button's icon for the cancel icon.
        binding.toolBar.rightBTN.performClick();
        assertEquals(View.VISIBLE, binding.toolBar.searchView.getVisibility());
        assertEquals(View.GONE, binding.toolBar.centerTV.getVisibility());
        assertEquals(R.mipmap.icon_cancel, shadowOf(binding.toolBar.rightBTN.getDrawable()).getCreatedFromResId());

        binding.toolBar.searchView.setText("price");
        waitFor(() -> binding.recyclerView.getChildCount() == 1);
        assertEquals("Price list for December", row(binding, 0).title.getText().toString());
        tap(binding.recyclerView, 0);
        // The only child is tapped and the extras carry 102, the price-list row's id, so clicks
        // follow the filtered rows rather than the original positions.
        assertEquals("102", nextStarted().getStringExtra("eId"));

        binding.toolBar.searchView.setText("spotless");
        // The title found does not contain the searched word, so the filter looks beyond titles;
        // the wait is on the title because the count is 1 both before and after.
        waitFor(() -> "Kitchen hygiene week".equals(row(binding, 0).title.getText().toString()));

        binding.toolBar.rightBTN.performClick();
        assertEquals("", binding.toolBar.searchView.getText().toString());
        assertEquals(View.GONE, binding.toolBar.searchView.getVisibility());
        assertEquals(View.VISIBLE, binding.toolBar.centerTV.getVisibility());
        waitFor(() -> binding.recyclerView.getChildCount() == 3);

        // Mixed case still finds the lower-case title, so matching ignores case.
        binding.toolBar.searchView.setText("Hygiene");
        waitFor(() -> binding.recyclerView.getChildCount() == 1);
        assertEquals("Kitchen hygiene week", row(binding, 0).title.getText().toString());
    }

    @Test
    public void itemClickListenerGetsTheTappedRow() throws Exception {
        ActivityNotificationListBinding binding = openList(3);
        NotificationListAdapter adapter = (NotificationListAdapter) binding.recyclerView.getAdapter();
        int[] clicked = {-1};
        adapter.setItemClickListener((view, position) -> clicked[0] = position);
        // Rows are rebound so the listener set after the first bind reaches them; idling the main
        // looper for a second lets that layout pass run before the click.
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.recyclerView.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);
    }

    /** The shown dialog that holds the ad's views, or null. */
    private Dialog adDialog() {
        // The ad is picked out by its close view because other dialogs may also be among those
        // shown; the first match is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.close) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void storedAdShowsItsDialogAndOpensItsLink() throws Exception {
        openList(3);
        assertNull(adDialog());

        preference.addValue(PreferenceKeys.AD_IMAGE_URL, server.url() + "/app/files/ad.png");
        preference.addValue(PreferenceKeys.AD_REDIRECT_URL, "http://vendor.example/offers");
        // With both ad values stored, the dialog is already up when start returns, without any
        // wait.
        start(NotificationListActivity.class);
        Dialog ad = adDialog();
        assertTrue(ad.isShowing());
        ad.findViewById(R.id.image).performClick();
        assertEquals("http://vendor.example/offers", nextStarted().getDataString());
        ad.findViewById(R.id.close).performClick();
        assertFalse(ad.isShowing());
    }

    @Test
    public void infoButtonOpensTheAboutPage() throws Exception {
        ActivityNotificationListBinding binding = openList(3);
        binding.toolBar.leftBTN.performClick();
        assertEquals("http://vendor.example/bizcon/about", nextStarted().getDataString());
    }
}
