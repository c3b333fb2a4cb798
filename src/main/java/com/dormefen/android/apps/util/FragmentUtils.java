package com.dormefen.android.apps.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Finds the listener a fragment reports to: the nearest parent fragment, or else the activity,
 * that implements the given type.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    @Nullable
    public static <T> T getParent(@NonNull Fragment fragment, @NonNull Class<T> parentClass) {
        Fragment parent = fragment.getParentFragment();
        while (parent != null) {
            if (parentClass.isInstance(parent)) {
                return parentClass.cast(parent);
            }
            parent = parent.getParentFragment();
        }
        if (parentClass.isInstance(fragment.getActivity())) {
            return parentClass.cast(fragment.getActivity());
        }
        return null;
    }
}
