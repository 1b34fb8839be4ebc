// Stand-in for Google Sign-In: no sign-in service is reached here. Nobody is signed in at first; the
// answer of the sign-in screen, read by GoogleSignInApi, signs an account in for the rest of the process.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public final class GoogleSignIn {
    /**
     * This is held in memory only, whereas real Google Sign-In keeps the account across process
     * restarts.
     */
    static GoogleSignInAccount signedInAccount = null;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedInAccount;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
