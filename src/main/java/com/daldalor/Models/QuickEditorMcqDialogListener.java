/*
 * Dialog button listener that hands MCQ editor inputs to Quick_PaperEditorActivity, either to save
 * a new MCQ or to save changes to an existing one. Two constructors with different parameter
 * orders fix the mode, and mode decides what the untyped question field holds.
 */
package com.daldalor.Models;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.ArrayList;

public final class QuickEditorMcqDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final EditText questionInput;
    public final EditText answerInput;
    public final ArrayList options;
    public final EditText explanationInput;
    /**
     * An ArrayList in mode 0 and a McqQuestion in mode 1; onClick casts it back to match.
     */
    public final Object question;
    public final Quick_PaperEditorActivity activity;

    /**
     * Places the question ArrayList before explanationInput, unlike the other constructor, and
     * always sets mode 0, which leads to saveNewMcq.
     */
    public QuickEditorMcqDialogListener(EditText questionInput, EditText answerInput, ArrayList options, ArrayList question, EditText explanationInput, Quick_PaperEditorActivity activity) {
        this.mode = 0;
        this.questionInput = questionInput;
        this.answerInput = answerInput;
        this.options = options;
        this.question = question;
        this.explanationInput = explanationInput;
        this.activity = activity;
    }

    /**
     * Takes explanationInput before an existing McqQuestion and always sets mode 1, so onClick
     * calls saveEditedMcq.
     */
    public QuickEditorMcqDialogListener(EditText questionInput, EditText answerInput, ArrayList options, EditText explanationInput, QuestionModel.McqQuestion question, Quick_PaperEditorActivity activity) {
        this.mode = 1;
        this.questionInput = questionInput;
        this.answerInput = answerInput;
        this.options = options;
        this.explanationInput = explanationInput;
        this.question = question;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                {
                    Quick_PaperEditorActivity.saveNewMcq(questionInput, answerInput, options, (ArrayList) question, explanationInput, activity, dialog, which);
                    return;
                }
            default:
                {
                    QuestionModel.McqQuestion question = (QuestionModel.McqQuestion) this.question;
                    Quick_PaperEditorActivity.saveEditedMcq(questionInput, answerInput, options, explanationInput, question, activity, dialog, which);
                    return;
                }
        }
    }
}
