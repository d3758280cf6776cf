/*
 * Opens the detail screen over three images from the test server, starting at the middle one, and
 * drives its buttons through Robolectric. The tests check the pager and the close button, the
 * three wallpaper-setting buttons with their toasts, and the live-wallpaper button. A test moves
 * the pager itself when it needs another image.
 */
package hd.wallsinc.carlivewallpapers;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.util.ArrayList;
import java.util.Arrays;

import hd.wallsinc.carlivewallpapers.live.LiveWallpaperService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailActivityTest extends ApiTestBase {
    private ArrayList<String> urls;
    private DetailActivity detail;
    private ViewPager pager;

    /**
     * Runs before each test. setup() takes the activity through create, start and resume, so its
     * views and pager adapter exist by the time they are looked up.
     */
    @Before
    public void openDetail() {
        urls = new ArrayList<>();
        for (String name : Arrays.asList("red", "blue", "green")) {
            urls.add(api.server.url("/img/" + name + ".png").toString());
        }
        // "bigUrl" gives the pages and "position" the first one shown;
        // pagerOpensAtPositionAndCloses checks these as 3 pages and item 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putStringArrayListExtra("bigUrl", urls).putExtra("position", 1);
        detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        pager = detail.findViewById(R.id.viewPagerDetail);
    }

    @Test
    public void pagerOpensAtPositionAndCloses() {
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        detail.findViewById(R.id.btnClose).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void setsHomeLockAndBothWithTheirToasts() throws Exception {
        ShadowWallpaperManager wallpaper = shadowOf(WallpaperManager.getInstance(detail));
        detail.findViewById(R.id.fabHome).performClick();
        // Setting the wallpaper finishes later, so the test waits for the system bitmap. The lock
        // bitmap must still be null, which shows the home button sets only that flag.
        waitFor(() -> wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertNull(wallpaper.getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals("Set Home Screen Wallpaper", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.fabLock).performClick();
        waitFor(() -> wallpaper.getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertEquals("Set Lock Screen Wallpaper", ShadowToast.getTextOfLatestToast());

        // The old home bitmap is kept so the wait can see it being replaced after the move to the
        // third image. A null check would pass at once, since the home bitmap was already set.
        Bitmap home = wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM);
        pager.setCurrentItem(2);
        detail.findViewById(R.id.fabHomeLock).performClick();
        waitFor(() -> wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM) != home);
        // assertSame is used because the very same Bitmap object must sit under both flags.
        assertSame(wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM), wallpaper.getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals("Set Home and Lock Screen Wallpaper", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveButtonStoresImageAndOpensChooser() {
        detail.getSharedPreferences("AutoChangeWallpaper", 0).edit().putBoolean("isChecked", true).commit();
        pager.setCurrentItem(2);
        detail.findViewById(R.id.fabLive).performClick();
        // The current page's URL goes under urlImage in the default preferences, the key that
        // LiveWallpaperServiceTest shows the engine reading.
        assertEquals(urls.get(2), PreferenceManager.getDefaultSharedPreferences(detail).getString("urlImage", null));
        // The default here is true, so this passes only if false was written, not if the key was
        // merely removed.
        assertFalse(detail.getSharedPreferences("AutoChangeWallpaper", 0).getBoolean("isChecked", true));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(detail, LiveWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
