// Stand-in for Firebase's FirebaseAuth (plain, in-process sign-in service): accounts live in this process; tasks complete on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    @Nullable
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Creates the account and signs it in; an e-mail that already has an account is refused. */
    @NonNull
    public Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        // The password is neither checked nor stored here, unlike Firebase, which fails a password
        // shorter than six characters as weak.
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            String key = email.toLowerCase(Locale.ROOT);
            FirebaseUser user;
            synchronized (this) {
                if (usersByEmail.containsKey(key)) {
                    // Firebase fails a duplicate e-mail with a FirebaseAuthUserCollisionException,
                    // not a plain Exception.
                    source.setException(new Exception("The email address is already in use by another account."));
                    return;
                }
                StringBuilder uid = new StringBuilder();
                for (int i = 0; i < 28; i++) uid.append(CHARS.charAt(random.nextInt(CHARS.length())));
                user = new FirebaseUser(uid.toString(), email);
                usersByEmail.put(key, user);
                currentUser = user;
            }
            source.setResult(new AuthResult() {});
        });
        return source.getTask();
    }
}
