/*
 * Adapts a list of notifications for a RecyclerView, with search. The adapter keeps the full list
 * and a shown list; getFilter swaps the shown list, and binding, getItem and getItemCount all read
 * it. Each bound row gets its title, reformatted send time, a pinned highlight and an optional
 * subtitle and star rating. It also collects up to three attachments plus a video into the
 * holder's slider list. When that list is not empty, it is shown in a nested ViewPager with a page
 * indicator and a per-holder timer that advances it every five seconds.
 */
package com.lorrerix.foodfunda.ui.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrerix.foodfunda.R;
import com.lorrerix.foodfunda.data.model.dto.Notification;
import com.lorrerix.foodfunda.data.model.dto.Slider;
import com.lorrerix.foodfunda.databinding.RowNotificationBinding;
import com.lorrerix.foodfunda.utils.IntentCallback;
import com.lorrerix.foodfunda.utils.RecyclerItemClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * The full source list, which every search scans.
     */
    private List<Notification> list;
    /**
     * The list currently shown. Adapter positions index this list, not the full one.
     */
    private List<Notification> listFiltered;
    private IntentCallback<Notification> intentCallback;
    private RecyclerItemClickListener.OnItemClickListener onItemClickListener;
    private Lifecycle lifecycle;
    /**
     * Image shown in place of any PDF attachment, since the pager shows only images and videos.
     */
    private String PDF_IMG_URL = "http://cdn.example/appresources/placeholder_pdf.jpg";


    public NotificationListAdapter(Context context, ArrayList<Notification> list, Lifecycle lifecycle) {
        // Both fields start as the same list object, so until a filter runs, changes to the passed
        // list appear directly in the shown rows.
        this.listFiltered = list;
        this.list = list;
        this.context = context;
        this.lifecycle = lifecycle;
    }

    public void setIntentCallback(IntentCallback<Notification> intentCallback) {
        this.intentCallback = intentCallback;
    }

    public void setItemClickListener(RecyclerItemClickListener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowNotificationBinding itemRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_notification, parent, false);
        return new ViewHolder(itemRowBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemRowBinding.time.setText(getFormatedTime(listFiltered.get(position).getSendtime()));
        holder.itemRowBinding.title.setText(listFiltered.get(position).getTitle());
        if (onItemClickListener != null) {
            // The position is read at click time, because the value bound here can go stale after
            // inserts or filtering. It indexes the shown list, so callers should map it with
            // getItem.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }

        // The background is set in both branches because holders are reused. Otherwise a pinned
        // row's highlight would stay on whatever row reuses its holder. Only exactly "1" counts as
        // pinned.
        if(listFiltered.get(position).getIspintotop().matches("1")) {
            holder.itemRowBinding.root.setBackgroundColor(context.getResources().getColor(R.color.highlight));
        }else{
            holder.itemRowBinding.root.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        }

        // matches("") is true only for the empty string, so any non-empty subtitle, even a single
        // space, is shown.
        if (!listFiltered.get(position).getSubtitle().matches("")) {
            holder.itemRowBinding.subTitle.setVisibility(View.VISIBLE);
            holder.itemRowBinding.subTitle.setText(listFiltered.get(position).getSubtitle());
        } else {
            holder.itemRowBinding.subTitle.setVisibility(View.GONE);
        }


        if (!listFiltered.get(position).getImportance().matches("")) {
            holder.itemRowBinding.ratingBar.setVisibility(View.VISIBLE);
            // The importance text is parsed as the star rating, so "3" gives a rating of 3.0.
            holder.itemRowBinding.ratingBar.setRating(Float.parseFloat(listFiltered.get(position).getImportance()));
        } else {
            holder.itemRowBinding.ratingBar.setVisibility(View.GONE);
        }

        // The slider list belongs to the holder and is reused across binds, so it is emptied first
        // to drop the previous row's pages.
        holder.sliders.clear();
        // Each attachment slot is handled the same way. An empty URL is skipped, a "pdf" type
        // becomes the placeholder image, and any other type uses its own URL. All of these become
        // "img" slides. For example, an image in slot 1, a PDF in slot 2 and a video URL give
        // three pages: the image, the placeholder and the video.
        if (!listFiltered.get(position).getAttachment1().equals("")) {
            if(!listFiltered.get(position).getAttachment1_type().equals("pdf")) {
                holder.sliders.add(new Slider("img", listFiltered.get(position).getAttachment1()));
            }else{
                holder.sliders.add(new Slider("img", PDF_IMG_URL));
            }
        }
        if (!listFiltered.get(position).getAttachment2().equals("")) {
            if(!listFiltered.get(position).getAttachment2_type().equals("pdf")) {
                holder.sliders.add(new Slider("img", listFiltered.get(position).getAttachment2()));
            }else{
                holder.sliders.add(new Slider("img", PDF_IMG_URL));
            }
        }
        if (!listFiltered.get(position).getAttachment3().equals("")) {
            if(!listFiltered.get(position).getAttachment3_type().equals("pdf")) {
                holder.sliders.add(new Slider("img", listFiltered.get(position).getAttachment3()));
            }else{
                holder.sliders.add(new Slider("img", PDF_IMG_URL));
            }
        }

        // The video always comes last, after the attachment slides.
        if (!listFiltered.get(position).getVideo_url().equals("")) {

            holder.sliders.add(new Slider("video", listFiltered.get(position).getVideo_url()));
        }


        if (holder.sliders.size() > 0) {
            holder.itemRowBinding.rootView.setVisibility(View.VISIBLE);

            // A new pager adapter is made on each bind. It holds the holder's own slider list, so
            // later clears of that list change what the adapter sees.
            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(context, holder.sliders, lifecycle);
            holder.itemRowBinding.pager.setAdapter(viewPagerAdapter);
            holder.itemRowBinding.pager.setVisibility(View.VISIBLE);
            holder.itemRowBinding.indicator.setViewPager(holder.itemRowBinding.pager);
            // Restarts the auto-advance timer for this row's slides, with the first step after
            // five seconds.
            holder.createSlideShow(holder.itemRowBinding.pager, holder.sliders);
        } else {
            // Rows with no attachments or video hide the whole media block.
            holder.itemRowBinding.rootView.setVisibility(View.GONE);
        }

    }

    /**
     * The row at this position of the list as it is shown, filtered or not.
     */
    public Notification getItem(int position) {
        return listFiltered.get(position);
    }

    @Override
    public int getItemCount() {
        return listFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // This runs on a worker thread, so the shown list changes only in publishResults.
                // An empty query restores the full list.
                List<Notification> results;
                // The query and every compared field are lowercased, so matching is
                // case-insensitive substring matching.
                String key = charSequence.toString().toLowerCase();
                if (key.isEmpty()) {
                    results = list;
                } else {
                    List<Notification> filteredList = new ArrayList<>();
                    // The else-if chain adds each row at most once, even when several fields
                    // match.
                    for (Notification row : list) {

                        // match on title, description, subtitle or type
                        if (row.getTitle().toLowerCase().contains(key)) {
                            filteredList.add(row);
                        } else if (row.getDescription().toLowerCase().contains(key)) {
                            filteredList.add(row);
                        } else if (row.getSubtitle().toLowerCase().contains(key)) {
                            filteredList.add(row);
                        } else if (row.getType().toLowerCase().contains(key)) {
                            filteredList.add(row);
                        }
                    }
                    results = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // From here on, getItem and click positions refer to the filtered list.
                listFiltered = (ArrayList<Notification>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Holds one row's binding together with that row's slideshow state: the timer, the next page
     * index and the slide list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RowNotificationBinding itemRowBinding;
        private Timer timer;
        /**
         * Index of the page the next timer tick moves to.
         */
        private int current_position = 0;
        private ArrayList<Slider> sliders = new ArrayList<>();

        private ViewHolder(RowNotificationBinding itemRowBinding) {
            super(itemRowBinding.getRoot());
            this.itemRowBinding = itemRowBinding;
        }

        /**
         * Timer runs its task on its own thread, so each tick posts the page change to a Handler
         * created during binding on the main thread, where ViewPager must be changed. Ticks start
         * after 5000 ms and repeat every 5000 ms.
         */
        private void createSlideShow(final ViewPager viewPager, final ArrayList<Slider> sliderArrayList) {
            // Auto start of viewpager
            final Handler handler = new Handler();
            final Runnable runnable = new Runnable() {
                public void run() {
                    // Trace with 2 slides: the ticks select pages 0, then 1. The next tick sees an
                    // index equal to the size, resets it to 0 and selects page 1. Ticks after that
                    // select 0, 1, 1 again.
                    if (current_position == sliderArrayList.size()) {
                        current_position = 0;
                        viewPager.setCurrentItem(current_position + 1, true);
                    } else {
                        viewPager.setCurrentItem(current_position++, true);
                    }
                }
            };
            // A recycled holder is started again on each bind, so its earlier slideshow stops.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    handler.post(runnable);
                }
            }, 5000, 5000);
        }


    }

    /**
     * Reads a 24-hour "HH" time and re-formats it as 12-hour with an AM/PM marker ("aa"). On
     * ParseException the input is returned unchanged.
     */
    public String getFormatedTime(String sendTime) {
        Date date;
        String formattedDate = sendTime;
        try {
            // Expects input such as "yyyy-MM-dd HH:mm:ss". parse() reads from the start of the
            // string and ignores any trailing text.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sendTime);
            // The output pattern puts two spaces between date and time and no space before the
            // marker, so the time 14:05:00 becomes "02:05PM". Month names and the marker follow
            // the default locale.
            DateFormat formatter = new SimpleDateFormat("dd MMM yyyy  hh:mmaa");
            formattedDate = formatter.format(date);
        } catch (ParseException e) {
        }

        return formattedDate;
    }

}
