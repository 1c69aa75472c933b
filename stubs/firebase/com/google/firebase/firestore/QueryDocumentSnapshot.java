// Stand-in for Firebase's Firestore QueryDocumentSnapshot (plain, in-process): a document of a query result, which always exists.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }

    @NonNull
    @Override
    public <T> T toObject(@NonNull Class<T> valueType) {
        return CustomClassMapper.toBean(valueType, data);
    }
}
