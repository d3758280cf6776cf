package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its methods; without it
 * WallpaperManager can't load on SDK 35. Never used.
 */
public final class WallpaperDescription {
}
