/*
 * Handles the confirm button of an edit-question dialog and passes the binding, context, edited
 * question, adapter and position to the long or short adapter's save handler. The question and
 * adapter are stored under general types and cast to the long or short subtypes only once the mode
 * is known at click time.
 */
package com.daldalor.App.Editable;

import android.content.Context;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.Models.QuestionModel;
import com.daldalor.databinding.DialogEditLongQuestionBinding;

public final class EditableQuestionDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DialogEditLongQuestionBinding binding;
    public final Context context;
    /**
     * Must be a LongQuestion in mode 0 and a ShortQuestion otherwise, because it is cast to that
     * subtype when the button is clicked.
     */
    public final QuestionModel question;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public EditableQuestionDialogClickListener(DialogEditLongQuestionBinding dialogEditLongQuestionBinding, Context context, QuestionModel questionModel, RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.binding = dialogEditLongQuestionBinding;
        this.context = context;
        this.question = questionModel;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 saves through the long adapter and any other value through the short adapter;
        // both read the same long-question binding type.
        switch (this.mode) {
            case 0:
                EditableLongAdapter.onSaveEdit(this.binding, this.context, (QuestionModel.LongQuestion) this.question, (EditableLongAdapter) this.adapter, this.position, dialogInterface, which);
                return;
            default:
                EditableShortAdapter.onEditConfirmed(this.binding, this.context, (QuestionModel.ShortQuestion)this.question, (EditableShortAdapter) this.adapter, this.position, dialogInterface, which);
                return;
        }
    }
}
