/*
 * Activity that shows a bundled HTML page in a WebView with JavaScript enabled and turns the back
 * action into a return to the launcher screen. onCreate inflates the layout, looks up the WebView,
 * loads the asset and only then registers the back callback.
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

public class About extends AppCompatActivity {

    WebView webView;
    WebSettings webSettings;
    private void setupOnBackPressed() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent = new Intent(About.this, LauncherActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a launcher already in the task and removes the
                // activities above it, rather than stacking another launcher.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Finishing removes this page even when the launcher had to be started fresh.
                finish();
            }
        };
        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // at least started and is removed when it is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        webView = findViewById(R.id.webView);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/About.html");
        setupOnBackPressed();

    }
}
