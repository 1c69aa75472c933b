/*
 * Mirrors a tree of JSON files from a remote content host into the app's private files directory,
 * using ETag conditional requests so unchanged files are not downloaded again. syncAllData walks
 * boards.json, then each board's classes.json, each class's subjects.json and each subject's
 * chapters.json, starting one coroutine per listed entry at every level. Each chapter listing
 * names the content files fetched last. Index files are stored flat in filesDir, while content
 * files go under app_data/board/class/subject. Both download helpers share one SharedPreferences
 * store of ETags keyed by URL, and callback results are delivered on the main thread.
 */
package com.daldalor.Launcher

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class DataSyncManager(private val context: Context) {
    val BASE_URL = "https://content.example/paper-generator/data"
    /**
     * Keys are full request URLs, so two URLs that save under the same file name still keep
     * separate ETags; a value is written only after a 200 response that carries an ETag header.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("sync_etags_prefs", Context.MODE_PRIVATE)
    /**
     * SupervisorJob stops one failed launch from cancelling other syncs in this scope; the IO
     * dispatcher suits the blocking HttpURLConnection calls made directly inside these coroutines.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    interface SyncCallback {
        fun onProgress(status: String)
        fun onSuccess()
        fun onError(error: String)
    }

    /**
     * Canonicalizing both sides resolves ".." segments and symlinks before the prefix check, so a
     * folder name such as "../x" read from remote JSON throws SecurityException. The appended
     * separator rejects sibling directories such as "files2" and the base directory itself.
     */
    private fun resolveInFilesDir(relativePath: String): File {
        val base = context.filesDir.canonicalFile
        val target = File(base, relativePath).canonicalFile
        if (!target.path.startsWith(base.path + File.separator)) {
            throw SecurityException("Path outside files directory: $relativePath")
        }
        return target
    }

    /**
     * Returns the body only on 200, after writing the file and saving its ETag. It returns null on
     * 304, any other status or any exception, and callers then read the copy already on disk.
     * Example: a saved ETag "abc" is sent as If-None-Match, the server answers 304, and the result
     * is null.
     */
    private fun downloadIfChanged(urlStr: String, targetFileName: String): String? {
        val savedETag = prefs.getString(urlStr, null)
        val connection = URL(urlStr).openConnection() as HttpURLConnection
        connection.connectTimeout = 8000
        connection.readTimeout = 8000

        if (savedETag != null) connection.setRequestProperty("If-None-Match", savedETag)

        return try {
            when (connection.responseCode) {
                HttpURLConnection.HTTP_OK -> {
                    val content = connection.inputStream.bufferedReader().use { it.readText() }
                    val newETag = connection.getHeaderField("ETag")
                    // The file is written before the ETag is stored, so if the write throws, the
                    // old ETag stays and the next sync asks for the file again.
                    resolveInFilesDir(targetFileName).writeText(content)
                    if (newETag != null) prefs.edit().putString(urlStr, newETag).apply()
                    Log.d("Sync", "Updated: $targetFileName")
                    content
                }
                HttpURLConnection.HTTP_NOT_MODIFIED -> {
                    Log.d("Sync", "No change: $targetFileName")
                    null
                }
                else -> null
            }
        } catch (e: Exception) { null }
    }

    /**
     * Uses the same conditional request for leaf content files but returns nothing and creates
     * missing parent folders. Non-200 responses and exceptions are dropped, so one missing file
     * does not stop its siblings.
     */
    private fun syncContentFile(urlStr: String, folderPath: String, fileName: String) {
        val savedETag = prefs.getString(urlStr, null)
        val connection = URL(urlStr).openConnection() as HttpURLConnection
        connection.connectTimeout = 8000
        connection.readTimeout = 8000
        if (savedETag != null) connection.setRequestProperty("If-None-Match", savedETag)

        try {
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val content = connection.inputStream.bufferedReader().use { it.readText() }
                val newETag = connection.getHeaderField("ETag")
                val target = resolveInFilesDir(folderPath + File.separator + fileName)
                val dir = target.parentFile
                if (dir != null && !dir.exists()) dir.mkdirs()
                target.writeText(content)
                if (newETag != null) prefs.edit().putString(urlStr, newETag).apply()
            }
        } catch (e: Exception) { }
    }

    /**
     * If chapters.json is neither fetched nor cached, readText throws and only this subject is
     * skipped by the catch below.
     */
    private suspend fun syncSubjectContent(board: String, className: String, subjName: String) {
        try {
            val urlStr = "$BASE_URL/$board/$className/$subjName/chapters.json"
            val fileName = "chapters_${board}_${className}_${subjName}.json"
            val content = downloadIfChanged(urlStr, fileName) ?: resolveInFilesDir(fileName).readText()

            val chaptersArray = JSONArray(content)
            coroutineScope {
                // board_pattern.json is fetched for every subject along with each entry's "file".
                // Example: [{"file":"ch1.json"},{"file":"ch2.json"}] gives three parallel
                // downloads.
                val filesToDownload = mutableListOf("board_pattern.json")
                for (j in 0 until chaptersArray.length()) {
                    filesToDownload.add(chaptersArray.getJSONObject(j).getString("file"))
                }
                filesToDownload.map { fileName ->
                    async {
                        val chapterFileUrl = "$BASE_URL/$board/$className/$subjName/$fileName"
                        val localPath = "app_data/$board/$className/$subjName"
                        syncContentFile(chapterFileUrl, localPath, fileName)
                    }
                }.awaitAll()
            }
        } catch (e: Exception) {
            Log.e("Sync", "Skipping content for $subjName: ${e.message}")
        }
    }
    /**
     * Posts to the main thread without suspending the caller.
     */
    private fun updateProgress(callback: SyncCallback, progress:String){
        ioScope.launch (Dispatchers.Main){
            callback.onProgress(progress)
        }
    }

    /**
     * Returns at once and reports through the callback: onSuccess after every level finishes,
     * onError when an exception reaches the outer catch.
     */
    fun syncAllData(callback: SyncCallback) {
        ioScope.launch {
            try {
                updateProgress(callback, "Checking for updates...")

                // Boards (Parallel)
                val boardsUrl = "$BASE_URL/boards.json"
                // With no fresh download and no cached boards.json, readText throws and onError is
                // reported.
                val boardsContent = downloadIfChanged(boardsUrl, "boards.json") ?: File(context.filesDir, "boards.json").readText()
                val boardsArray = JSONArray(boardsContent)

                // awaitAll rethrows the first failure from any board, class or subject list, which
                // reaches the catch below; failures inside syncSubjectContent are caught there
                // instead.
                supervisorScope {
                    (0 until boardsArray.length()).map { i ->
                        async { // Parallel for Boards
                            val boardFolder = boardsArray.getJSONObject(i).getString("folder")

                            // Classes (Parallel)
                            val classUrl = "$BASE_URL/$boardFolder/classes.json"
                            val classFile = "classes_$boardFolder.json"
                            val classContent = downloadIfChanged(classUrl, classFile) ?: resolveInFilesDir(classFile).readText()
                            val classesArray = JSONArray(classContent)

                            (0 until classesArray.length()).map { j ->
                                async { // Parallel for Classes
                                    val className = classesArray.getJSONObject(j).getString("folder")

                                    // Subjects (Parallel)
                                    val subjUrl = "$BASE_URL/$boardFolder/$className/subjects.json"
                                    val subjFile = "subjects_${boardFolder}_${className}.json"
                                    val subjContent = downloadIfChanged(subjUrl, subjFile) ?: resolveInFilesDir(subjFile).readText()
                                    val subjArray = JSONArray(subjContent)

                                    (0 until subjArray.length()).map { k ->
                                        async { // Parallel for Subjects
                                            val subjName = subjArray.getJSONObject(k).getString("folder")

                                            // Content (Parallel)
                                            syncSubjectContent(boardFolder, className, subjName)
                                        }
                                    }.awaitAll()
                                }
                            }.awaitAll()
                        }
                    }.awaitAll()
                }

                // Reached only after every nested awaitAll has returned.
                withContext(Dispatchers.Main) { callback.onSuccess() }
            } catch (e: Exception) {
                Log.e("Sync", "Critical Sync Error", e)
                withContext(Dispatchers.Main) { callback.onError("Sync failed: ${e.message}") }
            }
        }
    }

}
