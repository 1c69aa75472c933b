/*
 * Firestore-mapped suggestion with like and dislike user lists and nested replies; id, userLiked
 * and userDisliked carry @get:Exclude and are kept out of the mapped document.
 */
package com.daldalor.Admin

import com.google.firebase.Timestamp
import com.google.firebase.firestore.Exclude
import java.util.Date

data class Suggestion(
    @get:Exclude var id: String = "",

    val userId: String = "",
    val userName: String = "",
    val userEmail: String = "",
    val suggestion: String = "",
    val timestamp: Any? = null, // Can be Timestamp or Long
    val likedBy: List<String> = emptyList(),
    val dislikedBy: List<String> = emptyList(),
    val replies: List<Reply> = emptyList(),

    @get:Exclude var userLiked: Boolean = false,
    @get:Exclude var userDisliked: Boolean = false
) {
    // Helper to get timestamp as Date
    fun getTimestampAsDate(): Date? {
        // A Long is read as epoch milliseconds; a null timestamp or any other type gives null.
        return when (timestamp) {
            is Timestamp -> timestamp.toDate()
            is Long -> Date(timestamp)
            else -> null
        }
    }
}
