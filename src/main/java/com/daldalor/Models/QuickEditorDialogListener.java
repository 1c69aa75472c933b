/*
 * Dialog button listener that hands edited inputs to one of three static Quick_PaperEditorActivity
 * save methods. The question and extra fields are typed Object because their real types differ by
 * mode, and the constructor used decides both the mode and those types.
 */
package com.daldalor.Models;

import android.content.DialogInterface;
import android.widget.EditText;

public final class QuickEditorDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final EditText questionInput;
    public final EditText answerInput;
    public final Object question;
    public final Quick_PaperEditorActivity activity;
    /**
     * An EditText in modes 0 and 2, a String in mode 1.
     */
    public final Object extra;

    /**
     * String constructor: always sets mode 1, so onClick routes to saveSubheading.
     */
    public QuickEditorDialogListener(EditText questionInput, EditText answerInput, String question, Quick_PaperEditorActivity activity, String extra) {
        this.mode = 1;
        this.questionInput = questionInput;
        this.answerInput = answerInput;
        this.question = question;
        this.activity = activity;
        this.extra = extra;
    }

    /**
     * QuestionModel constructor: mode must be 0 for a LongQuestion or any value other than 0 or 1
     * for a ShortQuestion; passing 1 makes onClick cast question and extra to String, which throws
     * ClassCastException.
     */
    public QuickEditorDialogListener(QuestionModel question, EditText questionInput, EditText answerInput, EditText extra, Quick_PaperEditorActivity activity, int mode) {
        this.mode = mode;
        this.question = question;
        this.questionInput = questionInput;
        this.answerInput = answerInput;
        this.extra = extra;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                {
                    EditText extra = (EditText) this.extra;
                    Quick_PaperEditorActivity.saveEditedLong((QuestionModel.LongQuestion) question, questionInput, answerInput, extra, activity, dialog, which);
                    return;
                }
            case 1:
                {
                    String question = (String) this.question;
                    Quick_PaperEditorActivity.saveSubheading(questionInput, answerInput, question, activity, (String) extra, dialog, which);
                    return;
                }
            default:
                {
                    EditText extra = (EditText) this.extra;
                    Quick_PaperEditorActivity.saveEditedShort((QuestionModel.ShortQuestion) question, questionInput, answerInput, extra, activity, dialog, which);
                    return;
                }
        }
    }
}
