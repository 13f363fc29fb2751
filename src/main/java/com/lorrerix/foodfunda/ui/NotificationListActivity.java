/*
 * Shows the user's notification list. On creation it may pop up an ad dialog, then fetches
 * notifications for the stored user id and group and binds them to a RecyclerView through a
 * filterable adapter. A toolbar button toggles a search field whose text drives the adapter's
 * filter, and the isSearchEnable flag records which state the toolbar is in so that one button
 * both opens and closes search. Tapping a row opens the detail screen with that entry's id. The
 * adapter only exists after the first successful response, so text typed before then filters
 * nothing.
 */
package com.lorrerix.foodfunda.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.lorrerix.foodfunda.R;
import com.lorrerix.foodfunda.data.local.PreferenceKeys;
import com.lorrerix.foodfunda.data.model.NotificationListResponse;
import com.lorrerix.foodfunda.data.model.dto.Notification;
import com.lorrerix.foodfunda.databinding.ActivityNotificationListBinding;
import com.lorrerix.foodfunda.ui.adapters.NotificationListAdapter;
import com.lorrerix.foodfunda.utils.NetworkResponseCallback;
import com.lorrerix.foodfunda.utils.RecyclerItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class NotificationListActivity extends BaseActivity<ActivityNotificationListBinding> {

    /**
     * Cached once after super.onCreate so the network callbacks and listeners can reach the views
     * without calling getViewDataBinding each time.
     */
    private ActivityNotificationListBinding binding;
    /**
     * Stays null until the notification request succeeds; the text watcher checks for null before
     * filtering.
     */
    private NotificationListAdapter adapter;
    private ArrayList<Notification> notifications = new ArrayList<>();
    /**
     * True while the search field is shown; getSearchView reads it to decide whether the right
     * toolbar button should open or close search.
     */
    private boolean isSearchEnable = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = getViewDataBinding();

        // The ad dialog is requested before the list fetch starts, so it can sit above the
        // progress dialog that getNotificationList shows.
        showAdDialog();

        getNotificationList();

        //SEARCH
        getViewDataBinding().toolBar.rightBTN.setOnClickListener(v -> {
            getSearchView(isSearchEnable);
        });

        binding.toolBar.centerTV.setText(getString(R.string.app_name));

        binding.toolBar.leftBTN.setVisibility(View.VISIBLE);
        binding.toolBar.leftBTN.setImageResource(R.mipmap.icon_info);
        binding.toolBar.leftBTN.setPadding(15, 15, 15, 15);
        binding.toolBar.leftBTN.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://vendor.example/bizcon/about"));
            startActivity(intent);
        });

        // Both onTextChanged and afterTextChanged pass the current text to the filter, so each
        // edit requests filtering twice with the same query.
        getViewDataBinding().toolBar.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }
        });
    }


    /**
     * Sends userId and userGroup from preferences, then on success swaps in the server list,
     * builds a new adapter around it and attaches a row click listener. Every failure path hides
     * the progress dialog first so the screen never stays blocked.
     */
    private void getNotificationList() {
        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", appPreference.getValue(PreferenceKeys.USER_ID));
        params.put("userGroup", appPreference.getValue(PreferenceKeys.GROUP_NAME));

        new NotificationListResponse().doNetworkRequest(params, null, new NetworkResponseCallback<ArrayList<Notification>>() {
            @Override
            public void onTrueResponseFromServer(ArrayList<Notification> notifications) {
                hideProgressDialog();
                NotificationListActivity.this.notifications.clear();
                // The field now refers to the server's list, the same list object the new adapter
                // is given below.
                NotificationListActivity.this.notifications = notifications;
                adapter = new NotificationListAdapter(NotificationListActivity.this, notifications, getLifecycle());
                binding.recyclerView.setAdapter(adapter);
                // The row is looked up through adapter.getItem rather than the notifications
                // field, and its entry id is passed together with nav set to "list".
                binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(NotificationListActivity.this, (view, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("eId", adapter.getItem(position).getEntryid());
                    bundle.putString("nav", "list");
                    getActivityNavigator(NotificationListActivity.this).startActWithData(NotificationDetailsActivity.class, bundle);
                }));
                adapter.notifyDataSetChanged();
            }

            // A false response only removes the progress dialog; the list and its visibility stay
            // as they were.
            @Override
            public void onFalseResponseFromServer(String message) {
                hideProgressDialog();
            }

            // Parsing errors and server errors are routed here too, so all three cases hide the
            // list and show the result view instead.
            @Override
            public void onRetrofitFailure(String message) {
                hideProgressDialog();
                binding.recyclerView.setVisibility(View.GONE);
                binding.result.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErrorWhileParsing(String message) {
                onRetrofitFailure(message);
            }

            @Override
            public void onErrorFromServer(Response response) {
                onRetrofitFailure(response.message());
            }
        });
    }


    //FOR SEARCH
    public void getSearchView(boolean searchEnabled) {
        if (searchEnabled) {
            searchViewDisable();
        } else {
            searchViewEnable();
        }
    }

    private void searchViewEnable() {
        isSearchEnable = true;
        getViewDataBinding().toolBar.searchView.setVisibility(View.VISIBLE);
        getViewDataBinding().toolBar.rightBTN.setImageResource(R.mipmap.icon_cancel);
        getViewDataBinding().toolBar.centerTV.setVisibility(View.GONE);
    }

    private void searchViewDisable() {
        isSearchEnable = false;
        // The text is cleared before hiding, so the text watcher runs the filter once more with an
        // empty query rather than leaving the last search applied.
        getViewDataBinding().toolBar.searchView.setText("");
        getViewDataBinding().toolBar.searchView.setVisibility(View.GONE);
        getViewDataBinding().toolBar.rightBTN.setImageResource(R.mipmap.icon_search);
        getViewDataBinding().toolBar.centerTV.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError(String message) {

    }


    /**
     * Builds a transparent-background dialog with an ad image and a close button. The image opens
     * the stored redirect URL in a viewer, and the dialog is shown only when a stored ad image URL
     * is present.
     */
    public void showAdDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_ads);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView image = dialog.findViewById(R.id.image);
        ImageView close = dialog.findViewById(R.id.close);

        image.setOnClickListener(v -> {
            String url = appPreference.getValue(PreferenceKeys.AD_REDIRECT_URL);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });

        close.setOnClickListener(v -> dialog.dismiss());

        // Back presses and outside taps don't dismiss it, so the close button is the only way out.
        dialog.setCancelable(false);

        // Picasso loads the image asynchronously, so the dialog can appear before the image is
        // drawn into it.
        if (!appPreference.getValue(PreferenceKeys.AD_IMAGE_URL).matches("")) {
            Picasso.with(this).load(appPreference.getValue(PreferenceKeys.AD_IMAGE_URL)).into(image);
            dialog.show();
        }

    }
}
