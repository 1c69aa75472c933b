/*
 * Shows the splash layout edge to edge, starts ad setup and opens LauncherActivity after 2.5
 * seconds. createAdmob builds the shared Admob instance in Constant on a one-off background
 * thread, then posts configureAdUnits to the UI thread to set the ad unit ids. The delayed launch
 * is posted to a main-looper handler.
 */
package com.daldalor.Launcher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.daldalor.R;
import com.daldalor.Extra.Admob;
import com.daldalor.Extra.Constant;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashActivity extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window setup runs before super.onCreate()
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        View mainView = findViewById(R.id.main);

        // Needed because decor fitting was turned off above, so the layout draws under the system
        // bars.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, SplashActivity::applySystemInsets);

        initializeResources();

        // After 2500 ms the launcher opens whether or not ad setup has finished.
        handler.postDelayed(this::openLauncher, 2500);
    }

    @Override
    protected void onDestroy() {
        // A splash left before its delay opens no launcher.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initializeResources() {

        // Create the Admob instance on a background thread
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this::createAdmob);
        // shutdown lets the queued task finish and then ends the thread; no further tasks are
        // accepted.
        executor.shutdown();
    }

    static void configureAdUnits() {
        Log.d("SplashActivity", "Running AdMob Ad Unit setup on UI Thread.");
        setAdUnits();
    }

    private static void setAdUnits() {
        Constant.admob.setAdUnit("YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2", "YOUR_AD_UNIT_ID_3", "YOUR_AD_UNIT_ID_4", "YOUR_AD_UNIT_ID_5");
    }

    void createAdmob() {

        // Written on the background thread. setAdUnits reads it on the UI thread only after this
        // assignment, because configureAdUnits is posted afterwards.
        Constant.admob = new Admob(this);

        runOnUiThread(SplashActivity::configureAdUnits);
    }

    // Pads the view by the system bar insets
    private static WindowInsetsCompat applySystemInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        // Returning CONSUMED stops child views from applying the same insets again.
        return WindowInsetsCompat.CONSUMED;
    }

    void openLauncher() {
        startActivity(new Intent(SplashActivity.this, LauncherActivity.class));
        // finish removes the splash screen, so Back from the launcher does not return to it.
        finish();
    }
}
