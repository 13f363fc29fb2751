/*
 * Holds the typed view fields for the toolbar_with_search layout, each set once by the constructor
 * from views the concrete binding looks up. Screens reach the toolbar's title, both side buttons
 * and the search box through these fields rather than by searching the view tree.
 */
package com.lorrerix.foodfunda.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View binding for toolbar_with_search; each field is the view with the matching id.
 */
public abstract class ToolbarWithSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerTV;

  @NonNull
  public final ImageView leftBTN;

  @NonNull
  public final ImageView rightBTN;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText searchView;

  /**
   * The base class records the root and the local field count first, then each view argument is
   * stored as given.
   */
  protected ToolbarWithSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView centerTV, ImageView leftBTN, ImageView rightBTN, RelativeLayout rootView, EditText searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTV = centerTV;
    this.leftBTN = leftBTN;
    this.rightBTN = rightBTN;
    this.rootView = rootView;
    this.searchView = searchView;
  }
}
