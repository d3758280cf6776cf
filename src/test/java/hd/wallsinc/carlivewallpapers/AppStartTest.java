/*
 * Robolectric tests of the app's start path against the test API server. The splash screen counts
 * launches in the RateWallpaper preferences and then starts MainActivity, whose home grid loads
 * from the server and opens the detail, notification and box screens. The rate dialog is checked
 * for both buttons, and launch builds each splash and returns the MainActivity it started.
 */
package hd.wallsinc.carlivewallpapers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import hd.wallsinc.carlivewallpapers.adapter.ViewDialog;
import hd.wallsinc.carlivewallpapers.fragment.MainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends ApiTestBase {

    /** Also the README's start: prints what the home grid shows. */
    @Test
    public void splashCountsLaunchesAndLeadsToHomeGrid() throws Exception {
        // First launch: the stored count is 1, no dialog shows and the viewpager holds
        // MainFragment.
        MainActivity main = launch(1);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.viewpager) instanceof MainFragment);
        RecyclerView grid = main.findViewById(R.id.recyclerHome);
        // The grid fills only after the network reply, so the test waits for a bound first cell.
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        List<String> urls = shadowOf(main).getNextStartedActivity().getStringArrayListExtra("bigUrl");
        System.out.println("Home grid shows " + grid.getAdapter().getItemCount() + " wallpapers:");
        for (String url : urls) {
            System.out.println("  " + url);
        }
        // The tap hands over every full-size URL, four here, not just the tapped one.
        assertEquals(4, urls.size());

        // Second launch: the rate dialog shows, and the stored count then reads 1.
        launch(2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, main.getSharedPreferences("RateWallpaper", 0).getInt("countrate", 0));
    }

    @Test
    public void homeGridOpensDetailAtTappedWallpaperAndOtherScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recyclerHome);
        // Waiting for the third cell means at least three items are bound.
        waitFor(() -> grid.findViewHolderForAdapterPosition(2) != null);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("position", -1));
        // The URLs keep the server's order, red, blue, green, yellow, whichever cell was tapped.
        assertEquals(Arrays.asList(url("red"), url("blue"), url("green"), url("yellow")),
                detail.getStringArrayListExtra("bigUrl"));
        main.findViewById(R.id.btnNotification).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btnBox).performClick();
        assertEquals(BoxActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateDialogOpensStorePageOrCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records the market intent as started, so the web fallback in goToAppinStore
        // is not reached here.
        new ViewDialog().showDialog(main);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("market://details?id=hd.wallsinc.carlivewallpapers"),
                shadowOf(main).getNextStartedActivity().getData());
        new ViewDialog().showDialog(main);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Later closes the dialog and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private String url(String image) {
        return api.server.url("/img/" + image + ".png").toString();
    }

    private MainActivity launch(int count) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SharedPreferences rate = splash.getSharedPreferences("RateWallpaper", 0);
        // The count is checked after splash setup, so it already includes this launch.
        assertEquals(count, rate.getInt("countrate", 0));
        // The test polls because the next activity may start after setup returns;
        // getNextStartedActivity then consumes that intent.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // MainActivity is built from the splash's own intent, so any extras it carries reach the
        // home screen.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }
}
