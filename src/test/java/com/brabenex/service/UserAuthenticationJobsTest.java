/*
 * Checks registration, sign-in, sign-out, password change, deletion, associations and device
 * registration through UserAuthenticationApi against the class's server. Every test uses its own
 * screen names, because all tests share one server and a taken name is refused. logout acts on the
 * token passed as its third argument, or on the shared client's token when that argument is null.
 * For that reason the sign-out test restores the client's token in a finally block.
 */
package com.brabenex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brabenex.ApiException;
import com.brabenex.client.model.User;
import com.brabenex.client.model.VerveResponseAssociationList;
import com.brabenex.client.model.VerveResponseUser;

import org.junit.Test;

public class UserAuthenticationJobsTest extends StandInCase {

    private final UserAuthenticationApi api = new UserAuthenticationApi(client);

    @Test
    public void addUserStoresTheUserAndRefusesMissingOrTakenNames() throws ApiException {
        VerveResponseUser added = api.addUser("ada", "ada@mail.example", "pw", null, "Ada", null, "Lovelace", 10, 12,
                1815, null);
        assertEquals("ada@mail.example", added.getData().getEmailId());
        // The serialized response includes the last name but never the password.
        assertTrue(added.toString().contains("\"lastName\": \"Lovelace\""));
        assertFalse(added.toString().contains("pw"));
        // A missing email is refused with 400; the next call shows that a taken screen name is
        // refused even with a new email.
        assertRefused(400, () -> api.addUser("bob", null, "pw", null, null, null, null, null, null, null, null));
        assertRefused(400, () -> api.addUser("ada", "other@mail.example", "pw", null, null, null, null, null, null,
                null, null));
    }

    @Test
    public void authenticateByEmailOrScreenNameAndRefuseAWrongPassword() throws ApiException {
        api.addUser("carl", "carl@mail.example", "pw", null, null, null, null, null, null, null, null);
        User signedIn = api.authenticate("carl@mail.example", "pw", null);
        assertEquals("carl@mail.example", signedIn.getEmailId());
        assertNotNull(signedIn.getAccessToken());
        // The screen name works as a login just as the email does.
        assertNotNull(api.authenticate("carl", "pw", null).getAccessToken());
        assertRefused(401, () -> api.authenticate("carl", "wrong", null));
        // An unknown user gets the same 401 as a wrong password.
        assertRefused(401, () -> api.authenticate("nobody", "pw", null));
    }

    @Test
    public void logoutEndsTheSessionOfTheTokenGivenOrSetOnTheClient() throws ApiException {
        newUser("erin");
        String token = api.authenticate("erin", "secret", null).getAccessToken();
        assertTrue(api.logout(null, null, token));
        // A second logout with the same token answers false because that session has already
        // ended.
        assertFalse(api.logout(null, null, token));

        client.setAccessToken(api.authenticate("erin", "secret", null).getAccessToken());
        try {
            // With a null token argument, the token set on the client selects the session.
            assertTrue(api.logout(null, null, null));
            assertFalse(api.logout(null, null, null));
        } finally {
            // Runs even if an assertion fails, so later tests never inherit a session on the
            // shared client.
            client.setAccessToken(null);
        }
    }

    @Test
    public void changePasswordNeedsTheCurrentOne() throws ApiException {
        String requesterId = newUser("fred");
        // A wrong current password answers false rather than throwing, and leaves "secret" in
        // place.
        assertFalse(api.changePassword("wrong", "new", requesterId, null, null));
        assertTrue(api.changePassword("secret", "new", requesterId, null, null));
        assertNotNull(api.authenticate("fred", "new", null));
        assertRefused(401, () -> api.authenticate("fred", "secret", null));
    }

    @Test
    public void deleteUserNamesTheUserDeletedAndThenKnowsItNoMore() throws ApiException {
        Long userId = api.addUser("dora", "dora@mail.example", "pw", null, null, null, null, null, null, null, null)
                .getData().getUserId();
        assertEquals("User dora deleted", api.deleteUser(userId, null).getMessage());
        assertRefused(404, () -> api.deleteUser(userId, null));
        // The deleted user can no longer sign in.
        assertRefused(401, () -> api.authenticate("dora", "pw", null));
    }

    @Test
    public void associationsAreTheRequesters() throws ApiException {
        String requesterId = newUser("gina");
        String otherId = newUser("hank");
        assertEquals("Engineering", api.createAssociation("Engineering", requesterId, null, null).getData().getName());
        api.createAssociation("Sales", otherId, null, null);
        VerveResponseAssociationList own = api.getAssociations(requesterId, null, null);
        // Each requester lists only the associations it created: gina sees Engineering, not hank's
        // Sales.
        assertEquals(1, own.getList().size());
        assertEquals("Engineering", own.getList().get(0).getName());
        assertRefused(400, () -> api.createAssociation(null, requesterId, null, null));
        // Without a requester id the call is refused with 401.
        assertRefused(401, () -> api.createAssociation("Anonymous", null, null, null));
    }

    @Test
    public void addNotificationRegisteredIdNeedsTheToken() throws ApiException {
        String requesterId = newUser("ivan");
        assertTrue(api.addNotificationRegisteredId("device-token", "android", null, requesterId, null));
        assertRefused(400, () -> api.addNotificationRegisteredId(null, "android", null, requesterId, null));
    }
}
