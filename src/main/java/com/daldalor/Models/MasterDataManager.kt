package com.daldalor.Models

import android.content.Context
import android.util.Log

import java.io.File

import org.json.JSONObject

object MasterDataManager {
    private const val FILE_NAME = "master_data.json"

    // Completely replaces a chapter's data
    fun updateChapterData(context: Context, boardKey: String, classKey: String, subjectKey: String, chapterKey: String, newChapterData: JSONObject) {
        // Each call reads the whole file, changes one chapter and writes the whole file back.
        val rootJson = getMasterJson(context)

        // Navigate down the tree safely
        if (!rootJson.has("Boards")) rootJson.put("Boards", JSONObject())
        val boards = rootJson.getJSONObject("Boards")

        if (!boards.has(boardKey)) boards.put(boardKey, JSONObject())
        val boardObj = boards.getJSONObject(boardKey)

        if (!boardObj.has("classes")) boardObj.put("classes", JSONObject())
        val classes = boardObj.getJSONObject("classes")

        if (!classes.has(classKey)) classes.put(classKey, JSONObject())
        val classObj = classes.getJSONObject(classKey)

        if (!classObj.has("subjects")) classObj.put("subjects", JSONObject())
        val subjects = classObj.getJSONObject("subjects")

        if (!subjects.has(subjectKey)) subjects.put(subjectKey, JSONObject())
        val subjectObj = subjects.getJSONObject(subjectKey)

        // Ensure "chapters" node exists, then replace this specific chapter
        if (!subjectObj.has("chapters")) subjectObj.put("chapters", JSONObject())
        val chaptersObj = subjectObj.getJSONObject("chapters")

        // Replaces the chapter object entirely; nothing from the old data is merged.
        chaptersObj.put(chapterKey, newChapterData)

        saveMasterJson(context, rootJson)
    }

    // Safely retrieves a specific chapter's data by navigating the new structure
    fun getChapterData(context: Context, boardKey: String, classKey: String, subjectKey: String, chapterKey: String): JSONObject? {
        val rootJson = getMasterJson(context)

        // Navigate down: Root -> Boards -> [Board] -> classes -> [Class] -> subjects -> [Subject] -> chapters -> [ChapterId]
        val boardsObj = rootJson.optJSONObject("Boards") ?: return null
        val boardObj = boardsObj.optJSONObject(boardKey) ?: return null

        val classesObj = boardObj.optJSONObject("classes") ?: return null
        val classObj = classesObj.optJSONObject(classKey) ?: return null

        val subjectsObj = classObj.optJSONObject("subjects") ?: return null
        val subjectObj = subjectsObj.optJSONObject(subjectKey) ?: return null

        val chaptersObj = subjectObj.optJSONObject("chapters") ?: return null
        // Null if any level is missing or is not an object.
        return chaptersObj.optJSONObject(chapterKey)
    }

    /**
     * Reads the existing master_data.json file from internal storage.
     * If it doesn't exist yet, returns an empty structure.
     */
    fun getMasterJson(context: Context): JSONObject {
        val file = File(context.filesDir, FILE_NAME)

        // Check if the file exists on the physical storage
        if (!file.exists()) {
            return JSONObject().apply {
                put("Boards", JSONObject())
            }
        }
        try {
            val jsonString = file.readText()
            return JSONObject(jsonString)
        } catch (e: Exception) {
            // An unreadable or malformed file gives an empty tree, and the next updateChapterData
            // then overwrites the file with just that one chapter.
            return JSONObject().put("Boards", JSONObject()) // Return empty to avoid crash
        }
    }

    private fun saveMasterJson(context: Context, data: JSONObject) {
        try {
            val file = File(context.filesDir, FILE_NAME)
            file.writeText(data.toString())
        } catch (e: Exception) {
            // Write failures are only logged, so callers cannot tell the save did not happen.
            Log.e("MasterDataManager", "Error saving master JSON", e)
        }
    }
}
