/*
 * Implements the login screen binding by mapping the layout's views into the fields declared by
 * ActivityLoginBinding. The static table gives each view id its slot in the bindings array, and
 * the constructor casts each slot into its field. The layout declares no variables or expressions,
 * so a rebind only clears the dirty flag.
 */
package com.lorrerix.foodfunda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrerix.foodfunda.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * sIncludes is null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is reserved for the root
        // LinearLayout, so the ids fill slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mobileNoHolder, 1);
        sViewsWithIds.put(R.id.mobileET, 2);
        sViewsWithIds.put(R.id.getBTN, 3);
        sViewsWithIds.put(R.id.otpHolder, 4);
        sViewsWithIds.put(R.id.otpField, 5);
        sViewsWithIds.put(R.id.verifyBTN, 6);
        sViewsWithIds.put(R.id.resendBTN, 7);
        sViewsWithIds.put(R.id.txt_countdown, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers the root plus the 8 mapped ids. Adding a view to the layout
        // means updating this size, the id table and the casts below together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed for changes. Each bindings index must
        // match the id table; for example, slot 3 is getBTN, so a mismatched index would cause a
        // ClassCastException or a wrongly wired view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.goodiebag.pinview.Pinview) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, so mapBindings does not treat it as an unbound layout tag later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 1 and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under a lock because a rebind can read and reset it from another
        // thread.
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

    /**
     * No variables exist in this layout, so this returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * executeBindings reads and resets the dirty flags under the lock and does nothing else,
     * because no view holds a binding expression.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
