/*
 * Concrete envelope whose data and list Gson reads as Notification.
 */
package com.brabenex.client.model;

public class VerveResponseNotificationList extends VerveResponse<Notification> {
}
