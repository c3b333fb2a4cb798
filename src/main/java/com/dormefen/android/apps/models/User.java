/*
 * Plain holder for a user's id, name, mobile, email and role. The fields are set only through the
 * constructors and are read through getters, and there are no setters.
 */
package com.dormefen.android.apps.models;

public class User {
    private int user_id;
    private String fullname;
    private String mobile;
    private String role;
    private String email;

    /**
     * Leaves the id at 0 and every string field null.
     */
    public User(){}

    /**
     * The argument order differs from the field order: email comes before role.
     */
    public User(String fullname, int id, String mobile, String email, String role) {
        this.fullname = fullname;
        this.user_id = id;
        this.mobile = mobile;
        this.email = email;
        this.role = role;
    }

    public String getFullName() {
        return fullname;
    }
    public int getUserId() {
        return user_id;
    }
    public String getRole(){
        return role;
    }
    public String getMobile() {
        return mobile;
    }
    public String getEmail(){
        return email;
    }
}
