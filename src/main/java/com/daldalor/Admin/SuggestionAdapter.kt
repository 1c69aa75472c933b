/*
 * Displays a list of suggestions in a RecyclerView. onCreateViewHolder inflates one row binding
 * per holder, and onBindViewHolder passes the suggestion at each position to ViewHolder.bind. bind
 * fills the texts, counts, click handlers, delete button, nested replies list and like highlight.
 * Clicks only forward the bound suggestion to the owner's callbacks, so the adapter itself never
 * changes the data.
 */
package com.daldalor.Admin

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldalor.R
import com.daldalor.databinding.ItemSuggestionBinding
import java.text.SimpleDateFormat
import java.util.Locale

class SuggestionAdapter(
    private var suggestions: List<Suggestion>,
    private val onLikeClicked: (Suggestion) -> Unit,
    private val onDislikeClicked: (Suggestion) -> Unit,
    private val onReplyClicked: (Suggestion) -> Unit,
    private val onDeleteClicked: (Suggestion) -> Unit, // Callback for delete
    private val isAdmin: Boolean // Flag to control visibility
) : RecyclerView.Adapter<SuggestionAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemSuggestionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each branch below sets every view it touches, because holders are recycled and would
         * otherwise keep state from an earlier suggestion.
         */
        fun bind(suggestion: Suggestion) {
            // Bind other views
            binding.textUser.text = if (suggestion.userName.isEmpty()) "Anonymous" else suggestion.userName
            binding.textSuggestion.text = suggestion.suggestion
            // The date pattern follows the device locale, and a new formatter is made on each
            // bind.
            val format = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
            // A missing timestamp leaves the field blank rather than showing stale text.
            binding.textTimestamp.text = suggestion.getTimestampAsDate()?.let { format.format(it) } ?: ""

            // Counts are list sizes, so two ids in likedBy show as 2.
            binding.likeCountText.text = suggestion.likedBy.size.toString()
            binding.dislikeCountText.text = suggestion.dislikedBy.size.toString()

            // Listeners are replaced on every bind so a reused row reports its current suggestion.
            binding.likeButton.setOnClickListener { onLikeClicked(suggestion) }
            binding.dislikeButton.setOnClickListener { onDislikeClicked(suggestion) }
            binding.replyButton.setOnClickListener { onReplyClicked(suggestion) }

            // Show or hide the delete button based on user role and add a listener
            if (isAdmin) {
                binding.deleteButton.visibility = View.VISIBLE
                binding.deleteButton.setOnClickListener { onDeleteClicked(suggestion) }
            } else {
                binding.deleteButton.visibility = View.GONE
            }

            // Show or hide the replies list based on if there are any replies
            if (suggestion.replies.isNotEmpty()) {
                binding.repliesRecyclerView.visibility = View.VISIBLE
                // Set up the nested RecyclerView for replies
                val replyAdapter = ReplyAdapter(suggestion.replies)
                binding.repliesRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
                binding.repliesRecyclerView.adapter = replyAdapter
            } else {
                // Hiding the list here stops a recycled row from showing another suggestion's
                // replies.
                binding.repliesRecyclerView.visibility = View.GONE
            }

            // Visual feedback for the user's own like
            val context = binding.root.context
            val primaryColor = ContextCompat.getColor(context, R.color.purple_500)
            val secondaryColor = ContextCompat.getColor(context, android.R.color.secondary_text_dark)

            // The highlight relies on the userLiked flag already set on the Suggestion, not on
            // likedBy.
            if (suggestion.userLiked) {
                binding.likeButton.iconTint = ColorStateList.valueOf(primaryColor)
                binding.likeCountText.setTextColor(primaryColor)
                binding.likeCountText.setTypeface(null, Typeface.BOLD)
            } else {
                binding.likeButton.iconTint = ColorStateList.valueOf(secondaryColor)
                binding.likeCountText.setTextColor(secondaryColor)
                binding.likeCountText.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(suggestions[position])
    }

    override fun getItemCount(): Int = suggestions.size
}
