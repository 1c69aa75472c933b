/*
 * Backs a RecyclerView of long-answer questions, each row showing a number, the question text and
 * its marks, with edit and delete buttons. The row fields are read-only, so changes go through an
 * edit dialog or a delete confirmation, while moveItem and updateList let callers reorder or
 * replace the list. Question text is held with doubled backslashes: processFirebaseText collapses
 * them for display and the edit dialog doubles them again before storing. After each change to
 * questions, onListUpdated receives a copy rather than the live list.
 */
package com.daldalor.App.Editable

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.daldalor.Models.QuestionModel
import com.daldalor.databinding.DialogEditLongQuestionBinding
import com.daldalor.databinding.ItemEditableLongBinding
import java.util.Collections

/**
 * The list passed as questions is changed in place by every operation here, including updateList,
 * so a caller holding the same list object sees each change.
 */
class EditableLongAdapter(
    private var questions: MutableList<QuestionModel.LongQuestion>,
    private val onListUpdated: (List<QuestionModel.LongQuestion>) -> Unit
) : RecyclerView.Adapter<EditableLongAdapter.EditableLongViewHolder>(), EditableAdapter<QuestionModel.LongQuestion> {

    override fun getItemCount(): Int = questions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditableLongViewHolder {
        val binding = ItemEditableLongBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EditableLongViewHolder(binding)
    }

    /**
     * The number label is set through the holder, then the question goes to either the rendered
     * view or the plain field; both fields are disabled, so edits happen only through the buttons'
     * dialogs.
     */
    override fun onBindViewHolder(holder: EditableLongViewHolder, position: Int) {
        val question = questions[position]
        holder.bind(position)

        // Setup LaTeX rendering
        val binding = holder.binding
        val cleanedQuestionText = processFirebaseText(question.question)

        // If rendering throws, the row falls back to the plain field with the same cleaned text
        // and logs the error, so a formula that cannot be rendered still shows as source.
        if (containsLaTeX(cleanedQuestionText)) {
            binding.katexView.visibility = View.VISIBLE
            binding.etQuestion.visibility = View.GONE
            try {
                binding.katexView.setDisplayText(cleanedQuestionText)
            } catch (e: Exception) {
                binding.katexView.visibility = View.GONE
                binding.etQuestion.visibility = View.VISIBLE
                binding.etQuestion.setText(cleanedQuestionText)
                Log.e("KaTeX", "Error rendering LaTeX: ${e.message}")
            }
        } else {
            binding.katexView.visibility = View.GONE
            binding.etQuestion.visibility = View.VISIBLE
            binding.etQuestion.setText(cleanedQuestionText)
        }

        binding.etMarks.setText(question.marks.toString())
        binding.etQuestion.isEnabled = false
        binding.etMarks.isEnabled = false

        // Setup button listeners
        binding.btnDelete.setOnClickListener { onDeleteClick(holder) }
        binding.btnEdit.setOnClickListener { onEditClick(holder) }
    }

    /**
     * Text counts as LaTeX if it has a backslash followed by an opening parenthesis or bracket,
     * any dollar sign, or two adjacent backslashes, so a price such as "$5" is also sent to the
     * rendered view.
     */
    private fun containsLaTeX(text: String): Boolean {
        return text.contains("\\(") ||
                text.contains("\\[") ||
                text.contains("\$") ||
                text.contains("\\\\")
    }

    // Stored text has doubled backslashes; collapse them for display
    private fun processFirebaseText(text: String): String {
        // For example, stored \\frac{1}{2} becomes \frac{1}{2}, and a run of four backslashes
        // becomes two.
        return text.replace("\\\\", "\\")
    }

    /**
     * Swaps the two entries instead of shifting the ones between, so moving 0 to 2 in [A, B, C]
     * gives [C, B, A]. notifyItemChanged on both ends rebinds their Q labels, which
     * notifyItemMoved alone does not. Out-of-range indices are ignored and no callback is made.
     */
    override fun moveItem(from: Int, to: Int) {
        if (from in questions.indices && to in questions.indices) {
            Collections.swap(questions, from, to)
            notifyItemMoved(from, to)
            notifyItemChanged(from)
            notifyItemChanged(to)
            onListUpdated(questions.toList())
        }
    }

    /**
     * When the count is unchanged every row is rebound in place; otherwise rows were added or
     * removed, so the whole list is reset.
     */
    override fun updateList(updatedList: List<QuestionModel.LongQuestion>) {
        val previousSize = questions.size
        questions.clear()
        questions.addAll(updatedList)

        if (previousSize == updatedList.size) {
            notifyItemRangeChanged(0, previousSize)
        } else {
            notifyDataSetChanged()
        }
        onListUpdated(questions.toList())
    }

    /**
     * Ignores taps on a row whose holder currently has no adapter position.
     */
    private fun onDeleteClick(holder: EditableLongViewHolder) {
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION) {
            showDeleteConfirmation(holder)
        }
    }

    private fun showDeleteConfirmation(holder: EditableLongViewHolder) {
        AlertDialog.Builder(holder.itemView.context)
            .setTitle("Delete Question")
            .setMessage("Are you sure you want to delete this question?")
            .setPositiveButton("Delete") { _, _ ->
                // The row's index is read when the delete is confirmed, so a second dialog for a row
                // that is already deleted removes nothing.
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setPositiveButton
                questions.removeAt(position)
                notifyItemRemoved(position)
                // Rows after the removed one are rebound so their Q numbers shift down by one;
                // with five rows, deleting index 1 leaves four and rebinds indices 1 to 3.
                notifyItemRangeChanged(position, itemCount - position)
                onListUpdated(questions.toList())
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun onEditClick(holder: EditableLongViewHolder) {
        val context = holder.itemView.context
        // This may be NO_POSITION, which showEditDialog drops through its range check.
        val position = holder.adapterPosition
        showEditDialog(context, position)
    }

    private fun showEditDialog(context: Context, position: Int) {
        if (position !in questions.indices) return

        val question = questions[position]
        val binding = DialogEditLongQuestionBinding.inflate(LayoutInflater.from(context))

        // Set current values
        binding.etQuestion.setText(processFirebaseText(question.question))
        binding.etMarks.setText(question.marks.toString())

        val dialog = AlertDialog.Builder(context)
            .setTitle("Edit Question ${position + 1}")
            .setView(binding.root)
            .setPositiveButton("Save") { _, _ ->
                val newQuestion = binding.etQuestion.text.toString().trim()
                // Marks that do not parse as an integer, such as blank or "ten", keep the previous
                // value when the copy is built below.
                val newMarksText = binding.etMarks.text.toString().trim()

                // An empty question shows a toast and returns before anything is written, so the
                // entry keeps its old text.
                if (newQuestion.isEmpty()) {
                    Toast.makeText(context, "Question cannot be empty", Toast.LENGTH_SHORT).show()
                    return@setPositiveButton
                }

                // Backslashes are escaped again for storage
                val updatedQuestion = question.copy(
                    question = newQuestion.replace("\\", "\\\\"),
                    marks = newMarksText.toIntOrNull() ?: question.marks
                )

                // copy keeps the other fields, and the equality check means saving an unchanged
                // question causes no rebind and no callback.
                if (updatedQuestion != questions[position]) {
                    questions[position] = updatedQuestion
                    notifyItemChanged(position)
                    onListUpdated(questions.toList())
                }
            }
            .setNegativeButton("Cancel", null)
            .create()

        // Once the dialog is on screen, the question field gets focus and the soft keyboard is
        // requested, so typing can start at once.
        dialog.setOnShowListener {
            binding.etQuestion.requestFocus()
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(binding.etQuestion, InputMethodManager.SHOW_IMPLICIT)
        }

        dialog.show()
    }

    inner class EditableLongViewHolder(val binding: ItemEditableLongBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The label is position plus one, so it must be rebound whenever an item's index changes.
         */
        fun bind(position: Int) {
            binding.tvQuestionNumber.text = "Q${position + 1}"
        }
    }
}
