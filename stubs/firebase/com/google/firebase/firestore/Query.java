// Stand-in for Firebase's Firestore Query (plain, in-process): a collection's documents, optionally ordered by one field.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final String orderField;
    private final Direction direction;

    Query(FirebaseFirestore firestore, String path, String orderField, Direction direction) {
        this.firestore = firestore;
        this.path = path;
        this.orderField = orderField;
        this.direction = direction;
    }

    @NonNull
    public Query orderBy(@NonNull String field, @NonNull Direction direction) {
        return new Query(firestore, path, field, direction);
    }

    /** Delivers the current documents now and again after every change to the collection. */
    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
        return firestore.listen(this, listener);
    }

    /** As Firestore does, documents without the ordering field are left out, and ties go by document id. */
    QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : firestore.documents(path).entrySet()) {
            if (orderField == null || e.getValue().containsKey(orderField)) docs.add(new QueryDocumentSnapshot(e.getKey(), e.getValue()));
        }
        Comparator<QueryDocumentSnapshot> order = Comparator.comparing(DocumentSnapshot::getId);
        if (orderField != null) {
            order = Comparator.<QueryDocumentSnapshot, Object>comparing(d -> d.data.get(orderField), CustomClassMapper::compare).thenComparing(order);
            if (direction == Direction.DESCENDING) order = order.reversed();
        }
        docs.sort(order);
        return new QuerySnapshot(docs);
    }
}
