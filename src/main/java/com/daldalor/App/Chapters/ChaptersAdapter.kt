/*
 * Binds chapters to cards in a RecyclerView, showing a check image and the selected background for
 * each chapter whose isSelected flag is set. Selection lives on the ChapterModel objects
 * themselves, so selectAll writes the flags, getSelectedChapters reads them back, and outside
 * changes appear only after the adapter is notified. Taps pass the chapter and its position to the
 * supplied callback.
 */
package com.daldalor.App.Chapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.daldalor.R

class ChaptersAdapter(
    private var chapters: List<ChapterModel>,
    private val onChapterClick: (ChapterModel, Int) -> Unit
) : RecyclerView.Adapter<ChaptersAdapter.ChapterViewHolder>() {

    private val defaultColor = Color.parseColor("#E8F5E9")
    private val selectedColor = Color.parseColor("#C8E6C9")

    class ChapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: MaterialCardView = view.findViewById(R.id.cardView)!!
        val txtChapterName: TextView = view.findViewById(R.id.txtChapterName)!!
        val imgSelected: ImageView = view.findViewById(R.id.imgSelected)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chapter, parent, false)
        return ChapterViewHolder(view)
    }

    override fun getItemCount() = chapters.size

    fun getSelectedChapters() = chapters.filter { it.isSelected }

    fun selectAll(selected: Boolean) {
        chapters.forEach {
            it.isSelected = selected
        }
        // Rebinds every row, since any flag may have changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val chapter = chapters[position]
        holder.txtChapterName.text = chapter.name

        // Set UI state
        if (chapter.isSelected) {
            holder.imgSelected.visibility = View.VISIBLE
            holder.cardView.setCardBackgroundColor(selectedColor)
        } else {
            holder.imgSelected.visibility = View.GONE
            holder.cardView.setCardBackgroundColor(defaultColor)
        }

        // Click handling
        holder.cardView.setOnClickListener {
            // The position is the one captured when this row was bound.
            onChapterClick(chapter, position)
        }
    }
}
