// Stand-in for Firebase's Firestore DocumentReference (plain, in-process): one document of the in-process store.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;
    final String id;

    DocumentReference(FirebaseFirestore firestore, String path, String id) {
        this.firestore = firestore;
        this.path = path;
        this.id = id;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Task<Void> set(@NonNull Object data) {
        Map<String, Object> doc = (Map<String, Object>) CustomClassMapper.encode(data);
        return firestore.run(() -> {
            firestore.put(path, id, doc);
            return null;
        });
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        return firestore.run(() -> new DocumentSnapshot(id, firestore.document(path, id)));
    }

    /** Sets one field of an existing document; a FieldValue is applied to the field's current value. */
    @NonNull
    public Task<Void> update(@NonNull String field, @Nullable Object value) {
        Object encoded = value instanceof FieldValue ? null : CustomClassMapper.encode(value);
        return firestore.run(() -> {
            Map<String, Object> old = firestore.document(path, id);
            if (old == null) throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path + "/" + id);
            Map<String, Object> doc = new LinkedHashMap<>(old);
            // The field name is a plain top-level key here, while Firestore reads a dotted name
            // such as "a.b" as a path into nested maps.
            doc.put(field, value instanceof FieldValue ? ((FieldValue) value).apply(old.get(field)) : encoded);
            firestore.put(path, id, doc);
            return null;
        });
    }

    @NonNull
    public Task<Void> delete() {
        return firestore.run(() -> {
            firestore.put(path, id, null);
            return null;
        });
    }
}
