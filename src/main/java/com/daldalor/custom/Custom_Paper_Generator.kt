package com.daldalor.custom

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.daldalor.App.PaperPreview.PaperSettings
import com.daldalor.databinding.ActivityPaperEditor2Binding
import com.daldalor.databinding.DialogEditLongQuestionBinding
import com.daldalor.databinding.DialogEditMcqBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Custom_Paper_Generator : AppCompatActivity() {

    lateinit var binding: ActivityPaperEditor2Binding
    var scrollYPosition = 0

    private var paper = Custom_PaperModel()
    private var imageWidths: HashMap<String, String>? = null
    private var languageMode = "English"
    private val languages = listOf("English", "Urdu", "Bilingual")
    private val generator = Custom_Sample()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaperEditor2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Custom Paper Generator"

        paper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("paper", Custom_PaperModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Custom_PaperModel>("paper")
        } ?: Custom_PaperModel()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        imageWidths = intent.getSerializableExtra("imageWidths") as? HashMap<String, String>
        languageMode = intent.getStringExtra("languageMode") ?: "English"

        binding.spinnerLanguage.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, languages)
        binding.spinnerLanguage.setSelection(languages.indexOf(languageMode).coerceAtLeast(0))
        binding.spinnerLanguage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (languages[position] != languageMode) { languageMode = languages[position]; renderQuestions() }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }

        binding.questionsWebView.settings.javaScriptEnabled = true
        binding.questionsWebView.settings.allowFileAccess = true
        binding.questionsWebView.webViewClient = CustomPaperWebViewClient(this)
        binding.btnAddMcq.setOnClickListener { showMcqDialog() }
        binding.btnAddShort.setOnClickListener { showQuestionDialog("Add Short Question", 2) { q, m -> paper.shortQuestions = paper.shortQuestions + Custom_QuestionModel.ShortQuestion(id = UUID.randomUUID().toString(), question = q, marks = m) } }
        binding.btnAddLong.setOnClickListener { showQuestionDialog("Add Long Question", 5) { q, m -> paper.longQuestions = paper.longQuestions + Custom_QuestionModel.LongQuestion(id = UUID.randomUUID().toString(), question = q, marks = m) } }
        binding.btnPreviewPaper.setOnClickListener { openPreview() }
        renderQuestions()
    }

    private fun renderQuestions() {
        scrollYPosition = binding.questionsWebView.scrollY
        binding.progressIndicator.visibility = View.VISIBLE
        binding.progressText.text = "Loading…"
        binding.loadingContainer.visibility = View.VISIBLE
        lifecycleScope.launch {
            val html = withContext(Dispatchers.IO) { generator.generatePaperHtml(paper, PaperSettings(languageMode = languageMode), imageWidths) }
            binding.questionsWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)
        }
    }

    fun checkEmptyState() {
        val empty = paper.mcqQuestions.isEmpty() && paper.shortQuestions.isEmpty() && paper.longQuestions.isEmpty()
        if (empty) {
            binding.progressIndicator.visibility = View.GONE
            binding.progressText.text = "No questions yet. Add an MCQ, short or long question."
            binding.loadingContainer.visibility = View.VISIBLE
        }
    }

    private fun showMcqDialog() {
        val dialogBinding = DialogEditMcqBinding.inflate(layoutInflater)
        MaterialAlertDialogBuilder(this)
            .setTitle("Add MCQ")
            .setView(dialogBinding.root)
            .setPositiveButton("Add") { _, _ ->
                val options = listOf(dialogBinding.etDialogOption1, dialogBinding.etDialogOption2, dialogBinding.etDialogOption3, dialogBinding.etDialogOption4).map { it.text.toString() }
                val correct = listOf(dialogBinding.radioOption1, dialogBinding.radioOption2, dialogBinding.radioOption3, dialogBinding.radioOption4).indexOfFirst { it.isChecked }.coerceAtLeast(0)
                paper.mcqQuestions = paper.mcqQuestions + Custom_QuestionModel.McqQuestion(id = UUID.randomUUID().toString(), question = dialogBinding.etDialogQuestion.text.toString(), options = options, correctOption = correct)
                renderQuestions()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun showQuestionDialog(title: String, defaultMarks: Int, add: (String, Int) -> Unit) {
        val dialogBinding = DialogEditLongQuestionBinding.inflate(layoutInflater)
        dialogBinding.etMarks.setText(defaultMarks.toString())
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setView(dialogBinding.root)
            .setPositiveButton("Add") { _, _ ->
                add(dialogBinding.etQuestion.text.toString(), dialogBinding.etMarks.text.toString().toIntOrNull() ?: defaultMarks)
                renderQuestions()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun openPreview() {
        val total = paper.mcqQuestions.sumOf { it.marks } + paper.shortQuestions.sumOf { it.marks } + paper.longQuestions.sumOf { it.marks }
        val intent = Intent(this, CustomPaperPreviewActivity::class.java)
        intent.putExtra("paper", paper.copy(totalMarks = total))
        intent.putExtra("imageWidths", imageWidths)
        intent.putExtra("languageMode", languageMode)
        startActivity(intent)
    }

    override fun onSupportNavigateUp(): Boolean { onBackPressedDispatcher.onBackPressed(); return true }
}
