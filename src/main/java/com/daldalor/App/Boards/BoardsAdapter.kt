/*
 * Binds each board's name and image into a row and reports taps on that board to the activity's
 * callback.
 */
package com.daldalor.App.Boards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daldalor.R
import com.daldalor.databinding.ItemBoardBinding

/** Shows the activity's own list, which it changes in place and then notifies. */
class BoardsAdapter(
    private val boards: List<BoardModel>,
    private val onItemClick: (BoardModel) -> Unit
) : RecyclerView.Adapter<BoardsAdapter.BoardViewHolder>() {

    inner class BoardViewHolder(val binding: ItemBoardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BoardViewHolder(ItemBoardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BoardViewHolder, position: Int) {
        /**
         * Reads by position from the activity's list, so the row shows whatever the list holds at
         * bind time.
         */
        val model = boards[position]
        holder.binding.boardName.text = model.name
        /**
         * Glide shows ic_parsa until the image is loaded.
         */
        Glide.with(holder.itemView.context).load(model.imageUrl).placeholder(R.drawable.ic_parsa).into(holder.binding.boardImage)
        /**
         * The listener captures this row's model; rebinding the holder replaces it.
         */
        holder.itemView.setOnClickListener { onItemClick(model) }
    }

    override fun getItemCount() = boards.size
}
