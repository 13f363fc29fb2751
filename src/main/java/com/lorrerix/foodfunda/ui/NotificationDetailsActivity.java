/*
 * Fetches one notification by the "eId" intent extra and renders it: text, counters, rating,
 * attachments in a pager, and buttons for liking, sharing, replying on WhatsApp and paying online.
 * onCreate starts getNotificationDetails, whose success callback passes the first returned item to
 * initViews. initViews fills the views and attaches every click listener, each capturing that
 * notification. Fields carry state between these steps: action holds the like value to send on the
 * next tap and is flipped by doLike after a confirmed reply, sliders feeds both the pager and the
 * slideshow dialog, and the attach strings feed the share text. Share and reply taps also report
 * to the server in the background, ignoring the result.
 */
package com.lorrerix.foodfunda.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;

import com.lorrerix.foodfunda.R;
import com.lorrerix.foodfunda.data.local.PreferenceKeys;
import com.lorrerix.foodfunda.data.model.NotificationDetailsResponse;
import com.lorrerix.foodfunda.data.model.NotificationLikesResponse;
import com.lorrerix.foodfunda.data.model.NotificationReplyResponse;
import com.lorrerix.foodfunda.data.model.ShareCountResponse;
import com.lorrerix.foodfunda.data.model.dto.Notification;
import com.lorrerix.foodfunda.data.model.dto.Slider;
import com.lorrerix.foodfunda.databinding.ActivityNotificationDetailsBinding;
import com.lorrerix.foodfunda.ui.adapters.ViewPagerAdapter;
import com.lorrerix.foodfunda.utils.NetworkResponseCallback;
import com.lorrerix.foodfunda.utils.RecyclerItemClickListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class NotificationDetailsActivity extends BaseActivity<ActivityNotificationDetailsBinding> {

    private ActivityNotificationDetailsBinding binding;
    /**
     * Media entries for the pager, in a fixed order: attachments 1 to 3, then the video, each
     * added only when its field is non-empty. initViews clears the list first, so a second call
     * does not duplicate entries.
     */
    private ArrayList<Slider> sliders = new ArrayList<>();
    /**
     * Image URL added to sliders for every PDF attachment, because a PDF cannot be shown as a
     * pager image. The real PDF opens from the imgOne, imgTwo or imgThree button instead.
     */
    private String PDF_IMG_URL = "http://assets.example/appresources/placeholder_pdf.jpg";
    /**
     * Lines appended to the share message, one per non-empty attachment, each holding that
     * attachment's URL. An empty attachment leaves "" here, so nothing is added for it.
     */
    private String attach1 = "";
    private String attach2 = "";
    private String attach3 = "";
    /**
     * Like value sent on the next tap: "0" when the user already likes the notification, "1"
     * otherwise. initViews sets it from getMylike_status, and doLike flips it only after the
     * server confirms.
     */
    private String action;
    /**
     * doLike sets this to true, and getNotificationDetails shows its progress dialog only while it
     * is false.
     */
    private boolean nav = false;

    @Override
    public int getLayoutId() {

        return R.layout.activity_notification_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();

        // Only the left toolbar button is used. It acts as back and goes through onBackPressed, so
        // the return-to-list logic there also applies.
        getViewDataBinding().toolBar.rightBTN.setVisibility(View.INVISIBLE);
        getViewDataBinding().toolBar.leftBTN.setVisibility(View.VISIBLE);
        getViewDataBinding().toolBar.leftBTN.setOnClickListener((v) -> {

            onBackPressed();
        });

        getNotificationDetails();
    }

    private void getNotificationDetails() {

        if (!nav) {
            showProgressDialog();
        }

        // Request keys: the user id comes from stored preferences and the notification id from the
        // launching intent.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", appPreference.getValue(PreferenceKeys.USER_ID));
        params.put("eId", getIntent().getStringExtra("eId"));

        new NotificationDetailsResponse().doNetworkRequest(params, null, new NetworkResponseCallback<ArrayList<Notification>>() {

            @Override
            public void onTrueResponseFromServer(ArrayList<Notification> response) {

                hideProgressDialog();
                // Only the first item is shown. None comes back for a notification that is gone.
                if (response.isEmpty())
                    Toast.makeText(NotificationDetailsActivity.this, "This notification is no longer available.", Toast.LENGTH_SHORT).show();
                else
                    initViews(response.get(0));
            }

            // A false response only hides the dialog, so the screen stays unfilled and no message
            // is shown.
            @Override
            public void onFalseResponseFromServer(String msg) {

                hideProgressDialog();
            }

            // Server errors and parse errors both go through onRetrofitFailure, so all three cases
            // show the same server-error toast.
            @Override
            public void onErrorFromServer(Response response) {

                onRetrofitFailure(response.message());
            }

            @Override
            public void onErrorWhileParsing(String msg) {

                onRetrofitFailure(msg);
            }

            @Override
            public void onRetrofitFailure(String msg) {

                hideProgressDialog();
                showNetworkError(getString(R.string.txt_server_error));
            }
        });
    }

    /**
     * Turns "yyyy-MM-dd HH:mm" into "dd MMM yyyy  hh:mmaa". Text that does not parse is returned
     * unchanged, so the screen never shows an empty date. Only ParseException is caught.
     */
    public String getFormatedTime(String timeString){
        String reformattedStr = "";
        try{
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = format.parse(timeString);
            // Both formats use the device's default locale, so month names and the AM/PM marker
            // follow the device language.
            reformattedStr = new SimpleDateFormat( "dd MMM yyyy  hh:mmaa").format(date);

        }catch (ParseException e){
            reformattedStr = timeString;
        }

        return reformattedStr;
    }
    private void initViews(Notification notification) {

        sliders.clear();
        binding.date.setText(getFormatedTime(notification.getSendtime()));

        binding.title.setText(notification.getTitle());
        binding.toolBar.centerTV.setText(notification.getTitle());

        binding.countLike.setText(notification.getNumlikes());
        binding.countViews.setText(notification.getViews());
        binding.countReply.setText(notification.getNumreplies());
        binding.countShare.setText(notification.getNumshare());

        // matches needs the whole string to fit the pattern, so only exactly "1" turns on online
        // buying. Any other value, such as "" or "0", hides the price, the payment details and the
        // order button.
        if (notification.getIsonlinebuy().matches("1")) {
            binding.fabOder.setVisibility(View.VISIBLE);
            binding.price.setVisibility(View.VISIBLE);
            binding.paymentDetails.setVisibility(View.VISIBLE);
            binding.priceLabel.setVisibility(View.VISIBLE);
            binding.paymentDetailsLabel.setVisibility(View.VISIBLE);
            binding.price.setText(notification.getOnlineprice());
            binding.paymentDetails.setText(notification.getPayment_details());
        } else {
            binding.fabOder.setVisibility(View.GONE);
            binding.price.setVisibility(View.GONE);
            binding.paymentDetails.setVisibility(View.GONE);
            binding.priceLabel.setVisibility(View.GONE);
            binding.paymentDetailsLabel.setVisibility(View.GONE);
        }

        // The listener is set even when the button is hidden. It opens the payment link in
        // whichever app handles ACTION_VIEW for that URI.
        binding.fabOder.setOnClickListener(v -> {
            String url = notification.getPaymentlink();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });

        // Example: a status of "1" means the user already likes it, so the active icon is shown
        // and the next tap sends "0" to unlike.
        if (notification.getMylike_status().matches("1")) {
            action = "0";
            binding.likeBTN.setImageResource(R.mipmap.like_active);
        } else {
            action = "1";
            binding.likeBTN.setImageResource(R.mipmap.like_inactive);
        }

        // matches("") is true only for the empty string, so any text, even a single space, makes
        // the subtitle visible.
        if (!notification.getSubtitle().matches("")) {
            binding.subTitle.setVisibility(View.VISIBLE);
            binding.subTitle.setText(notification.getSubtitle());
        } else
            binding.subTitle.setVisibility(View.GONE);

        if (!notification.getImportance().matches("")) {
            binding.ratingBar.setVisibility(View.VISIBLE);
            // The importance text is parsed as a float for the star count; for example "3.5" fills
            // three and a half stars.
            binding.ratingBar.setRating(Float.parseFloat(notification.getImportance()));
        } else
            binding.ratingBar.setVisibility(View.GONE);

        if (!notification.getDescription().matches("")) {
            binding.description.setVisibility(View.VISIBLE);

            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24. Older
            // devices use the single-argument form, which renders in the same legacy mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.description.setText(Html.fromHtml(notification.getDescription(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.description.setText(Html.fromHtml(notification.getDescription()));
            }
        } else
            binding.description.setVisibility(View.GONE);

        if (!notification.getSource().matches("")) {
            binding.source.setVisibility(View.VISIBLE);
            binding.source.setText(notification.getSource());
        } else
            binding.source.setVisibility(View.GONE);

        // fabShare appears only for "1". The fabMenu check further down also depends on this flag.
        if (notification.getIsshare().matches("1")) {
            binding.fabShare.setVisibility(View.VISIBLE);
        } else {
            binding.fabShare.setVisibility(View.GONE);
        }



        // Attachment 1 differs from attachments 2 and 3: a non-PDF image is also loaded into
        // imageShare, which getLocalBitmapUri later reads when sharing.
        if (!notification.getAttachment1().equals("")) {

            attach1 = "\n\nAttachment 1 -" + notification.getAttachment1();
            if (notification.getAttachment1_type().equals("pdf")) {

                // The pager shows the PDF image, while the imgOne button passes the actual PDF URL
                // to RemotePDFActivity under the "url" key.
                sliders.add(new Slider("img", PDF_IMG_URL));

                binding.imgOne.setVisibility(View.VISIBLE);
                binding.attachmentLabel.setVisibility(View.VISIBLE);
                binding.imgOne.setOnClickListener(v -> {

                    Bundle bundle = new Bundle();
                    bundle.putString("url", notification.getAttachment1());
                    getActivityNavigator(this).startActWithData(RemotePDFActivity.class, bundle);
                });
            } else {

                // Picasso loads the image asynchronously, so imageShare may still be empty if
                // Share is tapped right after the screen opens.
                Picasso.with(this)
                        .load(notification.getAttachment1())
                        .into(binding.imageShare);

                sliders.add(new Slider("img", notification.getAttachment1()));
            }
        }

        if (!notification.getAttachment2().equals("")) {

            attach2 = "\n\nAttachment 2 -" + notification.getAttachment2();

            if (notification.getAttachment2_type().equals("pdf")) {

                sliders.add(new Slider("img", PDF_IMG_URL));

                binding.imgTwo.setVisibility(View.VISIBLE);
                binding.attachmentLabel.setVisibility(View.VISIBLE);
                binding.imgTwo.setOnClickListener(v -> {

                    Bundle bundle = new Bundle();
                    bundle.putString("url", notification.getAttachment2());
                    getActivityNavigator(this).startActWithData(RemotePDFActivity.class, bundle);
                });
            } else {

                sliders.add(new Slider("img", notification.getAttachment2()));
            }
        }

        if (!notification.getAttachment3().equals("")) {

            attach3 = "\n\nAttachment 3 -" + notification.getAttachment3();

            if (notification.getAttachment3_type().equals("pdf")) {

                sliders.add(new Slider("img", PDF_IMG_URL));

                binding.imgThree.setVisibility(View.VISIBLE);
                binding.attachmentLabel.setVisibility(View.VISIBLE);
                binding.imgThree.setOnClickListener(v -> {

                    Bundle bundle = new Bundle();
                    bundle.putString("url", notification.getAttachment3());
                    getActivityNavigator(this).startActWithData(RemotePDFActivity.class, bundle);
                });
            } else {

                sliders.add(new Slider("img", notification.getAttachment3()));
            }
        }

        // The video is appended after all attachments, which keeps the image entries at the front
        // of sliders.
        if (!notification.getVideo_url().equals("")) {

            sliders.add(new Slider("video", notification.getVideo_url()));
        }

        // With a WhatsApp number set, fabMenu keeps its layout visibility. Without one, it shows
        // when sharing or online buying is allowed.
        if (notification.getDefault_whatsapp_reply().matches("")) {

            if (notification.getIsshare().matches("1") || notification.getIsonlinebuy().matches("1"))
                binding.fabMenu.setVisibility(View.VISIBLE);
            else
                binding.fabMenu.setVisibility(View.GONE);
        }

        // With no attachments and no video, the whole media area (rootView) is hidden.
        if (sliders.size() > 0) {

            binding.rootView.setVisibility(View.VISIBLE);

            ViewPagerAdapter adapter = new ViewPagerAdapter(this, sliders, getLifecycle(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    Bundle bundle = new Bundle();
                    // The slideshow gets only the image entries. Because the video is always
                    // appended last, every image has the same index in the filtered list as in
                    // sliders, so position points at the tapped image.
                    bundle.putSerializable("images", getFilterData(sliders));
                    bundle.putInt("position", position);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    SlideshowDialogFragment newFragment = new SlideshowDialogFragment();
                    newFragment.setArguments(bundle);
                    newFragment.show(ft, "slideshow");
                }
            });

            binding.pager.setAdapter(adapter);

            binding.pager.setVisibility(View.VISIBLE);

            binding.indicator.setViewPager(binding.pager);
        } else
            binding.rootView.setVisibility(View.GONE);


        binding.fabShare.setOnClickListener(v -> {

            // The server counts the share before the chooser opens, so it is counted even if the
            // user backs out of the chooser.
            addShareCount(notification);

            String title = notification.getTitle();
            String subTitle = notification.getSubtitle();
            // The third starred line of the message carries the notification's type, held here
            // under the name importance.
            String importance = notification.getType();
            String date = getFormatedTime(notification.getSendtime());
            String desc = notification.getDescription();

            String subject = title + "     " + date;

            Intent intent = new Intent();
            // An image is attached only when attachment 1 exists and is not a PDF. If its bitmap
            // is not loaded yet or cannot be written, the message goes as plain text.
            if (!notification.getAttachment1().equals("")) {

                if (notification.getAttachment1_type().equals("pdf")) {

                    intent.setType("text/plain");
                } else {

                    Uri bitmapUri = getLocalBitmapUri(binding.imageShare);
                    if (bitmapUri != null) {
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                    } else
                        intent.setType("text/plain");
                }
            } else
                intent.setType("text/plain");

            // Text between asterisks shows as bold in WhatsApp-style formatting. desc is the raw
            // description, so any HTML tags in it are sent as plain text. An empty subtitle still
            // adds its starred line.
            String message = getString(R.string.header) + "\n\n*"+subject+"*" + "\n\n*"+subTitle+"*" + "\n\n*"+importance+"*" + "\n\n" + desc + attach1 + attach2 + attach3 + "\n\n" + getString(R.string.footer);

            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, message);

            // The chooser asks the user to pick a target app on every share.
            startActivity(Intent.createChooser(intent, "Share"));
        });

        // The WhatsApp button and the reply counter appear only when a reply number is set.
        if (!notification.getDefault_whatsapp_reply().matches("")) {

            binding.countReply.setVisibility(View.VISIBLE);
            binding.fabWhatsaap.setVisibility(View.VISIBLE);
            binding.fabWhatsaap.setOnClickListener(v -> {

                // As with sharing, the reply is counted before WhatsApp opens, whatever the user
                // does there.
                addReplyCount(notification);

                // The user's stored name and mobile number are appended to the preset reply text,
                // which is encoded for the URL.
                String url = "https://api.whatsapp.com/send?phone=" + notification.getDefault_whatsapp_reply() + "&text=" + Uri.encode(notification.getDefault_whatsapp_reply_message() + "\n\n" + appPreference.getValue(PreferenceKeys.USER_NAME) + "(" + appPreference.getValue(PreferenceKeys.MOBILE_NO) + ")") + "&source=&data=";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            });
        } else {

            binding.countReply.setVisibility(View.GONE);
            binding.fabWhatsaap.setVisibility(View.GONE);
        }

        // The lambda reads the action field at tap time, not when the listener was set. Each tap
        // therefore sends the state left by the last successful like.
        binding.likeBTN.setOnClickListener(v -> {

            doLike(notification, action);
        });
    }

    /**
     * Keeps only entries whose type is exactly "img", so the video entry is dropped. It returns a
     * new list and leaves the argument unchanged.
     */
    private ArrayList<Slider> getFilterData(ArrayList<Slider> sliders) {

        ArrayList<Slider> sliderArrayList = new ArrayList<>();
        for (Slider slider : sliders) {

            if (slider.getType().matches("img"))
                sliderArrayList.add(slider);
        }

        return sliderArrayList;
    }

    @Override
    public void showNetworkError(String msg) {

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {

        // A "nav" extra of "list" means the screen was opened from the notification list, so a
        // plain back returns there. Any other value first starts NotificationListActivity and then
        // finishes this screen.
        if (getIntent().getStringExtra("nav").matches("list"))
            super.onBackPressed();
        else {

            Intent intent = new Intent(this, NotificationListActivity.class);
            // CLEAR_TOP removes the screens above an existing list instance in the task, so the
            // list ends up on top rather than stacked twice.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            super.onBackPressed();
        }
    }

    /**
     * Reports one share, tagged with "Android" as the device. Every callback is empty, so the
     * share count on screen is not updated and failures go unnoticed.
     */
    public void addShareCount(Notification notification) {

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", appPreference.getValue(PreferenceKeys.USER_ID));
        params.put("notificationId", notification.getNotificationid());
        params.put("shareDevice", "Android");

        new ShareCountResponse().doNetworkRequest(params, null, new NetworkResponseCallback<String>() {

            @Override
            public void onTrueResponseFromServer(String response) {

            }

            @Override
            public void onFalseResponseFromServer(String msg) {

            }

            @Override
            public void onErrorFromServer(Response response) {

            }

            @Override
            public void onErrorWhileParsing(String msg) {

            }

            @Override
            public void onRetrofitFailure(String msg) {

            }
        });
    }

    /**
     * Reports a WhatsApp reply together with the number and preset message used. As in
     * addShareCount, the result is ignored and countReply keeps its loaded value.
     */
    public void addReplyCount(Notification notification) {

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", appPreference.getValue(PreferenceKeys.USER_ID));
        params.put("notificationId", notification.getNotificationid());
        params.put("whatsAppNo", notification.getDefault_whatsapp_reply());
        params.put("whatsAppMsg", notification.getDefault_whatsapp_reply_message());

        new NotificationReplyResponse().doNetworkRequest(params, null, new NetworkResponseCallback<String>() {

            @Override
            public void onTrueResponseFromServer(String response) {

            }

            @Override
            public void onFalseResponseFromServer(String msg) {

            }

            @Override
            public void onErrorFromServer(Response response) {

            }

            @Override
            public void onErrorWhileParsing(String msg) {

            }

            @Override
            public void onRetrofitFailure(String msg) {

            }
        });
    }

    /**
     * Shows a blocking progress dialog until the request finishes. The action parameter is what
     * gets sent, but the flip after success reads the field.
     */
    public void doLike(Notification notification, String action) {

        nav = true;
        showProgressDialog();

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", appPreference.getValue(PreferenceKeys.USER_ID));
        params.put("notificationId", notification.getNotificationid());
        params.put("action", action);

        new NotificationLikesResponse().doNetworkRequest(params, null, new NetworkResponseCallback<String>() {

            @Override
            public void onTrueResponseFromServer(String response) {

                // A "result" of "1" confirms the change. Example: with the field at "0" (liked), a
                // confirmed unlike sets it to "1" and shows the inactive icon, so the next tap
                // likes again.
                if (getResult(response).matches("1")) {

                    if (!NotificationDetailsActivity.this.action.matches("1")) {

                        NotificationDetailsActivity.this.action = "1";
                        binding.likeBTN.setImageResource(R.mipmap.like_inactive);
                    } else {

                        NotificationDetailsActivity.this.action = "0";
                        binding.likeBTN.setImageResource(R.mipmap.like_active);
                    }

                    hideProgressDialog();
                } else {

                    hideProgressDialog();

                    Toast.makeText(NotificationDetailsActivity.this, "Sorry unable to like notification.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFalseResponseFromServer(String msg) {

                hideProgressDialog();

                Toast.makeText(NotificationDetailsActivity.this, "Sorry unable to like notification.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onErrorFromServer(Response response) {

                onRetrofitFailure(response.message());
            }

            @Override
            public void onErrorWhileParsing(String msg) {

                onRetrofitFailure(msg);
            }

            @Override
            public void onRetrofitFailure(String msg) {

                hideProgressDialog();

                Toast.makeText(NotificationDetailsActivity.this, "Sorry unable to like notification.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads "result" as a string from a JSON object; for example {"result":"1"} gives "1". It
     * returns "0" when the body is not valid JSON or lacks that key, and doLike treats "0" as a
     * failure.
     */
    private String getResult(String response) {

        String result = "0";
        try {
            JSONObject object = new JSONObject(response);
            result = object.getString("result");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Writes the ImageView's bitmap to a PNG file and returns a URI that another app can read. It
     * returns null when there is no bitmap or the write fails.
     */
    public Uri getLocalBitmapUri(ImageView imageView) {

        Uri bmpUri = null;
        // Only a bitmap drawable can be written out as an image file
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

            try {
                // Store image in the app's external pictures directory
                File file = new File(imageView.getContext().getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");

                FileOutputStream out = new FileOutputStream(file);

                // PNG is lossless, so the quality value of 90 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                    bmpUri = FileProvider.getUriForFile(imageView.getContext(), "com.lorrerix.foodfunda.provider", file);
                else
                    bmpUri = Uri.fromFile(file);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bmpUri;
    }
}
