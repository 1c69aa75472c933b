/*
 * Routes a view click either to a chapter-row handler or to one of two editable-list delete
 * handlers, chosen by mode. Each handler receives the adapter, an item or view holder, a position
 * captured when the listener was built, and the clicked view.
 */
package com.daldalor.App.Chapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.App.Editable.EditableMcqAdapter;
import com.daldalor.App.Editable.EditableShortAdapter;

public final class ChapterClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    /**
     * Fixed at construction and never refreshed, so it keeps the position the row had when the
     * listener was created.
     */
    public final int position;

    public ChapterClickListener(RecyclerView.Adapter adapter, Object item, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    /**
     * Shortcut for the MCQ delete case: it forces mode 1 and stores the view holder in the item
     * slot, which is where the mode 1 branch reads it back.
     */
    public ChapterClickListener(EditableMcqAdapter adapter, int position, EditableMcqAdapter.EditableMcqViewHolder holder) {
        this.mode = 1;
        this.adapter = adapter;
        this.position = position;
        this.item = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 expects a ChaptersAdapter and a ChapterModel, and mode 1 the MCQ adapter and its
        // holder; any other mode expects the short-question adapter and its holder.
        switch (this.mode) {
            case 0:
                ChaptersAdapter.handleChapterClick((ChaptersAdapter) this.adapter, (ChapterModel) this.item, this.position, view);
                return;
            case 1:
                EditableMcqAdapter.EditableMcqViewHolder.onDeleteClick((EditableMcqAdapter) this.adapter, this.position, (EditableMcqAdapter.EditableMcqViewHolder) this.item, view);
                return;
            default:
                EditableShortAdapter.onDeleteClicked((EditableShortAdapter) this.adapter, (EditableShortAdapter.EditableShortViewHolder) this.item, this.position, view);
                return;
        }
    }
}
