package hd.wallsinc.carlivewallpapers;

import android.app.Application;

/**
 * The application; getInstance returns null until the system has created it.
 */
public class AppApplication extends Application {
    private static AppApplication sInstance;

    public static AppApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, not in a constructor; callers before onCreate get null.
        sInstance = this;
    }
}
