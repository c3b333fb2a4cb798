/*
 * Shows a frameless dialog, cancelled by a tap outside it, that announces what changed in the
 * current app version. The title is built from the installed version and the body from a string
 * resource. The body is split into lines, each line gets a hanging indent, and the pieces are
 * joined back into one styled text. The rate button sends the user to the store listing and then
 * closes the dialog; the other button only closes it.
 */
package com.dormefen.android.apps.ui;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.data.content.ContextWrapper;
import com.dormefen.android.apps.ui.fragment.BaseDialogFragment;
import com.dormefen.android.apps.util.BaseAppUtils;

public class WhatsNewFragment extends BaseDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, so the transparent popup theme and the
        // layout's own background decide the look.
        setStyle(STYLE_NO_FRAME, R.style.Theme_ObroLio_Popup_Transparent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists when the view is created, so it can be set here; a touch
        // outside it cancels it.
        getDialog().setCanceledOnTouchOutside(true);
        return inflater.inflate(R.layout.whats_new_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ContextWrapper contextWrapper = new ContextWrapper(getContext());
        ((TextView) view.findViewById(R.id.title)).setText(getString(R.string.whats_new_title, contextWrapper.getVersion()));
        ((TextView) view.findViewById(R.id.body)).setText(getBody());

        view.findViewById(R.id.rate).setOnClickListener(v -> {
            final ContextWrapper contextWrapper1 = new ContextWrapper(v.getContext());
            BaseAppUtils.goToPlayStore(contextWrapper1);
            dismiss();
        });

        view.findViewById(R.id.no_thanks).setOnClickListener(v -> {
            dismiss();
        });
        getDialog().getWindow().setWindowAnimations(R.style.WhatsNew_Animation);
    }

    private CharSequence getBody() {
        final String rawBody = getString(R.string.whats_new);
        // Splitting on a lookbehind keeps each newline at the end of its piece and consumes
        // nothing, e.g. "A\nB" gives "A\n" and "B".
        final String[] sentences = rawBody.split("(?<=\n)");
        if (sentences.length == 0) {
            return "";
        }
        final SpannableString[] formatted = new SpannableString[sentences.length];
        for (int index = 0; index < formatted.length; index++) {
            final String sentence = sentences[index];
            final SpannableString item = new SpannableString(sentence);
            // The first line of each piece gets no margin and its wrapped lines get the margin
            // dimension, giving a hanging indent.
            final LeadingMarginSpan span = new LeadingMarginSpan.Standard(
                    0,
                    getResources().getDimensionPixelSize(R.dimen.margin));
            // The span stops one character short of the end, which for every piece except possibly
            // the last is its trailing newline.
            final int spanEnd = sentence.length() - 1;
            item.setSpan(span, 0, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            formatted[index] = item;
        }
        return TextUtils.concat(formatted);
    }

}
