package com.daldalor.App.Editable;

import android.content.DialogInterface;

import androidx.recyclerview.widget.E_2;

/**
 * Confirms a delete at position in one of three adapters. The adapter must match mode, or the cast
 * fails.
 */
public final class EditableDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final E_2 adapter;
    public final int position;

    public EditableDialogClickListener(E_2 adapter, int i, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = i;
    }

    /**
     * Always mode 1, the MCQ adapter. Note that the MCQ handler takes position before the adapter.
     */
    public EditableDialogClickListener(int i, EditableMcqAdapter editableMcqAdapter) {
        this.mode = 1;
        this.position = i;
        this.adapter = editableMcqAdapter;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                EditableLongAdapter.onDeleteConfirmed((EditableLongAdapter) this.adapter, this.position, dialogInterface, i);
                return;
            case 1:
                EditableMcqAdapter.onDeleteConfirmed(this.position, (EditableMcqAdapter) this.adapter, dialogInterface, i);
                return;
            default:
                EditableShortAdapter.onDeleteConfirmed((EditableShortAdapter) this.adapter, this.position, dialogInterface, i);
                return;
        }
    }
}
