package com.daldalor.Models

import androidx.test.core.app.ApplicationProvider
import com.daldalor.Models.QuestionModel.LongQuestion
import com.daldalor.Models.QuestionModel.McqQuestion
import com.daldalor.Models.QuestionModel.ShortQuestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionCacheTest {

    @Test
    fun savedQuestionsLoadBackForTheSameChaptersInAnyOrder() {
        val cache = QuestionCache(ApplicationProvider.getApplicationContext())
        cache.saveQuestions("7", listOf("7_2", "7_1"),
            listOf(McqQuestion(id = "m1", question = "Unit of force?")),
            listOf(ShortQuestion(id = "s1", question = "Define speed.")),
            listOf(LongQuestion(id = "l1", question = "Derive the first equation of motion.")))

        val loaded = QuestionCache(ApplicationProvider.getApplicationContext()).loadQuestions("7", listOf("7_1", "7_2"))!!
        assertEquals("Unit of force?", loaded.mcqs.single().question)
        assertEquals("s1", loaded.shorts.single().id)
        assertEquals(5, loaded.longs.single().marks)
        assertNull(cache.loadQuestions("7", listOf("7_1")))
    }
}
