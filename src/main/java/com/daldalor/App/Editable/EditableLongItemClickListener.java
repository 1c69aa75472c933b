/*
 * Sends a click on a long-question row to the adapter's delete or edit handler. The two
 * constructors take the same two types in swapped order, and that order alone sets the mode.
 */
package com.daldalor.App.Editable;

import android.view.View;

public final class EditableLongItemClickListener implements View.OnClickListener {
    public final int mode;
    public final EditableLongAdapter.EditableLongViewHolder holder;
    public final EditableLongAdapter adapter;

    /**
     * The holder-first argument order builds a delete listener, mode 0.
     */
    public EditableLongItemClickListener(EditableLongAdapter.EditableLongViewHolder editableLongViewHolder, EditableLongAdapter editableLongAdapter) {
        this.mode = 0;
        this.holder = editableLongViewHolder;
        this.adapter = editableLongAdapter;
    }

    /**
     * The adapter-first argument order builds an edit listener, mode 1, so swapping the arguments
     * silently swaps the action.
     */
    public EditableLongItemClickListener(EditableLongAdapter editableLongAdapter, EditableLongAdapter.EditableLongViewHolder editableLongViewHolder) {
        this.mode = 1;
        this.adapter = editableLongAdapter;
        this.holder = editableLongViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EditableLongAdapter.onDeleteClick(this.holder, this.adapter, view);
                return;
            default:
                EditableLongAdapter.onEditClick(this.holder, this.adapter, view);
                return;
        }
    }
}
