/*
 * Binds each ClassModel to a card that shows its name and an image loaded by Glide with a
 * placeholder, and passes taps to onItemClick. It reads the list it was given by reference, so the
 * owner must change that list and call a notify method for changes to appear.
 */
package com.daldalor.App.Classes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daldalor.R
import com.daldalor.databinding.ItemClassBinding

class ClassesAdapter(
    private val classes: List<ClassModel>,
    private val onItemClick: (ClassModel) -> Unit
) : RecyclerView.Adapter<ClassesAdapter.ClassViewHolder>() {

    inner class ClassViewHolder(val binding: ItemClassBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassViewHolder {
        val binding = ItemClassBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClassViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ClassViewHolder, position: Int) {
        val model = classes[position]
        holder.binding.tvClassName.text = model.name

        Glide.with(holder.itemView.context)
            .load(model.imageUrl)
            .placeholder(R.drawable.ic_parsa)
            .into(holder.binding.ivClassImage)

        // The listener is set again on every bind, so a recycled view reports the model for its
        // current position.
        holder.itemView.setOnClickListener { onItemClick(model) }
    }

    override fun getItemCount() = classes.size
}
