package com.lorrerix.foodfunda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrerix.foodfunda.R;
import com.goodiebag.pinview.Pinview;

/**
 * View binding for activity_login; each field is the view with the matching id in that layout.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView getBTN;

  @NonNull
  public final EditText mobileET;

  @NonNull
  public final LinearLayout mobileNoHolder;

  /**
   * Pinview comes from an external widget library, not the platform.
   */
  @NonNull
  public final Pinview otpField;

  @NonNull
  public final LinearLayout otpHolder;

  @NonNull
  public final TextView resendBTN;

  @NonNull
  public final TextView txtCountdown;

  @NonNull
  public final TextView verifyBTN;

  /**
   * Views are passed in already resolved; the subclass does the lookup and casting.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView getBTN, EditText mobileET, LinearLayout mobileNoHolder, Pinview otpField,
      LinearLayout otpHolder, TextView resendBTN, TextView txtCountdown, TextView verifyBTN) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getBTN = getBTN;
    this.mobileET = mobileET;
    this.mobileNoHolder = mobileNoHolder;
    this.otpField = otpField;
    this.otpHolder = otpHolder;
    this.resendBTN = resendBTN;
    this.txtCountdown = txtCountdown;
    this.verifyBTN = verifyBTN;
  }

  /**
   * Uses the default component so callers need not supply one.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_login with the given parent and attach choice; the parent is only used for
    // layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout params from a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null parent and false, so the inflated view is never attached anywhere.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Throws if the view was not inflated from activity_login.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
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
   * @throws IllegalArgumentException if the layout associated with the given View is not R.layout.activity_login
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id is checked before a binding is returned.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
