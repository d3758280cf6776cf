/*
 * Hosts MainFragment in a FrameLayout container, runs a banner ad, and decides on each launch
 * whether to show the rating dialog. The decision reads the "countrate" value that SplashActivity
 * increments on every launch in the same "RateWallpaper" preferences file. A count above 1 shows
 * ViewDialog and writes 1 back. For example, the first launch leaves 1 and no dialog appears; the
 * next launch raises it to 2, so the dialog shows and the count returns to 1.
 */
package hd.wallsinc.carlivewallpapers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jalbevik.base.component.BaseActivity;

import hd.wallsinc.carlivewallpapers.adapter.ViewDialog;
import hd.wallsinc.carlivewallpapers.fragment.MainFragment;

public class MainActivity extends BaseActivity {


    /**
     * Despite its name, this is a FrameLayout used as the fragment container that onCreateFinish
     * fills.
     */
    private FrameLayout viewPager;
    private int checkrate = 1;
    private AdView adView;

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.viewpager);
        adView = findViewById(R.id.ad_view);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // start ads ================================================================================

        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView.loadAd(adRequest);

        // end ads ===================================================================================

        checkrate = checkRate();
        if (checkrate > 1) {
            ViewDialog showDialog = new ViewDialog();
            showDialog.showDialog(this);
            updateRate(1);
        }
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) { replaceFragment(R.id.viewpager, new MainFragment(), false); }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    public int checkRate() {
        SharedPreferences sharedPreferences = getSharedPreferences("RateWallpaper",
                Activity.MODE_PRIVATE);
        // Defaults to 1 when no value is stored, which counts as not due for the dialog.
        return sharedPreferences.getInt("countrate", 1);

    }

    public void updateRate(int rate) {
        SharedPreferences sharedpreferences = getSharedPreferences("RateWallpaper",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("countrate", rate);
        // commit writes synchronously, so the reset is stored before the next splash screen reads
        // it.
        editor.commit();
    }

    @Override
    public void onPause() {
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
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
