/*
 * Activity that shows the bundled privacy HTML page in a WebView with JavaScript enabled, reusing
 * the about screen's layout, and makes the back action return to the launcher screen rather than
 * to the previous activity.
 */
package com.daldalor.Extra;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.daldalor.Launcher.LauncherActivity;
import com.daldalor.R;

public class Privacy extends AppCompatActivity {

    WebView webView;
    WebSettings webSettings;
    private void setupOnBackPressed() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent = new Intent(Privacy.this, LauncherActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings back a launcher already in the task and removes
                // everything above it, instead of opening a second launcher.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Finishing removes this page even when the launcher was created new.
                finish();
            }
        };
        // Tied to this activity's lifecycle, so the callback runs only while the activity is at
        // least started and is removed when it is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        webView = findViewById(R.id.webView);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/privacy.html");
        setupOnBackPressed();

    }
}
