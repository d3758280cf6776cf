/*
 * Robolectric tests of the base utilities on a bare Activity: AlertDialogConfirm's four dialogs
 * and what each button does, ImageLoader's optional placeholder, LoggerManager's default tag and
 * the fonts of BaseTextView and BaseEditText. Dialog buttons are pressed through click, which also
 * returns the button label, so each test checks which slot carries which text.
 */
package com.jalbevik.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.jalbevik.base.android.BaseEditText;
import com.jalbevik.base.android.BaseTextView;
import com.jalbevik.base.util.AlertDialogConfirm;
import com.jalbevik.base.util.ImageLoader;
import com.jalbevik.base.util.LoggerManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hd.wallsinc.carlivewallpapers.ApiTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class BaseUtilitiesTest extends ApiTestBase {
    private Activity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void confirmDialogsRunTheirButtons() {
        AlertDialogConfirm.showGoToLinkConfirm(activity, "Open?", "https://example.com/cars");
        // The link dialog's OK label sits on the negative slot, and pressing it starts a view
        // intent for the given URL.
        assertEquals("OK", click(DialogInterface.BUTTON_NEGATIVE));
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://example.com/cars"), link.getData());

        List<String> calls = new ArrayList<>();
        AlertDialogConfirm.showDialogRetry(activity, "Failed", (dialog, which) -> calls.add("retry"));
        assertEquals("Retry", click(DialogInterface.BUTTON_POSITIVE));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialogConfirm.showDialogConfirm(activity, "Title", "Message",
                (dialog, which) -> calls.add("ok"), (dialog, which) -> calls.add("cancel"));
        // In showDialogConfirm the positive slot carries the Cancel label.
        assertEquals("Cancel", click(DialogInterface.BUTTON_POSITIVE));
        AlertDialogConfirm.showDialogInfo(activity, "Done");
        click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Across the three dialogs only the string cancel is recorded.
        assertEquals(Arrays.asList("cancel"), calls);
        // No activity beyond the link's was started by the later dialogs.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void imageLoaderShowsPlaceholderOnlyWhenAsked() throws Exception {
        String url = api.server.url("/img/red.png").toString();
        ImageView plain = new ImageView(activity);
        // Fixed layout params give Glide a size to load for, since this view is never laid out.
        plain.setLayoutParams(new ViewGroup.LayoutParams(32, 32));
        ImageLoader.loadImage(activity, url, plain);
        // Without the flag the view stays empty until the image arrives.
        assertNull(plain.getDrawable());
        ImageView loading = new ImageView(activity);
        ImageLoader.loadImage(activity, url, loading, true);
        // With the flag the placeholder is the circle_loading_small drawable right after the call.
        assertEquals(R.drawable.circle_loading_small, shadowOf(loading.getDrawable()).getCreatedFromResId());
        // The plain view still gets the image once the server responds.
        waitFor(() -> plain.getDrawable() != null);
    }

    @Test
    public void loggerUsesGivenTagOrIii() {
        LoggerManager.debug("first");
        LoggerManager.error("cars", "second");
        // debug with no tag logs under iii; error with a tag logs under that tag.
        assertEquals("first", ShadowLog.getLogsForTag("iii").get(0).msg);
        assertEquals("second", ShadowLog.getLogsForTag("cars").get(0).msg);
    }

    @Test
    public void textViewsUseTheirFonts() {
        // assertSame holds because ResourcesCompat caches fonts, so the same resource yields the
        // same Typeface object.
        assertSame(ResourcesCompat.getFont(activity, R.font.helvetica_neue), new BaseTextView(activity, null).getTypeface());
        assertSame(ResourcesCompat.getFont(activity, R.font.arial), new BaseEditText(activity, null).getTypeface());
    }

    private static String click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String label = dialog.getButton(button).getText().toString();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return label;
    }
}
