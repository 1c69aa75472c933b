/*
 * Models exam questions as a sealed hierarchy of short, multiple-choice and long kinds that share
 * one set of abstract properties. Firebase Realtime Database builds each kind through its
 * all-default constructor. Each kind is a Parcelable data class, so it can travel in an Android
 * Bundle. Properties marked Exclude live only in memory and are never read from or written to a
 * record.
 */
package com.daldalor.Models

import android.os.Parcelable
import com.google.firebase.database.Exclude
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over a QuestionModel can cover ShortQuestion, McqQuestion
 * and LongQuestion without an else branch.
 */
sealed class QuestionModel {
    /**
     * Every subclass excludes its override, so a question loaded from the database keeps an empty
     * id until code assigns one.
     */
    abstract var id: String
    abstract var heading: String?
    abstract var headingUrdu: String?
    abstract var questionNumber: String
    abstract var question: String
    abstract var questionUrdu: String
    /**
     * Each kind has a different default, used when a record has no marks: 2 for short, 1 for
     * multiple choice and 5 for long.
     */
    abstract var marks: Int
    abstract var chapterId: String
    abstract var chapterName: String
    /**
     * Excluded flags like this hold selection and layout state, so they return to false whenever a
     * question is rebuilt from the database.
     */
    @get:Exclude @set:Exclude
    abstract var isAutoSelected: Boolean
    @get:Exclude @set:Exclude
    abstract var isSectionHeading: Boolean
    abstract var isBoardPattern: Boolean
    /**
     * Parcelize writes only the fields in a subclass constructor, and data class equals, hashCode
     * and copy use only those fields. This field is declared in the class body, so all of them
     * skip it.
     */
    var remarks: String = ""
    abstract var sectionTitle: String?

    @Parcelize
    data class ShortQuestion(
        @get:Exclude @set:Exclude
        override var id: String = "",
        override var heading: String? = null,
        override var headingUrdu: String? = null,
        @get:Exclude @set:Exclude
        override var questionNumber: String = "",
        override var question: String = "",
        override var questionUrdu: String = "",
        override var marks: Int = 2,
        override var chapterId: String = "",
        override var chapterName: String = "",
        @get:Exclude @set:Exclude
        override var isAutoSelected: Boolean = false,
        @get:Exclude @set:Exclude
        override var isSectionHeading: Boolean = false,
        override var isBoardPattern: Boolean = false,
        var hasEquation: Boolean = false,
        var hasCode: Boolean = false,
        var boardId: String = "",
        var classId: String = "",
        var subjectId: String = "",
        var chapterNumber: Int = 0,
        @get:Exclude @set:Exclude
        var isSelected: Boolean = false,
        override var sectionTitle: String? = null
    ) : QuestionModel(), Parcelable

    /**
     * With the defaults, options is empty while correctOption is 0, so lists should be checked
     * before indexing.
     */
    @Parcelize
    data class McqQuestion(
        @get:Exclude @set:Exclude
        override var id: String = "",
        override var heading: String? = null,
        override var headingUrdu: String? = null,
        @get:Exclude @set:Exclude
        override var questionNumber: String = "",
        override var question: String = "",
        override var questionUrdu: String = "",
        override var marks: Int = 1,
        override var chapterId: String = "",
        override var chapterName: String = "",
        @get:Exclude @set:Exclude
        override var isAutoSelected: Boolean = false,
        @get:Exclude @set:Exclude
        override var isSectionHeading: Boolean = false,
        override var isBoardPattern: Boolean = false,
        var options: List<String> = emptyList(),
        var optionsUrdu: List<String> = emptyList(),
        var correctOption: Int = 0,
        var boardId: String = "",
        var classId: String = "",
        var subjectId: String = "",
        var chapterNumber: Int = 0,
        @get:Exclude @set:Exclude
        var isSelected: Boolean = false,
        override var sectionTitle: String? = null,
        val correctOptions: String = ""
    ) : QuestionModel(), Parcelable

    @Parcelize
    data class LongQuestion(
        @get:Exclude @set:Exclude
        override var id: String = "",
        override var heading: String? = null,
        override var headingUrdu: String? = null,
        @get:Exclude @set:Exclude
        override var questionNumber: String = "",
        override var question: String = "",
        override var questionUrdu: String = "",
        override var marks: Int = 5,
        override var chapterId: String = "",
        override var chapterName: String = "",
        @get:Exclude @set:Exclude
        override var isAutoSelected: Boolean = false,
        @get:Exclude @set:Exclude
        override var isSectionHeading: Boolean = false,
        override var isBoardPattern: Boolean = false,
        var hasEquation: Boolean = false,
        var hasCode: Boolean = false,
        var boardId: String = "",
        var classId: String = "",
        var subjectId: String = "",
        var chapterNumber: Int = 0,
        @get:Exclude @set:Exclude
        var isSelected: Boolean = false,
        override var sectionTitle: String? = null,
        var imagePath: String? = null
    ) : QuestionModel(), Parcelable

    /**
     * This class does not extend QuestionModel; it only pairs an English and an Urdu heading for
     * parcelling.
     */
    @Parcelize
    data class QuestionHeading(
        val english: String = "",
        val urdu: String = ""
    ) : Parcelable

    /**
     * These flags work like remarks: they are lost across parcelling and never affect equality.
     */
    var hasDiagram: Boolean = false
    var hasMap: Boolean = false
    var hasReference: Boolean = false
    var topic: String? = null
}
