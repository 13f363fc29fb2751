/*
 * Finds the registration form's views once and hands them to the parent fields. The layout has no
 * include: slot 0 is the ScrollView root and slots 1 to 10 hold the views with ids, eleven in all.
 * A pass only clears the dirty flags.
 */
package com.lorrerix.foodfunda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrerix.foodfunda.R;

/**
 * Concrete binding for activity_register; the layout declares no variables, so it binds views only.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, hence null.
        sIncludes = null;
        // Slots run from nameET at 1 to registerBTN at 10, and the private constructor reads back
        // these same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nameET, 1);
        sViewsWithIds.put(R.id.companyNameET, 2);
        sViewsWithIds.put(R.id.mailET, 3);
        sViewsWithIds.put(R.id.mobileET, 4);
        sViewsWithIds.put(R.id.countryET, 5);
        sViewsWithIds.put(R.id.stateET, 6);
        sViewsWithIds.put(R.id.cityET, 7);
        sViewsWithIds.put(R.id.checkboxTC, 8);
        sViewsWithIds.put(R.id.terms, 9);
        sViewsWithIds.put(R.id.registerBTN, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is slot 0 for the root plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in alphabetical order, so slots are read out of order:
        // checkboxTC from 8, cityET from 7, companyNameET from 2, and so on, ending with terms
        // from 9.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the layout tag checked by DataBinderMapperImpl; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // One dirty bit stands for the whole layout, and there is no child binding to invalidate.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and the value is dropped, with true returned regardless.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags is all a pass does here, since no view receives a bound
        // value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
