/*
 * Static helpers that build and show Android AlertDialogs for confirmations, information and
 * network messages. The shorter overloads fill in a title, button labels or a listener, then
 * delegate to a few builder methods, some of which apply the AppDialogTheme style. Every dialog is
 * made non-cancelable, so it closes only through one of its buttons.
 */
package com.jalbevik.base.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalbevik.base.R;

public class AlertDialogConfirm {

    /**
     * The confirm button opens the link through an ACTION_VIEW intent. If no installed app handles
     * the URI, startActivity throws ActivityNotFoundException.
     */
    public static void showGoToLinkConfirm(Context context, String message,
                                           final String link) {
        showDialogConfirm(context, message, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                context.startActivity(myIntent);
            }
        });
    }

    // CONFIRM DIALOG
    public static void showDialogConfirm(Context context, String message,
                                         DialogInterface.OnClickListener clickListener) {
        // Title and both labels come from string resources, then the themed six-argument overload
        // builds the dialog.
        showDialogConfirm(context, context.getString(R.string.app_name), message,
                context.getString(R.string.dialog_btn_confirm),
                context.getString(R.string.dialog_btn_deny), clickListener);
    }

    public static void showDialogRetry(Context context, String message,
                                       DialogInterface.OnClickListener clickListener) {
        // In the underlying builder the first label runs the listener and the second only
        // dismisses. So here "OK" runs clickListener and "Retry" just closes the dialog.
        showDialogConfirm(context, context.getString(R.string.app_name), message, "OK", "Retry", clickListener);
    }

    public static void showDialogConfirm(Context context, String title, String message,
                                         DialogInterface.OnClickListener clickListener) {
        showDialogConfirm(context, title, message, "OK", "Cancel", clickListener);
    }

    public static void showDialogConfirm(Context context, String title, String message,
                                         DialogInterface.OnClickListener clickListener, DialogInterface.OnClickListener clickListener2) {
        // Two-listener variant with fixed "OK" and "Cancel" labels, built without the theme.
        showDialogConfirm(context, title, message, "OK", "Cancel", clickListener, clickListener2);
    }

    public static void showDialogConfirm(Context context, String title, String message,
                                         String nameOk, String nameCancel, DialogInterface.OnClickListener clickListener) {
        // The label nameOk goes in the negative-button slot and runs clickListener. nameCancel
        // sits in the positive slot and only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(nameOk, clickListener)
                .setPositiveButton(nameCancel, new DialogInterface.OnClickListener() { // dismiss dialog on cancel
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // Back presses and taps outside do not close the dialog, so the user must press a button.
        builder.setCancelable(false);
        builder.create().show();
    }

    public static void showDialogConfirm(Context context, String title, String message,
                                         String nameOk, String nameCancel, DialogInterface.OnClickListener okListener,
                                         DialogInterface.OnClickListener cancelListener) {
        // Unthemed. A null listener still closes the dialog, since AlertDialog dismisses after any
        // button click.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title).setMessage(message)
                .setNegativeButton(nameOk, okListener)
                .setPositiveButton(nameCancel, cancelListener);

        builder.setCancelable(false);
        builder.create().show();
    }

    // INFO DIALOG
    public static void showDialogInfo(Context context, String message) {
        // Default listener only closes the dialog.
        showDialogInfo(context, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    public static void showDialogInfo(Context context, String message,
                                      DialogInterface.OnClickListener clickListener) {
        // Title is the app name resource, and the single OK button runs the given listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton("OK", clickListener);
        builder.setCancelable(false);
        builder.create().show();
    }

    public static void showDialogInfo(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // Same single-button layout, but with a caller-supplied title and a fixed Vietnamese
        // button label.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Đồng ý", listener);
        builder.setCancelable(false);
        builder.create().show();
    }

    // Message for networking
    public static void showMessageNetworking(Context context, String title, String message,
                                             String nameOk, DialogInterface.OnClickListener clickListener) {
        // Themed single-button dialog whose only action is the caller's listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(nameOk, clickListener);

        builder.setCancelable(false);
        builder.create().show();
    }
}
