/*
 * Runs when the MCQ edit dialog appears and hands the stored dialog, binding, context, question,
 * adapter and position to the adapter's show handler, along with the shown dialog interface. Its
 * constructor takes the same values in the same order as the MCQ save-click listener.
 */
package com.daldalor.App.Editable;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.daldalor.Models.QuestionModel;
import com.daldalor.databinding.DialogEditMcqBinding;

public final class McqDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final DialogEditMcqBinding binding;
    public final Context context;
    public final QuestionModel.McqQuestion question;
    public final EditableMcqAdapter adapter;
    public final int position;

    /**
     * The parameter order matches the save-click listener's constructor, so both can be built from
     * one argument list.
     */
    public McqDialogShowListener(int position, AlertDialog alertDialog, Context context, EditableMcqAdapter editableMcqAdapter, QuestionModel.McqQuestion mcqQuestion, DialogEditMcqBinding dialogEditMcqBinding) {
        this.dialog = alertDialog;
        this.binding = dialogEditMcqBinding;
        this.context = context;
        this.question = mcqQuestion;
        this.adapter = editableMcqAdapter;
        this.position = position;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        EditableMcqAdapter.onShowEditDialog(this.dialog, this.binding, this.context, this.question, this.adapter, this.position, dialogInterface);
    }
}
