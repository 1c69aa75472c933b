// Stand-in for the ads SDK's LoadAdError (com.google.android.gms.ads): the message of a failed load.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final String message;

    public LoadAdError(String message) { this.message = message; }

    public String getMessage() { return message; }
}
