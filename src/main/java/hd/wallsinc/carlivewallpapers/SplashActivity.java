/*
 * Shows a full-screen splash with an animated text block, counts the launch in shared preferences,
 * then opens MainActivity after about three seconds. The count is read with a default of 0, raised
 * by one and written back under "countrate" in "RateWallpaper". MainActivity reads that same file
 * to decide on its rating dialog. A background thread does the waiting so the UI thread stays
 * free, and onDestroy interrupts it.
 */
package hd.wallsinc.carlivewallpapers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    private Animation frombottom;
    private LinearLayout textsplash;
    private Thread mThread;
    private int rate = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen and no-title are requested before setContentView, since window features must
        // be set before content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        // On the first launch no value is stored, so 0 + 1 = 1 is saved.
        rate = checkRate() + 1;
        updateRate(rate);
        frombottom = AnimationUtils.loadAnimation(this, R.anim.frombottom);
        textsplash = findViewById(R.id.textsplash);
        textsplash.startAnimation(frombottom);
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                int i = 0;
                // Waits about 3 seconds: 30 sleeps of 100 ms each. An interrupt from onDestroy
                // is logged and ends the thread, so a splash that is left opens nothing.
                while (i < 3000) {
                    try {
                        sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    i = i + 100;
                }
                // finish and startActivity are called from the background thread.
                // FLAG_ACTIVITY_NO_ANIMATION suppresses the transition into MainActivity.
                finish();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        };
        mThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mThread.interrupt();
    }

    public void updateRate(int rate) {
        SharedPreferences sharedpreferences = getSharedPreferences("RateWallpaper",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("countrate", rate);
        editor.commit();
    }

    public int checkRate() {
        SharedPreferences sharedPreferences = getSharedPreferences("RateWallpaper",
                Activity.MODE_PRIVATE);
        // Defaults to 0, unlike MainActivity's reader, so the first increment yields 1.
        return sharedPreferences.getInt("countrate", 0);

    }
}
