/*
 * Shows the home screen's four cards and fills their text and images from a JSON document, first
 * from a SharedPreferences cache and then from the server. onCreateView applies the cached JSON
 * synchronously, then queues fetchRemoteData on a single-thread executor through BackgroundTask. A
 * 200 response is cached with its Last-Modified time and posted to the main thread, where
 * handleServerData stores it in serverData and calls updateUI. The click handlers read their web
 * and video URLs from serverData. binding is cleared in onDestroyView, so each UI path checks
 * isAdded and binding before touching views.
 */
package com.daldalor.Launcher;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.firebase.database.FirebaseDatabase;
import com.daldalor.App.Boards.BoardsActivity;
import com.daldalor.R;
import com.daldalor.databinding.FragmentHomeBinding;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class HomeFragment extends Fragment {

    private static final String TAG = "HomeFragment";
    /**
     * Preferences file holding the cached JSON and its Last-Modified time, written by
     * fetchRemoteData and read by loadCachedData.
     */
    private static final String PREFS_NAME = "HomeCache";
    /**
     * Epoch milliseconds taken from the server's Last-Modified header; 0 means none is stored,
     * which makes the next request unconditional.
     */
    private static final String KEY_LAST_MODIFIED = "last_modified";
    private static final String KEY_CACHED_JSON = "json_data";
    private static final String DATA_URL = "https://app-server.example/paper-generator/data/FragmentHome.json";

    private FragmentHomeBinding binding;
    /**
     * Main-looper handler that hands parsed JSON from the executor thread back to the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs fetches one at a time off the main thread; it lives from onCreate to onDestroy, across
     * any number of view recreations.
     */
    private ExecutorService executorService;
    private ObjectAnimator rotateAnimation;
    
    /**
     * Last JSON applied, from the cache or the server. While it is null, the web button uses its
     * default URL and the video button does nothing.
     */
    private JSONObject serverData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        executorService = Executors.newSingleThreadExecutor();
        try {
            // Keeps the Boards node of Firebase Realtime Database synced locally; any exception is
            // only logged, so the fragment still opens.
            FirebaseDatabase.getInstance().getReference("Boards").keepSynced(true);
        } catch (Exception e) {
            Log.e(TAG, "Firebase sync init failed: " + e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        
        // Load cache instantly, then check server
        loadCachedData();
        // The fetch is asynchronous, so listener setup and returning the root view do not wait for
        // the network.
        fetchServerData();
        
        setupCategoryListeners();
        return binding.getRoot();
    }

    /**
     * Spins the view one full turn per second, repeating until the stored animator is cancelled; a
     * null view does nothing.
     */
    private void startSyncAnimation(View view) {
        if (view == null) return;
        rotateAnimation = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.start();
    }

    private void fetchServerData() {
        // After onDestroy's shutdownNow, execute would reject the task, so a fresh executor is
        // created first.
        if (executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
        // Mode 1 is passed, although BackgroundTask calls fetchRemoteData for any mode.
        executorService.execute(new BackgroundTask(this, 1));
    }

    // Downloads the home JSON (conditional on the cached Last-Modified), caches it and hands it to the UI thread
    void fetchRemoteData() {
        BufferedReader reader = null;
        HttpURLConnection connection = null;
        try {
            // requireContext throws if the fragment is detached; the catch below only logs that.
            SharedPreferences prefs = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            long lastModified = prefs.getLong(KEY_LAST_MODIFIED, 0);
            
            URL url = new URL(DATA_URL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);

            // If-Modified-Since is sent only when a time was stored. The server may then answer
            // 304, which leaves the cache and the UI unchanged.
            if (lastModified > 0) {
                connection.setIfModifiedSince(lastModified);
            }

            int responseCode = connection.getResponseCode();

            // Any other code, such as 304 or an error status, changes nothing.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder jsonBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line breaks, so the lines are joined; JSON parsing does not
                    // need them.
                    jsonBuilder.append(line);
                }
                String jsonResponse = jsonBuilder.toString();
                // Parsing before saving means malformed JSON throws here and never reaches the
                // cache.
                JSONObject json = new JSONObject(jsonResponse);

                long newLastModified = connection.getLastModified();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(KEY_CACHED_JSON, jsonResponse);
                // getLastModified returns 0 when the header is absent; in that case the previously
                // stored time is kept.
                if (newLastModified > 0) {
                    editor.putLong(KEY_LAST_MODIFIED, newLastModified);
                }
                // apply writes to disk asynchronously, so this thread does not wait on storage.
                editor.apply();

                // Views may only be touched on the main thread; handleServerData checks again that
                // the view still exists.
                mainHandler.post(() -> handleServerData(json));

            }

        } catch (Exception e) {
            Log.e(TAG, "Fetch Failed: " + e.getMessage());
        } finally {
            // Errors while closing are ignored, because the fetch outcome is already settled.
            try {
                if (reader != null) reader.close();
                if (connection != null) connection.disconnect();
            } catch (Exception e) { }
        }
    }

    private void onSupportClicked(View view) {
        openWhatsAppSupport();
    }

    private void onBoardsClicked(View view) {
        // Guards against clicks that arrive after detach, when requireContext would throw.
        if (isAdded()) {
            Intent intent = new Intent(requireContext(), BoardsActivity.class);
            startActivity(intent);
        }
    }

    private void onWebClicked(View view) {
        if (isAdded()) {
            // Fallback used when there is no server data or web.url is missing.
            String webUrl = "https://app-server.example/paper-generator/";
            
            // Try to get server URL if available
            if (serverData != null && serverData.optJSONObject("web") != null) {
                webUrl = serverData.optJSONObject("web").optString("url", webUrl);
            }
            
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
            startActivity(intent);
        }
    }

    private void onVideoClicked(View view) {
        if (isAdded()) {
            // An empty default means no link is known, and the click then does nothing.
            String videoUrl = "";
            if (serverData != null && serverData.optJSONObject("htu") != null) {
                videoUrl = serverData.optJSONObject("htu").optString("videoUrl", "");
            }
            
            if (!videoUrl.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                startActivity(intent);
            }
        }
    }

    /**
     * Runs on the main thread after a fetch. If the view was destroyed in the meantime, the data
     * is discarded and serverData keeps its old value.
     */
    private void handleServerData(JSONObject newData) {
        if (isAdded() && binding != null) {
            this.serverData = newData;
            updateUI(newData);
        }
    }

    /**
     * Runs synchronously during onCreateView. An empty string means nothing is cached, and an
     * unparsable cache is logged and skipped.
     */
    private void loadCachedData() {
        try {
            SharedPreferences prefs = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String cachedJsonStr = prefs.getString(KEY_CACHED_JSON, "");
            if (!cachedJsonStr.isEmpty()) {
                this.serverData = new JSONObject(cachedJsonStr);
                updateUI(serverData);
            }
        } catch (Exception e) {
            Log.e(TAG, "Cache load failed");
        }
    }

    private void openWhatsAppSupport() {
        // Add your professional phone number here
        String phoneNumber = "920000000000"; 
        String message = "Hello Support! I am using the Sample Paper Generator App and I have an issue.\n\nMy Issue: ";
        // Builds a WhatsApp click-to-chat URL with the message encoded as the text parameter; for
        // example, spaces become %20 and the newlines become %0A.
        String url = "https://wa.me/" + phoneNumber + "?text=" + Uri.encode(message);

        // The URL is built before this check, but nothing is launched once the fragment is
        // detached.
        if (!isAdded()) return;

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // With the package set, startActivity throws when WhatsApp is absent, and that
            // exception triggers the fallback.
            intent.setPackage("com.whatsapp"); // Try normal WhatsApp
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            try {
                // Without a package, any app that handles the https link, such as a browser, can
                // open it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception ex) {
                // Reached only when no installed app can view the link.
                Toast.makeText(getContext(), "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each card reads its own top-level key; a missing key leaves that card exactly as it was.
     */
    private void updateUI(JSONObject data) {
        if (!isAdded() || binding == null) return;
        try {
            // All four cards use the same drawable as both the placeholder and the error image.
            updateCard("tpg", data, binding.imgtpg, binding.tvtpg, binding.subtitlecpg, R.drawable.class_logo);
            updateCard("web", data, binding.imgWebversion, binding.tvWebversion, binding.subtitletWebverson, R.drawable.class_logo);
            updateCard("htu", data, binding.imgHowToUse, binding.tvHowToUse, binding.subtitleHowToUse, R.drawable.class_logo);
            updateCard("Support", data, binding.imgSupport, binding.tvSupport, binding.subtitleSupport, R.drawable.class_logo);
        } catch (Exception e) {
            Log.e(TAG, "UI Update Error: " + e.getMessage());
        }
    }

    /**
     * Only non-empty fields are applied, so a section with only text keeps the current subtitle
     * and image. Glide loads the image asynchronously, and if Glide throws synchronously, res is
     * set directly.
     */
    private void updateCard(String key, JSONObject data, ImageView image, TextView title, TextView subtitle, int res) {
        if (!isAdded() || binding == null) return;
        JSONObject section = data.optJSONObject(key);
        if (section != null) {
            String newText = section.optString("text", "");
            String newSubtitle = section.optString("subtitle", "");
            String newImg = section.optString("image", "");
            
            if (!newText.isEmpty()) title.setText(newText);
            if (!newSubtitle.isEmpty()) subtitle.setText(newSubtitle);
            if (!newImg.isEmpty() && getContext() != null) {
                try {
                    Glide.with(requireContext()).load(newImg).placeholder(res).error(res).into(image);
                } catch (Exception e) { image.setImageResource(res); }
            }
        }
    }

    private void setupCategoryListeners() {
        if (binding == null) return;

        // btnSupport opens WhatsApp support, btntpg opens BoardsActivity, btnWebversion opens the
        // web URL and btnHowToUse opens the video URL.
        binding.btnSupport.setOnClickListener(v -> onSupportClicked(v));

        binding.btntpg.setOnClickListener(v -> onBoardsClicked(v));
        binding.btnWebversion.setOnClickListener(v -> onWebClicked(v));
        binding.btnHowToUse.setOnClickListener(v -> onVideoClicked(v));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree; pending posts and updateUI calls then see null and return.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a running fetch; fetchServerData creates a new executor if one is
        // needed later.
        if (executorService != null) executorService.shutdownNow();
    }
}
