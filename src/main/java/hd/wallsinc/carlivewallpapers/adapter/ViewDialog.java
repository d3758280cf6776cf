/*
 * Shows a themed AlertDialog asking for a rating. Only the Rate button does more than close the
 * dialog: it hands the running app's own package name to UtilsApp.goToAppinStore.
 */
package hd.wallsinc.carlivewallpapers.adapter;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import hd.wallsinc.carlivewallpapers.R;
import hd.wallsinc.carlivewallpapers.UtilsApp;

/**
 * The rate dialog: "Rate" opens this app's store page, "Later" only closes it.
 */
public class ViewDialog {

    public void showDialog(final Activity activity) {
        new AlertDialog.Builder(activity, R.style.AppDialogTheme)
                .setTitle(R.string.app_name)
                .setMessage("Do you like these wallpapers? Please rate the app.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getPackageName makes the store link carry the id of the installed app
                        // rather than a fixed one.
                        UtilsApp.goToAppinStore(activity, activity.getPackageName());
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
