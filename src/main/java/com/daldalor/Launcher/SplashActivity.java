package com.daldalor.Launcher;

import H.b_2;

import Q.M_2;
import Q.V_2;
import Q.y0_2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.daldalor.R;
import com.daldalor.Extra.Admob;
import com.daldalor.Extra.Constant;

import h.k_2;

import java.util.WeakHashMap;
import java.util.concurrent.Executors;

import q3.C_2;

public class SplashActivity extends k_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window setup runs before super.onCreate()
        C_2.u(getWindow(), false);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        View mainView = findViewById(R.id.main);

        WeakHashMap viewTags = V_2.a;
        M_2.j(mainView, SplashActivity::applySystemInsets);

        initializeResources();

        new Handler(Looper.getMainLooper()).postDelayed(this::openLauncher, 2500);
    }

    private void initializeResources() {

        // Create the Admob instance on a background thread
        Executors.newSingleThreadExecutor().execute(this::createAdmob);
    }

    private static void configureAdUnits() {
        Log.d("SplashActivity", "Running AdMob Ad Unit setup on UI Thread.");
        setAdUnits();
    }

    private static void setAdUnits() {
        Constant.admob.setAdUnit("YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2", "YOUR_AD_UNIT_ID_3", "YOUR_AD_UNIT_ID_4", "YOUR_AD_UNIT_ID_5");
    }

    private void createAdmob() {

        Constant.admob = new Admob(this);

        runOnUiThread(SplashActivity::configureAdUnits);
    }

    // Pads the view by the insets of type mask 519
    private static y0_2 applySystemInsets(View v, y0_2 insets) {
        b_2 systemBars = insets.a.f(519);
        v.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d);
        return y0_2.b;
    }

    private void openLauncher() {
        startActivity(new Intent(SplashActivity.this, LauncherActivity.class));
        finish();
    }
}
