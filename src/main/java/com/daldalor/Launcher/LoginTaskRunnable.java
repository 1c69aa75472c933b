/*
 * Runnable that carries a username, password and force-logout flag to one of two activities,
 * chosen by index. Index 0 calls sendLoginRequest on a LoginActivity, and any other value calls
 * runUpdateSelection on a QuestionsSelectionActivity with the same three values. The owner must be
 * the activity type that the index expects, or the cast throws ClassCastException.
 */
package com.daldalor.Launcher;

import com.daldalor.Models.QuestionsSelectionActivity;
import com.daldalor.Models.QuestionsSelectionActivity$setupWebView$3;

import androidx.appcompat.app.AppCompatActivity;

public final class LoginTaskRunnable implements Runnable {

    public final int index;
    
    public final AppCompatActivity owner;
    public final String username;
    public final boolean forceLogout;

    public LoginTaskRunnable(AppCompatActivity owner, String username, String password, boolean forceLogout, int index) {
        this.index = index;
        this.owner = owner;
        this.username = username;
        this.password = password;
        this.forceLogout = forceLogout;
    }

    public final String password;

    @Override
    public final void run() {
        switch(index){
            case 0:
                ((LoginActivity) owner).sendLoginRequest(this.username, this.password, this.forceLogout);
                return;
            default:
                QuestionsSelectionActivity$setupWebView$3.runUpdateSelection((QuestionsSelectionActivity) owner, this.username, this.password, this.forceLogout);
        }
    }
}
