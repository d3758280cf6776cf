/*
 * Checks that the live-wallpaper engine loads the image saved under urlImage and draws it over a
 * whole 100 by 60 surface. It uses a SurfaceHolder whose canvas writes into a bitmap, so the drawn
 * pixels can be read back.
 */
package hd.wallsinc.carlivewallpapers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import hd.wallsinc.carlivewallpapers.live.LiveWallpaperService;

import static org.junit.Assert.assertEquals;

/**
 * Native graphics mode makes Canvas drawing really write pixels into the bitmap, which the
 * getPixel checks depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperServiceTest extends ApiTestBase {

    @Test
    public void engineDrawsStoredImageOverWholeSurface() throws Exception {
        LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
        PreferenceManager.getDefaultSharedPreferences(service).edit()
                .putString("urlImage", api.server.url("/img/red.png").toString()).commit();
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onVisibilityChanged(true);
        Bitmap surface = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        // The image loads in the background, so the surface change is sent again at each check.
        // This goes on until a draw after the load reaches the bottom-right pixel, which stays 0
        // while nothing has been drawn.
        waitFor(() -> {
            engine.onSurfaceChanged(new BitmapHolder(surface), 0, 100, 60);
            return surface.getPixel(99, 59) != 0;
        });
        // Both opposite corners must hold the image's colour, showing that the picture covers the
        // full frame and not just part of it.
        assertEquals(0xffd32f2f, surface.getPixel(0, 0));
        assertEquals(0xffd32f2f, surface.getPixel(99, 59));
    }

    /** A surface that draws into a bitmap. */
    private static class BitmapHolder implements SurfaceHolder {
        private final Bitmap bitmap;

        BitmapHolder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Each lock returns a new Canvas over the same bitmap, so the engine draws straight into
         * it and the dirty rectangle is ignored.
         */
        @Override
        public Canvas lockCanvas() {
            return new Canvas(bitmap);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        /**
         * There is nothing to post, since the pixels are already in the bitmap.
         */
        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }

        @Override
        public void addCallback(Callback callback) {
        }

        @Override
        public void removeCallback(Callback callback) {
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setType(int type) {
        }

        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }

        /**
         * The bitmap's size is reported as the frame, so an engine that sizes its drawing from the
         * holder fits it to the bitmap.
         */
        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        @Override
        public Surface getSurface() {
            return null;
        }
    }
}
