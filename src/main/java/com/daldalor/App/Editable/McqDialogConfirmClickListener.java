/*
 * Handles a click on the MCQ edit dialog's save view and forwards the binding, context, question,
 * adapter, position and dialog to the adapter's save handler. It is a plain view listener rather
 * than a dialog listener, so it keeps its own dialog reference to pass along.
 */
package com.daldalor.App.Editable;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.daldalor.Models.QuestionModel;
import com.daldalor.databinding.DialogEditMcqBinding;

public final class McqDialogConfirmClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final DialogEditMcqBinding binding;
    public final Context context;
    public final QuestionModel.McqQuestion question;
    public final EditableMcqAdapter adapter;
    public final int position;

    public McqDialogConfirmClickListener(int position, AlertDialog alertDialog, Context context, EditableMcqAdapter editableMcqAdapter, QuestionModel.McqQuestion mcqQuestion, DialogEditMcqBinding dialogEditMcqBinding) {
        this.binding = dialogEditMcqBinding;
        this.context = context;
        this.question = mcqQuestion;
        this.adapter = editableMcqAdapter;
        this.position = position;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is passed as the second-to-last argument, after the position and before the
        // clicked view.
        AlertDialog alertDialog = this.dialog;
        EditableMcqAdapter.onSaveClick(this.binding, this.context, this.question, this.adapter, this.position, alertDialog, view);
    }
}
