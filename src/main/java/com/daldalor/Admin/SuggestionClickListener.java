/*
 * Forwards a view click to one of four static handlers on the suggestion adapter's view holder.
 * Each handler receives the adapter, the suggestion bound to this listener and the clicked view.
 */
package com.daldalor.Admin;

import android.view.View;

public final class SuggestionClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 for status, 1 for delete and 2 for reply; any other value goes to the
     * item handler, so an unknown code acts as a plain item tap rather than failing.
     */
    public final int actionType;

    public final SuggestionAdapter adapter;

    public final Suggestion suggestion;

    /**
     * Both references are final, so each listener stays tied to the suggestion given here; a row
     * showing a different suggestion needs a new listener.
     */
    public SuggestionClickListener(SuggestionAdapter suggestionAdapter, Suggestion suggestion, int actionType) {
        this.actionType = actionType;
        this.adapter = suggestionAdapter;
        this.suggestion = suggestion;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 1:
                SuggestionAdapter.ViewHolder.onDeleteClick(this.adapter, this.suggestion, view);
                return;
            case 2:
                SuggestionAdapter.ViewHolder.onReplyClick(this.adapter, this.suggestion, view);
                return;
            case 0:
                SuggestionAdapter.ViewHolder.onStatusClick(this.adapter, this.suggestion, view);
                return;
            default:
                SuggestionAdapter.ViewHolder.onItemClick(this.adapter, this.suggestion, view);
                return;
        }
    }
}
