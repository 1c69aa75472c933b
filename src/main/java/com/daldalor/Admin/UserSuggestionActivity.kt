/*
 * Shows a live, newest-first list of suggestion documents from the Firestore collection
 * suggestions_PG. Signed-in users can like, dislike, reply to and add suggestions, and one fixed
 * admin uid may also delete them. onCreate wires the toolbar and builds the adapter over the
 * shared suggestionList, then starts a snapshot listener that rebuilds that list on every change
 * and recomputes each item's liked and disliked flags for the current user. Click handlers never
 * edit suggestionList directly; they write to Firestore and rely on the listener to refresh the
 * screen, while guests get a toast and are sent to LoginActivity.
 */
package com.daldalor.Admin

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.daldalor.Launcher.LauncherActivity
import com.daldalor.Launcher.LoginActivity
import com.daldalor.Launcher.SuggestionHelper
import com.daldalor.databinding.ActivityUserSuggestionBinding
import java.util.Date

class UserSuggestionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUserSuggestionBinding
    private val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    private val auth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * Handed to the adapter by reference; the snapshot listener clears and refills this same
     * object in place, so adapter and activity always share one list.
     */
    private val suggestionList = mutableListOf<Suggestion>()
    /**
     * The signed-in user's uid is compared against this value to decide admin rights, both for the
     * flag passed to the adapter and again before any delete.
     */
    private val ADMIN_UID = "ADMIN_UID_PLACEHOLDER"

    private var adapter: SuggestionAdapter? = null
    /**
     * Assigned in fetchSuggestionsFromFirestore and kept so onDestroy can detach the Firestore
     * listener.
     */
    private var suggestionsListener: ListenerRegistration? = null

    private fun getCurrentUser(): FirebaseUser? {
        return auth.currentUser
    }

    private fun isUserLoggedIn(): Boolean {
        return getCurrentUser() != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so that, from the first layout, the window lets content
        // draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false)
        super.onCreate(savedInstanceState)
        binding = ActivityUserSuggestionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupRecyclerView()
        fetchSuggestionsFromFirestore()
        setupOnBackPressed()
        setupClickListeners()
    }

    override fun onDestroy() {
        // Detaches the snapshot listener so later Firestore updates no longer reach binding or the
        // adapter once the activity is gone.
        suggestionsListener?.remove()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar Up arrow through the back dispatcher, so it runs the same callback as
        // the system back gesture and returns to LauncherActivity.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun setupClickListeners() {
        binding.fabAddSuggestion.setOnClickListener {
            if (isUserLoggedIn()) {
                SuggestionHelper(this).showSuggestionDialog()
            } else {
                redirectToLogin("Please log in to add a suggestion")
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
            getSupportActionBar()!!.show()
        }
    }

    private fun setupOnBackPressed() {
        // Registered as enabled and tied to this activity's lifecycle, so it replaces the default
        // back behaviour while the screen is alive.
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent(
                    this@UserSuggestionActivity,
                    LauncherActivity::class.java
                )
                // Add a flag to ensure the Launcher is brought to the front instead of a new one being created
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // CLEAR_TOP removes any activities stacked above an existing LauncherActivity, and
                // finish then drops this screen so back cannot return to it.
                startActivity(intent)
                finish()
            }
        }
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback)
    }

    private fun setupRecyclerView() {
        // Determine if the current user is the admin
        val currentUser = getCurrentUser()
        // Evaluated once here, from whichever user is signed in when the activity is created.
        val isAdmin = currentUser != null && currentUser.uid == ADMIN_UID

        // Pass the admin status to the adapter
        adapter = SuggestionAdapter(
            suggestionList,
            { this.onLikeClicked(it) },
            { this.onDislikeClicked(it) },
            { this.onReplyClicked(it) },
            { this.onDeleteClicked(it) },
            isAdmin
        )
        binding.suggestionRecyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.suggestionRecyclerView.setAdapter(adapter)
    }

    // Function to handle the delete action
    private fun onDeleteClicked(suggestion: Suggestion) {
        val currentUser = getCurrentUser()
        // Re-checks admin rights on the click itself, apart from the flag given to the adapter;
        // with no user, the uid is null, which never equals ADMIN_UID, so guests are refused here
        // as well.
        if (currentUser?.uid != ADMIN_UID) {
            Toast.makeText(this, "You are not authorized to perform this action.", Toast.LENGTH_SHORT).show()
            return
        }

        // Show a confirmation dialog before deleting
        AlertDialog.Builder(this)
            .setTitle("Delete Suggestion")
            .setMessage("Are you sure you want to permanently delete this suggestion? This action cannot be undone.")
            .setPositiveButton("Delete") { dialog, _ ->
                deleteSuggestionFromFirestore(suggestion)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    // Function to delete the suggestion from Firestore
    private fun deleteSuggestionFromFirestore(suggestion: Suggestion) {
        // Targets the document by the id that the snapshot listener copied from the snapshot into
        // suggestion.id.
        db.collection("suggestions_PG").document(suggestion.id)
            .delete()
            .addOnSuccessListener {
                Toast.makeText(this, "Suggestion deleted.", Toast.LENGTH_SHORT).show()
                Log.d("Firestore", "Suggestion ${suggestion.id} successfully deleted.")
                // The snapshot listener will handle updating the UI automatically.
            }
            .addOnFailureListener { e ->
                Toast.makeText(this, "Error deleting suggestion.", Toast.LENGTH_SHORT).show()
                Log.w("Firestore", "Error deleting suggestion", e)
            }
    }


    private fun onLikeClicked(suggestion: Suggestion) {
        if (!isUserLoggedIn()) {
            redirectToLogin("Please log in to like a suggestion")
            return
        }
        val user = getCurrentUser()
        // The login check above returns early when there is no user, so currentUser is non-null at
        // this point.
        val uid = user!!.getUid()
        val docRef = db.collection("suggestions_PG").document(suggestion.id)
        // Toggles using the flag the listener computed. If the user already liked it, the uid is
        // removed from likedBy; otherwise arrayUnion adds it without duplicating an existing
        // entry. Example: a user in dislikedBy taps like, is added to likedBy and removed from
        // dislikedBy, so the like replaces the dislike.
        if (suggestion.userLiked) {
            docRef.update("likedBy", FieldValue.arrayRemove(uid))
        } else {
            docRef.update("likedBy", FieldValue.arrayUnion(uid))
            if (suggestion.userDisliked) {
                docRef.update("dislikedBy", FieldValue.arrayRemove(uid))
            }
        }
    }

    private fun onDislikeClicked(suggestion: Suggestion) {
        if (!isUserLoggedIn()) {
            redirectToLogin("Please log in to dislike a suggestion")
            return
        }
        val user = getCurrentUser()
        val uid = user!!.getUid()
        val docRef = db.collection("suggestions_PG").document(suggestion.id)
        // Mirror of onLikeClicked with the arrays swapped: a dislike on an already disliked item
        // is withdrawn, and a new dislike also withdraws an existing like.
        if (suggestion.userDisliked) {
            docRef.update("dislikedBy", FieldValue.arrayRemove(uid))
        } else {
            docRef.update("dislikedBy", FieldValue.arrayUnion(uid))
            if (suggestion.userLiked) {
                docRef.update("likedBy", FieldValue.arrayRemove(uid))
            }
        }
    }

    private fun onReplyClicked(suggestion: Suggestion) {
        if (!isUserLoggedIn()) {
            redirectToLogin("Please log in to reply")
            return
        }
        showReplyDialog(suggestion)
    }

    private fun showReplyDialog(suggestion: Suggestion) {
        // Falls back to a generic label when the author name is null, empty or only whitespace, so
        // the title never shows a missing name.
        val userName = if (suggestion.userName.isNullOrBlank()) {
            "this user"
        } else {
            suggestion.userName
        }
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Reply to " + userName)

        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        input.hint = "Write your reply..."
        // The EditText is wrapped in a FrameLayout because the margins set through its
        // LayoutParams only take effect inside a parent layout.
        val container = FrameLayout(this)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Calculate margins in density-independent pixels for better scaling
        val margin = (20 * getResources().getDisplayMetrics().density).toInt()
        // With a screen density of 2.0, margin is 40 px, giving 40 px on each side and 20 px above
        // and below the field.
        params.setMargins(margin, margin / 2, margin, margin / 2)
        input.setLayoutParams(params)
        container.addView(input)

        builder.setView(container)

        builder.setPositiveButton(
            "Post"
        ) { dialog: DialogInterface, which: Int ->
            val replyText = input.getText().toString().trim()
            if (replyText.isNotBlank()) {
                fetchUserNameAndPostReply(suggestion.id, replyText)
            } else {
                Toast.makeText(this, "Reply cannot be empty", Toast.LENGTH_SHORT).show()
            }
            dialog.dismiss()
        }
        builder.setNegativeButton(
            "Cancel"
        ) { dialog: DialogInterface, which: Int -> dialog.cancel() }
        builder.show()
    }

    private fun fetchUserNameAndPostReply(suggestionId: String, replyText: String) {
        // Reached only from the Post button of the dialog that onReplyClicked opens after its
        // login check, so a signed-in user is expected here.
        val user = getCurrentUser()!!
        val displayName = user.getDisplayName()

        // The name is taken from the auth profile display name, then from the name field of
        // users/{uid}, and is "Unknown User" when that field is missing or the read fails; each
        // path posts the reply exactly once.
        if (!displayName.isNullOrBlank()) {
            postReplyToFirestore(suggestionId, replyText, displayName)
        } else {
            val userDocRef = db.collection("users").document(user.getUid())
            userDocRef.get().addOnSuccessListener { userSnapshot: DocumentSnapshot ->
                val userName = userSnapshot.getString("name")
                postReplyToFirestore(suggestionId, replyText, userName ?: "Unknown User")
            }.addOnFailureListener { e: Exception ->
                Log.w("UserSuggestion", "Could not fetch user name, using a default.", e)
                postReplyToFirestore(suggestionId, replyText, "Unknown User")
            }
        }
    }

    private fun postReplyToFirestore(suggestionId: String, replyText: String, userName: String) {
        val user = getCurrentUser()!!
        // Each reply gets its own Date, and arrayUnion skips only elements equal to an existing
        // one, so even identical text from the same user is appended as a new entry.
        val reply: Reply = Reply(userId = user.getUid(), userName = userName, text = replyText, timestamp = Date())
        db.collection("suggestions_PG").document(suggestionId)
            .update("replies", FieldValue.arrayUnion(toMap(reply)))
            .addOnSuccessListener {
                Log.d("Firestore", "Reply successfully posted!")
            }
            .addOnFailureListener { e: Exception ->
                Log.w("Firestore", "Error posting reply", e)
                Toast.makeText(
                    this,
                    "Failed to post reply. Please try again.",
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    private fun fetchSuggestionsFromFirestore() {
        // The spinner shows and the list stays hidden until the first snapshot or error arrives.
        binding.progressBar.visibility = View.VISIBLE
        binding.suggestionRecyclerView.visibility = View.GONE

        // Safely check if a user is logged in to get their UID.
        // This will be null for a guest.
        val user = getCurrentUser()
        val currentUserId = user?.uid ?: ""

        // A single long-lived query ordered newest first; Firestore calls the callback with the
        // full current result at start and after every change, including the writes this screen
        // makes.
        suggestionsListener = db.collection("suggestions_PG")
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .addSnapshotListener { snapshots: QuerySnapshot?, error: FirebaseFirestoreException? ->
                binding.progressBar.visibility = View.GONE
                // On error, suggestionList and the adapter keep their previous contents, and only
                // the empty view is reused to show the message.
                if (error != null) {
                    Log.e("FirestoreError", "Listen failed.", error)
                    binding.emptyView.text = "Error loading suggestions."
                    binding.emptyView.visibility = View.VISIBLE
                    return@addSnapshotListener
                }

                if (snapshots != null) {
                    // The list is rebuilt from scratch on every snapshot, so deletions and edits
                    // made anywhere show up without tracking individual changes; a null result
                    // from toObject is skipped.
                    suggestionList.clear()
                    for (doc in snapshots.getDocuments()) {
                        val suggestion = doc.toObject(Suggestion::class.java)
                        if (suggestion != null) {
                            // Copied from the snapshot because the click handlers address the
                            // Firestore document through suggestion.id.
                            suggestion.id = doc.getId()

                            // Calculates the like/dislike state for both guests
                            // (empty currentUserId) and logged-in users.
                            suggestion.userLiked = suggestion.likedBy.contains(currentUserId)
                            suggestion.userDisliked = suggestion.dislikedBy.contains(currentUserId)

                            suggestionList.add(suggestion)
                        }
                    }
                    // One full refresh, made after the whole list has been rebuilt rather than per
                    // item.
                    adapter?.notifyDataSetChanged()

                    // Visibility follows the rebuilt list: an empty collection shows emptyView and
                    // hides the RecyclerView, and any entries reverse that.
                    if (suggestionList.isEmpty()) {
                        binding.emptyView.visibility = View.VISIBLE
                        binding.suggestionRecyclerView.visibility = View.GONE
                    } else {
                        binding.emptyView.visibility = View.GONE
                        binding.suggestionRecyclerView.visibility = View.VISIBLE
                    }
                }
            }
    }

    private fun redirectToLogin(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // This activity is not finished, so leaving the login screen comes back here.
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun toMap(reply: Reply): Map<String, Any?> {
        // Turns the reply into a plain map so Firestore stores it as a nested map inside the
        // replies array; these keys become the stored field names.
        return mapOf(
            "userId" to reply.userId,
            "userName" to reply.userName,
            "text" to reply.text,
            "timestamp" to reply.timestamp
        )
    }
}
