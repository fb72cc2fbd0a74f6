/*
 * Exercises the notification and group endpoints of the generated client against the in-process
 * back end that StandInCase starts once for this class. Each test registers fresh users through
 * user(), whose static counter keeps screen names unique while all tests share one server. The
 * tests then drive NotificationApi and GroupApi and check the listed, counted and refused results.
 * notify and group build minimal request bodies, and titles flattens a group page to its titles
 * for order-sensitive comparisons. Groups from earlier tests stay on the server, so the check on
 * the total group count uses a lower bound.
 */
package com.brabenex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brabenex.ApiException;
import com.brabenex.client.model.Group;
import com.brabenex.client.model.InteractionInputModel;
import com.brabenex.client.model.Notification;
import com.brabenex.client.model.User;
import com.brabenex.client.model.VerveResponseGroupList;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.JUnitCore;

public class NotificationAndGroupJobsTest extends StandInCase {

    /**
     * Static because JUnit makes a new instance for each test; the counter is incremented before
     * use, giving neighbour1, neighbour2 and so on, so no registration collides with a taken name.
     */
    private static int users;
    private final NotificationApi notifications = new NotificationApi(client);
    private final GroupApi groups = new GroupApi(client);

    private static String user() throws ApiException {
        return newUser("neighbour" + ++users);
    }

    /**
     * Fails the test at once unless the server answers true, so later reads can rely on the
     * notification existing; userId goes through Long.valueOf, so it must be numeric as newUser
     * returns it.
     */
    private void notify(String senderId, String userId, String message) throws ApiException {
        Notification body = new Notification();
        body.setUserId(Long.valueOf(userId));
        body.setMessage(message);
        assertTrue(notifications.addNotification(senderId, null, body, null));
    }

    private Long group(String ownerId, String title) throws ApiException {
        Group body = new Group();
        body.setTitle(title);
        body.setDescription("All about " + title);
        // Returns only the new id; the description "All about " plus the title lets a later check
        // confirm that an update left it unchanged.
        return groups.createGroup(ownerId, null, body, null).getData().getGroupId();
    }

    private static List<String> titles(VerveResponseGroupList list) {
        return list.getList().stream().map(Group::getTitle).collect(Collectors.toList());
    }

    @Test
    public void notificationsAreTheRequestersNewestFirst() throws ApiException {
        String sender = user();
        String reader = user();
        notify(sender, reader, "first");
        notify(sender, reader, "second");
        notify(reader, sender, "to the sender");
        // Only notifications addressed to the requester are listed, so the one the reader sent to
        // the sender is left out: two remain, and "second" comes first as the newest.
        List<Notification> list = notifications.getNotifications(null, 0, 10, reader, null, null, null).getList();
        assertEquals(2, list.size());
        assertTrue(list.get(0).toString().contains("second"));
        assertEquals(1, notifications.getNotifications("all", 1, 2, reader, null, null, null).getList().size());
        // A Notification with neither user id nor message is refused with 400.
        assertRefused(400, () -> notifications.addNotification(sender, null, new Notification(), null));
    }

    @Test
    public void readUnreadAndAllCountsFollowTheMarking() throws ApiException {
        String sender = user();
        String reader = user();
        for (int i = 0; i < 3; i++) {
            notify(sender, reader, "news " + i);
        }
        // counts answers unread, read and all in that order, so three fresh notifications give 3
        // unread, 0 read and 3 in total.
        assertEquals(List.of(3L, 0L, 3L), counts(reader));
        // A page of size 1 under "unread" yields the single newest unread notification.
        Long newest = notifications.getNotifications("unread", 0, 1, reader, null, null, null).getList().get(0)
                .getNotificationId();
        assertTrue(notifications.markNotificationAsRead(newest, reader, null, null));
        assertEquals(List.of(2L, 1L, 3L), counts(reader));
        assertTrue(notifications.getNotifications("read", 0, 10, reader, null, null, null).getList().get(0).getRead());
        assertTrue(notifications.markAllNotificationAsRead(reader, null, null));
        assertEquals(List.of(0L, 3L, 3L), counts(reader));
        assertRefused(404, () -> notifications.markNotificationAsRead(-1L, reader, null, null));
        // Marking a notification as the sender, not its recipient, answers 404, as an unknown id
        // does.
        assertRefused(404, () -> notifications.markNotificationAsRead(newest, sender, null, null));
    }

    /**
     * The order unread, read, then unfiltered total is what the list comparisons in the test rely
     * on.
     */
    private List<Long> counts(String requesterId) throws ApiException {
        return List.of(notifications.notificationCount("unread", requesterId, null, null),
                notifications.notificationCount("read", requesterId, null, null),
                notifications.notificationCount(null, requesterId, null, null));
    }

    @Test
    public void groupsAreCreatedUpdatedAndDeleted() throws ApiException {
        String owner = user();
        Long id = group(owner, "Runners");
        // An empty Group body is refused with 400.
        assertRefused(400, () -> groups.createGroup(owner, null, new Group(), null));
        // Only the new title is sent; the other arguments are null, and the result shows that the
        // old description survives.
        Group updated = groups.updateGroup(id, "Trail runners", null, null, null, null, null).getData();
        assertEquals("Trail runners", updated.getTitle());
        assertTrue(updated.toString().contains("All about Runners"));
        groups.deleteGroup(id, null, null, null, null);
        // Once the group is deleted, both following it and listing its ideas answer 404.
        assertRefused(404, () -> groups.followGroup(id, owner, null, null, null));
        assertRefused(404, () -> groups.getGroupIdeas(id, 0, 10, null, null, null, null));
        // GroupApiTest sends a null body and null ids; each of its eight refused calls fails its test.
        assertEquals(8, JUnitCore.runClasses(GroupApiTest.class).getFailureCount());
    }

    @Test
    public void followersAreCountedListedAndRecommendedFrom() throws ApiException {
        String owner = user();
        String follower = user();
        group(owner, "Quiet corner");
        Long busy = group(owner, "Busy square");
        group(follower, "Follower's own");
        groups.followGroup(busy, owner, null, null, null);
        groups.followGroup(busy, follower, null, null, null);
        // A repeated follow by the same user adds no second entry, so the count stays at 2.
        assertEquals(2, (int) groups.followGroup(busy, follower, null, null, null).getData().getFollowers());

        List<Long> followers = groups.getGroupFollowers(busy, 0, 10, null, null, null, null).getList().stream()
                .map(User::getUserId).collect(Collectors.toList());
        // Followers are listed in the order they followed: the owner, then the follower.
        assertEquals(List.of(Long.valueOf(owner), Long.valueOf(follower)), followers);
        assertEquals(List.of("Busy square"), titles(groups.getUserFollowingGroups(Long.valueOf(follower), 0, 10,
                null, null, null, null)));
        String newcomer = user();
        // A newcomer who follows nothing gets Busy square, the only group with followers here,
        // ahead of Quiet corner; the page size of 2 cuts the list there.
        assertEquals(List.of("Busy square", "Quiet corner"), titles(groups.getRecommendationGroup(0, 2, newcomer,
                null, null, null)));
        assertEquals(1, (int) groups.unfollowGroup(busy, owner, null, null, null).getData().getFollowers());
        // For follower, Busy square (followed) and Follower's own (owned) drop out, and the
        // owner's unfollow leaves Quiet corner as the only recommendation.
        assertEquals(List.of("Quiet corner"), titles(groups.getRecommendationGroup(0, 10, follower, null, null,
                null)));
        // Search ignores case: "QUIET" matches the title "Quiet corner".
        assertEquals(List.of("Quiet corner"), titles(groups.searchGroups("QUIET", 0, 10, null, null, null, null)));
        VerveResponseGroupList page = groups.getGroups(0, 1, null, null, null, null);
        assertEquals(1, page.getList().size());
        // Other tests in the class add groups to the same server, so the total is only bounded
        // below by the three created here.
        assertTrue(page.getRecords() >= 3);
    }

    @Test
    public void groupIdeasAreTheInteractionsPostedInIt() throws ApiException {
        String owner = user();
        Long id = group(owner, "Makers");
        InteractionInputModel idea = new InteractionInputModel();
        idea.setTitle("Open a workshop");
        // Only this first post carries the group id; the second is posted after the id is cleared,
        // so it must not count as an idea of the group.
        idea.setGroupId(id);
        new InteractionApi(client).addInteraction(owner, null, idea, null);
        idea.setGroupId(null);
        new InteractionApi(client).addInteraction(owner, null, idea, null);
        assertEquals(1, groups.getGroupIdeas(id, 0, 10, null, null, null, null).getList().size());
    }
}
