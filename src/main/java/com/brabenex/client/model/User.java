/*
 * User model that Gson reads from replies, with getters only for userId, emailId and accessToken.
 * getAccessToken's value is a String that can be passed to ApiClient.setAccessToken, so later
 * requests carry it.
 */
package com.brabenex.client.model;

/**
 * A registered user; accessToken is set only in the reply to authenticate.
 */
public class User extends BaseModel {

    private Long userId;
    private String screenName;
    private String emailId;
    private String firstName;
    private String middleName;
    private String lastName;
    private Integer birthDay;
    private Integer birthMonth;
    private Integer birthYear;
    private String additionInformation;
    private String accessToken;

    public Long getUserId() {
        return userId;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
