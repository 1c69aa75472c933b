// Stand-in for Firebase's FirebaseFirestore (plain, in-process document store): collections of documents held in this process; tasks and snapshot events arrive on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseFirestore() {}

    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    static String autoId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return id.toString();
    }

    /** Runs op on the main thread, as the service's reply would arrive, and completes the task with its outcome. */
    <T> Task<T> run(Callable<T> op) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        main.post(() -> {
            T result;
            try {
                synchronized (this) {
                    result = op.call();
                }
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            source.setResult(result);
        });
        return source.getTask();
    }

    synchronized Map<String, Map<String, Object>> documents(String path) {
        return new LinkedHashMap<>(collections.getOrDefault(path, new LinkedHashMap<>()));
    }

    synchronized Map<String, Object> document(String path, String id) {
        return collections.getOrDefault(path, new LinkedHashMap<>()).get(id);
    }

    /** Stores (or with null removes) a document and tells the collection's listeners when it changed. */
    synchronized void put(String path, String id, Map<String, Object> data) {
        Map<String, Map<String, Object>> docs = collections.computeIfAbsent(path, k -> new LinkedHashMap<>());
        Map<String, Object> old = data == null ? docs.remove(id) : docs.put(id, data);
        if (Objects.equals(old, data)) return;
        for (Registration r : registrations) if (r.query.path.equals(path)) deliver(r);
    }

    ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        Registration r = new Registration(query, listener);
        synchronized (this) {
            registrations.add(r);
            deliver(r);
        }
        return () -> {
            synchronized (this) {
                registrations.remove(r);
                r.active = false;
            }
        };
    }

    private void deliver(Registration r) {
        QuerySnapshot snapshot = r.query.snapshot();
        main.post(() -> {
            if (r.active) r.listener.onEvent(snapshot, null);
        });
    }

    private static final class Registration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        volatile boolean active = true;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
