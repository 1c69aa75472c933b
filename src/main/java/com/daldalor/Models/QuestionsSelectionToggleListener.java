/*
 * Checked-change listener for compound buttons such as switches and checkboxes, forwarding the
 * button and its new state, with the activity, to one of four static handlers picked by mode.
 */
package com.daldalor.Models;

import android.widget.CompoundButton;

public final class QuestionsSelectionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final QuestionsSelectionActivity activity;

    public QuestionsSelectionToggleListener(QuestionsSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mode 0 goes to onTopicFilterToggled, 1 to onOtherSwitchStateChanged, 2 to
        // onSwitchStateChanged, and every other value to onSwitchCheckedChanged.
        switch (mode) {
            case 0:
                QuestionsSelectionActivity.onTopicFilterToggled(activity, buttonView, isChecked);
                return;
            case 1:
                QuestionsSelectionActivity.onOtherSwitchStateChanged(activity, buttonView, isChecked);
                return;
            case 2:
                QuestionsSelectionActivity.onSwitchStateChanged(activity, buttonView, isChecked);
                return;
            default:
                QuestionsSelectionActivity.onSwitchCheckedChanged(activity, buttonView, isChecked);
                return;
        }
    }
}
