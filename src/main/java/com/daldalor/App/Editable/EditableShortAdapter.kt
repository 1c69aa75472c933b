/*
 * Shows a mutable list of short questions as read-only rows and lets the user edit, delete or
 * reorder them. Each change updates the shared questions list in place, sends the matching
 * RecyclerView notification, then passes a copy of the list to onListUpdated. Question text is
 * stored with doubled backslashes. It is halved for display and for the edit dialog, and doubled
 * again on save. Rows whose halved text looks like LaTeX render in the KaTeX view, and fall back
 * to the disabled EditText if rendering throws.
 */
package com.daldalor.App.Editable

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.daldalor.Models.QuestionModel
import com.daldalor.databinding.DialogEditLongQuestionBinding
import com.daldalor.databinding.ItemEditableShortBinding
import java.util.Collections

class EditableShortAdapter(
    private var questions: MutableList<QuestionModel.ShortQuestion>,
    private val onListUpdated: (List<QuestionModel.ShortQuestion>) -> Unit
) : RecyclerView.Adapter<EditableShortAdapter.EditableShortViewHolder>(),
    EditableAdapter<QuestionModel.ShortQuestion> {

    // Function to check if text contains LaTeX
    private fun containsLaTeX(text: String): Boolean {
        // Any one marker is enough, so plain text containing a dollar sign also goes to KaTeX. The
        // check runs on halved text, so a stored "\\(" has become "\(" and matches.
        return text.contains("\\(") || text.contains("\\[") ||
                text.contains("$") || text.contains("\\\\")
    }

    // Function to process text from Firebase and restore LaTeX backslashes
    private fun processFirebaseText(text: String): String {
        // Convert escaped double backslashes back to single ones for LaTeX
        return text.replace("\\\\", "\\")
    }

    inner class EditableShortViewHolder(val binding: ItemEditableShortBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // Labels are 1-based from the bound position, so position 0 shows Q1. Moves and
            // deletes rebind the affected rows to keep the numbers in sync.
            binding.tvQuestionNumber.text = "Q${position + 1}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditableShortViewHolder {
        val binding = ItemEditableShortBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EditableShortViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EditableShortViewHolder, position: Int) {
        val question = questions[position]
        holder.bind(position)

        // Access binding directly
        val binding = holder.binding

        // Process text for LaTeX and set appropriate view
        val processedText = processFirebaseText(question.question)

        // Handle question text visibility and display
        if (containsLaTeX(processedText)) {
            // Show KaTeX view
            binding.katexView.visibility = View.VISIBLE
            // Both visibilities are set on every bind because recycled holders may still show the
            // previous row's view.
            binding.etQuestion.visibility = View.GONE

            // Safely set KaTeX text with error handling
            try {
                binding.katexView.setDisplayText(processedText)
            } catch (e: Exception) {
                // If KaTeX fails, fall back to EditText
                binding.katexView.visibility = View.GONE
                binding.etQuestion.visibility = View.VISIBLE
                binding.etQuestion.setText(processedText)
            }
        } else {
            // For plain text, use EditText
            binding.katexView.visibility = View.GONE
            binding.etQuestion.visibility = View.VISIBLE
            binding.etQuestion.setText(processedText)
        }

        // Marks field (not support LaTeX)
        binding.etMarks.setText("${question.marks}")

        // Rows are display-only, and all edits go through the dialog opened by btnEdit.
        binding.etQuestion.isEnabled = false
        binding.etMarks.isEnabled = false

        binding.btnDelete.setOnClickListener {
            showDeleteConfirmation(holder)
        }

        binding.btnEdit.setOnClickListener {
            // The position is read at click time rather than captured at bind, so it follows later
            // moves. It can be NO_POSITION (-1), which showEditDialog rejects.
            showEditDialog(holder.itemView.context, holder.adapterPosition)
        }
    }

    override fun getItemCount() = questions.size

    /**
     * Out-of-range indices make the call do nothing, with no notification and no callback.
     */
    override fun moveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition >= 0 && fromPosition < questions.size &&
            toPosition >= 0 && toPosition < questions.size) {
            // Swap items in list
            Collections.swap(questions, fromPosition, toPosition)
            // Notify adapter
            notifyItemMoved(fromPosition, toPosition)
            // Both swapped rows are rebound so their Q labels match their new indices.
            notifyItemChanged(fromPosition)
            notifyItemChanged(toPosition)
            onListUpdated.invoke(questions.toList())
        }
    }

    override fun updateList(updatedQuestions: List<QuestionModel.ShortQuestion>) {
        // The size must be read before clear() empties the list.
        val oldSize = questions.size
        questions.clear()
        questions.addAll(updatedQuestions)
        // With an equal size every row is rebound in place, e.g. 3 items replaced by 3 gives
        // notifyItemRangeChanged(0, 3). Otherwise the whole list is refreshed.
        if (oldSize == updatedQuestions.size) {
            notifyItemRangeChanged(0, oldSize)
        } else {
            notifyDataSetChanged()
        }
        onListUpdated.invoke(questions.toList())
    }

    private fun showDeleteConfirmation(holder: EditableShortViewHolder) {
        AlertDialog.Builder(holder.itemView.context)
            .setTitle("Delete Question")
            .setMessage("Are you sure you want to delete this question?")
            .setPositiveButton("Delete") { _, _ ->
                // The row's index is read when the delete is confirmed, so a second dialog for a row
                // that is already deleted removes nothing.
                val position = holder.adapterPosition
                // The row may already be gone, for example if a second dialog was confirmed for
                // it.
                if (position == RecyclerView.NO_POSITION) return@setPositiveButton
                questions.removeAt(position)
                notifyItemRemoved(position)
                // Later rows shift up and are rebound to renumber them. Deleting index 1 of 4
                // leaves 3 items and rebinds positions 1 and 2 (count 3 - 1 = 2).
                notifyItemRangeChanged(position, itemCount - position)
                onListUpdated.invoke(questions.toList())
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun showEditDialog(context: Context, position: Int) {
        // Guards against NO_POSITION and against indices past the end of the list.
        if (position < 0 || position >= questions.size) return

        val question = questions[position]
        // The dialog reuses the long-question layout, which must provide etQuestion and etMarks.
        val dialogBinding = DialogEditLongQuestionBinding.inflate(LayoutInflater.from(context))

        // Restore LaTeX backslashes for editing
        dialogBinding.etQuestion.setText(question.question.replace("\\\\", "\\"))
        dialogBinding.etMarks.setText("${question.marks}")

        val dialog: Dialog = AlertDialog.Builder(context)
            .setTitle("Edit Question ${position + 1}")
            .setView(dialogBinding.root)
            .setPositiveButton("Save") { _: DialogInterface, _: Int ->
                val newText = dialogBinding.etQuestion.text.toString().trim()
                val newMarksStr = dialogBinding.etMarks.text.toString().trim()

                if (newText.isNotEmpty()) {
                    // Process text to ensure LaTeX backslashes are properly escaped for Firebase
                    val processedText = newText.replace("\\", "\\\\")
                    // Marks that do not parse as an Int, including an empty field, keep the
                    // previous value.
                    val newMarks = newMarksStr.toIntOrNull() ?: question.marks

                    val updatedQuestion = question.copy(
                        question = processedText,
                        marks = newMarks,
                    )

                    // If the saved copy equals the stored one, the notification and callback are
                    // both skipped.
                    if (updatedQuestion != questions[position]) {
                        questions[position] = updatedQuestion
                        notifyItemChanged(position)
                        onListUpdated.invoke(questions.toList())
                    }
                } else {
                    // Empty text leaves the question unchanged, and the dialog still closes after
                    // the Save button.
                    Toast.makeText(context, "Question cannot be empty", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Cancel", null)
            .create()

        // Focus and the keyboard are requested only once the dialog is showing, so the EditText is
        // attached to a window.
        dialog.setOnShowListener {
            dialogBinding.etQuestion.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(dialogBinding.etQuestion, InputMethodManager.SHOW_IMPLICIT)
        }

        dialog.show()
    }
}
