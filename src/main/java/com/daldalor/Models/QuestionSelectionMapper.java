package com.daldalor.Models;

/**
 * The mode sets the expected item type: 0 MCQ, 1 short, otherwise long. A mismatched item throws
 * ClassCastException.
 */
public final class QuestionSelectionMapper implements c4.l_2 {
    public final int mode;
    public final String key;

    public QuestionSelectionMapper(String key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (mode) {
            case 0:
                return QuestionsSelectionActivity.isMatchingMcq(key, (QuestionModel.McqQuestion) p0);
            case 1:
                return QuestionsSelectionActivity.matchesShortQuestionId(key, (QuestionModel.ShortQuestion) p0);
            default:
                return QuestionsSelectionActivity.matchesLongQuestionId(key, (QuestionModel.LongQuestion) p0);
        }
    }
}
