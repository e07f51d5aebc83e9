/*
 * Models a JSON reply as nested Gson classes: a top-level data object plus responseMessage, where
 * Data splits into token fields under auth, the app's UserData, and a username with attributes
 * that also carries key and token strings in Creds. A caller reaches a token by chaining
 * getData().getAuth().getAuthenticationResult().getAccessToken(), and any link is null when its
 * key is missing, so each step needs a null check.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.dev.adapter.models.commons.UserData;

import java.util.List;

public class LoginResponse {

  @SerializedName("data")
  @Expose
  private Data data;
  @SerializedName("responseMessage")
  @Expose
  private String responseMessage;

  public Data getData() {
    return data;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  public class AuthenticationResult {

    @SerializedName("AccessToken")
    @Expose
    private String accessToken;
    /**
     * Boxed Integer: an absent ExpiresIn stays null, and unboxing it to int throws
     * NullPointerException.
     */
    @SerializedName("ExpiresIn")
    @Expose
    private Integer expiresIn;
    @SerializedName("TokenType")
    @Expose
    private String tokenType;
    @SerializedName("RefreshToken")
    @Expose
    private String refreshToken;
    @SerializedName("IdToken")
    @Expose
    private String idToken;

    public String getAccessToken() {
      return accessToken;
    }

    public Integer getExpiresIn() {
      return expiresIn;
    }

    public String getTokenType() {
      return tokenType;
    }

    public String getRefreshToken() {
      return refreshToken;
    }

    public String getIdToken() {
      return idToken;
    }
  }

  public class Auth {

    @SerializedName("ChallengeParameters")
    @Expose
    private ChallengeParameters challengeParameters;
    @SerializedName("AuthenticationResult")
    @Expose
    private AuthenticationResult authenticationResult;

    public ChallengeParameters getChallengeParameters() {
      return challengeParameters;
    }

    public AuthenticationResult getAuthenticationResult() {
      return authenticationResult;
    }
  }

  /**
   * Has no fields, so Gson drops every key inside ChallengeParameters; only whether the object was
   * present, as a non-null reference, survives.
   */
  private class ChallengeParameters {

  }

  public class CognitoUserData {

    @SerializedName("creds")
    @Expose
    private Creds creds;
    /**
     * The explicit null means an absent UserAttributes key leaves no list at all, not an empty
     * one.
     */
    @SerializedName("UserAttributes")
    @Expose
    private List<UserAttribute> userAttributes = null;
    @SerializedName("Username")
    @Expose
    private String username;

    public String getUsername() {
      return username;
    }

    public List<UserAttribute> getUserAttributes() {
      return userAttributes;
    }

    public Creds getCreds() {
      return creds;
    }
  }

  /**
   * Keys are PascalCase (SecretAccessKey, SessionToken, AccessKeyId) and must match exactly; the
   * getters return the raw strings as received.
   */
  public class Creds {

    @SerializedName("SecretAccessKey")
    @Expose
    private String secretAccessKey;
    @SerializedName("SessionToken")
    @Expose
    private String sessionToken;
    @SerializedName("AccessKeyId")
    @Expose
    private String accessKeyId;

    public String getAccessKeyId() {
      return accessKeyId;
    }

    public String getSecretAccessKey() {
      return secretAccessKey;
    }

    public String getSessionToken() {
      return sessionToken;
    }
  }

  public class Data {

    @SerializedName("auth")
    @Expose
    private Auth auth;
    @SerializedName("user_data")
    @Expose
    private UserData userData;
    @SerializedName("cognito_user_data")
    @Expose
    private CognitoUserData cognitoUserData;

    public Auth getAuth() {
      return auth;
    }

    public CognitoUserData getCognitoUserData() {
      return cognitoUserData;
    }

    public UserData getUserData() {
      return userData;
    }

  }

  /**
   * The only class here with setters, so its name and value can change after decoding; finding an
   * attribute by name means scanning the list from getUserAttributes, since no lookup is provided.
   */
  public class UserAttribute {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Value")
    @Expose
    private String value;

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getValue() {
      return value;
    }

    public void setValue(String value) {
      this.value = value;
    }
  }
}
