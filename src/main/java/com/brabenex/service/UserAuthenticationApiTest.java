package com.brabenex.service;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brabenex.ApiClient;
import com.brabenex.ApiException;
import com.brabenex.Configuration;
import com.brabenex.client.model.Association;
import com.brabenex.client.model.User;
import com.brabenex.client.model.VerveResponseAssociation;
import com.brabenex.client.model.VerveResponseAssociationList;
import com.brabenex.client.model.VerveResponseUser;

import org.junit.Test;

/**
 * API tests for UserAuthenticationApi
 */
public class UserAuthenticationApiTest {

	private final ApiClient defaultClient = Configuration.getDefaultApiClient();
	private UserAuthenticationApi api = null;

	/**
	 * addNotificationRegisteredId
	 *
	 * Adds Device Registration Token to the respective Owner and AssociationId.
	 *
	 * @throws ApiException
	 *             if the Api call fails
	 */
	@Test
	public void addNotificationRegisteredIdTest() throws ApiException {
		String registeredId = null;
		String type = null;
		String clientToken = null;
		String requesterId = null;
		String accessToken = null;

		// The client carries no token. Any token reaches the server only through the per-call
		// accessToken argument.
		defaultClient.setAccessToken(null);
		api = new UserAuthenticationApi(defaultClient);

		try {
			Boolean response = api.addNotificationRegisteredId(registeredId, type, clientToken, requesterId,
					accessToken);
			assertTrue(response);
		} catch (ApiException e) {
			System.out.println(e.getResponseBody());
			fail();
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

	}

	/**
	 * Registers a new User.
	 *
	 * @throws ApiException
	 *             if the Api call fails
	 */
	@Test
	public void addUserTest() throws ApiException {
		String screenName = null;
		String emailId = null;
		String password = null;
		String clientToken = null;
		String firstName = null;
		String middleName = null;
		String lastName = null;
		Integer birthDay = null;
		Integer birthMonth = null;
		Integer birthYear = null;
		String additionInformation = null;

		defaultClient.setAccessToken(null);
		api = new UserAuthenticationApi(defaultClient);

		try {
			VerveResponseUser response = api.addUser(screenName, emailId, password, clientToken, firstName, middleName,
					lastName, birthDay, birthMonth, birthYear, additionInformation);

			if (response != null) {
				// If the response data is null, this line throws, and the generic catch turns that
				// into a failure.
				System.out.println(response.getData().toString());
			} else
				fail();
		} catch (ApiException e) {
			System.out.println(e.getResponseBody());
			fail();
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

	/**
	 * Authenticate User
	 *
	 * Authenticate user with the authentication details like username, password
	 * etc..
	 *
	 * @throws ApiException
	 *             if the Api call fails
	 */
	@Test
	public void authenticateTest() throws ApiException {

		defaultClient.setAccessToken(null);
		api = new UserAuthenticationApi(defaultClient);

		String userName = "test.user@mail.example";
		String password = "<PASSWORD>";
		String clientToken = null;

		try {
			User response = api.authenticate(userName, password, clientToken);

			// Only a null user fails here. A user with a null email id throws on the comparison,
			// and that is caught below as a failure.
			if (response != null) {
				if (response.getEmailId().equals(userName)) {}
			} else
				fail();
		} catch (ApiException e) {
			System.out.println(e.getResponseBody());
			fail();
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

	/**
	 * Change Password API
	 *
	 * Change Password of User by old password authentication
	 *
	 * @throws ApiException
	 *             if the Api call fails
	 */
	@Test
	public void changePasswordTest() throws ApiException {
		String currentPassword = null;
		String newPassword = null;
		String requesterId = null;
		String clientToken = null;
		String accessToken = null;

		defaultClient.setAccessToken(null);
		api = new UserAuthenticationApi(defaultClient);

		try {
			Boolean response = api.changePassword(currentPassword, newPassword, requesterId, clientToken, accessToken);

			assertTrue(response);
		} catch (ApiException e) {
			System.out.println(e.getResponseBody());
			fail();
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

	/**
	 * Create Association API
	 *
	 * Creates Association By passing the Association Data
	 *
	 * @throws ApiException
	 *             if the Api call fails
	 */
	@Test
	public void createAssociationTest() throws ApiException {
		String name = null;
		String requesterId = null;
		String clientToken = null;
		String accessToken = null;

		defaultClient.setAccessToken(null);
		api = new UserAuthenticationApi(defaultClient);

		try {
			VerveResponseAssociation response = api.createAssociation(name, requesterId, clientToken, accessToken);

			if (response != null) {
				// A response without data throws a NullPointerException here, which is reported as
				// a failure rather than an ApiException.
				System.out.println(response.getData().getName());
			} else
				fail();
		} catch (ApiException e) {
			System.out.println(e.getResponseBody());
			fail();
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}

	}

	/**
	 * Delete User API
	 *
	 * Deletes User if needed
	 *
	 * @throws ApiException
	 *             if the Api call fails
	 */
	@Test
	public void deleteUserTest() throws ApiException {
		Long userId = null;
		String clientToken = null;

		defaultClient.setAccessToken(null);
		api = new UserAuthenticationApi(defaultClient);

		try {
			VerveResponseUser response = api.deleteUser(userId, clientToken);

			if (response != null) {
				System.out.println("Deleting user");
				System.out.println(response.getMessage());
			} else
				fail();
		} catch (ApiException e) {
			System.out.println(e.getResponseBody());
			fail();
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

	/**
	 * Get User Associations
	 *
	 * Gets all user associations
	 *
	 * @throws ApiException
	 *             if the Api call fails
	 */
	@Test
	public void getAssociationsTest() throws ApiException {
		String requesterId = null;
		String clientToken = null;
		String accessToken = null;

		defaultClient.setAccessToken(null);
		api = new UserAuthenticationApi(defaultClient);

		try {
			VerveResponseAssociationList response = api.getAssociations(requesterId, clientToken, accessToken);

			if (response != null) {
				System.out.println("Listing assocications");

				// A null list throws here and is caught as a failure. An empty list passes with
				// only the heading printed.
				for (Association a : response.getList()) {
					System.out.println(a.getAssociationId() + ":" + a.getName());
				}
			} else

				fail();
		} catch (ApiException e) {
			System.out.println(e.getResponseBody());
			fail();
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

	/**
	 * Logout API
	 *
	 * Logout the user out of the system
	 *
	 * @throws ApiException
	 *             if the Api call fails
	 */
	@Test
	public void logoutTest() throws ApiException {
		String requesterId = null;
		String clientToken = null;
		String accessToken = null;

		defaultClient.setAccessToken(null);
		api = new UserAuthenticationApi(defaultClient);

		// This call sits outside the try. An ApiException here therefore fails the test through
		// the throws clause, and a null user throws on the next line.
		User response = api.authenticate(requesterId, "<PASSWORD>", clientToken);
		// Only report whether a token was issued, never the token itself
		System.out.println(response.getAccessToken() != null);
		accessToken = response.getAccessToken();
		
		try {
			Boolean resp = api.logout(requesterId, clientToken, accessToken);

			assertTrue(resp);
		} catch (ApiException e) {
			System.out.println(e.getResponseBody());
			fail();
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}
}
