/*
 * Feeds a ViewPager from a list of slides. Every page inflates the same layout, which holds both
 * an image view and a YouTube player view. Slides of type "img" load their URL into the image with
 * Picasso; any other type shows the player and plays the URL as a video id. Each player view is
 * added as an observer of the given lifecycle when its page is created, and removed and released
 * when the page is destroyed. An optional click listener reports the page position.
 */
package com.lorrerix.foodfunda.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrerix.foodfunda.R;
import com.lorrerix.foodfunda.data.model.dto.Slider;
import com.lorrerix.foodfunda.utils.RecyclerItemClickListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    private ArrayList<Slider> sliders;
    private Context context;
    private Lifecycle lifecycle;
    private RecyclerItemClickListener.OnItemClickListener onItemClickListener;


    public ViewPagerAdapter(Context context, ArrayList<Slider> list, Lifecycle lifecycle) {
        // The list is kept by reference, and getCount reads its current size.
        this.sliders = list;
        this.context = context;
        this.lifecycle = lifecycle;
    }

    public ViewPagerAdapter(Context context, ArrayList<Slider> list, Lifecycle lifecycle, RecyclerItemClickListener.OnItemClickListener onItemClickListener) {
        this.sliders = list;
        this.context = context;
        this.lifecycle = lifecycle;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getCount() {
        return sliders.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {


        View view = LayoutInflater.from(context).inflate(R.layout.row_image_slider, container, false);
        ImageView imgDisplay = view.findViewById(R.id.image);
        YouTubePlayerView youTubePlayerView = view.findViewById(R.id.youtubeView);
        // Only exactly "img" takes the image branch. "video" and any other type use the player.
        if (sliders.get(position).getType().matches("img")) {
            imgDisplay.setVisibility(View.VISIBLE);
            youTubePlayerView.setVisibility(View.GONE);
            // fit() waits until the image view is measured. centerInside() then scales the image
            // to fit inside it without cropping.
            Picasso.with(context)
                    .load(sliders.get(position).getUrl())
                    .fit()
                    .centerInside()
                    .into(imgDisplay);
        } else {
            // The slide URL is passed unchanged to loadVideo, which takes a YouTube video id.
            String id = sliders.get(position).getUrl();
            imgDisplay.setVisibility(View.GONE);
            youTubePlayerView.setVisibility(View.VISIBLE);
            // The player view follows the owner's lifecycle events until destroyItem removes and
            // releases it.
            lifecycle.addObserver(youTubePlayerView);

            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // The video can start only here, because the player object arrives only once
                    // it is ready. It starts from 0 seconds.
                    youTubePlayer.loadVideo(id, 0);
                }
            });
        }


        if (onItemClickListener != null) {
            view.setOnClickListener(v -> {
                // The captured position is the one this page was created for, so clicks report
                // that slide's index.
                onItemClickListener.onItemClick(v, position);
            });
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Every page's layout contains the player view, so image pages have theirs removed from
        // the lifecycle and released here too.
        YouTubePlayerView youTubePlayerView = ((View) object).findViewById(R.id.youtubeView);
        lifecycle.removeObserver(youTubePlayerView);
        youTubePlayerView.release();
    }

}
