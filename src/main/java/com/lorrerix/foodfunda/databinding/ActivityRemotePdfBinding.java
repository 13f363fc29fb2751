/*
 * Holds the remote PDF screen's root LinearLayout and the included toolbar's binding.
 */
package com.lorrerix.foodfunda.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View binding for activity_remote_pdf; each field is the view with the matching id.
 */
public abstract class ActivityRemotePdfBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarWithSearchBinding toolBar;

  protected ActivityRemotePdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootView, ToolbarWithSearchBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.toolBar = toolBar;
    // Routes the toolbar's rebind requests through this binding, whose pass then runs them.
    setContainedBinding(this.toolBar);
  }
}
