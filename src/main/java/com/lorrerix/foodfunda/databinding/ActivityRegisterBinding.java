/*
 * Holds the registration form's ten views, each set once by the subclass: seven EditText inputs,
 * the checkboxTC check box, and the registerBTN and terms text views. There is no include, so
 * unlike the toolbar screens it links no child binding.
 */
package com.lorrerix.foodfunda.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View binding for activity_register; each field is the view with the matching id.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxTC;

  @NonNull
  public final EditText cityET;

  @NonNull
  public final EditText companyNameET;

  @NonNull
  public final EditText countryET;

  @NonNull
  public final EditText mailET;

  @NonNull
  public final EditText mobileET;

  @NonNull
  public final EditText nameET;

  @NonNull
  public final TextView registerBTN;

  @NonNull
  public final EditText stateET;

  @NonNull
  public final TextView terms;

  /**
   * Parameters run in alphabetical order of id, from checkboxTC to terms, and the subclass must
   * pass its slots in this same order.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxTC, EditText cityET, EditText companyNameET, EditText countryET, EditText mailET, EditText mobileET, EditText nameET, TextView registerBTN, EditText stateET, TextView terms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxTC = checkboxTC;
    this.cityET = cityET;
    this.companyNameET = companyNameET;
    this.countryET = countryET;
    this.mailET = mailET;
    this.mobileET = mobileET;
    this.nameET = nameET;
    this.registerBTN = registerBTN;
    this.stateET = stateET;
    this.terms = terms;
  }
}
