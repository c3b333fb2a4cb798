/*
 * Shows a feedback dialog with a star rating and a name, email and message form, leaving delivery
 * to a subclass's submit. A rating of 4 or more hides the form and lets submit go through
 * unchecked; lower ratings show the form and require validate to pass. createView builds and wires
 * the view that onCreateDialog places in an AlertDialog, while showForm reaches widgets through
 * getDialog, so it works only once that dialog exists.
 */
package com.dormefen.android.apps.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;

import com.eldelor.android.R;
import com.google.android.material.textfield.TextInputLayout;

import org.apache.commons.validator.routines.EmailValidator;

public abstract class BaseFeedbackFragment extends DialogFragment {

    private TextInputLayout name;

    private EditText nameText;

    private TextInputLayout email;

    private EditText emailText;

    private TextInputLayout content;

    private EditText contentText;

    private AppCompatRatingBar ratingBar;

    public BaseFeedbackFragment() {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setView(this.createView()).create();
    }

    @SuppressLint("InflateParams")
    protected View createView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.base_feedback_fragment, null, false);
        this.name = (TextInputLayout) view.findViewById(R.id.name);
        this.nameText = (EditText) view.findViewById(R.id.name_text);
        this.email = (TextInputLayout) view.findViewById(R.id.email);
        this.emailText = (EditText) view.findViewById(R.id.email_text);
        this.content = (TextInputLayout) view.findViewById(R.id.content);
        this.contentText = (EditText) view.findViewById(R.id.content_text);
        ratingBar = (AppCompatRatingBar)view.findViewById(R.id.rating);
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Clamps the rating to at least 1, so clearing it to 0 becomes 1; ratings 1 to 3 show
            // the form, while 4 or 5 hide it and show the icon instead.
            ratingBar.setRating(Math.max(rating, 1));
            showForm(ratingBar.getRating() < 4);
        });

        view.findViewById(R.id.submit).setOnClickListener(v -> {
            // With a rating of 4 or more the texts are submitted as they are, possibly empty;
            // otherwise validate must return true.
            if (ratingBar.getRating() >= 4 || validate()) {
                this.submit(this.nameText.getText().toString(), this.emailText.getText().toString(), this.contentText.getText().toString(), ratingBar.getRating());
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> cancel());
        return view;
    }

    protected void cancel() {
        dismiss();
    }

    protected void showForm(boolean visible) {
        // Submit is enabled on the first rating change, whatever that rating is.
        getDialog().findViewById(R.id.submit).setEnabled(true);
        getDialog().findViewById(R.id.icon).setVisibility(visible ? View.GONE : View.VISIBLE);
        getDialog().findViewById(R.id.form).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks every field without stopping at the first failure, so all errors show together; for
     * example, an empty name with a valid email and some message sets only the name error and
     * returns false. Passing an empty string hides a field's earlier error.
     */
    private boolean validate() {
        boolean ok = true;
        if (TextUtils.isEmpty(this.nameText.getText())) {
            this.name.setError(this.getString(R.string.please_enter_name));
            ok = false;
        } else {
            this.name.setError("");
        }

        // Email passes only when it is non-empty and accepted by the commons-validator
        // EmailValidator, so "abc" is rejected.
        if (!TextUtils.isEmpty(this.emailText.getText()) && EmailValidator.getInstance().isValid(this.emailText.getText().toString())) {
            this.email.setError("");
        } else {
            this.email.setError(this.getString(R.string.Enquiry_PleaseEnterAValidEmailAddress));
            ok = false;
        }

        if (TextUtils.isEmpty(this.contentText.getText())) {
            this.content.setError(this.getString(R.string.please_enter_message));
            ok = false;
        } else {
            this.content.setError("");
        }

        return ok;
    }

    /**
     * Called only from the submit button, after the rating check or validation, with the raw field
     * texts and a rating of at least 1.
     */
    protected abstract void submit(String name, String email, String content, float rating);
}
