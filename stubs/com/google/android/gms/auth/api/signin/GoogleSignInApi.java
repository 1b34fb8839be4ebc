// Stand-in for the Google Sign-In API that reads the sign-in screen's answer: an Intent with a String extra
// "account" signs that account in; anything else is a failure whose status message is the extra "status".
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_STATUS = "status";

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        Intent answer = data == null ? new Intent() : data;
        String name = answer.getStringExtra(EXTRA_ACCOUNT);
        if (name == null) {
            return new GoogleSignInResult(null, new Status(answer.getStringExtra(EXTRA_STATUS)));
        }
        GoogleSignIn.signedInAccount = new GoogleSignInAccount(name);
        return new GoogleSignInResult(GoogleSignIn.signedInAccount, new Status(null));
    }
}
