/*
 * Defines the question records that the Firebase Realtime Database mapper reads and writes and
 * that Android passes between components as Parcelables. The abstract base declares the fields
 * every question shares. Each nested subclass repeats those fields as constructor properties and
 * adds its own. Every constructor parameter has a default, so the JVM gets the no-argument
 * constructor the database mapper needs. Properties marked Exclude live only in memory: the mapper
 * neither writes them nor fills them on a read.
 */
package com.daldalor.Models

import android.os.Parcelable
import com.google.firebase.database.Exclude
import kotlinx.parcelize.Parcelize

/**
 * The constructor is private, so only the classes nested here can call it. Every QuestionModel_G
 * is therefore a McqQuestion, ShortQuestion or LongQuestion.
 */
abstract class QuestionModel_G private constructor() {
    /**
     * Each subclass excludes id and questionNumber from the database. After a read, both hold the
     * empty-string default until code assigns them.
     */
    abstract var id: String
    abstract var heading: String?
    abstract var headingUrdu: String?
    abstract var questionNumber: String
    abstract var question: String
    abstract var questionUrdu: String
    abstract var marks: Int
    abstract var chapterId: String
    abstract var chapterName: String
    abstract var isBoardPattern: Boolean
    /**
     * Exclude on both the getter and the setter keeps this state out of the database in both
     * directions. After a read it stays at its default of false.
     */
    @get:Exclude @set:Exclude
    abstract var isAutoSelected: Boolean
    @get:Exclude @set:Exclude
    abstract var isSectionHeading: Boolean

    /**
     * These flags are declared in the base-class body rather than in a subclass's primary
     * constructor. Because of that, Parcelize does not write them into the parcel, and the
     * data-class equals, hashCode and copy ignore them.
     */
    var hasDiagram: Boolean = false
    var hasMap: Boolean = false
    var hasReference: Boolean = false

    /**
     * The default marks are 1 for a McqQuestion, 2 for a ShortQuestion and 5 for a LongQuestion.
     * Those values are used whenever a question is built without a marks value, including by the
     * mapper when the stored record has none.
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

        var sectionTitle: String? = null,

        val correctOptions: String = ""
    ) : QuestionModel_G(), Parcelable

    /**
     * ShortQuestion and LongQuestion have the same fields apart from LongQuestion's imagePath.
     * Otherwise they differ only in their default marks.
     */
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
        var sectionTitle: String? = null
    ) : QuestionModel_G(), Parcelable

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
        var sectionTitle: String? = null,

        var imagePath: String? = null
    ) : QuestionModel_G(), Parcelable

    /**
     * QuestionHeading does not extend QuestionModel_G. It only pairs an English heading with an
     * Urdu heading, both empty by default.
     */
    @Parcelize
    data class QuestionHeading(
        val english: String = "",
        val urdu: String = ""
    ) : Parcelable
}
