/*
 * Holds a status string, an id and an optional error block, and turns them into a success check
 * and an error message.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GenericResponse implements Parcelable {
    private String json_id;
    private String stat;
    private Errors errors;
    private static final String STAT_OK = "ok";

    /**
     * Only json_id and stat pass through the parcel, in the order writeToParcel writes them;
     * errors stays null on the read side.
     */
    public GenericResponse(Parcel source) {
        json_id = source.readString();
        stat = source.readString();
    }

    public static final Parcelable.Creator<GenericResponse> CREATOR
            = new Parcelable.Creator<GenericResponse>() {
        @Override
        public GenericResponse createFromParcel(Parcel in) {
            return new GenericResponse(in);
        }

        @Override
        public GenericResponse[] newArray(int size) {
            return new GenericResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json_id);
        dest.writeString(stat);
    }

    /**
     * This is an exact, case-sensitive match against "ok", so a null or "OK" status counts as not
     * ok.
     */
    public boolean isStatOk() {
        return STAT_OK.equals(stat);
    }

    /**
     * Returns "" on success or when no error block exists; otherwise it returns the block's
     * action_error, which may itself be null.
     */
    public String getErrorMessage() {
        if (isStatOk()) {
            return "";
        } else {
            if (errors == null) return "";
            return errors.action_error;
        }
    }

    private static class Errors {
        String action_error;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
