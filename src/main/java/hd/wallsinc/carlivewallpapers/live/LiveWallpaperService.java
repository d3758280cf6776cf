package hd.wallsinc.carlivewallpapers.live;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalbevik.base.libraries.glide.GlideApp;

/**
 * Live wallpaper that shows the image whose URL DetailActivity stored under "urlImage" in the
 * default preferences, stretched over the whole surface.
 */
public class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        // Each engine keeps its own bitmap and draws it on its own surface.
        return new ImageEngine();
    }

    private class ImageEngine extends Engine {
        private Bitmap mBitmap;

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                // Read again on every show, so an image chosen since then replaces the old one; the
                // callback draws it, straight from Glide's cache when it is unchanged.
                String urlImage = PreferenceManager.getDefaultSharedPreferences(LiveWallpaperService.this)
                        .getString("urlImage", null);
                // When nothing was stored the key gives null; Glide then fails the load,
                // onResourceReady is not called and nothing is drawn.
                GlideApp.with(LiveWallpaperService.this).asBitmap().load(urlImage)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                mBitmap = resource;
                                draw(getSurfaceHolder());
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Redraw at the new size, since the image is stretched to the full surface.
            draw(holder);
        }

        private void draw(SurfaceHolder holder) {
            // Nothing to draw until the first load has finished.
            if (mBitmap == null) {
                return;
            }
            // Null while the surface is not ready; the next surface change draws again.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                // A null source rect takes the whole bitmap and stretches it over the canvas, e.g.
                // 1080 by 1920, whatever the bitmap's own aspect ratio.
                canvas.drawBitmap(mBitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                // Every canvas that was locked is posted, or the surface stays locked.
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
