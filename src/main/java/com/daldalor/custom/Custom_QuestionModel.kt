/*
 * Models three kinds of question behind one sealed base that declares the fields they all share,
 * with each data class adding its own fields and default marks. Every class writes its own
 * Parcelable code: writeToParcel and the matching CREATOR.createFromParcel must handle the same
 * fields in the same order and with the same types, or each later read gets the wrong value or
 * fails. Flags that carry the Firebase Exclude annotation still go into parcels but are left out
 * of Firebase object mapping. QuestionHeading is a separate parcelable pair of English and Urdu
 * text, not a question subclass.
 */
package com.daldalor.custom

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.Exclude

/**
 * Because the class is sealed, the compiler knows every subclass, so a when over its type can be
 * exhaustive without an else branch. The base implements none of the Parcelable methods, so each
 * subclass must supply writeToParcel, describeContents and a CREATOR.
 */
sealed class Custom_QuestionModel : Parcelable { 
    /**
     * Each subclass overrides id with get and set Exclude, so ids travel in parcels but are not
     * mapped by Firebase.
     */
    abstract var id: String
    /**
     * heading and headingUrdu are the only nullable shared strings besides imagePath.
     * createFromParcel reads them with a plain readString, so a null survives the round trip,
     * while the non-null strings are read with !!.
     */
    abstract var heading: String?
    abstract var headingUrdu: String?
    abstract var questionNumber: String
    abstract var question: String
    abstract var questionUrdu: String
    /**
     * Defaults differ by subclass: 1 for McqQuestion, 2 for ShortQuestion and 5 for LongQuestion.
     * Parcels carry the value as an int.
     */
    abstract var marks: Int
    abstract var chapterId: String
    abstract var chapterName: String
    /**
     * Java method annotations are not inherited by overrides, so each subclass repeats get and set
     * Exclude on its own overrides of these two flags. Without that repeat, Firebase mapping would
     * include them.
     */
    @get:Exclude @set:Exclude abstract var isAutoSelected: Boolean
    @get:Exclude @set:Exclude abstract var isSectionHeading: Boolean
    /**
     * Unlike the two flags above, isBoardPattern has no Exclude annotation, so Firebase mapping
     * includes it.
     */
    abstract var isBoardPattern: Boolean
    abstract var imagePath: String?
    var hasDiagram: Boolean = false
    /**
     * hasDiagram, hasMap and hasReference are body properties of the base, not constructor
     * parameters. Data-class equals, hashCode, toString and copy ignore them, and copy() resets
     * all three to false. Each createFromParcel must therefore set them after construction.
     */
    var hasMap: Boolean = false
    var hasReference: Boolean = false
    /**
     * The default empty strings give Firebase mapping a no-argument constructor. Both fields are
     * non-null, so the !! on read holds for any parcel this class wrote.
     */
    data class QuestionHeading(
        val english: String = "",
        val urdu: String = ""
    ) : Parcelable {

        /**
         * Writes english and then urdu. createFromParcel takes them back positionally in that same
         * order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(english)
            parcel.writeString(urdu)
        }

        /**
         * Zero means the parcel holds no file descriptors. The same holds for every class here.
         */
        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<QuestionHeading> {
            override fun createFromParcel(parcel: Parcel): QuestionHeading {
                return QuestionHeading(parcel.readString()!!, parcel.readString()!!)
            }

            /**
             * Lets Parcel allocate typed arrays of this class. Every slot starts null.
             */
            override fun newArray(size: Int): Array<QuestionHeading?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Adds English and Urdu option lists, an integer correctOption and a separate string
     * correctOptions, plus board, class, subject and chapter numbering. Marks default to 1.
     * isSelected is excluded from Firebase like the base flags, but it is still parcelled.
     */
    data class McqQuestion
        (
        @get:Exclude @set:Exclude override var id: String = "",
        override var heading: String? = null,
        override var headingUrdu: String? = null,
        @get:Exclude @set:Exclude override var questionNumber: String = "",
        override var question: String = "",
        override var questionUrdu: String = "",
        override var marks: Int = 1,
        override var chapterId: String = "",
        override var chapterName: String = "",
        @get:Exclude @set:Exclude override var isAutoSelected: Boolean = false,
        @get:Exclude @set:Exclude override var isSectionHeading: Boolean = false,
        override var isBoardPattern: Boolean = false,
        override var imagePath: String? = null,
        var options: List<String> = emptyList(),
        var optionsUrdu: List<String> = emptyList(),
        var correctOption: Int = 0,
        var boardId: String = "",
        var classId: String = "",
        var subjectId: String = "",
        var chapterNumber: Int = 0,
        @get:Exclude @set:Exclude var isSelected: Boolean = false, // UI-only flag, not saved in Firestore
        var sectionTitle: String? = null,
        val correctOptions: String = ""
        ) : Custom_QuestionModel(), Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<McqQuestion> = object :
                Parcelable.Creator<McqQuestion> {
                override fun createFromParcel(parcel: Parcel): McqQuestion {
                    // Kotlin evaluates named arguments in the order they are written at the call
                    // site, so this list is the read order. It must mirror writeToParcel line for
                    // line: 23 values here, then three base flags.
                    return McqQuestion(
                        id = parcel.readString()!!,
                        heading = parcel.readString(),
                        headingUrdu = parcel.readString(),
                        questionNumber = parcel.readString()!!,
                        question = parcel.readString()!!,
                        questionUrdu = parcel.readString()!!,
                        marks = parcel.readInt(),
                        chapterId = parcel.readString()!!,
                        chapterName = parcel.readString()!!,
                        isAutoSelected = parcel.readInt() != 0,
                        isSectionHeading = parcel.readInt() != 0,
                        isBoardPattern = parcel.readInt() != 0,
                        imagePath = parcel.readString(),
                        options = parcel.createStringArrayList()!!,
                        optionsUrdu = parcel.createStringArrayList()!!,
                        correctOption = parcel.readInt(),
                        boardId = parcel.readString()!!,
                        classId = parcel.readString()!!,
                        subjectId = parcel.readString()!!,
                        chapterNumber = parcel.readInt(),
                        isSelected = parcel.readInt() != 0,
                        sectionTitle = parcel.readString(),
                        correctOptions = parcel.readString()!!

                    ).apply {
                        // apply runs only after the constructor has consumed its 23 values. So
                        // these three reads line up with the last three ints that writeToParcel
                        // writes.
                        hasDiagram = parcel.readInt() != 0
                        hasMap = parcel.readInt() != 0
                        hasReference = parcel.readInt() != 0
                    }
                }

                override fun newArray(size: Int): Array<McqQuestion?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Booleans go out as 1 or 0 ints, and createFromParcel reads back any non-zero value as
        // true. Nullable strings are written as they are, because Parcel records null itself.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(heading)
            parcel.writeString(headingUrdu)
            parcel.writeString(questionNumber)
            parcel.writeString(question)
            parcel.writeString(questionUrdu)
            parcel.writeInt(marks)
            parcel.writeString(chapterId)
            parcel.writeString(chapterName)
            parcel.writeInt(if (isAutoSelected) 1 else 0)
            parcel.writeInt(if (isSectionHeading) 1 else 0)
            parcel.writeInt(if (isBoardPattern) 1 else 0)
            parcel.writeString(imagePath)
            // writeStringList writes a count followed by each string. Because options is non-null,
            // the count is never the null marker, so the !! after createStringArrayList holds.
            parcel.writeStringList(options)
            parcel.writeStringList(optionsUrdu)
            parcel.writeInt(correctOption)
            parcel.writeString(boardId)
            parcel.writeString(classId)
            parcel.writeString(subjectId)
            parcel.writeInt(chapterNumber)
            // The UI selection flag is parcelled even though Firebase ignores it. A selected
            // question therefore stays selected after a parcel round trip.
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeString(sectionTitle)
            // correctOptions is the last constructor field, followed by the base class's flags. A
            // new field must go at the same position in both methods.
            parcel.writeString(correctOptions)
            parcel.writeInt(if (hasDiagram) 1 else 0)
            parcel.writeInt(if (hasMap) 1 else 0)
            parcel.writeInt(if (hasReference) 1 else 0)

        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Defaults to 2 marks. Its parcel layout matches LongQuestion's field for field, but it
     * differs from McqQuestion's after imagePath: hasEquation and hasCode take the place of the
     * option lists.
     */
    data class ShortQuestion(
        @get:Exclude @set:Exclude override var id: String = "",
        override var heading: String? = null,
        override var headingUrdu: String? = null,
        @get:Exclude @set:Exclude override var questionNumber: String = "",
        override var question: String = "",
        override var questionUrdu: String = "",
        override var marks: Int = 2,
        override var chapterId: String = "",
        override var chapterName: String = "",
        @get:Exclude @set:Exclude override var isAutoSelected: Boolean = false,
        @get:Exclude @set:Exclude override var isSectionHeading: Boolean = false,
        override var isBoardPattern: Boolean = false,
        override var imagePath: String? = null,
        var hasEquation: Boolean = false,
        var hasCode: Boolean = false,
        var boardId: String = "",
        var classId: String = "",
        var subjectId: String = "",
        var chapterNumber: Int = 0,
        @get:Exclude @set:Exclude var isSelected: Boolean = false, // UI-only flag, not saved in Firestore
        var sectionTitle: String? = null
    ) : Custom_QuestionModel(), Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShortQuestion> = object :
                Parcelable.Creator<ShortQuestion> {
                // Reads in constructor-argument order, as in McqQuestion, but with hasEquation and
                // hasCode as ints right after imagePath. The !! reads hold only for parcels
                // written by writeToParcel below.
                override fun createFromParcel(parcel: Parcel): ShortQuestion {
                    return ShortQuestion(
                        id = parcel.readString()!!,
                        heading = parcel.readString(),
                        headingUrdu = parcel.readString(),
                        questionNumber = parcel.readString()!!,
                        question = parcel.readString()!!,
                        questionUrdu = parcel.readString()!!,
                        marks = parcel.readInt(),
                        chapterId = parcel.readString()!!,
                        chapterName = parcel.readString()!!,
                        isAutoSelected = parcel.readInt() != 0,
                        isSectionHeading = parcel.readInt() != 0,
                        isBoardPattern = parcel.readInt() != 0,
                        imagePath = parcel.readString(),
                        hasEquation = parcel.readInt() != 0,
                        hasCode = parcel.readInt() != 0,
                        boardId = parcel.readString()!!,
                        classId = parcel.readString()!!,
                        subjectId = parcel.readString()!!,
                        chapterNumber = parcel.readInt(),
                        isSelected = parcel.readInt() != 0,
                        sectionTitle = parcel.readString()
                    ).apply {
                        // These are the final three ints of the parcel. They are set after
                        // construction because the constructor has no parameters for them.
                        hasDiagram = parcel.readInt() != 0
                        hasMap = parcel.readInt() != 0
                        hasReference = parcel.readInt() != 0
                    }
                }

                override fun newArray(size: Int): Array<ShortQuestion?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Any field added here needs a read at the same position in createFromParcel above.
         * Because LongQuestion repeats this layout separately, a change here does not carry over
         * to it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(heading)
            parcel.writeString(headingUrdu)
            parcel.writeString(questionNumber)
            parcel.writeString(question)
            parcel.writeString(questionUrdu)
            parcel.writeInt(marks)
            parcel.writeString(chapterId)
            parcel.writeString(chapterName)
            parcel.writeInt(if (isAutoSelected) 1 else 0)
            parcel.writeInt(if (isSectionHeading) 1 else 0)
            parcel.writeInt(if (isBoardPattern) 1 else 0)
            parcel.writeString(imagePath)
            // These two flags sit between imagePath and boardId. createFromParcel reads them back
            // at the same point.
            parcel.writeInt(if (hasEquation) 1 else 0)
            parcel.writeInt(if (hasCode) 1 else 0)
            parcel.writeString(boardId)
            parcel.writeString(classId)
            parcel.writeString(subjectId)
            parcel.writeInt(chapterNumber)
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeString(sectionTitle)
            // The base flags always come last, after every constructor field.
            parcel.writeInt(if (hasDiagram) 1 else 0)
            parcel.writeInt(if (hasMap) 1 else 0)
            parcel.writeInt(if (hasReference) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Same fields and parcel layout as ShortQuestion, except that marks default to 5. The two
     * classes keep separate copies of the parcel code, so a change to one must be made to the
     * other by hand.
     */
    data class LongQuestion(
        @get:Exclude @set:Exclude override var id: String = "",
        override var heading: String? = null,
        override var headingUrdu: String? = null,
        @get:Exclude @set:Exclude override var questionNumber: String = "",
        override var question: String = "",
        override var questionUrdu: String = "",
        override var marks: Int = 5,
        override var chapterId: String = "",
        override var chapterName: String = "",
        @get:Exclude @set:Exclude override var isAutoSelected: Boolean = false,
        @get:Exclude @set:Exclude override var isSectionHeading: Boolean = false,
        override var isBoardPattern: Boolean = false,
        override var imagePath: String? = null,
        var hasEquation: Boolean = false,
        var hasCode: Boolean = false,
        var boardId: String = "",
        var classId: String = "",
        var subjectId: String = "",
        var chapterNumber: Int = 0,
        @get:Exclude @set:Exclude var isSelected: Boolean = false, // UI-only flag, not saved in Firestore
        var sectionTitle: String? = null
    ) : Custom_QuestionModel(), Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LongQuestion> = object :
                Parcelable.Creator<LongQuestion> {
                override fun createFromParcel(parcel: Parcel): LongQuestion {
                    // The read order matches writeToParcel below: shared fields, then hasEquation
                    // and hasCode, then the ids and chapter number, isSelected and sectionTitle.
                    return LongQuestion(
                        id = parcel.readString()!!,
                        heading = parcel.readString(),
                        headingUrdu = parcel.readString(),
                        questionNumber = parcel.readString()!!,
                        question = parcel.readString()!!,
                        questionUrdu = parcel.readString()!!,
                        marks = parcel.readInt(),
                        chapterId = parcel.readString()!!,
                        chapterName = parcel.readString()!!,
                        isAutoSelected = parcel.readInt() != 0,
                        isSectionHeading = parcel.readInt() != 0,
                        isBoardPattern = parcel.readInt() != 0,
                        imagePath = parcel.readString(),
                        hasEquation = parcel.readInt() != 0,
                        hasCode = parcel.readInt() != 0,
                        boardId = parcel.readString()!!,
                        classId = parcel.readString()!!,
                        subjectId = parcel.readString()!!,
                        chapterNumber = parcel.readInt(),
                        isSelected = parcel.readInt() != 0,
                        sectionTitle = parcel.readString()
                    ).apply {
                        // These are read last and assigned after construction, mirroring the last
                        // three writes in writeToParcel.
                        hasDiagram = parcel.readInt() != 0
                        hasMap = parcel.readInt() != 0
                        hasReference = parcel.readInt() != 0
                    }
                }

                override fun newArray(size: Int): Array<LongQuestion?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Every boolean is written as 1 or 0. Nullable heading, headingUrdu, imagePath and
         * sectionTitle may be written as null, and createFromParcel reads them back without !!.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(heading)
            parcel.writeString(headingUrdu)
            parcel.writeString(questionNumber)
            parcel.writeString(question)
            parcel.writeString(questionUrdu)
            parcel.writeInt(marks)
            parcel.writeString(chapterId)
            parcel.writeString(chapterName)
            parcel.writeInt(if (isAutoSelected) 1 else 0)
            parcel.writeInt(if (isSectionHeading) 1 else 0)
            parcel.writeInt(if (isBoardPattern) 1 else 0)
            parcel.writeString(imagePath)
            parcel.writeInt(if (hasEquation) 1 else 0)
            parcel.writeInt(if (hasCode) 1 else 0)
            parcel.writeString(boardId)
            parcel.writeString(classId)
            parcel.writeString(subjectId)
            parcel.writeInt(chapterNumber)
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeString(sectionTitle)
            // The base-class flags close the parcel here, as in the other two question classes.
            parcel.writeInt(if (hasDiagram) 1 else 0)
            parcel.writeInt(if (hasMap) 1 else 0)
            parcel.writeInt(if (hasReference) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

}
