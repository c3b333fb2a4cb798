package com.dormefen.android.apps.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment without a view that holds a bundle of state for its parent. It is retained across
 * configuration changes, and its bundle is saved with it when the process may be killed.
 */
public class SavedStateFragment extends Fragment {

    private static final String KEY_STATE = SavedStateFragment.class.getName() + ".STATE";

    // Empty on a fresh start: nothing was saved, so the parent finds nothing to restore and can store values in it.
    private Bundle mState = new Bundle();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (savedInstanceState != null && savedInstanceState.getBundle(KEY_STATE) != null) {
            mState = savedInstanceState.getBundle(KEY_STATE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(KEY_STATE, mState);
    }

    @Nullable
    public Bundle getState() {
        return mState;
    }
}
