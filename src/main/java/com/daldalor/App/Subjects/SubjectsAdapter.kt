package com.daldalor.App.Subjects

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daldalor.R
import com.daldalor.databinding.ItemSubjectBinding

/** Shows the activity's own list, which it changes in place and then notifies. */
class SubjectsAdapter(
    private val subjects: List<SubjectModel>,
    private val onItemClick: (SubjectModel) -> Unit
) : RecyclerView.Adapter<SubjectsAdapter.SubjectViewHolder>() {

    inner class SubjectViewHolder(val binding: ItemSubjectBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SubjectViewHolder(ItemSubjectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        val model = subjects[position]
        holder.binding.tvSubjectName.text = model.name
        Glide.with(holder.itemView.context).load(model.imageUrl).placeholder(R.drawable.ic_parsa).into(holder.binding.imgSubject)
        holder.itemView.setOnClickListener { onItemClick(model) }
    }

    override fun getItemCount() = subjects.size
}
