package com.brabenex.service;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brabenex.ApiClient;
import com.brabenex.ApiException;
import com.brabenex.Configuration;
import com.brabenex.client.model.Notification;
import com.brabenex.client.model.VerveResponseNotificationList;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Methods run in name order, so addNotificationTest runs first and markAllNotificationAsReadTest
 * runs before markNotificationAsReadTest. Renaming a test changes this sequence.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NotificationApiTest {

	private NotificationApi api = null;

	/**
	 * Every test resets the token on this client and builds a fresh api from it, so no token
	 * carries over from an earlier test.
	 */
	private final ApiClient defaultClient = Configuration.getDefaultApiClient();

	/**
	 * Add Notification API
	 *
	 * Add Notification to any user
	 *
	 * @throws ApiException
	 *             if the Api call fails
	 */
	@Test
	public void addNotificationTest() throws ApiException {
		String requesterId = null;
		String clientToken = null;
		Notification body = null;
		String accessToken = null;

		defaultClient.setAccessToken(accessToken);
		api = new NotificationApi(defaultClient);

		System.out.println("\n\n\n<<<<<<<<<<<< Add Notification Test >>>>>>>>>>>>>>>");
		try {
			Boolean response = api.addNotification(requesterId, clientToken, body, accessToken);

			// A null Boolean throws a NullPointerException while unboxing, and the generic catch
			// reports it. The AssertionError is an Error, so neither catch block swallows it.
			assertTrue(response);
		} catch (ApiException e) {
			// Print the server's reply body so the failure shows why the call was rejected.
			System.out.println(e.getResponseBody());
			fail();
		} catch (Exception e) {
			e.printStackTrace();
			fail();
		}
	}

	/**
	 * Get Notifications of any user API
	 *
	 * Returns List of Notifications
	 *
	 * @throws ApiException
	 *             if the Api call fails
	 */
	@Test
	public void getNotificationsTest() throws ApiException {
		String type = null;
		// These bounds of the requested slice go to the server unchanged.
		Integer start = 0;
		Integer end = 10;
		String requesterId = null;
		String clientToken = null;
		String fields = null;
		String accessToken = null;

		defaultClient.setAccessToken(accessToken);
		api = new NotificationApi(defaultClient);

		System.out.println("\n\n\n<<<<<<<<<<<< Get Notifications Test >>>>>>>>>>>>>>>");
		try {
			VerveResponseNotificationList response = api.getNotifications(type, start, end, requesterId, clientToken,
					fields, accessToken);

			// Any non-null response passes. Its contents are only printed, not checked.
			if (response != null) {
				System.out.println(response);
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
	 * Mark all Notification as Read API
	 *
	 * Mark all Notification as Read
	 *
	 * @throws ApiException
	 *             if the Api call fails
	 */
	@Test
	public void markAllNotificationAsReadTest() throws ApiException {
		String requesterId = null;
		String clientToken = null;
		String accessToken = null;

		defaultClient.setAccessToken(accessToken);
		api = new NotificationApi(defaultClient);

		System.out.println("\n\n\n<<<<<<<<<<<< Mark all Notification as Read Test >>>>>>>>>>>>>>>");
		try {
			Boolean response = api.markAllNotificationAsRead(requesterId, clientToken, accessToken);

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
	 * Mark Notification as Read API
	 *
	 * Mark particular notification as Read
	 *
	 * @throws ApiException
	 *             if the Api call fails
	 */
	@Test
	public void markNotificationAsReadTest() throws ApiException {
		// This id is fixed, so the test passes only on a server that holds a notification with
		// this id.
		Long notificationId = 638938l;
		String requesterId = null;
		String clientToken = null;
		String accessToken = null;

		defaultClient.setAccessToken(accessToken);
		api = new NotificationApi(defaultClient);

		System.out.println("\n\n\n<<<<<<<<<<<<Mark Notification as Read Test >>>>>>>>>>>>>>>");
		try {
			Boolean response = api.markNotificationAsRead(notificationId, requesterId, clientToken, accessToken);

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
	 * Notification Count API
	 *
	 * Returns notification count Read/ Unread / all
	 *
	 * @throws ApiException
	 *             if the Api call fails
	 */
	@Test
	public void notificationCountTest() throws ApiException {
		String type = null;
		String requesterId = null;
		String clientToken = null;
		String accessToken = null;

		defaultClient.setAccessToken(accessToken);
		api = new NotificationApi(defaultClient);

		System.out.println("\n\n\n<<<<<<<<<<<< Notification Count Test >>>>>>>>>>>>>>>");
		try {
			Long response = api.notificationCount(type, requesterId, clientToken, accessToken);

			if (response != null) {
				System.out.println(response);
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

}
