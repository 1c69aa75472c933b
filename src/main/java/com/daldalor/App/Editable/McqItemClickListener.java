/*
 * Routes a click on an MCQ row to one of two view-holder handlers, each receiving the adapter, the
 * captured position, the question and the holder. The mode picks between the edit-section handler
 * and the edit handler.
 */
package com.daldalor.App.Editable;

import android.view.View;

import com.daldalor.Models.QuestionModel;

public final class McqItemClickListener implements View.OnClickListener {
    public final int mode;
    public final EditableMcqAdapter adapter;
    /**
     * Captured when the listener is made and not updated afterwards.
     */
    public final int position;
    public final QuestionModel.McqQuestion question;
    public final EditableMcqAdapter.EditableMcqViewHolder holder;

    public McqItemClickListener(EditableMcqAdapter editableMcqAdapter, int position, QuestionModel.McqQuestion mcqQuestion, EditableMcqAdapter.EditableMcqViewHolder editableMcqViewHolder, int mode) {
        this.mode = mode;
        this.adapter = editableMcqAdapter;
        this.position = position;
        this.question = mcqQuestion;
        this.holder = editableMcqViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 opens the edit-section handler; any other value opens the plain edit handler.
        switch (this.mode) {
            case 0:
                EditableMcqAdapter.EditableMcqViewHolder.onEditSectionClick(this.adapter, this.position, this.question, this.holder, view);
                return;
            default:
                EditableMcqAdapter.EditableMcqViewHolder.onEditClick(this.adapter, this.position, this.question, this.holder, view);
                return;
        }
    }
}
