/*
 * Shows full-size images from a URL list passed in the starting Intent in a ViewPager, and lets
 * the user apply the current page as wallpaper. Three floating-menu actions load that page's image
 * as a bitmap with Glide and hand it to WallpaperManager for the home screen, the lock screen or
 * both. The fourth action stores the URL in default shared preferences, clears the wallpaper and
 * opens the live-wallpaper chooser. Every action takes the index from viewPager.getCurrentItem()
 * and looks it up in mListBigUrl; the two stay aligned because the adapter is built from that same
 * list. A banner ad follows the activity's pause, resume and destroy callbacks, and an
 * interstitial is loaded ahead of use.
 */
package hd.wallsinc.carlivewallpapers;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.jalbevik.base.component.BaseActivity;
import com.jalbevik.base.fab.FloatingActionButton;
import com.jalbevik.base.fab.FloatingActionMenu;
import com.jalbevik.base.libraries.glide.GlideApp;

import hd.wallsinc.carlivewallpapers.adapter.DetailAdapter;
import hd.wallsinc.carlivewallpapers.live.LiveWallpaperService;

import java.io.IOException;
import java.util.ArrayList;

public class DetailActivity extends BaseActivity {

    /**
     * Name of the private preferences file that holds the "isChecked" flag written by
     * AutoChangeWallpaper.
     */
    private static final String AutoWallPaper = "AutoChangeWallpaper";
    private ViewPager viewPager;
    private ImageView btnClose;
    /**
     * Image URLs from the "bigUrl" Intent extra, one ViewPager page per entry.
     */
    private ArrayList<String> mListBigUrl;
    /**
     * Page to open first, from the "position" extra, defaulting to 0 when that extra is absent.
     */
    private int position;
    private WallpaperManager wpManager;
    private Button btnSet;
    private FloatingActionButton fabHome, fabLive, fabLock, fabHomeLock;
    private FloatingActionMenu fabMenu;
    private AdView adView;
    private InterstitialAd mInterstitialAd;
    private SharedPreferences preference;

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.viewPagerDetail);
        btnClose = findViewById(R.id.btnClose);
        fabHome = findViewById(R.id.fabHome);
        fabLive = findViewById(R.id.fabLive);
        fabLock = findViewById(R.id.fabLock);
        fabHomeLock = findViewById(R.id.fabHomeLock);
        fabMenu = findViewById(R.id.fabMenu);
        // Obtained once here and shared by all three wallpaper buttons.
        wpManager = WallpaperManager.getInstance(getApplicationContext());
        adView = findViewById(R.id.ad_view);
        // The interstitial is created here, so it is never null by the time loadInterstitial runs
        // just below.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));

        // Starts fetching the interstitial early so it may already be loaded when the
        // live-wallpaper button calls showInterstitial.
        loadInterstitial();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // start ads ================================================================================

        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        // addTestDevice marks the listed device so it receives test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        adView.loadAd(adRequest);

        // end ads ===================================================================================

        Intent i = getIntent();
        position = i.getIntExtra("position", 0);
        mListBigUrl = i.getStringArrayListExtra("bigUrl");
        // The adapter and starting page are set only when the list has entries. For an empty list
        // the pager is left without an adapter.
        if (mListBigUrl.size() > 0) {
            DetailAdapter adapter = new DetailAdapter(this, mListBigUrl);
            viewPager.setAdapter(adapter);
            // setCurrentItem runs after setAdapter because the pager can only move to a page once
            // it has an adapter. An out-of-range position is clamped by ViewPager to the last
            // page.
            viewPager.setCurrentItem(position);
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        fabHomeLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is closed without animation before the load starts, so it does not stay
                // open while the image downloads.
                fabMenu.close(false);
                // Glide decodes the image off the main thread and delivers it to onResourceReady.
                // If loading fails, this target receives no bitmap and no toast is shown.
                GlideApp.with(DetailActivity.this).asBitmap()
                        .load(mListBigUrl.get(viewPager.getCurrentItem()))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                try {
                                    // From Android N, setBitmap takes a crop hint (null for the
                                    // whole image), an allow-backup flag and the screens to
                                    // change. Combining FLAG_LOCK and FLAG_SYSTEM with a bitwise
                                    // OR sets both screens in one call. Below N the one-argument
                                    // overload is used, which takes no screen flags.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        wpManager.setBitmap(resource, null, true, WallpaperManager.FLAG_LOCK | WallpaperManager.FLAG_SYSTEM);
                                    } else {
                                        wpManager.setBitmap(resource);
                                    }
                                    Toast.makeText(DetailActivity.this.getApplicationContext(), "Set Home and Lock Screen Wallpaper", Toast.LENGTH_LONG).show();
                                } catch (IOException e) {
                                    Toast.makeText(DetailActivity.this.getApplicationContext(), "Set Wallpaper fail", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

            }
        });

        fabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabMenu.close(false);
                GlideApp.with(DetailActivity.this).asBitmap()
                        .load(mListBigUrl.get(viewPager.getCurrentItem()))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                try {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        // Only FLAG_SYSTEM is passed, so on N and later the lock
                                        // screen keeps its current image.
                                        wpManager.setBitmap(resource, null, true, WallpaperManager.FLAG_SYSTEM);
                                    } else {
                                        wpManager.setBitmap(resource);
                                    }
                                    Toast.makeText(DetailActivity.this.getApplicationContext(), "Set Home Screen Wallpaper", Toast.LENGTH_LONG).show();
                                } catch (IOException e) {
                                    Toast.makeText(DetailActivity.this.getApplicationContext(), "Set Wallpaper fail", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

            }
        });

        fabLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabMenu.close(false);
                GlideApp.with(DetailActivity.this).asBitmap()
                        .load(mListBigUrl.get(viewPager.getCurrentItem()))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                try {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        // Only FLAG_LOCK is passed, so on N and later the home
                                        // screen is left unchanged.
                                        wpManager.setBitmap(resource, null, true, WallpaperManager.FLAG_LOCK);
                                    } else {
                                        wpManager.setBitmap(resource);
                                    }
                                    Toast.makeText(DetailActivity.this.getApplicationContext(), "Set Lock Screen Wallpaper", Toast.LENGTH_LONG).show();
                                } catch (IOException e) {
                                    Toast.makeText(DetailActivity.this.getApplicationContext(), "Set Wallpaper fail", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

            }
        });

        fabLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabMenu.close(false);
                // Binding url image to live wallpaper
                sharedPreferencesImage(mListBigUrl.get(viewPager.getCurrentItem()));
                // Stores false under "isChecked" in the AutoChangeWallpaper file, so the flag is
                // off whenever this path runs.
                AutoChangeWallpaper(false);
                try {
                    // Resets the current static wallpaper to the system default. A failure here is
                    // only logged, and the chooser still opens.
                    clearWallpaper();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Shows the interstitial only if it has finished loading. Otherwise this tap
                    // just starts another load, and the chooser opens without an ad.
                    showInterstitial();
                    // Opens the system live-wallpaper chooser with LiveWallpaperService
                    // preselected. Any exception, such as a device with no handler for this
                    // action, is reported with a toast.
                    startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                            .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(DetailActivity.this, LiveWallpaperService.class))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                    Toast.makeText(DetailActivity.this.getApplicationContext(), "Set Wallpaper fail", Toast.LENGTH_LONG).show();
                }

            }
        });


    }


    /**
     * Saves the URL under "urlImage" in the app's default shared preferences. commit writes
     * synchronously, so the value is stored before the chooser opens.
     */
    private void sharedPreferencesImage(String urlImage) {
        preference = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preference.edit();
        editor.putString("urlImage", urlImage);
        editor.commit();
    }
    /**
     * Writes into the private AutoChangeWallpaper file, which is separate from the default
     * preferences that sharedPreferencesImage uses. commit blocks until the write finishes.
     */
    public void AutoChangeWallpaper(boolean isChecked) {
        SharedPreferences settings = getSharedPreferences(AutoWallPaper, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("isChecked", isChecked);
        editor.commit();
    }
    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public void onPause() {
        // Pauses the banner before the base onPause, while onResume below resumes it only after
        // the base class has resumed. The null checks cover a view that was never found.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the base class tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            loadInterstitial();
        }
    }
    private void loadInterstitial() {
        // Skips a new request while one is in flight or an ad is already waiting, so repeated taps
        // do not stack load requests.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }
}
