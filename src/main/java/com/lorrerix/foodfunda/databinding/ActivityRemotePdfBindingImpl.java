/*
 * Binds the remote PDF screen, which has only its root and the toolbar include. Two slots are
 * enough: 0 is the root LinearLayout, which also serves as the rootView field, and 1 is the
 * toolbar binding. A pass clears the dirty flags and runs the toolbar's bindings.
 */
package com.lorrerix.foodfunda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrerix.foodfunda.R;

/**
 * Concrete binding for activity_remote_pdf; the layout declares no variables, so it binds views only.
 */
public class ActivityRemotePdfBindingImpl extends ActivityRemotePdfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_with_search"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_search});
        // Left empty because no view is looked up by id; both slots come from the root tag and the
        // include.
        sViewsWithIds = new android.util.SparseIntArray();
    }

    public ActivityRemotePdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityRemotePdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes straight into the parent's rootView field, so this class keeps no separate
        // root field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (ToolbarWithSearchBinding) bindings[1]
            );
        // Clears the root's layout tag through that field; setRootTag then records this binding on
        // the root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the toolbar too makes the next pass rebind it.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock so a later invalidateAll always sets a bit again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
