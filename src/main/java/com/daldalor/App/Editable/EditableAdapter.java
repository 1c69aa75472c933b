package com.daldalor.App.Editable;

import java.util.List;

/**
 * Lets a list adapter move one item between two positions and replace its whole list of T.
 */
public interface EditableAdapter<T> {
    void moveItem(int from, int to);

    void updateList(List<T> list);
}
