/*
 * Loading dialog built on BaseDialog from the dialog_loading layout, with no view setup and no
 * click handling. It tracks its own shown state in a flag that show sets and dismiss clears, so
 * callers can ask isDialogShown without waiting for the fragment transaction to run.
 */
package com.jalbevik.base.gui.loading;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jalbevik.base.R;
import com.jalbevik.base.component.BaseDialog;

/**
 * Spinner dialog; it is shown from show until dismiss, even before its transaction has run.
 */
public class CustomLoading extends BaseDialog {
    private boolean mIsShown;

    public static CustomLoading newInstance() {
        CustomLoading loading = new CustomLoading();
        // Only hideLoading closes it.
        loading.setCancelable(false);
        return loading;
    }

    public boolean isDialogShown() {
        return mIsShown;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Set before super.show, so a second check made before the commit runs already sees the
        // dialog as shown.
        mIsShown = true;
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        mIsShown = false;
        super.dismiss();
    }

    @Override
    protected void initDialog(View view) {
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected int getAnimation() {
        return 0;
    }

    @Override
    public void onClick(View view) {
    }
}
