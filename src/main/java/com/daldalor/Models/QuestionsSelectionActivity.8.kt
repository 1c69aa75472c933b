package com.daldalor.Models

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.daldalor.R
import com.daldalor.databinding.ActivityQuestionsSelectionBinding
import java.io.File
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.json.JSONObject

class QuestionsSelectionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQuestionsSelectionBinding
    private val ioScope = CoroutineScope(Dispatchers.IO)

    // Data holder for empty slot metadata
    data class EmptySlotInfo(
        val questionNumber: String,
        val heading: String?,
        val headingUrdu: String?,
        val chapterId: String,
        val questionType: KClass<*>
    )
 

    /**
     * Default maps are built per instance, so each chapter gets its own Q1 to Q10 counters, all
     * starting at 0.
     */
    data class CustomChapterSelection(
        val chapterId: String,
        val chapterName: String,
        var mcqCount: Int = 0,
        val shortQuestionAssignments: MutableMap<String, Int> = mutableMapOf(
            "Q1" to 0, "Q2" to 0, "Q3" to 0, "Q4" to 0, "Q5" to 0,
            "Q6" to 0, "Q7" to 0, "Q8" to 0, "Q9" to 0, "Q10" to 0
        ),
        val longQuestionAssignments: MutableMap<String, Int> = mutableMapOf(
            "Q1" to 0, "Q2" to 0, "Q3" to 0, "Q4" to 0, "Q5" to 0,
            "Q6" to 0, "Q7" to 0, "Q8" to 0, "Q9" to 0, "Q10" to 0
        )
    )

    override fun onDestroy() {
        val webView = binding.webViewQuestions
        webView.apply {
            clearHistory()
            clearCache(true)
            clearFormData()
            clearMatches()
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        // This scope is not tied to the lifecycle, so pending IO work is cancelled here by hand.
        ioScope.coroutineContext.cancel()

        // Dismiss any active progress dialog
        progressDialog?.dismiss()
        // These live in the companion object and outlive the activity, so they are cleared here to
        // stop them holding on to this activity's views.
        progressDialog = null
        progressBar = null
        tvProgressStatus = null
        super.onDestroy()
    }

    private fun toJSONObject(question: QuestionModel.LongQuestion): JSONObject {
        return JSONObject().apply {
            put("id", question.id)
            put("question", question.question)
            put("questionUrdu", question.questionUrdu)
            // Save exercise label and remarks
            put("exerciseLabel", if (!question.sectionTitle.isNullOrBlank() && question.sectionTitle != "null") question.sectionTitle else "")
            put("remarks", if (!question.remarks.isNullOrBlank() && question.remarks != "null") question.remarks else "")
            // Save topic
            put("topic", if (!question.topic.isNullOrBlank() && question.topic != "null") question.topic else "")
        }
    }


    private fun toJSONObject(question: QuestionModel.ShortQuestion): JSONObject {
        return JSONObject().apply {
            put("id", question.id)
            put("question", question.question)
            put("questionUrdu", question.questionUrdu)
            // Save exercise label and remarks
            put("exerciseLabel", if (!question.sectionTitle.isNullOrBlank() && question.sectionTitle != "null") question.sectionTitle else "")
            put("remarks", if (!question.remarks.isNullOrBlank() && question.remarks != "null") question.remarks else "")
            // Save topic
            put("topic", if (!question.topic.isNullOrBlank() && question.topic != "null") question.topic else "")
        }
    }

    object CacheManager {
        fun getFile(ctx: Context, b: String, c: String, s: String, f: String): File {
            // Files live under filesDir at app_data/b/c/s/f, for example app_data/x/y/z/q.json.
            return File(ctx.filesDir, "app_data/$b/$c/$s/$f")
        }
        fun saveJsonToCache(ctx: Context, b: String, c: String, s: String, f: String, json: String) {
            val file = getFile(ctx, b, c, s, f)
            // Creates any missing parent folders; writeText then replaces the whole file.
            file.parentFile?.mkdirs()
            file.writeText(json)
        }
        fun readJsonFromCache(ctx: Context, b: String, c: String, s: String, f: String): String? {
            val file = getFile(ctx, b, c, s, f)
            // Returns null when the file is missing, is a folder, or cannot be read.
            return if (file.exists() && file.isFile) try { file.readText() } catch (e: Exception) { e.printStackTrace(); null } else null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }

            R.id.action_refresh -> {
                // Refresh runs only with a network; otherwise a toast is shown, and the item still
                // counts as handled.
                if (isNetworkAvailable()) {
                    loadContentStrategy(true)
                } else {
                    Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show()
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    class GenericTextWatcher(private val onTextChanged: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Fires once per edit with the final text; a null Editable becomes the string "null".
         */
        override fun afterTextChanged(s: Editable?) {
            onTextChanged.invoke(s.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        // The WebView is paused and resumed together with the activity.
        binding.webViewQuestions.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webViewQuestions.onResume()
    }

    inner class TopicSelectionAdapter(
        private val topics: List<String>,
        private val selectedSet: MutableSet<String>
    ) : RecyclerView.Adapter<TopicSelectionAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val checkBox: A2.c_2 = view as A2.c_2
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Programmatically create a CheckBox for each row
            val cb = A2.c_2(parent.context, null).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textSize = 15f
                setSingleLine(true)
                ellipsize = android.text.TextUtils.TruncateAt.END
                setPadding(20, 30, 20, 30)
            }
            return ViewHolder(cb)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val topic = topics[position]
            holder.checkBox.text = topic
            // Detach the previous listener first, so setting isChecked on a recycled row does not
            // add or remove the topic it showed before.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = selectedSet.contains(topic)

            holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) selectedSet.add(topic)
                else selectedSet.remove(topic)
            }
        }

        override fun getItemCount() = topics.size
    }

    /**
     * Shared by every instance of this activity, not owned by one.
     */
    companion object {
        // Static progress dialog and its components
        private var progressDialog: AlertDialog? = null
        private var progressBar: LinearProgressIndicator? = null
        private var tvProgressStatus: TextView? = null
    }
}
