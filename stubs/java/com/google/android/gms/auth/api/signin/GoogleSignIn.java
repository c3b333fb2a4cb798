// Stand-in for Play services' GoogleSignIn: makes sign-in clients; a sign-in result never carries an account here.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED: the sign-in screen came back without an account. */
    static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** There is no sign-in screen here, so the result is an ApiException: an internal error without data, cancelled with it. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        int code = data == null ? CommonStatusCodes.INTERNAL_ERROR : SIGN_IN_CANCELLED;
        return Tasks.forException(new ApiException(new Status(code)));
    }
}
