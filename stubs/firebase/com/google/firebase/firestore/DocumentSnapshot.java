// Stand-in for Firebase's Firestore DocumentSnapshot (plain, in-process): a document's id and its data when read.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public String getString(@NonNull String field) {
        return data == null ? null : (String) data.get(field);
    }

    /** Maps the data onto a new T; null when the document does not exist. */
    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        return data == null ? null : CustomClassMapper.toBean(valueType, data);
    }
}
