package com.daldalor.Admin

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query

class SuggestionViewModel : ViewModel() {

    private val db = FirebaseFirestore.getInstance()
    private val suggestionsCollection = db.collection("suggestions")
    private val auth = FirebaseAuth.getInstance()

    private val _suggestions = MutableLiveData<List<Suggestion>>()
    val suggestions: LiveData<List<Suggestion>> = _suggestions
    private var suggestionsListener: ListenerRegistration? = null

    init {
        fetchSuggestions()
    }

    private fun fetchSuggestions() {
        // Newest first; Firestore leaves out documents that lack a "timestamp" field from this
        // query.
        suggestionsListener = suggestionsCollection.orderBy("timestamp", Query.Direction.DESCENDING)
            .addSnapshotListener { snapshots, e ->
                if (e != null) {
                    Log.w("ViewModel", "Listen failed.", e)
                    // On error the last delivered list stays in place.
                    return@addSnapshotListener
                }
                _suggestions.value = snapshots?.map { document ->
                    val suggestion = document.toObject(Suggestion::class.java)
                    // Manually set the ID from the document snapshot
                    suggestion.id = document.id

                    // Like and dislike flags are computed against whoever is signed in when each
                    // snapshot arrives.
                    val currentUserId = auth.currentUser?.uid ?: ""
                    suggestion.userLiked = suggestion.likedBy.contains(currentUserId)
                    suggestion.userDisliked = suggestion.dislikedBy.contains(currentUserId)
                    suggestion
                } ?: emptyList()
            }
    }

    override fun onCleared() {
        suggestionsListener?.remove()
        super.onCleared()
    }


/**
 * Posts a new reply to the specified suggestion document.
 * @param suggestionId The ID of the suggestion document to which the reply will be added.
 * @param replyText The content of the reply.
 */
fun postReply(suggestionId: String, replyText: String) {
    val user = auth.currentUser
    // With no signed-in user the reply is dropped without any log entry.
    if (user != null) {
        val newReply = Reply(
            userId = user.uid,
            userName = user.displayName ?: "Anonymous",
            text = replyText,
            // A client timestamp: Firestore refuses serverTimestamp() inside an array element.
            timestamp = Timestamp.now()
        )
        // arrayUnion adds nothing if an equal element is already in the array.
        suggestionsCollection.document(suggestionId).update("replies", FieldValue.arrayUnion(newReply))
            .addOnSuccessListener { Log.d("ViewModel", "Reply successfully added!") }
            .addOnFailureListener { e -> Log.w("ViewModel", "Error adding reply", e) }
    }
}

/**
 * Toggles the like status for the current user on a given suggestion.
 * If the user has already liked the post, it removes their ID from the `likedBy` array.
 * If they haven't, it adds their ID to `likedBy` and ensures they are also removed from `dislikedBy`.
 * This ensures a user cannot like and dislike the same post.
 *
 * @param suggestion The Suggestion object to be liked or unliked.
 */
fun toggleLike(suggestion: Suggestion) {
    val uid = auth.currentUser?.uid ?: return
    val docRef = suggestionsCollection.document(suggestion.id)

    // The choice relies on userLiked from the last snapshot, not on the stored array.
    if (suggestion.userLiked) {
        // User has already liked it, so remove their like.
        docRef.update("likedBy", FieldValue.arrayRemove(uid))
    } else {
        // User has not liked it yet, so add their like and remove any previous dislike.
        docRef.update("likedBy", FieldValue.arrayUnion(uid))
        // This is a separate write from the one above, so each one succeeds or fails
        // independently.
        docRef.update("dislikedBy", FieldValue.arrayRemove(uid))
    }
    // The snapshot listener will automatically update the UI
}

}
