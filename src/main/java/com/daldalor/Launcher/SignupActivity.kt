/*
 * Turns the signup form into a new account: it trims and checks the fields, creates a Firebase
 * Auth user, writes a profile document under users/{uid} in Firestore, then opens
 * UserSuggestionActivity in a cleared task. setLoading disables the create button while the
 * requests run, and each failure path turns it back on so the user can retry.
 */
package com.daldalor.Launcher

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.daldalor.Admin.UserSuggestionActivity
import com.daldalor.databinding.ActivitySignupBinding

class SignupActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySignupBinding
    private lateinit var auth: FirebaseAuth
    private lateinit var firestore: FirebaseFirestore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        auth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()
        binding.createNewBtn.setOnClickListener { performSignup() }
        binding.loginBtn.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    private fun performSignup() { // Get and trim input from the UI
        val name = binding.nameBox.text.toString().trim()
        val email = binding.emailBox.text.toString().trim()
        // The password is trimmed too, so "  abc123 " is registered as "abc123".
        val password = binding.passwordBox.text.toString().trim()

        // Input validation
        if (name.length == 0 || email.length == 0 || password.length == 0) {
            Toast.makeText(this, "Please fill all required fields", Toast.LENGTH_SHORT).show()
            return
        }
        // The whole trimmed string must match the platform email pattern, not just part of it.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailBox.setError("Please enter a valid email")
            binding.emailBox.requestFocus()
            return
        }
        // Six characters is also the minimum Firebase Auth accepts for email and password
        // accounts.
        if (password.length < 6) {
            binding.passwordBox.setError("Password must be at least 6 characters")
            binding.passwordBox.requestFocus()
            return
        }

        // Disabling the button keeps a second tap from starting another account creation while
        // this one runs.
        setLoading(true) // Start loading animation

        // Create user with Firebase Auth
        auth.createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener(
                this) { task: Task<AuthResult> ->
                if (task.isSuccessful()) { // Sign in success, now let's save user data to Firestore
                    Log.d(TAG, "Firebase user creation successful.")
                    // After successful creation Firebase signs the new user in, so this is
                    // normally that user; null is handled in saveUserDataToFirestore.
                    val firebaseUser = auth.getCurrentUser()
                    saveUserDataToFirestore(firebaseUser, name, email)
                } else { // If sign in fails, display a message to the user.
                    // The message shown to the user comes from the failed task's exception.
                    Log.w(TAG, "createUserWithEmail:failure", task.getException())
                    Toast.makeText(
                        this,
                        "Authentication failed: " + task.getException()!!.message,
                        Toast.LENGTH_LONG
                    ).show()
                    setLoading(false) // Stop loading on failure
                }
            }
    }

    private fun saveUserDataToFirestore(firebaseUser: FirebaseUser?, name: String, email: String) {
        // Without a user there is no uid to key the profile document by.
        if (firebaseUser == null) {
            Toast.makeText(
                this,
                "User creation failed. Please try again.",
                Toast.LENGTH_SHORT
            )
                .show()
            setLoading(false)
            return
        }

        val uid = firebaseUser.getUid()
        // Holds only uid, name and email; the password is never stored here.
        val user: MutableMap<String?, String?> =
            HashMap<String?, String?>()
        user.put("uid", uid)
        user.put("name", name)
        user.put("email", email)

        // The document id is the auth uid, and set() replaces any existing document with that id.
        firestore.collection("users").document(uid).set(user)
            .addOnSuccessListener(
                OnSuccessListener {
                    Log.d(
                        TAG,
                        "User data saved to Firestore successfully."
                    )
                    // Loading is not reset here because goToUserSuggestions finishes this
                    // activity.
                    goToUserSuggestions()
                })
            .addOnFailureListener(OnFailureListener { e: Exception? ->
                Log.w(
                    TAG,
                    "Error saving user data",
                    e
                )
                Toast.makeText(
                    this,
                    "Error saving user details.",
                    Toast.LENGTH_SHORT
                ).show()
                // Re-enabling the button lets the user retry the Firestore write by submitting
                // again.
                setLoading(false)
            })
    }

    private fun goToUserSuggestions() {
        Toast.makeText(this, "Signup Successful!", Toast.LENGTH_SHORT).show()
        val intent = Intent(this, UserSuggestionActivity::class.java)
        // Clearing the task means back cannot return to the signup or login screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // progressBar is nullable in the binding, so the safe call skips it where the layout
            // lacks that view.
            binding.progressBar?.setVisibility(View.VISIBLE)
            binding.createNewBtn.setEnabled(false)
        } else {
            binding.progressBar?.setVisibility(View.GONE)
            binding.createNewBtn.setEnabled(true)
        }
    }

    private companion object {
        const val TAG = "SignupActivity"
    }
}
