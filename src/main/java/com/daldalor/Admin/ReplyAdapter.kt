/*
 * Shows a fixed list of Reply items in a RecyclerView, inflating one ItemReplyBinding per holder
 * and filling it from the reply at the bound position.
 */
package com.daldalor.Admin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldalor.databinding.ItemReplyBinding

class ReplyAdapter(
    private val replies: List<Reply>
) : RecyclerView.Adapter<ReplyAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemReplyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(reply: Reply) {
            // A reply with an empty userName is shown as "Anonymous".
            binding.replyUserName.text = reply.userName.ifEmpty { "Anonymous" }
            binding.replyText.text = reply.text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding = ItemReplyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(replies[position])
    }

    override fun getItemCount(): Int = replies.size
}
