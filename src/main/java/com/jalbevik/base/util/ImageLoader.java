/*
 * Loads an image from a URL into an ImageView through the generated Glide API. It can show a small
 * loading drawable as a placeholder until the load finishes.
 */
package com.jalbevik.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.jalbevik.base.R;
import com.jalbevik.base.libraries.glide.GlideApp;
import com.jalbevik.base.libraries.glide.GlideRequest;

public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView target) {
        loadImage(context, url, target, false);
    }

    public static void loadImage(Context context, String url, ImageView target, Boolean isLoadingVisible) {
        GlideRequest<Drawable> request = GlideApp.with(context).load(url);
        // The Boolean is unboxed here, so passing null throws.
        if (isLoadingVisible) {
            request = request.placeholder(R.drawable.circle_loading_small);
        }
        request.into(target);
    }
}
