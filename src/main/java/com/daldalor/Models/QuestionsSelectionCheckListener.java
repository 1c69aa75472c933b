/*
 * RadioGroup listener that passes the group and checked id, with its activity, to one of two
 * static QuestionsSelectionActivity handlers fixed by mode.
 */
package com.daldalor.Models;

import android.widget.RadioGroup;

public final class QuestionsSelectionCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final QuestionsSelectionActivity activity;

    public QuestionsSelectionCheckListener(QuestionsSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Mode 0 calls onLanguageRadioChanged; every other mode calls onSourceRadioChecked.
        switch (mode) {
            case 0:
                QuestionsSelectionActivity.onLanguageRadioChanged(activity, group, checkedId);
                return;
            default:
                QuestionsSelectionActivity.onSourceRadioChecked(activity, group, checkedId);
                return;
        }
    }
}
