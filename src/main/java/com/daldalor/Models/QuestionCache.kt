package com.daldalor.Models

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daldalor.Models.QuestionModel.LongQuestion
import com.daldalor.Models.QuestionModel.McqQuestion
import com.daldalor.Models.QuestionModel.ShortQuestion

/**
 * Manages caching of generated questions in SharedPreferences.
 */
class QuestionCache(context: Context) {

    companion object {
        private const val TAG = "QuestionCache"
        private const val PREFS_NAME = "QuestionCachePrefs"
        private const val KEY_MCQS = "cached_mcqs"
        private const val KEY_SHORTS = "cached_shorts"
        private const val KEY_LONGS = "cached_longs"
    }

    /**
     * This class never removes entries, so each distinct subject and chapter selection adds three
     * more keys.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val gson: Gson = Gson()

    data class CachedQuestions(
        val mcqs: List<McqQuestion>,
        val shorts: List<ShortQuestion>,
        val longs: List<LongQuestion>
    )

    /**
     * Saves the generated questions to the cache.
     * The cache is keyed by the subject ID and the set of chapter IDs to ensure questions are specific
     * to the user's chapter selection.
     *
     * @param subjectId The ID of the selected subject.
     * @param chapterIds The list of IDs of the selected chapters.
     * @param mcqs The list of generated MCQ questions.
     * @param shorts The list of generated short answer questions.
     * @param longs The list of generated long answer questions.
     */
    fun saveQuestions(subjectId: String, chapterIds: List<String>, mcqs: List<McqQuestion>, shorts: List<ShortQuestion>, longs: List<LongQuestion>) {
        val cacheKey = generateCacheKey(subjectId, chapterIds)
        Log.d(TAG, "Saving questions to cache with key suffix: $cacheKey")

        try {
            val mcqJson = gson.toJson(mcqs)
            val shortJson = gson.toJson(shorts)
            val longJson = gson.toJson(longs)

            // All three lists go in one edit under the same suffix. apply() updates memory right
            // away and writes to disk in the background.
            sharedPreferences.edit()
                .putString(KEY_MCQS + cacheKey, mcqJson)
                .putString(KEY_SHORTS + cacheKey, shortJson)
                .putString(KEY_LONGS + cacheKey, longJson)
                .apply()
        } catch (e: Exception) {
            Log.e(TAG, "Error saving questions to cache with Gson", e)
        }
    }

    /**
     * Loads questions from the cache if they exist for the current chapter selection.
     *
     * @param subjectId The ID of the selected subject.
     * @param chapterIds The list of IDs of the selected chapters.
     * @return A [CachedQuestions] object if questions are found, otherwise null.
     */
    fun loadQuestions(subjectId: String, chapterIds: List<String>): CachedQuestions? {
        val cacheKey = generateCacheKey(subjectId, chapterIds)
        Log.d(TAG, "Attempting to load questions from cache with key suffix: $cacheKey")

        val mcqJson = sharedPreferences.getString(KEY_MCQS + cacheKey, null)
        val shortJson = sharedPreferences.getString(KEY_SHORTS + cacheKey, null)
        val longJson = sharedPreferences.getString(KEY_LONGS + cacheKey, null)

        // All three entries must be present. An empty list is stored as "[]", so it still counts
        // as a cache hit.
        if (mcqJson.isNullOrEmpty() || shortJson.isNullOrEmpty() || longJson.isNullOrEmpty()) {
            Log.w(TAG, "No valid cache found for key suffix: $cacheKey")
            return null
        }

        return try {
            // TypeToken keeps the element type that generics erasure would drop, so Gson builds
            // the right question classes.
            val mcqListType = object : TypeToken<List<McqQuestion>>() {}.type
            val shortListType = object : TypeToken<List<ShortQuestion>>() {}.type
            val longListType = object : TypeToken<List<LongQuestion>>() {}.type

            val mcqs: List<McqQuestion> = gson.fromJson(mcqJson, mcqListType)
            val shorts: List<ShortQuestion> = gson.fromJson(shortJson, shortListType)
            val longs: List<LongQuestion> = gson.fromJson(longJson, longListType)

            Log.d(TAG, "Successfully loaded ${mcqs.size} MCQs, ${shorts.size} Shorts, ${longs.size} Longs from cache.")
            CachedQuestions(mcqs, shorts, longs)
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing cached questions JSON with Gson", e)
            null // Return null if parsing fails
        }
    }

    /**
     * Generates a unique, order-independent key for a given set of chapters.
     * Creating a consistent key is crucial regardless of the order chapters were selected.
     */
    private fun generateCacheKey(subjectId: String, chapterIds: List<String>): String {
        // Sort chapter IDs to ensure the cache key is the same regardless of selection order.
        val sortedChapterIds = chapterIds.sorted().joinToString("-")
        // For subject "phy" and chapters ["c3", "c1"], the key is "_phy_c1-c3". The sort is by
        // string, so "c10" comes before "c2", and an empty list gives "_phy_".
        return "_${subjectId}_${sortedChapterIds}"
    }
}
