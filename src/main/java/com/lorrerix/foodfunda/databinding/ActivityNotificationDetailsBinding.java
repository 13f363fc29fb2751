package com.lorrerix.foodfunda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrerix.foodfunda.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * View binding for activity_notification_details; each field is the view with the matching id.
 */
public abstract class ActivityNotificationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView attachmentLabel;

  @NonNull
  public final TextView countLike;

  @NonNull
  public final TextView countReply;

  @NonNull
  public final TextView countShare;

  @NonNull
  public final TextView countViews;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desLabel;

  @NonNull
  public final TextView description;

  @NonNull
  public final FloatingActionMenu fabMenu;

  /**
   * Field names keep the layout's id spelling, so renaming one breaks generation against the
   * layout.
   */
  @NonNull
  public final FloatingActionButton fabOder;

  @NonNull
  public final FloatingActionButton fabShare;

  /**
   * Same as above: the id spelling is kept as written in the layout.
   */
  @NonNull
  public final FloatingActionButton fabWhatsaap;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final LinearLayout imagesHolder;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgThree;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final SpringDotsIndicator indicator;

  @NonNull
  public final ImageView likeBTN;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView paymentDetails;

  @NonNull
  public final TextView paymentDetailsLabel;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * A field named rootView is a view inside the layout, not the value returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * The toolbar is an included layout, so it is held as its own binding, not a plain view.
   */
  @NonNull
  public final ToolbarWithSearchBinding toolBar;

  /**
   * Thirty views passed positionally; the subclass must pass them in this exact order.
   */
  protected ActivityNotificationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attachmentLabel, TextView countLike, TextView countReply,
      TextView countShare, TextView countViews, TextView date, TextView desLabel,
      TextView description, FloatingActionMenu fabMenu, FloatingActionButton fabOder,
      FloatingActionButton fabShare, FloatingActionButton fabWhatsaap, ImageView imageShare,
      LinearLayout imagesHolder, ImageView imgOne, ImageView imgThree, ImageView imgTwo,
      SpringDotsIndicator indicator, ImageView likeBTN, ViewPager pager, TextView paymentDetails,
      TextView paymentDetailsLabel, TextView price, TextView priceLabel, RatingBar ratingBar,
      RelativeLayout rootView, TextView source, TextView subTitle, TextView title,
      ToolbarWithSearchBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentLabel = attachmentLabel;
    this.countLike = countLike;
    this.countReply = countReply;
    this.countShare = countShare;
    this.countViews = countViews;
    this.date = date;
    this.desLabel = desLabel;
    this.description = description;
    this.fabMenu = fabMenu;
    this.fabOder = fabOder;
    this.fabShare = fabShare;
    this.fabWhatsaap = fabWhatsaap;
    this.imageShare = imageShare;
    this.imagesHolder = imagesHolder;
    this.imgOne = imgOne;
    this.imgThree = imgThree;
    this.imgTwo = imgTwo;
    this.indicator = indicator;
    this.likeBTN = likeBTN;
    this.pager = pager;
    this.paymentDetails = paymentDetails;
    this.paymentDetailsLabel = paymentDetailsLabel;
    this.price = price;
    this.priceLabel = priceLabel;
    this.ratingBar = ratingBar;
    this.rootView = rootView;
    this.source = source;
    this.subTitle = subTitle;
    this.title = title;
    this.toolBar = toolBar;
    // Registers the included toolbar binding so it is rebound and released together with this one.
    setContainedBinding(this.toolBar);
  }

  /**
   * Uses the default component so callers need not supply one.
   */
  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the corresponding component. Deprecated. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   *
   * @param inflater The LayoutInflater used to inflate the View
   * @param root An optional View(ViewGroup) that can be used to generate the LayoutParams
   * @param attachToRoot true to attach inflated View to the root, false otherwise.
   * @param component The DataBindingComponent associated with this inflation.
   * @return The ViewDataBinding corresponding to the inflated View
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attach choice; the parent supplies layout params.
    return ViewDataBinding.<ActivityNotificationDetailsBinding>inflateInternal(inflater, R.layout.activity_notification_details, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout params from a container.
   */
  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the corresponding component. Deprecated. Use
   * {@link #inflate(LayoutInflater)}
   *
   * @param inflater The LayoutInflater used to inflate the View
   * @param component The DataBindingComponent associated with this inflation.
   * @return The ViewDataBinding corresponding to the inflated View
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the view is never attached here.
    return ViewDataBinding.<ActivityNotificationDetailsBinding>inflateInternal(inflater, R.layout.activity_notification_details, null, false, component);
  }

  /**
   * Throws if the view was not inflated from activity_notification_details.
   */
  public static ActivityNotificationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the corresponding component. Deprecated. Use
   * {@link #bind(View)}
   *
   * @param view The View corresponding to the layout.
   * @param component The DataBindingComponent associated with this View.
   * @return The ViewDataBinding bound to the given View.
   * @throws IllegalArgumentException if the layout associated with the given View is not R.layout.activity_notification_details
   */
  @Deprecated
  public static ActivityNotificationDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id is checked before a binding is returned.
    return (ActivityNotificationDetailsBinding)bind(component, view, R.layout.activity_notification_details);
  }
}
