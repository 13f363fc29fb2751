/*
 * Finds every view of the notification details screen once, at construction, and hands them to the
 * parent binding's fields. A static table maps each view id to a slot in a 31-entry array: slot 0
 * is the root, slot 1 the included toolbar's binding, and slots 2 to 30 the views with ids.
 * mapBindings fills that array by walking the inflated tree, and the private constructor casts
 * each slot to its view type. Dirty flags, guarded by this object's lock, record that a pass is
 * owed; each pass clears them and runs only the toolbar's bindings.
 */
package com.lorrerix.foodfunda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrerix.foodfunda.R;

/**
 * Concrete binding for activity_notification_details; the layout declares no variables, so it binds views only.
 */
public class ActivityNotificationDetailsBindingImpl extends ActivityNotificationDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 31 is the highest slot, 30, plus one, and must equal the count given to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The toolbar include sits inside the slot 0 view; its binding, built from
        // toolbar_with_search, goes into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_with_search"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_search});
        // These slot numbers are what the private constructor reads back, so renumbering one means
        // changing its cast to match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.attachmentLabel, 2);
        sViewsWithIds.put(R.id.countLike, 3);
        sViewsWithIds.put(R.id.countReply, 4);
        sViewsWithIds.put(R.id.countShare, 5);
        sViewsWithIds.put(R.id.countViews, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.desLabel, 8);
        sViewsWithIds.put(R.id.description, 9);
        sViewsWithIds.put(R.id.fabMenu, 10);
        sViewsWithIds.put(R.id.fabOder, 11);
        sViewsWithIds.put(R.id.fabShare, 12);
        sViewsWithIds.put(R.id.fabWhatsaap, 13);
        sViewsWithIds.put(R.id.imageShare, 14);
        sViewsWithIds.put(R.id.imagesHolder, 15);
        sViewsWithIds.put(R.id.imgOne, 16);
        sViewsWithIds.put(R.id.imgThree, 17);
        sViewsWithIds.put(R.id.imgTwo, 18);
        sViewsWithIds.put(R.id.indicator, 19);
        sViewsWithIds.put(R.id.likeBTN, 20);
        sViewsWithIds.put(R.id.pager, 21);
        sViewsWithIds.put(R.id.paymentDetails, 22);
        sViewsWithIds.put(R.id.paymentDetailsLabel, 23);
        sViewsWithIds.put(R.id.price, 24);
        sViewsWithIds.put(R.id.priceLabel, 25);
        sViewsWithIds.put(R.id.ratingBar, 26);
        sViewsWithIds.put(R.id.rootView, 27);
        sViewsWithIds.put(R.id.source, 28);
        sViewsWithIds.put(R.id.subTitle, 29);
        sViewsWithIds.put(R.id.title, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityNotificationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the array the private constructor reads; a view it does not find
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's constructor order, not slot order, so the toolbar binding
        // from slot 1 comes last; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.github.clans.fab.FloatingActionMenu) bindings[10]
            , (com.github.clans.fab.FloatingActionButton) bindings[11]
            , (com.github.clans.fab.FloatingActionButton) bindings[12]
            , (com.github.clans.fab.FloatingActionButton) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RatingBar) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (ToolbarWithSearchBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the "layout/activity_notification_details_0" tag that DataBinderMapperImpl
        // checked; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules a pass, so the first bind happens without a
        // caller asking.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the toolbar too makes the next pass rebind the included layout as well.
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
        // Work pending in the included toolbar counts as pending here.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and the value is dropped; callers get true whatever they pass.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notice never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means an invalidateAll arriving after this point sets
        // a bit again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included toolbar's bindings are the only work a pass does.
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
