/*
 * Holds one exam paper, made up of header fields, three question lists, per-question headings, and
 * English and Urdu section headings and sub-headings. It implements Parcelable by hand so Android
 * can pass it between components. writeToParcel writes the fields in a fixed order and puts an
 * element count before each list and before the map. Creator.createFromParcel reads them back in
 * exactly that order, so adding, removing or reordering a field means changing both methods
 * together.
 */
package com.daldalor.Models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * The list and heading properties are var, so a screen can swap question lists or edit headings
 * after construction; the other fields stay fixed.
 */
data class PaperModel(
    val id: String = "",
    val schoolName: String = "",
    val className: String = "",
    val subjectName: String = "",
    val totalMarks: Int = 0,
    var language: String = "English", // 🌟 Default English if not set
    var mcqQuestions: List<QuestionModel.McqQuestion> = emptyList(),
    var shortQuestions: List<QuestionModel.ShortQuestion> = emptyList(),
    var longQuestions: List<QuestionModel.LongQuestion> = emptyList(),
    val questionHeadings: Map<String, String> = emptyMap(),
    // 🌟 Dual-Language Section Headings
    var mcqSectionHeading: String = "SECTION-I (MCQs)",
    var mcqSectionHeadingUrdu: String = "حصہ اول",
    var shortSectionHeading: String = "SECTION-II",
    var shortSectionHeadingUrdu: String = "حصہ دوم",
    var longSectionHeading: String = "SECTION-III",
    var longSectionHeadingUrdu: String = "حصہ سوم",
    // 🌟 Dual-Language Sub-Headings
    var mcqSubHeading: String = "Choose the correct answer from the following.",
    var mcqSubHeadingUrdu: String = "درج ذیل میں سے درست جواب منتخب کریں۔",
    var shortSubHeading: String = "",
    var shortSubHeadingUrdu: String = "",
    var longSubHeading: String = "",
    var longSubHeadingUrdu: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(schoolName)
        parcel.writeString(className)
        parcel.writeString(subjectName)
        parcel.writeInt(totalMarks)
        parcel.writeString(language)
        // The count tells the reader how many items follow; an empty list writes 0 and no items.
        parcel.writeInt(mcqQuestions.size)
        mcqQuestions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(shortQuestions.size)
        shortQuestions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(longQuestions.size)
        longQuestions.forEach { it.writeToParcel(parcel, flags) }
        // The map goes out as a count, then alternating key and value strings, in the map's own
        // iteration order.
        parcel.writeInt(questionHeadings.size)
        questionHeadings.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
        // The twelve heading strings must match the twelve trailing readString calls in
        // createFromParcel one for one.
        parcel.writeString(mcqSectionHeading)
        parcel.writeString(mcqSectionHeadingUrdu)
        parcel.writeString(shortSectionHeading)
        parcel.writeString(shortSectionHeadingUrdu)
        parcel.writeString(longSectionHeading)
        parcel.writeString(longSectionHeadingUrdu)
        parcel.writeString(mcqSubHeading)
        parcel.writeString(mcqSubHeadingUrdu)
        parcel.writeString(shortSubHeading)
        parcel.writeString(shortSubHeadingUrdu)
        parcel.writeString(longSubHeading)
        parcel.writeString(longSubHeadingUrdu)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PaperModel> {
        // Reads fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): PaperModel = PaperModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            mutableListOf<QuestionModel.McqQuestion>().apply {
                // Reads back the count written by writeToParcel, then that many items. For
                // example, a count of 3 takes three McqQuestion records before the short-question
                // count is read.
                val size = parcel.readInt()
                repeat(size) {
                    add(parcelableCreator<QuestionModel.McqQuestion>().createFromParcel(parcel))
                }
            },
            mutableListOf<QuestionModel.ShortQuestion>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(parcelableCreator<QuestionModel.ShortQuestion>().createFromParcel(parcel))
                }
            },
            mutableListOf<QuestionModel.LongQuestion>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(parcelableCreator<QuestionModel.LongQuestion>().createFromParcel(parcel))
                }
            },
            mutableMapOf<String, String>().apply {
                // Rebuilds the map from count-prefixed key/value pairs; each readString is
                // non-null because every key and value was written from a non-null String.
                val size = parcel.readInt()
                repeat(size) {
                    val key = parcel.readString()!!
                    val value = parcel.readString()!!
                    put(key, value)
                }
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<PaperModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel machinery
         * and parcelableCreator look for this class's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaperModel> = Creator()
    }
}
