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

    // Null on a fresh start: nothing was saved, and the parent's restore takes null as "nothing to restore".
    private Bundle mState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_STATE)) {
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
