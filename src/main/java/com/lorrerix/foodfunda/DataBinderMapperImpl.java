/*
 * Turns an inflated root view and its layout id into the matching binding object, after checking
 * that the view's tag names the same layout. Two static maps are filled once in the static block:
 * one gives the tag for a layout id, the other the layout id for a tag. getDataBinder reads the
 * first and getLayoutId the second. Only the eight layouts listed reach the constructor switch;
 * any other id yields null rather than an error. This mapper handles single-root layouts only,
 * knows one binding key, and points to no other mappers.
 */
package com.lorrerix.foodfunda;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrerix.foodfunda.databinding.ActivityLoginBindingImpl;
import com.lorrerix.foodfunda.databinding.ActivityNotificationDetailsBindingImpl;
import com.lorrerix.foodfunda.databinding.ActivityNotificationListBindingImpl;
import com.lorrerix.foodfunda.databinding.ActivityRegisterBindingImpl;
import com.lorrerix.foodfunda.databinding.ActivityRemotePdfBindingImpl;
import com.lorrerix.foodfunda.databinding.ActivitySplashBindingImpl;
import com.lorrerix.foodfunda.databinding.RowNotificationBindingImpl;
import com.lorrerix.foodfunda.databinding.ToolbarWithSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each bound layout of the app, known by its root tag "layout/&lt;name&gt;_0", to its binding;
 * data binding's compiler normally generates this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout id to expected root tag; an id missing here means the layout is not one of this
     * mapper's.
     */
    private static final SparseArray<String> LAYOUT_TO_TAG = new SparseArray<>();
    /**
     * Reverse of LAYOUT_TO_TAG, kept in step by put.
     */
    private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();
    /**
     * Binding-key ids to names; only id 0 is filled.
     */
    private static final SparseArray<String> BR_KEYS = new SparseArray<>();

    /**
     * Writes both directions at once, so each tag maps back to exactly the id that maps to it.
     */
    private static void put(int layoutId, String tag) {
        LAYOUT_TO_TAG.put(layoutId, tag);
        TAG_TO_LAYOUT.put(tag, layoutId);
    }

    static {
        put(R.layout.activity_login, "layout/activity_login_0");
        put(R.layout.activity_notification_details, "layout/activity_notification_details_0");
        put(R.layout.activity_notification_list, "layout/activity_notification_list_0");
        put(R.layout.activity_register, "layout/activity_register_0");
        put(R.layout.activity_remote_pdf, "layout/activity_remote_pdf_0");
        put(R.layout.activity_splash, "layout/activity_splash_0");
        put(R.layout.row_notification, "layout/row_notification_0");
        put(R.layout.toolbar_with_search, "layout/toolbar_with_search_0");
        BR_KEYS.put(0, "_all");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown ids stop here with null before the view is touched, so a view from some other
        // layout passes through unchecked.
        String expected = LAYOUT_TO_TAG.get(layoutId);
        if (expected == null) {
            return null;
        }
        final Object tag = view.getTag();
        // The root of a bound layout carries its "layout/…_0" tag, so a view without one is
        // refused outright.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Example: for R.layout.activity_login the tag must equal "layout/activity_login_0"; a tag
        // of "layout/activity_splash_0" throws here instead of building the wrong binding.
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
        switch (layoutId) {
            case R.layout.activity_login:
                return new ActivityLoginBindingImpl(component, view);
            case R.layout.activity_notification_details:
                return new ActivityNotificationDetailsBindingImpl(component, view);
            case R.layout.activity_notification_list:
                return new ActivityNotificationListBindingImpl(component, view);
            case R.layout.activity_register:
                return new ActivityRegisterBindingImpl(component, view);
            case R.layout.activity_remote_pdf:
                return new ActivityRemotePdfBindingImpl(component, view);
            case R.layout.activity_splash:
                return new ActivitySplashBindingImpl(component, view);
            case R.layout.row_notification:
                return new RowNotificationBindingImpl(component, view);
            // Only an id present in LAYOUT_TO_TAG gets this far, and seven of the eight are
            // matched above, so the default is reached only for toolbar_with_search.
            default:
                return new ToolbarWithSearchBindingImpl(component, view);
        }
    }

    /**
     * Layouts whose root is several views are not handled; the answer is null for any id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag not in the map both end in 0.
        Integer id = tag == null ? null : TAG_TO_LAYOUT.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all"; SparseArray.get returns null for any other id.
        return BR_KEYS.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh empty list, so no other mapper is consulted through this one.
        return new ArrayList<>();
    }
}
