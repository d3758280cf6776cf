/*
 * Base dialog fragment: onCreateDialog builds a window with no title, a transparent background, a
 * 0.95 dim and the subclass's animation style. onCreateView inflates getLayoutResourceId, records
 * the host activity and hands the view to initDialog. Results go back through
 * BaseDialogCallbackContract, which callers set with setBaseDialogCallbackContract.
 */
package com.jalbevik.base.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialog extends DialogFragment implements View.OnClickListener {
    protected BaseDialogCallbackContract mBaseDialogCallbackContract;
    protected Dialog mDialog;
    protected BaseActivity mContext;
    protected String TAG;

    public BaseDialog() {
        // The simple class name also serves as the dialog id returned by getDialogId.
        TAG = getClass().getSimpleName();
    }

    protected abstract void initDialog(View view);

    protected abstract int getLayoutResourceId();

    public void setBaseDialogCallbackContract(BaseDialogCallbackContract baseDialogCallbackContract) {
        mBaseDialogCallbackContract = baseDialogCallbackContract;
    }

    public String getDialogId() {
        return TAG;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResourceId(), container);
        // The host must be a BaseActivity or this cast throws ClassCastException; hideKeyboard
        // reads this field, so it only works after onCreateView.
        mContext = (BaseActivity) getActivity();
        initDialog(view);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 0.95 makes the area behind the dialog almost fully dark.
        dialog.getWindow().setDimAmount(0.95f);
        // getAnimation supplies a style resource that is applied to the window before the dialog
        // is shown.
        dialog.getWindow().getAttributes().windowAnimations = getAnimation();

        mDialog = dialog;

        return dialog;
    }

    protected abstract int getAnimation();

    protected void hideKeyboard() {
        View view = mContext.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Lets a dialog hand typed data back together with an action id that the receiver branches on.
     */
    public interface BaseDialogCallbackContract {
        <T> void OnDataReturn(int actionId, T data);
    }
}
