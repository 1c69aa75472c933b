package com.daldalor.Models;

public final class ChapterSelectionMapper implements c4.l_2 {
    public final int mode;
    public final Object target;

    public ChapterSelectionMapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (mode) {
            case 0:
                {
                    // Unboxing a null p0 here throws NullPointerException.
                    int p0Int = (Integer) p0;
                    return QuestionsSelectionActivity.displayCustomSelection((QuestionsSelectionActivity.CustomChapterSelection) target, p0Int);
                }
            // In this mode target must be a c4.l_2 and p0 a String.
            default:
                return QuestionsSelectionActivity.invokeBindInput((c4.l_2) target, (String) p0);
        }
    }
}
