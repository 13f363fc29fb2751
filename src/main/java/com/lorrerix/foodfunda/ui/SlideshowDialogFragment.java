/*
 * Shows a list of Slider items as a ViewPager in a full-screen dialog, with the pager built in
 * code and opened at a given page. The caller must put the serializable list under "images" and
 * the page index under "position" in the arguments.
 */
package com.lorrerix.foodfunda.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.lorrerix.foodfunda.data.model.dto.Slider;
import com.lorrerix.foodfunda.ui.adapters.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * Full-screen slideshow of the "images" slides in its arguments, opened at "position".
 */
public class SlideshowDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen black theme without a title bar is set in onCreate, before the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<Slider> images = (ArrayList<Slider>) getArguments().getSerializable("images");
        ViewPager viewPager = new ViewPager(getContext());
        viewPager.setAdapter(new ViewPagerAdapter(getContext(), images, getLifecycle()));
        // Passing false jumps straight to the page with no scroll animation; for example, position
        // 1 opens on the second slide.
        viewPager.setCurrentItem(getArguments().getInt("position"), false);
        return viewPager;
    }
}
