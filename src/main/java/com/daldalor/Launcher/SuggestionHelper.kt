/*
 * Collects a user suggestion through a dialog and stores it as a new Firestore document. The
 * dialog only opens after two checks pass, in order: a signed-in user, then an active network that
 * reports internet capability. The submit handler validates the text and disables both buttons
 * before the write starts. Control then passes to the name lookup and then to the write. The
 * dialog and its view binding are handed down that chain so that the final callback can either
 * dismiss the dialog or restore it for another try.
 */
package com.daldalor.Launcher

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.daldalor.databinding.DialogSuggestionBinding

class SuggestionHelper(private val context: Context) {

    private val auth = FirebaseAuth.getInstance()
    private val db = FirebaseFirestore.getInstance()

    fun showSuggestionDialog() {
        // Check for user login
        if (auth.currentUser == null) {
            // Without a signed-in user this offers the login screen and returns, so the suggestion
            // form is never built and must be reopened after logging in.
            MaterialAlertDialogBuilder(context)
                .setTitle("Login Required")
                .setMessage("You need to be logged in to submit a suggestion. Would you like to log in now?")
                .setPositiveButton("Login") { _, _ ->
                    val intent = Intent(context, LoginActivity::class.java)
                    context.startActivity(intent)
                }
                .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                .show()
            return
        }

        // Check for internet
        if (!isInternetAvailable()) {
            // Connectivity is checked once, before the dialog opens, so a network lost later
            // surfaces only through the write's failure listener.
            Toast.makeText(context, "No internet connection.", Toast.LENGTH_SHORT).show()
            return
        }

        val binding = DialogSuggestionBinding.inflate(LayoutInflater.from(context))

        val dialog = MaterialAlertDialogBuilder(context)
            .setTitle("Submit a Suggestion")
            .setView(binding.root)
            .setPositiveButton("Submit", null) // Set to null to override later
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .create()

        dialog.setOnShowListener {
            // The dialog's buttons are only available once it is shown, so the real click handler
            // is attached here.
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                // Trimming makes whitespace-only input such as "   " count as empty, so it is
                // rejected.
                val suggestionText = binding.suggestionInput.text.toString().trim()

                if (suggestionText.isEmpty()) {
                    binding.suggestionInputLayout.error = "Suggestion cannot be empty"
                    return@setOnClickListener
                }
                binding.suggestionInputLayout.error = null

                // Show progress and disable buttons
                binding.dialogProgressBar.visibility = View.VISIBLE
                // Both buttons stay disabled while the request runs to block repeat submissions,
                // and only the failure path in sendSuggestionToFirebase enables them again.
                positiveButton.isEnabled = false
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = false

                fetchUserNameAndSendSuggestion(suggestionText, dialog, binding)
            }
        }
        dialog.show()
    }

    private fun fetchUserNameAndSendSuggestion(suggestionText: String, dialog: AlertDialog, binding: DialogSuggestionBinding) {
        // The non-null assertion relies on the login check done before the dialog opened, so it
        // throws if the user signs out while the dialog is up.
        val currentUser = auth.currentUser!!
        // Prefer display name, but fall back to Firestore document if available
        val displayName = currentUser.displayName
        // A null or blank display name, for example "  ", sends control to the users document, and
        // a missing document or field becomes "Unknown User".
        if (displayName.isNullOrBlank()) {
            // Fallback: read from Firestore 'users' collection
            db.collection("users").document(currentUser.uid).get()
                .addOnSuccessListener { document ->
                    val name = document.getString("name")
                    sendSuggestionToFirebase(name ?: "Unknown User", suggestionText, dialog, binding)
                }
                .addOnFailureListener {
                    Log.w("SuggestionHelper", "Could not fetch name from Firestore, using default.", it)
                    sendSuggestionToFirebase("Unknown User", suggestionText, dialog, binding)
                }
        } else {
            sendSuggestionToFirebase(displayName, suggestionText, dialog, binding)
        }
    }

    private fun isInternetAvailable(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
        // This only checks that the network claims internet access, not that the access has been
        // validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }


    private fun sendSuggestionToFirebase(userName: String, suggestionText: String, dialog: AlertDialog, binding: DialogSuggestionBinding) {
        val currentUser = auth.currentUser!!
        // Each new suggestion starts with empty like, dislike and reply lists, an empty email when
        // the account has none, and a timestamp that the server fills in.
        val suggestionData = mapOf(
            "userId" to currentUser.uid,
            "userName" to userName,
            "userEmail" to (currentUser.email ?: ""),
            "suggestion" to suggestionText,
            "likedBy" to emptyList<String>(),
            "dislikedBy" to emptyList<String>(),
            "replies" to emptyList<Map<String, Any>>(),
            "timestamp" to FieldValue.serverTimestamp()
        )

        db.collection("suggestions_PG")
            .add(suggestionData)
            .addOnSuccessListener {
                dialog.dismiss()
                Toast.makeText(context, "Suggestion submitted!", Toast.LENGTH_SHORT).show()
            }
            .addOnFailureListener { e ->
                binding.dialogProgressBar.visibility = View.GONE
                // Enabling the buttons again lets the user retry with the same text, which is
                // still in the input field.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = true
                Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_LONG).show()
            }
    }
}
