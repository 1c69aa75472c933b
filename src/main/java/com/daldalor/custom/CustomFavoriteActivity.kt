/*
 * Shows the saved custom favorites in a list and lets the user open or delete them, with all file
 * and list storage delegated to CustomFavoriteManager. The list is re-read in onResume, so coming
 * back from another screen shows current data. A row click turns the HTML name into the JSON base
 * name, loads the stored paper model and passes both to CustomPaperPreviewActivity. A delete click
 * goes through a confirmation dialog, then a lifecycle-bound coroutine deletes the favorite and
 * reloads the list when that succeeds.
 */
package com.daldalor.custom

import android.content.DialogInterface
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

class CustomFavoriteActivity : AppCompatActivity() {

  private lateinit var binding: ActivityFavoriteBinding
  /**
   * Created in setupRecyclerView from onCreate, which runs before onResume calls loadFavorites and
   * uses it.
   */
  private lateinit var adapter: CustomFavoriteAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityFavoriteBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.title = "Custom Favorites"

    setupRecyclerView()
  }

  override fun onResume() {
    super.onResume()
    loadFavorites()
  }

  private fun setupRecyclerView() {
    adapter = CustomFavoriteAdapter(
      onItemClick = { fileName -> onFavoriteItemClick(fileName) },
      onDeleteClick = { fileName -> onFavoriteDeleteClick(fileName) }
    )
    binding.recyclerViewFavorites.layoutManager = LinearLayoutManager(this)
    binding.recyclerViewFavorites.adapter = adapter
  }

  private fun loadFavorites() {
    // Names come back in stored order, newest first, because the manager adds each new name at the
    // front.
    val fileNames = CustomFavoriteManager.getFavoriteFileNames(this)

    // Either the empty-state text or the list is shown, never both; the adapter only receives a
    // list when it has entries.
    if (fileNames.isEmpty()) {
      binding.tvEmptyState.visibility = View.VISIBLE
      binding.recyclerViewFavorites.visibility = View.GONE
    } else {
      binding.tvEmptyState.visibility = View.GONE
      binding.recyclerViewFavorites.visibility = View.VISIBLE
      adapter.submitList(fileNames)
    }
  }

  /** Opens the preview with the stored paper model of the clicked favorite. */
  private fun onFavoriteItemClick(htmlFileName: String) {
    // For example, "Custom_Quiz_X.html" becomes "Custom_Quiz_X", which the manager looks up as
    // "Custom_Quiz_X.json".
    val baseFileName = htmlFileName.removeSuffix(".html")
    val paperModel = CustomFavoriteManager.loadCustomPaperModel(this, baseFileName)

    // A null model means the JSON file is missing or could not be parsed; the user gets a toast
    // instead of an empty preview.
    if (paperModel != null) {
      val intent = Intent(this, CustomPaperPreviewActivity::class.java).apply {
        // The full HTML file name goes along with the model so the preview can tell which stored
        // favorite it came from.
        putExtra("extra_favorite_file_name", htmlFileName)
        putExtra("paper", paperModel)
      }
      startActivity(intent)
    } else {
      Toast.makeText(this, "Error: Custom paper data not found.", Toast.LENGTH_SHORT).show()
    }
  }

  private fun onFavoriteDeleteClick(fileName: String) {
    showDeleteConfirmationDialog(fileName)
  }

  private fun showDeleteConfirmationDialog(fileName: String) {

    val builder = MaterialAlertDialogBuilder(this)

    builder.setTitle("Delete Custom Favorite")
      .setMessage("Are you sure?")
      .setPositiveButton("Delete") { dialog, _ ->
        onDeleteConfirmed(fileName, dialog)
      }
      .setNegativeButton("Cancel", null)

    builder.show()
  }

  override fun onSupportNavigateUp(): Boolean {
    // Makes the toolbar up arrow behave like the back button.
    onBackPressedDispatcher.onBackPressed()
    return true
  }

  private fun onDeleteConfirmed(fileName: String, dialog: DialogInterface) {
    // lifecycleScope cancels the work if the activity is destroyed. The manager does the file work
    // on Dispatchers.IO, and the coroutine resumes on the main thread, so loadFavorites can touch
    // views.
    lifecycleScope.launch {
      val success = CustomFavoriteManager.deleteCustomFavorite(this@CustomFavoriteActivity, fileName)
      // The list is refreshed only when the HTML file, the JSON file and the stored name were all
      // removed.
      if (success) {
        loadFavorites()
      }
    }
  }

  /**
   * Holds its own copy of the file names and reports clicks with the full name, extension
   * included.
   */
  class CustomFavoriteAdapter(
    private val onItemClick: (String) -> Unit,
    private val onDeleteClick: (String) -> Unit
  ) : RecyclerView.Adapter<CustomFavoriteAdapter.ViewHolder>() {
    private val favoritesList = mutableListOf<String>()

    fun submitList(newList: List<String>) {
      favoritesList.clear()
      favoritesList.addAll(newList)
      // The whole list is replaced, so every row is rebound.
      notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomFavoriteAdapter.ViewHolder {
      val binding = ItemFavoritePaperBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
      return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CustomFavoriteAdapter.ViewHolder, position: Int) {
      val fileName = favoritesList[position]
      // Only the display text is trimmed; for example, "Custom_Quiz_X.html" shows as "Quiz_X".
      holder.binding.tvFavoriteFileName.text = fileName.removePrefix("Custom_").removeSuffix(".html")
      // The listeners capture the full file name for this position and are set again on each bind,
      // so recycled rows never keep an old name.
      holder.binding.favoriteItemContainer.setOnClickListener { onItemClick(fileName) }
      holder.binding.ivDeleteFavorite.setOnClickListener { onDeleteClick(fileName) }
    }

    override fun getItemCount(): Int = favoritesList.size
    class ViewHolder(val binding: ItemFavoritePaperBinding) : RecyclerView.ViewHolder(binding.root)
  }
}
