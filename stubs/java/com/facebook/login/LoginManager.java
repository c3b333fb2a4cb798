// Stand-in for Facebook's LoginManager: starts the login screen for a result; no Facebook app answers here, so login never succeeds.
package com.facebook.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    static final String EXTRA_PERMISSIONS = "com.facebook.login.permissions";

    private FacebookCallback<LoginResult> callback;

    LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }

    /** Results of the login screen reach the callback through callbackManager.onActivityResult: a cancel cancels, anything else fails. */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        callback.onCancel();
                    } else {
                        callback.onError(new FacebookException("Facebook login returned no access token"));
                    }
                    return true;
                });
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Intent intent = new Intent().setClassName(fragment.requireContext(), "com.facebook.FacebookActivity")
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        try {
            fragment.startActivityForResult(intent, CallbackManagerImpl.LOGIN_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            final FacebookCallback<LoginResult> current = callback;
            if (current != null) {
                new Handler(Looper.getMainLooper()).post(() ->
                        current.onError(new FacebookException("Log in attempt failed: FacebookActivity could not be started")));
            }
        }
    }
}
