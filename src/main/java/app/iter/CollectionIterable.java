/*
 * Exposes an ElementCollection as an Iterable, building a new CollectionIterator over the stored
 * collection on each iterator() call.
 */
package app.iter;

import collection.CollectionIterator;
import marker.IterableMarker;

import java.util.Iterator;

public final class CollectionIterable implements Iterable, IterableMarker {
    public final ElementCollection collection;

    public CollectionIterable(ElementCollection collection) {
        this.collection = collection;
    }

    @Override
    public Iterator iterator() {
        ElementCollection collection = this.collection;
        return new CollectionIterator(collection);
    }
}
