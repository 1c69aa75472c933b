/*
 * Function1 that takes a count for one chapter and feeds it, with the stored selection and chapter
 * name, to one of two static QuestionsSelectionActivity methods.
 */
package com.daldalor.Models;

import kotlin.jvm.functions.Function1;

public final class ChapterCountMapper implements Function1 {
    public final int mode;
    public final QuestionsSelectionActivity.CustomChapterSelection selection;
    public final String chapter;

    public ChapterCountMapper(QuestionsSelectionActivity.CustomChapterSelection selection, String chapter, int mode) {
        this.mode = mode;
        this.selection = selection;
        this.chapter = chapter;
    }

    @Override
    public final Object invoke(Object count) {
        // Mode 0 goes to applyChapterCount and other modes to buildCustomSelectionDisplay; a
        // non-Integer argument throws ClassCastException.
        switch (mode) {
            case 0:
                return QuestionsSelectionActivity.applyChapterCount(selection, chapter, (Integer) count);
            default:
                return QuestionsSelectionActivity.buildCustomSelectionDisplay(selection, chapter, (Integer) count);
        }
    }
}
