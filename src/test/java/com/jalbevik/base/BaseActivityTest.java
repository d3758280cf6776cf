/*
 * Robolectric tests of the BaseActivity helpers as MainActivity inherits them: message and confirm
 * dialogs, the loading dialog, fragment replacement, blocking touches and option menu preparation.
 * Each test starts a fresh MainActivity and checks state through the main looper or the fragment
 * manager, since dialog clicks and fragment commits take effect later rather than during the call.
 */
package com.jalbevik.base;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalbevik.base.component.BaseFragment;
import com.jalbevik.base.gui.loading.CustomLoading;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hd.wallsinc.carlivewallpapers.ApiTestBase;
import hd.wallsinc.carlivewallpapers.MainActivity;
import hd.wallsinc.carlivewallpapers.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseActivityTest extends ApiTestBase {
    private MainActivity activity;
    private FragmentManager fragments;

    @Before
    public void open() {
        // setup runs create, start and resume, so the layout exists before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragments = activity.getSupportFragmentManager();
    }

    @Test
    public void dialogButtonsCallTheirCallbacks() {
        List<Object> calls = new ArrayList<>();
        // Trace: the message button records close; a negative click on a confirm with only a Yes
        // callback records nothing and closes the dialog; Yes records yes; with a null Yes
        // callback the negative button records no.
        activity.showMessage("Title", "Message", data -> calls.add("close"));
        click(DialogInterface.BUTTON_POSITIVE);
        activity.showDialogConfirm("Title", "Message", "Yes", "No", data -> calls.add("yes"));
        assertFalse(click(DialogInterface.BUTTON_NEGATIVE).isShowing());
        activity.showDialogConfirm("Title", "Message", "Yes", "No", data -> calls.add("yes"));
        click(DialogInterface.BUTTON_POSITIVE);
        activity.showDialogConfirm("Title", "Message", "Yes", "No", null, data -> calls.add("no"));
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("close", "yes", "no"), calls);
    }

    @Test
    public void loadingShowsOneDialogUntilHidden() {
        activity.showLoading();
        activity.showLoading();
        // Both showLoading calls are queued; idling runs them, and the count of CustomLoading
        // fragments must be 1, not 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loadings());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.hideLoading();
        activity.hideLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loadings());
        // A third show after hiding must add one again, so hiding does not block later shows.
        activity.showLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loadings());
    }

    @Test
    public void replaceFragmentWithAndWithoutBackStack() {
        BaseFragment first = new BaseFragment();
        activity.replaceFragment(R.id.viewpager, first, true);
        fragments.executePendingTransactions();
        // A null fragment leaves the first one in place and adds no back stack entry.
        activity.replaceFragment(R.id.viewpager, null, true);
        fragments.executePendingTransactions();
        assertSame(first, fragments.findFragmentById(R.id.viewpager));
        assertEquals(1, fragments.getBackStackEntryCount());
        BaseFragment second = new BaseFragment();
        // Replacing without the back stack swaps the fragment but keeps the entry count at 1.
        activity.replaceFragment(R.id.viewpager, second, false);
        fragments.executePendingTransactions();
        assertSame(second, fragments.findFragmentById(R.id.viewpager));
        assertEquals(1, fragments.getBackStackEntryCount());
    }

    @Test
    public void disabledTouchNeverReachesViews() {
        View button = activity.findViewById(R.id.btnBox);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // The window location plus half the width and height puts the down event at the button's
        // centre.
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, at[0] + button.getWidth() / 2f, at[1] + button.getHeight() / 2f, 0);
        activity.disableTouchEvent();
        // While touch is disabled the activity still reports the event as consumed, yet the button
        // never becomes pressed.
        assertTrue(activity.dispatchTouchEvent(down));
        assertFalse(button.isPressed());
        activity.enableTouchEvent();
        activity.dispatchTouchEvent(down);
        assertTrue(button.isPressed());
    }

    @Test
    public void optionMenuIsBuiltOnceOnEachPrepare() {
        Menu menu = new MenuBuilder(activity);
        MenuActivity menuActivity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The same menu prepared twice must hold one item, not two, whatever id is passed, since
        // MenuActivity ignores the id.
        menuActivity.setOptionMenuLayout(1);
        menuActivity.onPrepareOptionsMenu(menu);
        menuActivity.onPrepareOptionsMenu(menu);
        assertEquals(1, menu.size());
    }

    /** Inflates one item for any menu id, as the app has no menu resource. */
    public static class MenuActivity extends MainActivity {
        @Override
        public MenuInflater getMenuInflater() {
            return new MenuInflater(this) {
                @Override
                public void inflate(int menuRes, Menu menu) {
                    menu.add("Item");
                }
            };
        }
    }

    private AlertDialog click(int button) {
        // The latest dialog is the one just shown; idling after the click lets its dismiss and
        // callbacks run before the caller asserts.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private int loadings() {
        int count = 0;
        // Counts only CustomLoading instances among the activity's fragments and ignores any other
        // fragment.
        for (Fragment fragment : fragments.getFragments()) {
            count += fragment instanceof CustomLoading ? 1 : 0;
        }
        return count;
    }
}
