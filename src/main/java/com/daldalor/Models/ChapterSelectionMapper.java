package com.daldalor.Models;

import kotlin.jvm.functions.Function1;

public final class ChapterSelectionMapper implements Function1 {
    public final int mode;
    public final Object target;

    public ChapterSelectionMapper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                {
                    // Unboxing a null value here throws NullPointerException.
                    int intValue = (Integer) value;
                    return QuestionsSelectionActivity.displayCustomSelection((QuestionsSelectionActivity.CustomChapterSelection) target, intValue);
                }
            // In this mode target must be a Function1 and value a String.
            default:
                return QuestionsSelectionActivity.invokeBindInput((Function1) target, (String) value);
        }
    }
}
