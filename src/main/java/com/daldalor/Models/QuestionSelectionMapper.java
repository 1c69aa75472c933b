/*
 * Function1 that passes one question and the stored key to a static QuestionsSelectionActivity
 * matching method; mode decides which question type is expected.
 */
package com.daldalor.Models;

import kotlin.jvm.functions.Function1;

public final class QuestionSelectionMapper implements Function1 {
    public final int mode;
    public final String key;

    public QuestionSelectionMapper(String key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public final Object invoke(Object question) {
        // Mode 0 casts to McqQuestion, 1 to ShortQuestion, and anything else to LongQuestion; a
        // question of another type throws ClassCastException.
        switch (mode) {
            case 0:
                return QuestionsSelectionActivity.isMatchingMcq(key, (QuestionModel.McqQuestion) question);
            case 1:
                return QuestionsSelectionActivity.matchesShortQuestionId(key, (QuestionModel.ShortQuestion) question);
            default:
                return QuestionsSelectionActivity.matchesLongQuestionId(key, (QuestionModel.LongQuestion) question);
        }
    }
}
