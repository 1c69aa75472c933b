// Stand-in for Firebase's Firestore FieldValue (plain, in-process): server timestamp and array union/remove, applied when written.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.firebase.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FieldValue {
    private final int kind; // 0 server timestamp, 1 array union, 2 array remove
    private final Object[] elements;

    private FieldValue(int kind, Object[] elements) {
        this.kind = kind;
        this.elements = elements;
    }

    @NonNull
    public static FieldValue serverTimestamp() {
        return new FieldValue(0, new Object[0]);
    }

    @NonNull
    public static FieldValue arrayUnion(@NonNull Object... elements) {
        return new FieldValue(1, elements);
    }

    @NonNull
    public static FieldValue arrayRemove(@NonNull Object... elements) {
        return new FieldValue(2, elements);
    }

    /** The field's new value, given its current one (a non-array counts as an empty array). */
    Object apply(Object current) {
        if (kind == 0) return Timestamp.now();
        List<Object> list = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
        for (Object element : elements) {
            Object value = CustomClassMapper.encode(element, true);
            if (kind == 2) list.removeIf(x -> Objects.equals(x, value));
            else if (!list.contains(value)) list.add(value);
        }
        return list;
    }
}
