/*
 * Opens the more-apps and notification activities and waits for each list to load its two entries
 * from the test server. It then reads texts from the second row and presses the buttons that close
 * the screen or open a store page.
 */
package hd.wallsinc.carlivewallpapers;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More apps and notifications: the lists that their activities load from the API. */
public class ListActivitiesTest extends ApiTestBase {

    @Test
    public void boxListsAppsAndInstallOpensStorePage() throws Exception {
        BoxActivity box = Robolectric.buildActivity(BoxActivity.class).setup().get();
        RecyclerView list = box.findViewById(R.id.recyclerBox);
        // Rows exist only after the API answer arrives and the list lays out, so the test waits
        // until row 1 has a view holder before reading it.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Classic Cars", text(list, 1, R.id.txtTitle));
        assertEquals("Old timers on your screen", text(list, 1, R.id.txtContent));
        // Install on the second row must start an ACTION_VIEW intent for that app's market page.
        // getNextStartedActivity reads it from Robolectric's record without launching anything.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnIntall).performClick();
        Intent store = shadowOf(box).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.classiccars"), store.getData());
        box.findViewById(R.id.btnClose).performClick();
        assertTrue(box.isFinishing());
    }

    @Test
    public void notificationsListEntriesAndGoBack() throws Exception {
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = notifications.findViewById(R.id.recycler_notification);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Live wallpapers", text(list, 1, R.id.textMovieTitle));
        assertEquals("Set any car as live wallpaper", text(list, 1, R.id.textMovieViews));
        assertEquals("2026-11-20", text(list, 1, R.id.textReleaseDate));
        notifications.findViewById(R.id.btnMainFragment).performClick();
        assertTrue(notifications.isFinishing());
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this helper
     * throws unless it is called after the wait.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
