/*
 * Shows the saved favorite papers as a list, opens one in PaperPreviewActivity when it is tapped,
 * and deletes one after the user confirms. onCreate sets up the toolbar and the RecyclerView once.
 * onResume then reloads the file names from FavoriteManager each time the screen comes back, so
 * changes made elsewhere appear. The adapter holds only file names and passes taps back through
 * two callbacks given to its constructor. A confirmed delete runs in lifecycleScope and reloads
 * the list when it succeeds.
 */
package com.daldalor.App.PaperPreview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.daldalor.databinding.ActivityFavoriteBinding
import com.daldalor.databinding.ItemFavoritePaperBinding

import kotlinx.coroutines.launch

class FavoriteActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFavoriteBinding
    private lateinit var adapter: FavoritePapersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "My Favorites"

        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Reads the list again on every resume. This relies on onCreate having already set the
        // lateinit adapter, which the activity lifecycle ensures.
        loadFavorites()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun setupRecyclerView() {
        adapter = FavoritePapersAdapter(
            { htmlFileName ->
                val paperFileName = htmlFileName.removeSuffix(".html")
                // The model is stored under the name without the extension, so "abc.html" is
                // looked up as "abc". The intent still carries the full ".html" name next to the
                // loaded model.
                val paperModel = FavoriteManager.loadFavoritePaperModel(this, paperFileName)

                if (paperModel != null) {
                    val intent = Intent(this, PaperPreviewActivity::class.java)
                    intent.putExtra("extra_favorite_file_name", htmlFileName)
                    intent.putExtra("paper", paperModel)
                    startActivity(intent)
                } else {
                    Toast.makeText(this, "Error: Paper data file not found or corrupted.", Toast.LENGTH_SHORT).show()
                }
            },
            { fileName -> showDeleteConfirmationDialog(fileName) }
        )
        binding.recyclerViewFavorites.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewFavorites.adapter = adapter
    }

    private fun loadFavorites() {
        val favoriteFiles = FavoriteManager.getFavoriteFileNames(this)

        // When the list is empty, the adapter is not given the empty list and keeps its previous
        // rows. Hiding the RecyclerView is what makes those rows disappear from view.
        if (favoriteFiles.isEmpty()) {
            binding.tvEmptyState.visibility = View.VISIBLE
            binding.recyclerViewFavorites.visibility = View.GONE
        } else {
            binding.tvEmptyState.visibility = View.GONE
            binding.recyclerViewFavorites.visibility = View.VISIBLE
            adapter.submitList(favoriteFiles)
        }
    }

    private fun showDeleteConfirmationDialog(fileName: String) {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle("Delete Favorite")
        // Shows the name without ".html", the same way the list rows display it.
        builder.setMessage("Are you sure you want to delete '${fileName.removeSuffix(".html")}'?")

        builder.setPositiveButton("Delete") { dialog, _ ->
            deleteFavoriteItem(fileName)
            dialog.dismiss()
        }

        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }

        builder.show()
    }

    private fun deleteFavoriteItem(htmlFileName: String) {
        // The coroutine is tied to the activity's lifecycle, so it is cancelled if the activity is
        // destroyed before the delete finishes.
        lifecycleScope.launch {
            val success = FavoriteManager.deleteFavoritePaper(this@FavoriteActivity, htmlFileName)
            if (success) {
                Toast.makeText(this@FavoriteActivity, "Deleted", Toast.LENGTH_SHORT).show()
                // Reloading updates both the rows and the empty-state toggle, so deleting the last
                // favorite shows the empty message.
                loadFavorites()
            } else {
                Toast.makeText(this@FavoriteActivity, "Failed to delete", Toast.LENGTH_SHORT).show()
            }
        }
    }

    class FavoritePapersAdapter(
        private val onItemClick: (String) -> Unit,
        private val onDeleteClick: (String) -> Unit
    ) : RecyclerView.Adapter<FavoritePapersAdapter.FavoriteViewHolder>() {
        /**
         * The adapter keeps its own copy of the names. Changes the caller later makes to the
         * submitted list do not reach the adapter until submitList is called again.
         */
        private val favoritesList = ArrayList<String>()

        /**
         * Replaces the whole contents and redraws every row. There is no per-item diffing.
         */
        fun submitList(newList: List<String>) {
            favoritesList.clear()
            favoritesList.addAll(newList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
            val binding = ItemFavoritePaperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FavoriteViewHolder(binding)
        }

        override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
            val fileName = favoritesList[position]
            holder.bind(fileName)
            // Listeners are set again on every bind because holders are recycled. Each lambda
            // captures the name for this position only.
            holder.binding.favoriteItemContainer.setOnClickListener { onItemClick(fileName) }
            holder.binding.ivDeleteFavorite.setOnClickListener { onDeleteClick(fileName) }
        }

        override fun getItemCount(): Int = favoritesList.size

        class FavoriteViewHolder(val binding: ItemFavoritePaperBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(fileName: String) {
                binding.tvFavoriteFileName.text = fileName.removeSuffix(".html")
            }
        }
    }
}
