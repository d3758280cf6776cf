/*
 * Template activity: onCreate can switch to sticky immersive full screen, sets the layout from
 * getLayoutId, then calls setupToolbar, initView, initData and onCreateFinish in that order, so
 * subclasses fill in those hooks rather than overriding onCreate. It also keeps a resumed flag and
 * a CompositeDisposable that is disposed in onDestroy. It offers a lazily created loading dialog,
 * non-cancelable alert dialogs, fragment replacement, a touch lock and an RxJava scheduler
 * transformer. BaseMainFragment instances register themselves through setCurrentMainFragment.
 */
package com.jalbevik.base.component;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.jalbevik.base.R;
import com.jalbevik.base.gui.loading.CustomLoading;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * True between onResume and onPause, though setRunning can overwrite it at any time.
     */
    private boolean mIsRunning;
    private CustomLoading mCustomLoading;
    protected RelativeLayout mToolbar;
    protected BaseMainFragment mCurrentMainFragment;
    /**
     * Created in the constructor so addDisposable works before onCreate; once it is disposed in
     * onDestroy, RxJava disposes anything added afterwards straight away.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Hides the status and navigation bars and lays content out behind them; IMMERSIVE_STICKY lets
     * a swipe show the bars briefly without clearing these flags.
     */
    final int flagsScreen = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * Menu resource applied in onPrepareOptionsMenu; 0 leaves the menu untouched.
     */
    protected int mOptionMenuId = 0;
    /**
     * Read in onCreate and onWindowFocusChanged, so a subclass must set it before super.onCreate
     * runs, for example in a field initializer.
     */
    protected boolean isShowFullScreen = false;
    private boolean isTouchEnable = true;

    public BaseActivity() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isShowFullScreen) {
            final View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(flagsScreen);
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // When the system clears the full-screen bit because the bars came back, the
                    // flags are reapplied to hide them again.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(flagsScreen);
                    }
                }
            });
        }

        // The layout must be set before setupToolbar, because the toolbar view is looked up inside
        // it.
        setContentView(getLayoutId());

        // Toolbar first, then views, then data, then onCreateFinish, so initData runs with the
        // views from initView already in place.
        setupToolbar();
        initView(savedInstanceState);
        initData(savedInstanceState);
        onCreateFinish(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsRunning = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsRunning = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every subscription registered through addDisposable when the activity goes away.
        mCompositeDisposable.dispose();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Reapplied on each focus change so the flags come back after another window, such as a
        // dialog, has held focus.
        if (isShowFullScreen) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(flagsScreen);
        }
    }

    protected void setupToolbar() {
        // -1 means the layout has no toolbar; then initToolbar is never called and mToolbar stays
        // null. The found view is cast to RelativeLayout, so a toolbar of another type throws
        // ClassCastException.
        if (getToolbarId() != -1) {
            mToolbar = findViewById(getToolbarId());
            initToolbar();
        }
    }

    /**
     * Initialize layout toolbar if it exists
     */
    protected abstract void initToolbar();

    protected abstract void onCreateFinish(Bundle savedInstanceState);

    /**
     * Returns layout resource ID of layout toolbar
     *
     * @return Layout resource ID of layout toolbar, -1 if this activity has none
     */
    public abstract int getToolbarId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Provides the widget layout resource id.
     *
     * @return id of the widget layout.
     */
    public abstract int getLayoutId();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Add the current option menu layout here.
        if (mOptionMenuId != 0) {
            // Clearing first stops items from the previous menu resource from piling up on each
            // re-inflation.
            menu.clear();
            getMenuInflater().inflate(mOptionMenuId, menu);
        }
        // Returning true keeps the menu displayed even when no resource was set.
        return true;
    }

    /**
     * Set new menu layout and refresh the new menu
     */
    public void setOptionMenuLayout(int menuLayoutId) {
        mOptionMenuId = menuLayoutId;
        // Invalidation makes the system call onPrepareOptionsMenu again, which inflates the new
        // id.
        invalidateOptionsMenu();
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    public void setRunning(boolean isRunning) {
        mIsRunning = isRunning;
    }

    public void showLoading() {
        // One loading dialog instance is created and then reused for the activity's lifetime.
        if (mCustomLoading == null) {
            mCustomLoading = CustomLoading.newInstance();
        }

        // Skips the show when isDialogShown reports it visible, so the same dialog fragment is not
        // added twice.
        if (!mCustomLoading.isDialogShown()) {
            mCustomLoading.show(getSupportFragmentManager(), "");
        }
    }

    public void hideLoading() {
        // The null check covers a hideLoading call made before any showLoading.
        if (mCustomLoading != null && mCustomLoading.isDialogShown()) {
            mCustomLoading.dismiss();
        }
    }

    public void showMessage(final String title, final String message, final CommonCallBack callBack) {
        // Not cancelable, so only the confirm button closes it; the callback receives an empty
        // string rather than data, and a null callback just closes the dialog.
        new AlertDialog.Builder(this, R.style.AppDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.dialog_confirm_close),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (callBack != null) {
                                    callBack.onAction("");
                                }
                            }
                        })
                .setCancelable(false)
                .show();
    }

    public void showDialogConfirm(final String title, final String message, final String possi,
                                  final String nega, final CommonCallBack callBack) {
        // The negative button only dismisses; the positive button calls callBack, and AlertDialog
        // closes the dialog after either press.
        new AlertDialog.Builder(this, R.style.AppDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(possi,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (callBack != null) {
                                    callBack.onAction("");
                                }
                            }
                        })
                .setNegativeButton(nega, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    public void showDialogConfirm(final String title, final String message, final String possi,
                                  final String nega, final CommonCallBack callBack, final CommonCallBack callBackNo) {
        // Same as the five-argument overload except that the negative button reports through
        // callBackNo; either callback may be null.
        new AlertDialog.Builder(this, R.style.AppDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(possi,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (callBack != null) {
                                    callBack.onAction("");
                                }
                            }
                        })
                .setNegativeButton(nega, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (callBackNo != null) {
                            callBackNo.onAction("");
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    public void showErrorMessage(String message) {
        // Error dialogs have an empty title and close with the standard confirm text.
        showMessage("", message, null);
    }

    public void showErrorMessage(String message, CommonCallBack callBack) {
        showMessage("", message, callBack);
    }

    public void setCurrentMainFragment(BaseMainFragment fragment) {
        mCurrentMainFragment = fragment;
    }

    public void replaceFragment(@IdRes int containerViewId, BaseFragment fragment, boolean isAddBackStack) {
        // A null fragment is ignored without any error.
        if (fragment != null) {
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.replace(containerViewId, fragment);
            if (isAddBackStack) {
                // A null back-stack name means a back press pops this single transaction.
                fragmentTransaction.addToBackStack(null);
            }
            // commit schedules the transaction rather than running it now, and the fragment
            // library throws if the activity has already saved its state.
            fragmentTransaction.commit();
        }
    }

    public void enableTouchEvent() {
        isTouchEnable = true;
    }

    public void disableTouchEvent() {
        isTouchEnable = false;
    }

    // While touch is disabled, events are consumed without being dispatched
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only enableTouchEvent lifts the lock; events that arrive while it is on are dropped, not
        // queued.
        return !isTouchEnable || super.dispatchTouchEvent(ev);
    }

    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * Meant for compose: upstream work subscribes on the io pool and items are delivered on the
     * main thread, so observers can touch views.
     */
    public <T> ObservableTransformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
