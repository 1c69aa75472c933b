/*
 * Signs a user in against a server endpoint and, on success, stores the credentials and opens
 * LauncherActivity. Both buttons call performAction, which validates the fields, disables the
 * buttons and runs sendLoginRequest on a new thread. sendLoginRequest posts the response to the
 * main thread, re-enables the buttons and passes the response to handleResponse. The logout button
 * sends the same request with force_logout set to true, and a null response is shown as a
 * connection error.
 */
package com.daldalor.Launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.daldalor.databinding.ActivityLoginBinding;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    /**
     * Target of a form-encoded POST. The reply must be JSON with a boolean success field and, on
     * failure, a message string.
     */
    private final String LOGIN_URL = "https://app-server.example/paper-generator/login_handler.php";

    private ActivityLoginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.submitBtn.setOnClickListener(v -> performAction(false));
        binding.logoutBtn.setOnClickListener(v -> performAction(true));
    }

    void performAction(boolean forceLogout) {
        // Both fields are trimmed, so leading or trailing spaces in the password are not sent.
        String username = binding.usernameBox.getText().toString().trim();
        String password = binding.passwordBox.getText().toString().trim();

        // After trimming, an entry made only of spaces counts as empty.
        if(TextUtils.isEmpty(username) || TextUtils.isEmpty(password)){
            Toast.makeText(LoginActivity.this, "Fields cannot be empty", Toast.LENGTH_SHORT).show();
            return;
        }

        // The buttons stay disabled until the posted handler runs, so a second request cannot
        // start while one is in flight.
        binding.submitBtn.setEnabled(false);
        binding.logoutBtn.setEnabled(false);

        // Network calls are not allowed on the main thread, so the request runs on a plain thread.
        new Thread(() -> sendLoginRequest(username, password, forceLogout)).start();
    }

    public void sendLoginRequest(String username, String password, boolean forceLogout) {
        String rawResponse = sendPostRequest(LOGIN_URL, username, password, forceLogout);

        // Button state and toasts must be changed on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            binding.submitBtn.setEnabled(true);
            binding.logoutBtn.setEnabled(true);

            if (rawResponse != null) {
                handleResponse(rawResponse);
            } else {
                Toast.makeText(LoginActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the whole response body with line breaks removed, or null on any exception. This
     * includes HTTP status 400 or higher, for which getInputStream throws.
     */
    private String sendPostRequest(String urlString, String username, String password, boolean forceLogout) {
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);

            // URL-encode both the username and password
            String strDataToSend = "username=" + java.net.URLEncoder.encode(username, "UTF-8") +
                    "&password=" + java.net.URLEncoder.encode(password, "UTF-8") +
                    "&force_logout=" + (forceLogout ? "true" : "false");

            // try-with-resources closes the request body before the response is read.
            try (OutputStream os = conn.getOutputStream()) {
                os.write(strDataToSend.getBytes(StandardCharsets.UTF_8));
            }

            // Read the response
            BufferedReader response = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder result = new StringBuilder();
            String inputLine;
            while ((inputLine = response.readLine()) != null) {
                result.append(inputLine);
            }
            return result.toString();

        } catch (Exception e) {
            return null;
        }
    }

    private void handleResponse(String res) {
        try {
            JSONObject obj = new JSONObject(res);

            // getBoolean throws if success is missing or not a boolean, and getString throws if
            // message is missing; both cases end in the "Server error" toast.
            if (obj.getBoolean("success")) {
                String username = binding.usernameBox.getText().toString().trim();
                String password = binding.passwordBox.getText().toString().trim();

                // Saved in RSP_PREFS as saved_user and saved_pass, the same file in which
                // navigateToLauncher clears the guest flag.
                SharedPreferences sharedPreferences = getSharedPreferences("RSP_PREFS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("saved_user", username);
                editor.putString("saved_pass", password);
                editor.apply();

                navigateToLauncher();
            } else {
                // Show the message returned by the server
                Toast.makeText(this, obj.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Server error", Toast.LENGTH_SHORT).show();
        }
    }

    private void navigateToLauncher() {
        SharedPreferences.Editor editor = getSharedPreferences("RSP_PREFS", MODE_PRIVATE).edit();
        editor.putBoolean("isGuest", false);
        editor.apply();

        Intent intent = new Intent(this, LauncherActivity.class);
        startActivity(intent);
        // finish removes the login screen, so Back from the launcher does not return to it.
        finish();
    }
}
