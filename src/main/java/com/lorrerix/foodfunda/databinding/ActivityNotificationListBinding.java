/*
 * Holds the notification list screen's list view, its result text and the included toolbar's
 * binding, each set once by the subclass constructor.
 */
package com.lorrerix.foodfunda.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for activity_notification_list; each field is the view with the matching id.
 */
public abstract class ActivityNotificationListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView result;

  @NonNull
  public final ToolbarWithSearchBinding toolBar;

  protected ActivityNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView result, ToolbarWithSearchBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.result = result;
    this.toolBar = toolBar;
    // Links the toolbar binding to this one, so the toolbar's rebind requests go through this
    // binding, whose pass then runs the toolbar's bindings.
    setContainedBinding(this.toolBar);
  }
}
