package hd.wallsinc.carlivewallpapers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Store helpers shared by the app's screens.
 */
public class UtilsApp {

    /**
     * Opens the store page of the package, or its web page when no store app handles it.
     */
    public static void goToAppinStore(Context context, String packageApp) {
        try {
            // The market scheme opens the store app; without one that handles it, startActivity
            // throws ActivityNotFoundException.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageApp)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageApp)));
        }
    }
}
