/*
 * Holds one notification row's views, each set once by the subclass: title, subTitle and time
 * texts, a rating bar, a ViewPager with its dot indicator, and two layouts. No include is
 * declared, so no child binding is linked.
 */
package com.lorrerix.foodfunda.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * View binding for row_notification; each field is the view with the matching id.
 */
public abstract class RowNotificationBinding extends ViewDataBinding {
  @NonNull
  public final SpringDotsIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * root is the row's LinearLayout root view, distinct from rootView, the RelativeLayout found by
   * that id; the parameters follow alphabetical order.
   */
  protected RowNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpringDotsIndicator indicator, ViewPager pager, RatingBar ratingBar, LinearLayout root, RelativeLayout rootView, TextView subTitle, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.pager = pager;
    this.ratingBar = ratingBar;
    this.root = root;
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.time = time;
    this.title = title;
  }
}
