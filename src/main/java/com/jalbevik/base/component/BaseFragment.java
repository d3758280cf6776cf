package com.jalbevik.base.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Fragment that keeps the BaseActivity it is attached to; the host must be a BaseActivity.
 */
public class BaseFragment extends Fragment {
    protected BaseActivity mContainerActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host is not a BaseActivity; subclasses reach their
        // host through this field.
        mContainerActivity = (BaseActivity) context;
    }
}
