/*
 * Backs a RecyclerView of multiple-choice entries, where each entry is either a section heading or
 * a question with four options and a correct option index. The view holder picks which layout to
 * show and wires the edit, delete and heading-edit buttons to dialogs that write back into mcqs.
 * moveItem and updateList let callers reorder or replace the list, and each write to mcqs is
 * reported to onListUpdated as a copy. Question numbers skip headings, so they are computed from
 * the list at bind time.
 */
package com.daldalor.App.Editable

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.daldalor.Models.QuestionModel
import com.daldalor.databinding.DialogEditMcqBinding
import com.daldalor.databinding.ItemEditableMcqBinding
import java.util.Collections

class EditableMcqAdapter(
    private var mcqs: MutableList<QuestionModel.McqQuestion> = mutableListOf(),
    private val onListUpdated: (List<QuestionModel.McqQuestion>) -> Unit
) : RecyclerView.Adapter<EditableMcqAdapter.EditableMcqViewHolder>(), EditableAdapter<QuestionModel.McqQuestion> {

    private lateinit var context: Context

    override fun getItemCount(): Int = mcqs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditableMcqViewHolder {
        context = parent.context
        val binding = ItemEditableMcqBinding.inflate(LayoutInflater.from(context), parent, false)
        return EditableMcqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EditableMcqViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Swaps the two entries rather than shifting the ones between, then rebinds both ends so their
     * numbers and the positions captured by their button listeners are refreshed; invalid indices
     * are ignored.
     */
    override fun moveItem(from: Int, to: Int) {
        if (from in mcqs.indices && to in mcqs.indices) {
            Collections.swap(mcqs, from, to)
            notifyItemMoved(from, to)
            notifyItemChanged(from)
            notifyItemChanged(to)
            onListUpdated(mcqs.toList())
        }
    }

    /**
     * Replaces the list reference with a new mutable copy, so later edits here do not touch the
     * caller's list, and then resets every row.
     */
    override fun updateList(updatedMcqs: List<QuestionModel.McqQuestion>) {
        mcqs = updatedMcqs.toMutableList()
        notifyDataSetChanged()
        onListUpdated(mcqs.toList())
    }

    inner class EditableMcqViewHolder(val binding: ItemEditableMcqBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The button listeners capture position and item as they are at bind time; they stay
         * current because each change in this adapter notifies the rows it touches, which rebinds
         * them.
         */
        fun bind(position: Int) {
            val item = mcqs[position]

            if (item.isSectionHeading) {
                binding.mcqLayout.visibility = View.GONE
                binding.sectionHeaderLayout.visibility = View.VISIBLE
                binding.tvSectionHeader.text = item.heading
                binding.btnEditSection.setOnClickListener {
                    showEditSectionDialog(position, item, binding.root.context)
                }
            } else {
                binding.mcqLayout.visibility = View.VISIBLE
                binding.sectionHeaderLayout.visibility = View.GONE

                // Headings are not counted, so with a heading at index 0 the first question shows
                // "Q1.".
                binding.tvQuestionNumber.text = "Q${mcqs.subList(0, position + 1).count { !it.isSectionHeading }}."
                binding.katexViewQuestion.setTextSize(14)
                // Doubled backslashes are collapsed before rendering, so stored \\alpha reaches
                // the renderer as \alpha.
                binding.katexViewQuestion.setDisplayText(item.question.replace("\\\\","\\"))

                binding.katexViewOption1.setTextSize(14)
                // Options are read by index 0 to 3, so every non-heading entry needs at least four
                // options or binding throws.
                binding.katexViewOption1.setDisplayText(item.options[0].replace("\\\\","\\"))
                binding.katexViewOption2.setTextSize(14)
                binding.katexViewOption2.setDisplayText(item.options[1].replace("\\\\","\\"))
                binding.katexViewOption3.setTextSize(14)
                binding.katexViewOption3.setDisplayText(item.options[2].replace("\\\\","\\"))
                binding.katexViewOption4.setTextSize(14)
                binding.katexViewOption4.setDisplayText(item.options[3].replace("\\\\","\\"))

                binding.btnEdit.setOnClickListener {
                    showEditDialog(position, item, binding.root.context)
                }
                binding.btnDelete.setOnClickListener {
                    showDeleteConfirmation(this@EditableMcqViewHolder, binding.root.context)
                }
            }
        }
    }

    private fun showDeleteConfirmation(holder: RecyclerView.ViewHolder, context: Context) {
        AlertDialog.Builder(context)
            .setTitle("Delete Question")
            .setMessage("Are you sure you want to delete this question?")
            .setPositiveButton("Yes") { _, _ ->
                // The row's index is read when the delete is confirmed, so a second dialog for a row
                // that is already deleted removes nothing.
                val position = holder.adapterPosition
                if (position in mcqs.indices) {
                    mcqs.removeAt(position)
                    notifyItemRemoved(position)
                    // Rebinding the rows from the removed index onward renumbers them and
                    // refreshes the positions their listeners captured.
                    notifyItemRangeChanged(position, itemCount - position)
                    onListUpdated(mcqs.toList())
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun showEditDialog(position: Int, mcq: QuestionModel.McqQuestion, context: Context) {
        val dialogBinding = DialogEditMcqBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context)
            .setView(dialogBinding.root)
            .setTitle("Edit MCQ ${position + 1}")
            .setPositiveButton("Save", null)
            .setNegativeButton("Cancel", null)
            .create()

        // Set current values
        dialogBinding.etDialogQuestion.setText(mcq.question)
        // The question and options are filled in as stored, without the backslash collapsing used
        // in the row view.
        dialogBinding.etDialogOption1.setText(mcq.options[0])
        dialogBinding.etDialogOption2.setText(mcq.options[1])
        dialogBinding.etDialogOption3.setText(mcq.options[2])
        dialogBinding.etDialogOption4.setText(mcq.options[3])

        // An index outside 0 to 3 leaves every radio button unchecked; onSaveClick then keeps the
        // stored index unless one is picked.
        when (mcq.correctOption) {
            0 -> dialogBinding.radioOption1.isChecked = true
            1 -> dialogBinding.radioOption2.isChecked = true
            2 -> dialogBinding.radioOption3.isChecked = true
            3 -> dialogBinding.radioOption4.isChecked = true
        }

        // Override the positive button so the dialog stays open on invalid input
        dialog.setOnShowListener {
            // getButton returns the button only after the dialog has been shown, which is why the
            // lookup sits in the show listener.
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                onSaveClick(dialogBinding, context, mcq, position, dialog, it)
            }
        }

        dialog.show()
    }

    private fun onSaveClick(
        dialogBinding: DialogEditMcqBinding,
        context: Context,
        mcq: QuestionModel.McqQuestion,
        position: Int,
        dialog: AlertDialog,
        view: View
    ) {
        // Each validation failure returns before dismiss, so the dialog stays open with the typed
        // input intact.
        val newQuestion = dialogBinding.etDialogQuestion.text.toString().trim()
        val newOptions = listOf(
            dialogBinding.etDialogOption1.text.toString().trim(),
            dialogBinding.etDialogOption2.text.toString().trim(),
            dialogBinding.etDialogOption3.text.toString().trim(),
            dialogBinding.etDialogOption4.text.toString().trim()
        )

        if (newQuestion.isEmpty()) {
            Toast.makeText(context, "Question cannot be empty", Toast.LENGTH_SHORT).show()
            return
        }
        if (newOptions.any { it.isEmpty() }) {
            Toast.makeText(context, "All options must be filled", Toast.LENGTH_SHORT).show()
            return
        }

        // The first checked radio in order 1 to 4 wins, and if none is checked the stored
        // mcq.correctOption is kept.
        val newCorrectOption = when {
            dialogBinding.radioOption1.isChecked -> 0
            dialogBinding.radioOption2.isChecked -> 1
            dialogBinding.radioOption3.isChecked -> 2
            dialogBinding.radioOption4.isChecked -> 3
            else -> mcq.correctOption
        }

        // copy keeps fields such as the heading flag and heading unchanged; the text is stored
        // trimmed, exactly as typed, with no backslash doubling.
        val updatedMcq = mcq.copy(
            question = newQuestion,
            options = newOptions,
            correctOption = newCorrectOption
        )

        // Comparing against the current entry skips the rebind and callback when nothing changed,
        // but the dialog is dismissed either way.
        if (updatedMcq != mcqs[position]) {
            mcqs[position] = updatedMcq
            notifyItemChanged(position)
            onListUpdated(mcqs.toList())
        }
        dialog.dismiss()
    }

    /**
     * Reuses the MCQ edit layout but reads only its question field as the heading; its other
     * fields are never read.
     */
    private fun showEditSectionDialog(position: Int, item: QuestionModel.McqQuestion, context: Context) {
        val dialogBinding = DialogEditMcqBinding.inflate(LayoutInflater.from(context))
        dialogBinding.etDialogQuestion.setText(item.heading)

        AlertDialog.Builder(context)
            .setView(dialogBinding.root)
            .setTitle("Edit Section Heading")
            .setPositiveButton("Save") { _, _ ->
                val newHeading = dialogBinding.etDialogQuestion.text.toString().trim()
                // A blank heading is ignored and the old one kept; a non-blank one is always
                // written and reported, even when unchanged.
                if (newHeading.isNotEmpty()) {
                    mcqs[position] = item.copy(heading = newHeading)
                    notifyItemChanged(position)
                    onListUpdated(mcqs.toList())
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
}
