/*
 * Collects the values for creating a user through setters, so each field stays null until its
 * setter is called. Gson writes the fields under email, initial_password, mall and birthdate.
 */
package com.zalbelia.dev.adapter.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateUserRequest {
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The password setter and getter both use the field initial_password, so the JSON key is
     * initial_password even though the methods say password.
     */
    public void setPassword(String password) {
        this.initial_password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return initial_password;
    }

    @SerializedName("email")
    @Expose()
    private String email;
    @SerializedName("initial_password")
    @Expose()
    private String initial_password;

    @SerializedName("mall")
    @Expose()
    private String mall;

    @SerializedName("birthdate")
    @Expose()
    private String birthdate;

    public void setMall(String mall) {
        this.mall = mall;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getBirthdate() {
        return birthdate;
    }
}
