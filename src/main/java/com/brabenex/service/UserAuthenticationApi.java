/*
 * Wraps the user, sign-in, device and association endpoints around the shared ApiClient.invokeAPI.
 * Registration and sign-in pass neither requesterId nor accessToken, only the clientToken, while
 * the other calls act as the given requester. Registration and sign-in, which come before any
 * user-bound call, return the user; authenticate answers with the new access token that later
 * calls pass as accessToken. Plain values go as form fields, and there is never a JSON body.
 */
package com.brabenex.service;

import static com.brabenex.ApiClient.params;

import com.brabenex.ApiClient;
import com.brabenex.ApiException;
import com.brabenex.client.model.User;
import com.brabenex.client.model.VerveResponseAssociation;
import com.brabenex.client.model.VerveResponseAssociationList;
import com.brabenex.client.model.VerveResponseUser;

/**
 * Users, their sign-in and associations.
 */
public class UserAuthenticationApi {

    /**
     * The only field; the identity of each call travels in its arguments.
     */
    private final ApiClient apiClient;

    public UserAuthenticationApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Keeps a device's registration token of the given type for the requester.
     */
    public Boolean addNotificationRegisteredId(String registeredId, String type, String clientToken,
            String requesterId, String accessToken) throws ApiException {
        // The token and its type go as form fields; the owning user is taken from requesterId.
        return apiClient.invokeAPI("POST", "/users/devices", params(), params("registeredId", registeredId,
                "type", type), null, requesterId, clientToken, accessToken, Boolean.class);
    }

    /**
     * Registers a new user; screenName, emailId and password are required.
     */
    public VerveResponseUser addUser(String screenName, String emailId, String password, String clientToken,
            String firstName, String middleName, String lastName, Integer birthDay, Integer birthMonth,
            Integer birthYear, String additionInformation) throws ApiException {
        // Every profile value, the Integer birth parts included, goes as a form field. The
        // requester and access token slots are null, since no user exists yet to act as.
        return apiClient.invokeAPI("POST", "/users", params(), params("screenName", screenName, "emailId", emailId,
                "password", password, "firstName", firstName, "middleName", middleName, "lastName", lastName,
                "birthDay", birthDay, "birthMonth", birthMonth, "birthYear", birthYear,
                "additionInformation", additionInformation), null, null, clientToken, null, VerveResponseUser.class);
    }

    /**
     * Signs in by emailId or screenName, answering the user with a new access token.
     */
    public User authenticate(String userName, String password, String clientToken) throws ApiException {
        // The answer is decoded as a plain User rather than an envelope. Only clientToken
        // identifies the caller.
        return apiClient.invokeAPI("POST", "/users/authenticate", params(), params("userName", userName,
                "password", password), null, null, clientToken, null, User.class);
    }

    /**
     * Sets the requester's new password when currentPassword is right.
     */
    public Boolean changePassword(String currentPassword, String newPassword, String requesterId,
            String clientToken, String accessToken) throws ApiException {
        // Both passwords go as form fields, with no query.
        return apiClient.invokeAPI("PUT", "/users/password", params(), params("currentPassword", currentPassword,
                "newPassword", newPassword), null, requesterId, clientToken, accessToken, Boolean.class);
    }

    /**
     * Creates an association of the requester's.
     */
    public VerveResponseAssociation createAssociation(String name, String requesterId, String clientToken,
            String accessToken) throws ApiException {
        // The name goes as the single form field.
        return apiClient.invokeAPI("POST", "/associations", params(), params("name", name), null, requesterId,
                clientToken, accessToken, VerveResponseAssociation.class);
    }

    /**
     * Removes a user by id.
     */
    public VerveResponseUser deleteUser(Long userId, String clientToken) throws ApiException {
        // Only clientToken is passed; the requester and access token slots are both null.
        return apiClient.invokeAPI("DELETE", "/users/" + userId, params(), null, null, null, clientToken, null,
                VerveResponseUser.class);
    }

    /**
     * Lists the requester's associations.
     */
    public VerveResponseAssociationList getAssociations(String requesterId, String clientToken, String accessToken)
            throws ApiException {
        // No filters or paging; the requester alone selects the list.
        return apiClient.invokeAPI("GET", "/associations", params(), null, null, requesterId, clientToken,
                accessToken, VerveResponseAssociationList.class);
    }

    /**
     * Ends the session of the access token, given here or set on the client.
     */
    public Boolean logout(String requesterId, String clientToken, String accessToken) throws ApiException {
        // Sends no form or body; the session is chosen only through the token arguments.
        return apiClient.invokeAPI("POST", "/users/logout", params(), null, null, requesterId, clientToken,
                accessToken, Boolean.class);
    }
}
