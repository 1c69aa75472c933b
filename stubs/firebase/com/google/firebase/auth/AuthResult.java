// Stand-in for Firebase Auth's AuthResult (plain, in-process): the outcome of a sign-up.
package com.google.firebase.auth;

public interface AuthResult {
}
