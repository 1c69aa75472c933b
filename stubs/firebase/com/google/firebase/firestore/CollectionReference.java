// Stand-in for Firebase's Firestore CollectionReference (plain, in-process): a collection of the in-process store.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import java.util.Map;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, null, null);
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        return new DocumentReference(firestore, path, documentPath);
    }

    /** Stores data as a new document under a generated id. */
    @NonNull
    @SuppressWarnings("unchecked")
    public Task<DocumentReference> add(@NonNull Object data) {
        DocumentReference ref = document(FirebaseFirestore.autoId());
        Map<String, Object> doc = (Map<String, Object>) CustomClassMapper.encode(data);
        return firestore.run(() -> {
            firestore.put(path, ref.id, doc);
            return ref;
        });
    }
}
