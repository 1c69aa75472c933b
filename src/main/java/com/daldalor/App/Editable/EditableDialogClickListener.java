/*
 * Turns a delete-confirmation dialog click into a call to the matching editable adapter's delete
 * handler, passing the stored position, the dialog and the button index. The mode picks the long,
 * MCQ or short question adapter.
 */
package com.daldalor.App.Editable;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

public final class EditableDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public EditableDialogClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Fixes the mode to 1 so MCQ callers need not pass it; its argument order differs from the
     * general constructor, which keeps the two overloads distinct.
     */
    public EditableDialogClickListener(int position, EditableMcqAdapter editableMcqAdapter) {
        this.mode = 1;
        this.position = position;
        this.adapter = editableMcqAdapter;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 casts to the long adapter and 1 to the MCQ adapter; any other value casts to the
        // short adapter, so the adapter given must match the mode.
        switch (this.mode) {
            case 0:
                EditableLongAdapter.onDeleteConfirmed((EditableLongAdapter) this.adapter, this.position, dialogInterface, which);
                return;
            case 1:
                EditableMcqAdapter.onDeleteConfirmed(this.position, (EditableMcqAdapter) this.adapter, dialogInterface, which);
                return;
            default:
                EditableShortAdapter.onDeleteConfirmed((EditableShortAdapter) this.adapter, this.position, dialogInterface, which);
                return;
        }
    }
}
