/*
 * Base for data-bound activities: onCreate inflates the subclass layout from getLayoutId through
 * DataBindingUtil, keeps the binding for getViewDataBinding, and creates the ActivityNavigator
 * handed to callers. It also implements most of BaseNavigator (status bar, integer resources,
 * keyboard and a blocking progress dialog), which leaves getLayoutId and showNetworkError to
 * subclasses. Permission requests go through Dexter and are translated into the project's single
 * and multiple permission callback interfaces. Subclasses must call super.onCreate before they
 * touch the binding or the navigator, because both are null until init runs.
 */
package com.lorrerix.foodfunda.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.lorrerix.foodfunda.R;
import com.lorrerix.foodfunda.data.local.AppPreference;
import com.lorrerix.foodfunda.utils.ActivityNavigator;
import com.lorrerix.foodfunda.utils.MultiplePermissionsCallBack;
import com.lorrerix.foodfunda.utils.SinglePermissionCallBack;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.List;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements BaseNavigator {

    private T mViewDataBinding;

    private ActivityNavigator activityNavigator;

    /**
     * Loading progress dialog
     */
    private ACProgressFlower dialog;

    /**
     * Set when the activity object is constructed, before onCreate, and then replaced by a new
     * AppPreference in init.
     */
    public AppPreference appPreference = AppPreference.getInstance(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs right after super.onCreate, so a subclass has the binding and navigator as
        // soon as its own super.onCreate call returns.
        init();

    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    private void init() {
        appPreference = new AppPreference();
        performDataBinding();
        activityNavigator = new ActivityNavigator(this);
    }

    private void performDataBinding() {
        // DataBindingUtil inflates the layout, sets it as the content view and returns its
        // generated binding; executePendingBindings applies bound expressions at once rather than
        // on the next frame.
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mViewDataBinding.executePendingBindings();
    }

    public abstract int getLayoutId();

    @Override
    public ActivityNavigator getActivityNavigator(Context c) {
        // The context argument is ignored, and every caller gets the one navigator built in init.
        return activityNavigator;
    }

    @Override
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setSystemUiVisibility replaces all current UI visibility flags with the
            // light-status-bar flag, which draws dark status icons; color is a colour resource id
            // that ContextCompat resolves.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
        }
    }

    @Override
    public void hideStatusBar() {
        // The mask is the same FULLSCREEN flag, so the other window flags stay as they are.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getIntegerResource(int resId) {
        return getResources().getInteger(resId);
    }

    @Override
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Requests the given array of {@link Manifest.permission}s.
     *
     * @param strings                           array of {@link Manifest.permission}s
     * @param multiplePermissionsCallBack {@link MultiplePermissionsCallBack}
     */
    public void requestMultiplePermissions(final String[] strings, final MultiplePermissionsCallBack multiplePermissionsCallBack) {
        Dexter.withActivity(this)
                .withPermissions(strings)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // These three checks pick at most one callback: all granted rules out any
                        // denial, and somePermissionsDenied fires only when nothing is permanently
                        // denied. For example, camera granted and location denied once without
                        // "don't ask again" calls only somePermissionsDenied.
                        if (report.areAllPermissionsGranted()) {
                            multiplePermissionsCallBack.isAllPermissionsGranted();
                        }

                        if (report.isAnyPermissionPermanentlyDenied()) {
                            multiplePermissionsCallBack.isAnyPermissionPermanentlyDenied();
                        }

                        if (!report.isAnyPermissionPermanentlyDenied() && report.getDeniedPermissionResponses().size() > 0) {
                            multiplePermissionsCallBack.somePermissionsDenied();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The token is passed on so that the callback can continue or cancel the
                        // pending request.
                        multiplePermissionsCallBack.onPermissionRationaleShouldBeShown(token);
                    }
                })
                .withErrorListener(error -> multiplePermissionsCallBack.onError())
                .onSameThread()
                .check();

    }

    /**
     * Requests given {@link Manifest.permission}.
     *
     * @param permission                   {@link Manifest.permission}
     * @param singlePermissionCallBack {@link SinglePermissionCallBack}
     */
    public void requestSinglePermission(String permission, final SinglePermissionCallBack singlePermissionCallBack) {
        Dexter.withActivity(this)
                .withPermission(permission)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        singlePermissionCallBack.isPermissionsGranted();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A permanent denial, where the user chose not to be asked again, and an
                        // ordinary denial go to separate callbacks.
                        if (response.isPermanentlyDenied()) {
                            singlePermissionCallBack.isPermissionPermanentlyDenied();
                        } else {
                            singlePermissionCallBack.isPermissionDenied();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        singlePermissionCallBack.onPermissionRationaleShouldBeShown(token);
                    }
                })
                .withErrorListener(error -> singlePermissionCallBack.onError())
                .onSameThread()
                .check();

    }

    /**
     * This function is used to start the progress dialog
     */
    @Override
    public void showProgressDialog() {
        // Each call builds a new dialog and overwrites the field, so hideProgressDialog dismisses
        // only the most recent one.
        dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text(getString(R.string.txt_loading))
                .fadeColor(Color.DKGRAY).build();
        // Because the dialog is not cancelable, back or an outside tap cannot close it; only
        // hideProgressDialog does.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * This function is used to stop the progress dialog
     */
    @Override
    public void hideProgressDialog() {
        dialog.dismiss();
    }
}
