/*
 * Holds the print options for a generated paper: logo, watermark, header text, marks per section,
 * which sections and answer keys to include, and a bubble sheet flag. The options can be carried
 * in an Android Parcel. writeToParcel writes the fields in a fixed sequence, and the nested
 * Creator reads them back in that same sequence. Any field that is added or reordered must change
 * in both places, or every later value will be read into the wrong field.
 */
package com.daldalor.App.PaperPreview

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * All fields are mutable vars, so a shared instance can be changed in place. The date default is
 * formatted as dd-MM-yyyy in the device locale when the object is built, not when the paper is
 * printed.
 */
data class PaperSettings(
    var includeLogo: Boolean = false,
    var includeWatermark: Boolean = false,
    var watermarkType: String = "text",
    var watermarkOpacity: Float = 0.12f,
    var watermarkImageBase64: String? = null,

    var institutionName: String = "",
    var className: String = "",
    var chapterName: String = "",
    var paperTitle: String = "",
    var rollNumber: String = "",
    var date: String = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date()),

    var fontSize: Int = 10,
    var totalMarks: Int = 0,
    var mcqMarks: Int = 0,
    var shortMarks: Int = 0,
    var longMarks: Int = 0,
    var timeDuration: String = "2:30 hrs",
    var includeMcqs: Boolean = true,
    var includeShort: Boolean = true,
    var includeLong: Boolean = true,

    var selectedLogoUri: Uri? = null,
    var languageMode: String = "Bilingual",
    var forceLtr: Boolean = false,
    var logoBase64: String? = null,
    var includeMcqAnswerKey: Boolean = false,
    var includeShortAnswerKey: Boolean = false,
    var includeLongAnswerKey: Boolean = false,
    var includeBubbleSheet: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (includeLogo) 1 else 0)
        parcel.writeInt(if (includeWatermark) 1 else 0)
        // Strings that the reader unwraps with !! must be non-null here, or reading the parcel
        // throws. Only watermarkImageBase64 and logoBase64 are read as nullable.
        parcel.writeString(watermarkType)
        parcel.writeFloat(watermarkOpacity)
        parcel.writeString(watermarkImageBase64)
        parcel.writeString(institutionName)
        parcel.writeString(className)
        parcel.writeString(chapterName)
        parcel.writeString(paperTitle)
        parcel.writeString(rollNumber)
        parcel.writeString(date)
        parcel.writeInt(fontSize)
        parcel.writeInt(totalMarks)
        parcel.writeInt(mcqMarks)
        parcel.writeInt(shortMarks)
        parcel.writeInt(longMarks)
        parcel.writeString(timeDuration)
        parcel.writeInt(if (includeMcqs) 1 else 0)
        parcel.writeInt(if (includeShort) 1 else 0)
        parcel.writeInt(if (includeLong) 1 else 0)
        // A null Uri round-trips as null, and reading it back needs the class loader passed in
        // createFromParcel.
        parcel.writeParcelable(selectedLogoUri, flags)
        parcel.writeString(languageMode)
        parcel.writeInt(if (forceLtr) 1 else 0)
        parcel.writeString(logoBase64)
        parcel.writeInt(if (includeMcqAnswerKey) 1 else 0)
        parcel.writeInt(if (includeShortAnswerKey) 1 else 0)
        parcel.writeInt(if (includeLongAnswerKey) 1 else 0)
        parcel.writeInt(if (includeBubbleSheet) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PaperSettings> {
        // Reads the fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): PaperSettings = PaperSettings(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readParcelable(PaperSettings::class.java.classLoader),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        /**
         * Returns an array of nulls that the caller fills in.
         */
        override fun newArray(size: Int): Array<PaperSettings?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaperSettings> = Creator()
    }
}
