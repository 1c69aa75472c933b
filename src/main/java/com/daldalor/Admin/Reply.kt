package com.daldalor.Admin

import com.google.firebase.Timestamp
import com.google.firebase.firestore.Exclude
import java.util.Date

data class Reply(
    @get:Exclude var id: String = "",

    val userId: String = "",
    val userName: String = "",
    val text: String = "",
    val timestamp: Any? = null // Can be Timestamp or Long
) {
    // Helper to get timestamp as Date
    fun getTimestampAsDate(): Date? {
        // A Long is read as epoch milliseconds. Null or any other type gives null.
        return when (timestamp) {
            is Timestamp -> timestamp.toDate()
            is Long -> Date(timestamp)
            else -> null
        }
    }
}
