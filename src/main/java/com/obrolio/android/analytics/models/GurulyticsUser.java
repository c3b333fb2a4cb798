/*
 * Holds an analytics user's id, name, email, phone and role, read back through getters. Builder
 * fills them by chained calls, each of which sets one field and returns the same builder.
 */
package com.obrolio.android.analytics.models;

/**
 * User profile for analytics. Values come only through Builder; a field the builder never sets
 * reads back as null.
 */
public class GurulyticsUser {

    String id;
    String name;
    String email;
    String phone;
    String role;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getRole() {
        return role;
    }

    public static class Builder {

        /**
         * The builder's constructor makes this one instance, and build hands back that same
         * object, not a copy. A setter called after build still changes the returned user, and two
         * build calls return the same user.
         */
        protected GurulyticsUser user;

        public Builder() {
            user = new GurulyticsUser();
        }

        /**
         * Each setter overwrites its field, so calling id twice keeps the last value, and passing
         * null clears it.
         */
        public Builder id(String id) {
            user.id = id;
            return this;
        }

        public Builder name(String name) {
            user.name = name;
            return this;
        }

        public Builder phone(String phone) {
            user.phone = phone;
            return this;
        }

        public Builder email(String email) {
            user.email = email;
            return this;
        }

        public Builder role(String role) {
            user.role = role;
            return this;
        }

        public GurulyticsUser build() {
            return user;
        }
    }
}
