package com.daldalor.Models;

/**
 * Both modes get the same selection, chapter and Integer count; mode 0 applies the count, the
 * others build the display.
 */
public final class ChapterCountMapper implements c4.l_2 {
    public final int mode;
    public final QuestionsSelectionActivity.CustomChapterSelection selection;
    public final String chapter;

    public ChapterCountMapper(QuestionsSelectionActivity.CustomChapterSelection selection, String chapter, int mode) {
        this.mode = mode;
        this.selection = selection;
        this.chapter = chapter;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (mode) {
            case 0:
                return QuestionsSelectionActivity.applyChapterCount(selection, chapter, (Integer) p0);
            default:
                return QuestionsSelectionActivity.buildCustomSelectionDisplay(selection, chapter, (Integer) p0);
        }
    }
}
