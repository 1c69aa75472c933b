/*
 * Round-trips a bilingual PaperModel through a Parcel, as the preview receives it, and compares
 * the result with the original through equals. Any field that is written but not read back, or
 * read in a different order, fails the test.
 */
package com.daldalor.Models

import android.os.Parcel
import com.daldalor.Models.QuestionModel.LongQuestion
import com.daldalor.Models.QuestionModel.McqQuestion
import com.daldalor.Models.QuestionModel.ShortQuestion
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaperModelTest {

    /** The preview receives the paper as a Parcelable: every field must come back in its place. */
    @Test
    fun paperSurvivesAParcelWithItsQuestionsAndHeadings() {
        val paper = PaperModel(
            subjectName = "Physics", className = "9th Class", totalMarks = 8, language = "Bilingual",
            mcqQuestions = listOf(McqQuestion(id = "m1", question = "Unit of force?", questionUrdu = "قوت کی اکائی؟")),
            shortQuestions = listOf(ShortQuestion(id = "s1", question = "Define speed.", questionNumber = "Q2")),
            longQuestions = listOf(LongQuestion(id = "l1", question = "State Newton's laws.", questionNumber = "Q5")),
            questionHeadings = mapOf("Q2" to "Answer any two.", "Q5" to "Attempt one."),
            longSubHeading = "Long questions")
        val parcel = Parcel.obtain()
        paper.writeToParcel(parcel, 0)
        // Rewinds to the start. Without this, createFromParcel would read from the end of the
        // written data.
        parcel.setDataPosition(0)

        assertEquals(paper, PaperModel.CREATOR.createFromParcel(parcel))
        // No bytes are left unread, so the read side consumes everything the write side produced.
        assertEquals(0, parcel.dataAvail())
    }
}
