/*
 * Builds a toast with a custom layout that has an icon, a title and a subtitle. The static
 * makeText factory is the only way to create one, since the constructor is private. It hides the
 * icon when none is given and hides the subtitle when the message is empty. It returns the toast
 * with its view and duration set but not yet shown.
 */
package com.dormefen.android.apps.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.eldelor.android.R;

public class CustomToast extends Toast {
    /**
     * Construct an empty Toast object. You must call {@link #setView} before you
     * can call {@link #show}.
     *
     * @param context The context to use.
     */
    private CustomToast(Context context) {
        super(context);
    }

    /**
     * The layout and view lookups happen before the title check, so an empty or null title throws
     * IllegalArgumentException only after inflation. The caller must call show on the returned
     * toast. duration is passed to setDuration unchanged.
     */
    public static CustomToast makeText(Context context, String title, String message, int duration, Drawable icon) {
        CustomToast toast = new CustomToast(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because the toast window hosts the view once setView is called.
        View layout = inflater.inflate(R.layout.toast, null);
        ImageView image = layout.findViewById(R.id.toast_icon);
        TextView txtTitle = layout.findViewById(R.id.txt_toast_title);
        TextView txtSubtitle = layout.findViewById(R.id.txt_toast_subtitle);

        if (!TextUtils.isEmpty(title)) {
            if (icon != null) {
                image.setImageDrawable(icon);
            } else {
                image.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(message)) {
                txtSubtitle.setText(message);
            } else {
                txtSubtitle.setVisibility(View.GONE);
            }

            txtTitle.setText(title);

            toast.setView(layout);
            toast.setDuration(duration);
            return toast;
        } else {
            throw new IllegalArgumentException("Title cannot be empty");
        }
    }
}
