/*
 * Holds one exam paper: its school, class and subject details, total marks, three question lists
 * (MCQ, short, long), a string-to-string heading map, and English and Urdu headings and
 * sub-headings for each section. writeToParcel flattens it into a Parcel field by field, and the
 * nested Creator rebuilds it by reading the same sequence back. Each list and the map is written
 * as a count followed by its entries, so the reader knows how many records to consume. Both
 * methods must keep exactly the same order.
 */
package com.daldalor.custom

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so a paper can be built with only the fields it needs. The
 * question lists and headings are var so they can be replaced after construction.
 */
data class Custom_PaperModel(
    val id: String = "",
    val schoolName: String = "",
    val className: String = "",
    val subjectName: String = "",
    val totalMarks: Int = 0,
    var mcqQuestions: List<Custom_QuestionModel.McqQuestion> = emptyList(),
    var shortQuestions: List<Custom_QuestionModel.ShortQuestion> = emptyList(),
    var longQuestions: List<Custom_QuestionModel.LongQuestion> = emptyList(),
    val questionHeadings: Map<String, String> = emptyMap(),
    var mcqSectionHeading: String = "SECTION-I (MCQs)",
    var mcqSectionHeadingUrdu: String = "حصہ اول",
    var shortSectionHeading: String = "SECTION-II",
    var shortSectionHeadingUrdu: String = "حصہ دوم",
    var longSectionHeading: String = "SECTION-III",
    var longSectionHeadingUrdu: String = "حصہ سوم",
    var mcqSubHeading: String = "Choose the correct answer from the following.",
    var mcqSubHeadingUrdu: String = "درج ذیل میں سے درست جواب منتخب کریں۔",
    // Sub-heading fields
    var shortSubHeading: String = "",
    var shortSubHeadingUrdu: String = "",
    var longSubHeading: String = "",
    var longSubHeadingUrdu: String = "",
    
    var paperTitle: String = "" 
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here is the wire format. For example, two MCQs produce the int 2 followed by
     * two MCQ records, and createFromParcel must read them back in that same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(schoolName)
        dest.writeString(className)
        dest.writeString(subjectName)
        dest.writeInt(totalMarks)
        dest.writeInt(mcqQuestions.size)
        // Each question serializes itself with its own writeToParcel. The matching type's CREATOR
        // must consume exactly what it writes.
        mcqQuestions.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(shortQuestions.size)
        shortQuestions.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(longQuestions.size)
        longQuestions.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(questionHeadings.size)
        // Each entry is written as a key string followed by its value string.
        questionHeadings.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
        dest.writeString(mcqSectionHeading)
        dest.writeString(mcqSectionHeadingUrdu)
        dest.writeString(shortSectionHeading)
        dest.writeString(shortSectionHeadingUrdu)
        dest.writeString(longSectionHeading)
        dest.writeString(longSectionHeadingUrdu)
        dest.writeString(mcqSubHeading)
        dest.writeString(mcqSubHeadingUrdu)
        dest.writeString(shortSubHeading)
        dest.writeString(shortSubHeadingUrdu)
        dest.writeString(longSubHeading)
        dest.writeString(longSubHeadingUrdu)
        
        // Any new field has to be written and read at the same position in both methods.
        dest.writeString(paperTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Custom_PaperModel> = Creator()
    }

    class Creator : Parcelable.Creator<Custom_PaperModel> {
        override fun createFromParcel(parcel: Parcel): Custom_PaperModel {
            // The !! relies on the writer always storing non-null strings, which the non-null
            // property types provide.
            val id = parcel.readString()!!
            val schoolName = parcel.readString()!!
            val className = parcel.readString()!!
            val subjectName = parcel.readString()!!
            val totalMarks = parcel.readInt()

            val mcqCount = parcel.readInt()
            // List(count) runs the lambda once per index, in order, so the records are read in the
            // sequence they were written. A count of 0 gives an empty list.
            val mcqQuestions = List(mcqCount) { Custom_QuestionModel.McqQuestion.CREATOR.createFromParcel(parcel) }

            val shortCount = parcel.readInt()
            val shortQuestions = List(shortCount) { Custom_QuestionModel.ShortQuestion.CREATOR.createFromParcel(parcel) }

            val longCount = parcel.readInt()
            val longQuestions = List(longCount) { Custom_QuestionModel.LongQuestion.CREATOR.createFromParcel(parcel) }

            val headingsCount = parcel.readInt()
            // Entries are stored as read, without null checks
            val questionHeadings = LinkedHashMap<String?, String?>(headingsCount)
            // Reading into a LinkedHashMap keeps the entries in the order they were written.
            repeat(headingsCount) {
                questionHeadings[parcel.readString()] = parcel.readString()
            }

            val mcqSectionHeading = parcel.readString()!!
            val mcqSectionHeadingUrdu = parcel.readString()!!
            val shortSectionHeading = parcel.readString()!!
            val shortSectionHeadingUrdu = parcel.readString()!!
            val longSectionHeading = parcel.readString()!!
            val longSectionHeadingUrdu = parcel.readString()!!
            val mcqSubHeading = parcel.readString()!!
            val mcqSubHeadingUrdu = parcel.readString()!!
            val shortSubHeading = parcel.readString()!!
            val shortSubHeadingUrdu = parcel.readString()!!
            val longSubHeading = parcel.readString()!!
            val longSubHeadingUrdu = parcel.readString()!!
            
            val paperTitle = parcel.readString()!!

            @Suppress("UNCHECKED_CAST")
            return Custom_PaperModel(
                id, schoolName, className, subjectName, totalMarks,
                mcqQuestions, shortQuestions, longQuestions,
                questionHeadings as Map<String, String>, mcqSectionHeading, mcqSectionHeadingUrdu,
                shortSectionHeading, shortSectionHeadingUrdu,
                longSectionHeading, longSectionHeadingUrdu,
                mcqSubHeading, mcqSubHeadingUrdu,
                shortSubHeading, shortSubHeadingUrdu,
                longSubHeading, longSubHeadingUrdu,
                paperTitle
            )
        }

        /**
         * Returns a null-filled array of the requested size for Parcel's array helpers.
         */
        override fun newArray(size: Int): Array<Custom_PaperModel?> = arrayOfNulls(size)
    }
}
