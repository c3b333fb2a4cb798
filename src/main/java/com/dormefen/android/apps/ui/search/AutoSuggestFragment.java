/*
 * Shows an autocomplete field backed by a condo suggestion adapter and forwards the field's focus
 * changes and suggestion picks to the nearest parent implementing AutoSuggestCallbacks. The parent
 * is looked up on attach and cleared on detach, so events that arrive while detached are dropped.
 * An optional argument string pre-fills the field when the view is built.
 */
package com.dormefen.android.apps.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.http.AutoSuggestRequest;
import com.dormefen.android.apps.models.AutoSuggestItem;
import com.dormefen.android.apps.ui.fragment.BaseFragment;
import com.dormefen.android.apps.util.FragmentUtils;

public class AutoSuggestFragment extends BaseFragment {
    public static final String EXTRA_AUTOSUGGEST_STRING = "com.dormefen.android.apps.ui.search.AutoSuggestFragment.EXTRA_AUTOSUGGEST_STRING";

    public interface AutoSuggestCallbacks {
        void onAutoSuggestFocussed(boolean hasFocus);

        void onAutoSuggestItemSelected(AutoSuggestItem item);
    }

    /**
     * Stays null when no parent implements the callbacks, so each listener checks it before
     * calling out.
     */
    AutoSuggestCallbacks mCallbacks = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCallbacks = FragmentUtils.getParent(this, AutoSuggestCallbacks.class);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.condo_autosuggest_fragment, container, false);

        AutoCompleteTextView autoCompleteTextView = rootView.findViewById(R.id.condo_directory_autocomplete);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The text is filled in before the adapter is attached; without arguments the field
            // starts empty.
            autoCompleteTextView.setText(bundle.getString(EXTRA_AUTOSUGGEST_STRING));
        }

        final AutoSuggestAdapter adapter = new AutoSuggestAdapter(getActivity(), AutoSuggestRequest.RequestType.Condo);

        autoCompleteTextView.setAdapter(adapter);

        autoCompleteTextView.setOnFocusChangeListener((v, hasFocus) -> {
            if (mCallbacks != null) {
                mCallbacks.onAutoSuggestFocussed(hasFocus);
            }
        });

        autoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            // The position is looked up in the adapter captured above; a null entry is ignored so
            // the parent only ever receives a real item.
            AutoSuggestItem item = (AutoSuggestItem) adapter.getItem(position);
            if (item == null) {
                return;
            }

            if (mCallbacks != null) {
                mCallbacks.onAutoSuggestItemSelected(item);
            }
        });

        return rootView;
    }
}
