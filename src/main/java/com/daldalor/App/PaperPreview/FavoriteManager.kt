/*
 * Keeps saved papers under a favorites folder in app storage as pairs of files with one base name:
 * the rendered HTML and the PaperModel as Gson JSON. The ordered list of saved HTML names is
 * stored as a JSON array string in SharedPreferences, newest first. Save, delete and HTML loading
 * switch to the IO dispatcher. Model loading and the name list run on the caller's thread.
 */
package com.daldalor.App.PaperPreview

import android.content.Context
import android.util.Log
import com.daldalor.Models.PaperModel
import com.google.gson.Gson
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

object FavoriteManager {

  private const val PREFS_NAME = "FavoritePapersPrefs"
  private const val KEY_FAVORITE_FILE_NAMES = "favoriteFileNames"
  private const val FAVORITES_DIR = "favorite_papers"

  /** Builds a file name of the form <title>_<dd-MM-yyyy_HH-mm-ss>.html */
  private fun generateUniqueFileName(title: String): String {
    // The timestamp has seconds resolution. Two saves of the same title within one second get the
    // same name, so the files are overwritten and the list gains no duplicate.
    val timestamp = SimpleDateFormat("dd-MM-yyyy_HH-mm-ss", Locale.US).format(Date())
    // The title keeps no underscore, so finishFavoriteSave shows it whole.
    val safeName = title.replace(Regex("[^a-zA-Z0-9]"), "-").takeIf { it.isNotEmpty() } ?: "Paper"
    return "${safeName}_$timestamp.html"
  }

  /** Saves the HTML and the paper model to the favorites folder and records the file name. */
  suspend fun saveFavoritePaper(context: Context, htmlContent: String, paperModel: PaperModel): String? {
    return withContext(Dispatchers.IO) {
      val fileName = generateUniqueFileName(paperModel.subjectName)
      val favoritesDir = File(context.filesDir, FAVORITES_DIR)
      if (!favoritesDir.exists()) favoritesDir.mkdirs()
      try {
        File(favoritesDir, fileName).writeText(htmlContent)
        // The model file's name is the HTML name with .html replaced by .json.
        File(favoritesDir, "${fileName.removeSuffix(".html")}.json").writeText(Gson().toJson(paperModel))
        // The name is listed only after both files are written. Returns the HTML file name, or
        // null after any failure.
        addFavoriteFileName(context, fileName)
        fileName
      } catch (e: Exception) {
        Log.e("FavoriteManager", "Error saving", e)
        null
      }
    }
  }

  suspend fun deleteFavoritePaper(context: Context, htmlFileName: String): Boolean {
    return withContext(Dispatchers.IO) {
      val favoritesDir = File(context.filesDir, FAVORITES_DIR)
      val htmlDeleted = File(favoritesDir, htmlFileName).delete()
      val modelDeleted = File(favoritesDir, "${htmlFileName.removeSuffix(".html")}.json").delete()
      val nameRemoved = removeFavoriteFileName(context, htmlFileName)
      // File.delete returns false for a missing file. So a missing half or an unlisted name gives
      // false even though the rest was removed.
      htmlDeleted && modelDeleted && nameRemoved
    }
  }

  suspend fun loadFavoritePaperHtml(context: Context, fileName: String): String? {
    return withContext(Dispatchers.IO) {
      val file = File(File(context.filesDir, FAVORITES_DIR), fileName)
      if (file.exists()) file.readText() else null
    }
  }

  /** Reads on the caller's thread; null when the file is missing or unparsable. */
  fun loadFavoritePaperModel(context: Context, baseFileName: String): PaperModel? {
    val file = File(File(context.filesDir, FAVORITES_DIR), "$baseFileName.json")
    if (!file.exists()) return null
    return try {
      Gson().fromJson(file.readText(), PaperModel::class.java)
    } catch (e: Exception) { null }
  }

  fun getFavoriteFileNames(context: Context): List<String> {
    // With nothing saved yet, the default "[]" yields an empty list.
    val json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_FAVORITE_FILE_NAMES, "[]")
    val jsonArray = JSONArray(json)
    return List(jsonArray.length()) { jsonArray.getString(it) }
  }

  private fun addFavoriteFileName(context: Context, fileName: String) {
    val names = getFavoriteFileNames(context).toMutableList()
    if (!names.contains(fileName)) {
      // Inserted at the front so the list stays newest first.
      names.add(0, fileName)
      context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_FAVORITE_FILE_NAMES, JSONArray(names).toString()).apply()
    }
  }

  private fun removeFavoriteFileName(context: Context, fileName: String): Boolean {
    val names = getFavoriteFileNames(context).toMutableList()
    val removed = names.remove(fileName)
    if (removed) context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_FAVORITE_FILE_NAMES, JSONArray(names).toString()).apply()
    return removed
  }
}
