package com.daldalor.Models

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.daldalor.R
import com.daldalor.databinding.ActivityQuestionsSelectionBinding
import kotlin.jvm.internal.Ref

class QuestionsSelectionActivity : AppCompatActivity() {

    companion object {
        var progressDialog: AlertDialog? = null
        var progressBar: LinearProgressIndicator? = null
        var tvProgressStatus: TextView? = null
    }

    lateinit var binding: ActivityQuestionsSelectionBinding
    var currentChapterIndex = 0

    private var isTopicFilterActive = false
    private val selectedTopics = mutableSetOf<String>()
    private var currentSourceMode = "mixed"

    private val mcqList = mutableListOf<QuestionModel.McqQuestion>()
    private val shortQuestionsList = mutableListOf<QuestionModel.ShortQuestion>()
    private val longQuestionsList = mutableListOf<QuestionModel.LongQuestion>()
    private val chapterAvailableCounts = mutableMapOf<String, Triple<Int, Int, Int>>()

    lateinit var chapterIds: ArrayList<String>
    private lateinit var chapterNames: ArrayList<String>

    // Forwards the text after every change to the given callback
    class GenericTextWatcher(private val onTextChanged: (String) -> Unit) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            onTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }


    private fun showDestinationSelectionDialog(questionId: String, originalType: String, onConfirmed: (String, String) -> Unit) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_question_destination, null)
        val rbShortDest = dialogView.findViewById<RadioButton>(R.id.rbShortDest)
        val rbLongDest = dialogView.findViewById<RadioButton>(R.id.rbLongDest)
        val shortQSpec = dialogView.findViewById<LinearLayout>(R.id.shortQSpecific)
        val longQSpec = dialogView.findViewById<LinearLayout>(R.id.longQSpecific)

        // Looks up rbShortQ1 to rbShortQ10 and rbLongQ1 to rbLongQ10 by name. The layout must
        // define all twenty, because these lists are used without null checks.
        val shortRbs = (1..10).map { i -> dialogView.findViewById<RadioButton>(resources.getIdentifier("rbShortQ$i", "id", packageName)) }
        val longRbs = (1..10).map { i -> dialogView.findViewById<RadioButton>(resources.getIdentifier("rbLongQ$i", "id", packageName)) }

        if (originalType == "short") {
            rbShortDest.isChecked = true
            shortQSpec.visibility = View.VISIBLE
            longQSpec.visibility = View.GONE
        } else {
            rbLongDest.isChecked = true
            shortQSpec.visibility = View.GONE
            longQSpec.visibility = View.VISIBLE
        }

        val dialogBuilder = MaterialAlertDialogBuilder(this)
        dialogBuilder.setTitle("Select Destination")
        dialogBuilder.setView(dialogView)
        // The Add button click is handled in the show listener
        dialogBuilder.setPositiveButton("Add", null)
        dialogBuilder.setNegativeButton("Cancel") { dialogInterface, _ ->
            uncheckInWebView(originalType, questionId)
            dialogInterface.dismiss()
        }

        // This runs on every close, including after Add has called onConfirmed and after the
        // Cancel handler has already called uncheckInWebView.
        dialogBuilder.setOnDismissListener {
            uncheckInWebView(originalType, questionId)
        }

        val dialog = dialogBuilder.create()

        dialog.setOnShowListener {
            // The buttons exist only once the dialog is shown. Giving Add its own click listener
            // here replaces the default one, which would close the dialog on any press. The dialog
            // then closes only through dialog.dismiss() below, after a choice is made.
            val addButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            addButton.isEnabled = false // Disable initially

            // --- Validation Setup for Enabling the ADD Button ---
            val allRadios = shortRbs + longRbs

            // Enables the ADD button when one choice of the selected type is made
            fun updateAddButtonState() {
                // Clear any selection left in the other destination type
                (if (rbShortDest.isChecked) longRbs else shortRbs).forEach { it.isChecked = false }

                val selectedShortQ = shortRbs.any { it.isChecked }
                val selectedLongQ = longRbs.any { it.isChecked }

                val shouldBeEnabled = if (rbShortDest.isChecked) selectedShortQ else selectedLongQ
                addButton.isEnabled = shouldBeEnabled
            }

            // Attach the update listener to all radio buttons
            allRadios.forEach { radio ->
                radio.setOnClickListener {
                    // Keep only one question checked within the clicked group
                    if (shortRbs.contains(radio)) {
                        shortRbs.forEach { it.isChecked = (it == radio) }
                    } else {
                        longRbs.forEach { it.isChecked = (it == radio) }
                    }
                    updateAddButtonState()
                }
            }

            // Also update button state when the main type changes
            dialogView.findViewById<RadioGroup>(R.id.radioGroupDest).setOnCheckedChangeListener { _, id ->
                if (id == R.id.rbShortDest) {
                    shortQSpec.visibility = View.VISIBLE
                    longQSpec.visibility = View.GONE
                } else {
                    shortQSpec.visibility = View.GONE
                    longQSpec.visibility = View.VISIBLE
                }
                updateAddButtonState()
            }

            // Custom confirmation logic on Add button click
            addButton.setOnClickListener {
                val selectedDest = if (rbShortDest.isChecked) "short" else "long"
                val selectedQId = (if (selectedDest == "short") shortRbs else longRbs)
                    .find { it.isChecked }?.let { rb ->
                        val fullName = resources.getResourceEntryName(rb.id) // e.g., "rbShortQ1"

                        // Find the index where the number starts (after "Q")
                        val qIndex = fullName.indexOf("Q")

                        // Keep the part after "Q" and prefix it with "Q"
                        // Result: "Q1", "Q2", or "Q12"
                        if (qIndex != -1) {
                            "Q" + fullName.substring(qIndex + 1)
                        } else {
                            // Without a 'Q' in the name, the whole name gets the prefix
                            "Q$fullName"
                        }
                    } ?: "Q1"

                onConfirmed(selectedDest, selectedQId)
                dialog.dismiss()
            }
        }

        // The width is set after show(), because the dialog sizes its window when shown.
        dialog.show()
        // Set dialog width to MATCH_PARENT for better landscape fit
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The progress views are stored in companion fields shared by every instance, and each call
     * replaces the previous ones. Back and outside taps cannot close this dialog.
     */
    fun showDownloadDialog() {
        val mainLayout = layoutInflater.inflate(R.layout.fragment_question_download_progress, null)
        progressBar = mainLayout.findViewById(R.id.downloadProgressBar)
        tvProgressStatus = mainLayout.findViewById(R.id.txtProgressPercentage)
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle("Fetching Content")
        builder.setView(mainLayout)
        builder.setCancelable(false)
        progressDialog = builder.create()
        progressDialog?.show()
    }

    private fun showLimitError(type: String, total: Int, limit: Int) {
        Toast.makeText(
            this,
            "Total $type ($total) exceeds limit of $limit",
            Toast.LENGTH_LONG
        ).show()

        // An over-limit total also turns the custom pattern switch off.
        binding.customPattern.isChecked = false
    }

    // --- TOPIC SELECTION ---
    fun showTopicSelectionDialog() {
        val chapterId = chapterIds.getOrNull(currentChapterIndex) ?: return

        val allQuestions = shortQuestionsList + mcqList + longQuestionsList

        // Null and blank topics are dropped and duplicates are merged. Sorting uses String order,
        // so "Zinc" comes before "acids".
        val topics = allQuestions.filter { it.chapterId == chapterId }
            .map { it.topic ?: "" }
            .filter { it.isNotBlank() }
            .toSet()
            .toList()
            .sorted()

        // With no topics, the filter switch is turned off and the full list is shown again.
        if (topics.isEmpty()) {
            Toast.makeText(this, "No topics found in this chapter", Toast.LENGTH_SHORT).show()
            binding.switchTopicFilter.isChecked = false
            isTopicFilterActive = false
            renderQuestionsInWebView()
            return
        }

        val rv = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@QuestionsSelectionActivity)
            setPadding(40, 20, 40, 20)
            // selectedTopics is not cleared when the chapter changes, so topics chosen in an
            // earlier chapter can still be in it.
            adapter = TopicSelectionAdapter(topics, selectedTopics)
        }

        MaterialAlertDialogBuilder(this).apply {
            setTitle("Select Topics (${chapterNames[currentChapterIndex]})")
            setView(rv)
            setPositiveButton("Filter") { _, _ ->
                isTopicFilterActive = selectedTopics.isNotEmpty()
                if (selectedTopics.isEmpty()) {
                    binding.switchTopicFilter.isChecked = false
                }
                renderQuestionsInWebView()
            }
            setNegativeButton("Show All") { dialogInterface, _ ->
                binding.switchTopicFilter.isChecked = false
                isTopicFilterActive = false
                selectedTopics.clear()
                renderQuestionsInWebView()
                dialogInterface.dismiss()
            }
            // Only Filter or Show All can close this dialog, so the switch and isTopicFilterActive
            // always end up consistent.
            setCancelable(false)
            show()
        }
    }

    /**
     * Rebuilds the page from scratch each time. Typed values are written straight into the
     * selection objects, so they survive Prev and Next. A chapter missing from
     * chapterAvailableCounts shows zero of each type.
     */
    private fun showCustomSelectionDialogDisplay(
        container: FrameLayout,
        selections: List<CustomChapterSelection>,
        activity: QuestionsSelectionActivity,
        tvChapterLabel: TextView,
        btnPrev: Button,
        btnNext: Button,
        index: Int
    ) {
        container.removeAllViews()
        val selection = selections[index]
        val itemView = activity.layoutInflater.inflate(R.layout.layout_chapter_question_selection, container, false)

        itemView.findViewById<TextView>(R.id.txtChapterName).text = "${selection.chapterName} (${activity.currentSourceMode.uppercase()})"

        // Show Available Counts
        val counts = activity.chapterAvailableCounts[selection.chapterId] ?: Triple(0, 0, 0)
        itemView.findViewById<TextView>(R.id.txtAvailableCounts).text =
            "Available: ${counts.first} MCQs, ${counts.second} Shorts, ${counts.third} Longs"

        // MCQ Binding
        showCustomSelectionDialogBindInput(itemView, R.id.etMcqCount, selection.mcqCount) {
            selection.mcqCount = it
        }

        // Short and long question bindings (etShortQ1-etShortQ10 and etLongQ1-etLongQ10)
        for (i in 1..10) {
            val qKey = "Q$i"
            // getIdentifier returns 0 when no id has that name. Such slots are skipped, so the
            // layout may define fewer than ten inputs.
            val shortInputId = activity.resources.getIdentifier("etShortQ$i", "id", activity.packageName)
            if (shortInputId != 0) {
                showCustomSelectionDialogBindInput(itemView, shortInputId, selection.shortQuestionAssignments[qKey] ?: 0) {
                    selection.shortQuestionAssignments[qKey] = it
                }
            }
            val longInputId = activity.resources.getIdentifier("etLongQ$i", "id", activity.packageName)
            if (longInputId != 0) {
                showCustomSelectionDialogBindInput(itemView, longInputId, selection.longQuestionAssignments[qKey] ?: 0) {
                    selection.longQuestionAssignments[qKey] = it
                }
            }
        }

        container.addView(itemView)
        tvChapterLabel.text = "Chapter ${index + 1} of ${selections.size}"
        btnPrev.isEnabled = index > 0
        btnNext.isEnabled = index < selections.size - 1
    }

    /**
     * The starting value is set before the watcher is attached, so showing a page does not call
     * onUpdate. Each page is freshly inflated, so listeners never stack on one field.
     */
    private fun showCustomSelectionDialogBindInput(view: View, id: Int, initialValue: Int, onUpdate: (Int) -> Unit) {
        val editText = view.findViewById<TextInputEditText>(id) ?: return
        editText.setText(initialValue.toString())
        editText.setSelectAllOnFocus(true)

        editText.setOnFocusChangeListener { _, hasFocus ->
            val content = editText.text.toString()
            if (hasFocus) {
                // Clearing the text fires the watcher with an empty string, which records 0, so
                // the stored count is unchanged.
                if (content == "0") editText.setText("")
            } else {
                // Restore "0" if empty when losing focus
                if (content.isEmpty()) {
                    editText.setText("0")
                }
            }
        }

        editText.addTextChangedListener(GenericTextWatcher {
            // Empty, non-numeric or out-of-range text such as "99999999999" records 0.
            onUpdate(it.toIntOrNull() ?: 0)
        })
    }

    // Shows the next chapter of the custom selection, if there is one
    private fun showCustomSelectionDialogNext(
        dIdx: Ref.IntRef,
        selections: List<CustomChapterSelection>,
        container: FrameLayout,
        tvChapterLabel: TextView,
        btnPrev: Button,
        btnNext: Button
    ) {
        // The index is shared through a Ref.IntRef so both handlers can move it. The pre-increment
        // passes the new index, for example 0 becomes 1.
        if (dIdx.element < selections.size - 1) {
            showCustomSelectionDialogDisplay(container, selections, this, tvChapterLabel, btnPrev, btnNext, ++dIdx.element)
        }
    }

    // Shows the previous chapter of the custom selection, if there is one
    private fun showCustomSelectionDialogPrevious(
        dIdx: Ref.IntRef,
        container: FrameLayout,
        selections: List<CustomChapterSelection>,
        tvChapterLabel: TextView,
        btnPrev: Button,
        btnNext: Button
    ) {
        // The index is decremented before the page is redrawn, so the new position is shown.
        if (dIdx.element > 0) {
            dIdx.element--
            showCustomSelectionDialogDisplay(container, selections, this, tvChapterLabel, btnPrev, btnNext, dIdx.element)
        }
    }

    private fun showCustomSelectionDialogConfirm(selections: List<CustomChapterSelection>) {
        validateAndPerformCustom(selections)
    }

    private fun showCustomSelectionDialogCancel(dialogInterface: DialogInterface) {
        // Cancelling turns the custom pattern switch off before the dialog closes.
        binding.customPattern.isChecked = false
        dialogInterface.dismiss()
    }

}
