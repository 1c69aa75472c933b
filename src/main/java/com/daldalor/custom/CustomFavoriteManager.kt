/*
 * Stores each custom favorite as two files with the same base name in an app-private folder: the
 * rendered HTML and the paper model as JSON. The ordered list of HTML names is kept as a JSON
 * array string in SharedPreferences. Saving writes both files and then puts the name at the front
 * of that list. Deleting removes both files and the name. The load functions read these back for
 * the favorites screen and the preview. The suspend functions do their file work on
 * Dispatchers.IO, while the other functions run on the caller's thread.
 */
package com.daldalor.custom

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

object CustomFavoriteManager {

  private const val PREFS_NAME = "CustomFavoritePapersPrefs"
  private const val KEY_FAVORITE_FILE_NAMES = "customFavoriteFileNames"
  private const val CUSTOM_FAVORITES_DIR = "custom_favorite_papers"

  /** Builds a file name of the form Custom_<title>_<dd-MM-yyyy_HH-mm-ss>.html */
  fun generateUniqueFileName(title: String): String {
    // The timestamp has one-second resolution, so the name is unique per title only across saves
    // made in different seconds.
    val sdf = SimpleDateFormat("dd-MM-yyyy_HH-mm-ss", Locale.getDefault())
    val timestamp = sdf.format(Date())

    // Clean the title (keep letters and numbers, replace others with _)
    val safeName = title.replace(Regex("[^a-zA-Z0-9]"), "_")
      .takeIf { it.isNotEmpty() } ?: "CustomPaper"

    return "Custom_${safeName}_$timestamp.html"
  }

  /** Saves the HTML and the paper model to the favorites folder and records the file name. */
  suspend fun saveCustomFavorite(context: Context, htmlContent: String, paperModel: Custom_PaperModel): String? {
    return withContext(Dispatchers.IO) {
      // Determine Title
      val paperTitle = if (paperModel.paperTitle.isNotEmpty()) {
        paperModel.paperTitle
      } else {
        paperModel.subjectName // Fallback to subject if title is empty
      }

      // Generate Unique File Name based on Title + Timestamp
      val fileName = generateUniqueFileName(paperTitle)

      // The JSON model shares this base name, which is how loadCustomPaperModel and
      // deleteCustomFavorite find it from the HTML name.
      val baseFileName = fileName.removeSuffix(".html")

      val favoritesDir = File(context.filesDir, CUSTOM_FAVORITES_DIR)
      // If the folder cannot be created, the writes below throw, and the catch turns that into a
      // null result.
      if (!favoritesDir.exists()) favoritesDir.mkdirs()

      // Returns the new HTML file name on success; any exception is logged and gives null.
      try {
        // Save HTML
        val htmlFile = File(favoritesDir, fileName)
        htmlFile.writeText(htmlContent)

        // Save Model
        val modelFile = File(favoritesDir, "$baseFileName.json")
        val modelJson = Gson().toJson(paperModel)
        modelFile.writeText(modelJson)

        // Update SharedPrefs
        addFavoriteFileName(context, fileName)

        Log.d("CustomFavoriteManager", "Saved: $fileName")
        fileName
      } catch (e: Exception) {
        Log.e("CustomFavoriteManager", "Error saving", e)
        null
      }
    }
  }

  suspend fun deleteCustomFavorite(context: Context, htmlFileName: String): Boolean {
    return withContext(Dispatchers.IO) {
      val favoritesDir = File(context.filesDir, CUSTOM_FAVORITES_DIR)
      val baseFileName = htmlFileName.removeSuffix(".html")
      // All three removals run before the result is combined, so a failure in one does not skip
      // the others.
      val htmlDeleted = File(favoritesDir, htmlFileName).delete()
      val modelDeleted = File(favoritesDir, "$baseFileName.json").delete()
      val nameRemoved = removeFavoriteFileName(context, htmlFileName)
      // Also false when the name was not in the stored list.
      htmlDeleted && modelDeleted && nameRemoved
    }
  }

  suspend fun loadCustomHtml(context: Context, fileName: String): String? {
    return withContext(Dispatchers.IO) {
      val file = File(File(context.filesDir, CUSTOM_FAVORITES_DIR), fileName)
      // Returns null for a missing file instead of throwing.
      if (file.exists()) file.readText() else null
    }
  }

  /**
   * Not a suspend function, so it reads and parses on the calling thread. It returns null when the
   * file is absent or Gson throws while parsing.
   */
  fun loadCustomPaperModel(context: Context, baseFileName: String): Custom_PaperModel? {
    val file = File(File(context.filesDir, CUSTOM_FAVORITES_DIR), "$baseFileName.json")
    if (!file.exists()) return null
    return try {
      Gson().fromJson(file.readText(), Custom_PaperModel::class.java)
    } catch (e: Exception) { null }
  }

  fun getFavoriteFileNames(context: Context): List<String> {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    // The "[]" default makes a first run return an empty list.
    val json = prefs.getString(KEY_FAVORITE_FILE_NAMES, "[]")
    val jsonArray = JSONArray(json)
    return List(jsonArray.length()) { jsonArray.getString(it) }
  }

  private fun addFavoriteFileName(context: Context, fileName: String) {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    val names = getFavoriteFileNames(context).toMutableList()
    // A name already present is not added again, and nothing is written for it.
    if (!names.contains(fileName)) {
      names.add(0, fileName) // Add new ones to the top of the list
      // apply() updates the in-memory preferences at once and writes to disk in the background, so
      // a following getFavoriteFileNames already sees the change.
      prefs.edit().putString(KEY_FAVORITE_FILE_NAMES, JSONArray(names).toString()).apply()
    }
  }

  private fun removeFavoriteFileName(context: Context, fileName: String): Boolean {
    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    val names = getFavoriteFileNames(context).toMutableList()
    // Removes only the first match; false means the name was absent, and then nothing is written.
    val removed = names.remove(fileName)
    if (removed) {
      prefs.edit().putString(KEY_FAVORITE_FILE_NAMES, JSONArray(names).toString()).apply()
    }
    return removed
  }
}
