package com.brabenex.service;

import static org.junit.Assert.fail;

import com.brabenex.ApiClient;
import com.brabenex.ApiException;
import com.brabenex.Configuration;
import com.brabenex.client.model.Group;
import com.brabenex.client.model.VerveResponseGroup;
import com.brabenex.client.model.VerveResponseGroupList;
import com.brabenex.client.model.VerveResponseInteractionList;
import com.brabenex.client.model.VerveResponseUserList;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * API tests for GroupApi
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GroupApiTest {

    /**
     * Rebuilt in every test; JUnit 4 makes a new test-class instance per method, so an instance
     * field could not carry a value between tests anyway.
     */
    private GroupApi api = null;
    private final ApiClient defaultClient = Configuration.getDefaultApiClient();
    /**
     * Static because JUnit 4 creates a fresh instance for each test method, and only a static
     * field survives from a_createGroupTest to the tests after it. It stays null until creation
     * succeeds, so if that test fails, every later group-id test passes null.
     */
    private static Long gid = null;

    /**
     * Must run first under name-ascending order; it is the only place gid is set.
     */
    @Test
    public void a_createGroupTest() throws ApiException {
        String requesterId = null;
        String clientToken = null;
        String accessToken = null;
        // The group body is null, so the request carries no group data.
        Group body = null;
        defaultClient.setAccessToken(null);
        api = new GroupApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>Create Group Test>>>>>>>>>>>>>>>>>>>>");
        try {
            VerveResponseGroup response = api.createGroup(requesterId, clientToken, body, accessToken);
            if (response != null){
                System.out.println(response);
                // getData() is dereferenced without a check; a null data part throws
                // NullPointerException, which the catch (Exception) below turns into a failure,
                // leaving gid null.
                gid = response.getData().getGroupId();
            }
            else{
                fail();
            }
        }catch (ApiException e){
            System.out.println(e.getResponseBody());
            fail();
        }catch (Exception e){
            e.printStackTrace();
            fail();
        }

    }

    /**
     * b_ runs after a_, so gid holds the created group's id here if creation succeeded.
     */
    @Test
    public void b_followGroupTest() throws ApiException {
        Long groupId = gid;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(null);
        api = new GroupApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>Follow Group Test>>>>>>>>>>>>>>>>>>>>");
        try {
            VerveResponseGroup response = api.followGroup(groupId, requesterId, clientToken, fields, accessToken);
            if (response != null){
                System.out.println(response);
            }
            else{
                fail();
            }
        }catch (ApiException e){
            System.out.println(e.getResponseBody());
            fail();
        }catch (Exception e){
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Sends a null title and description for the group in gid; a response is still required to be
     * non-null.
     */
    @Test
    public void c_updateGroupTest() throws ApiException {
        Long groupId = gid;
        String title = null;
        String description = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(null);
        api = new GroupApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>Update Group Test>>>>>>>>>>>>>>>>>>>>");
        try {
            VerveResponseGroup response = api.updateGroup(groupId, title, description, requesterId, clientToken, fields, accessToken);
            if (response != null){
                System.out.println(response);
            }
            else{
                fail();
            }
        }catch (ApiException e){
            System.out.println(e.getResponseBody());
            fail();
        }catch (Exception e){
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Uses gid with the 0 to 10 window; a null gid from a failed create reaches the call
     * unchanged.
     */
    @Test
    public void d_getGroupFollowersTest() throws ApiException {
        Long groupId = gid;
        Integer start = 0;
        Integer end = 10;

        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(null);
        api = new GroupApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>Get Group Follower Test>>>>>>>>>>>>>>>>>>>>");
        try {
            VerveResponseUserList response = api.getGroupFollowers(groupId, start, end, requesterId, clientToken, fields, accessToken);
            if (response != null){
                System.out.println(response);
            }
            else{
                fail();
            }
        }catch (ApiException e){
            System.out.println(e.getResponseBody());
            fail();
        }catch (Exception e){
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Same arguments as the followers test, for the group's ideas instead of its followers.
     */
    @Test
    public void e_getGroupIdeasTest() throws ApiException {
        Long groupId = gid;
        Integer start = 0;
        Integer end = 10;

        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(null);
        api = new GroupApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>Get Group Ideas Test>>>>>>>>>>>>>>>>>>>>");
        try {
            VerveResponseInteractionList response = api.getGroupIdeas(groupId, start, end, requesterId, clientToken, fields, accessToken);
            if (response != null){
                System.out.println(response);
            }
            else{
                fail();
            }
        }catch (ApiException e){
            System.out.println(e.getResponseBody());
            fail();
        }catch (Exception e){
            e.printStackTrace();
            fail();
        }
    }

    /**
     * None of the tests from f_ to i_ read gid; these list and search calls would run the same
     * without the created group.
     */
    @Test
    public void f_getGroupsTest() throws ApiException {
        Integer start = 0;
        Integer end = 10;

        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(null);
        api = new GroupApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>Get Group Test>>>>>>>>>>>>>>>>>>>>");
        try {
            VerveResponseGroupList response = api.getGroups(start, end, requesterId, clientToken, fields, accessToken);
            if (response != null){
                System.out.println(response);
            }
            else{
                fail();
            }
        }catch (ApiException e){
            System.out.println(e.getResponseBody());
            fail();
        }catch (Exception e){
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Same window and null arguments as getGroups; only the endpoint and banner differ.
     */
    @Test
    public void g_getRecommendationGroupTest() throws ApiException {
        Integer start = 0;
        Integer end = 10;

        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(null);
        api = new GroupApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>Get Recommendation Group Test>>>>>>>>>>>>>>>>>>>>");
        try {
            VerveResponseGroupList response = api.getRecommendationGroup(start, end, requesterId, clientToken, fields, accessToken);
            if (response != null){
                System.out.println(response);
            }
            else{
                fail();
            }
        }catch (ApiException e){
            System.out.println(e.getResponseBody());
            fail();
        }catch (Exception e){
            e.printStackTrace();
            fail();
        }
    }

    @Test
    public void h_getUserFollowingGroupsTest() throws ApiException {
        // A fixed user id, not gid or a requester id, so this test does not depend on the group
        // created in a_.
        Long userId = 532893L;
        Integer start = 0;
        Integer end = 10;

        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(null);
        api = new GroupApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>Get User Following Groups Test>>>>>>>>>>>>>>>>>>>>");
        try {
            VerveResponseGroupList response = api.getUserFollowingGroups(userId, start, end, requesterId, clientToken, fields, accessToken);
            if (response != null){
                System.out.println(response);
            }
            else{
                fail();
            }
        }catch (ApiException e){
            System.out.println(e.getResponseBody());
            fail();
        }catch (Exception e){
            e.printStackTrace();
            fail();
        }
    }

    @Test
    public void i_searchGroupsTest() throws ApiException {
        // The search text is fixed, and the update test above sent a null title, so nothing here
        // ties the results to the created group.
        String query = "Updated";
        Integer start = 0;
        Integer end = 10;

        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(null);
        api = new GroupApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>Search Groups Test>>>>>>>>>>>>>>>>>>>>");
        try {
            VerveResponseGroupList response = api.searchGroups(query, start, end, requesterId, clientToken, fields, accessToken);
            if (response != null){
                System.out.println(response);
            }
            else{
                fail();
            }
        }catch (ApiException e){
            System.out.println(e.getResponseBody());
            fail();
        }catch (Exception e){
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Name order places unfollow before delete, so both act on gid while the group from a_ has not
     * yet been deleted.
     */
    @Test
    public void j_unfollowGroupTest() throws ApiException {
        Long groupId = gid;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;
        defaultClient.setAccessToken(null);
        api = new GroupApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>Unfollow Group Test>>>>>>>>>>>>>>>>>>>>");
        try {
            VerveResponseGroup response = api.unfollowGroup(groupId, requesterId, clientToken, fields, accessToken);
            if (response != null){
                System.out.println(response);
            }
            else{
                fail();
            }
        }catch (ApiException e){
            System.out.println(e.getResponseBody());
            fail();
        }catch (Exception e){
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Last by name, so it runs after every other test that uses gid.
     */
    @Test
    public void k_deleteGroupTest() throws ApiException {
        Long groupId = gid;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(null);
        api = new GroupApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>Delete Group Test>>>>>>>>>>>>>>>>>>>>");
        try {
            VerveResponseGroup response = api.deleteGroup(groupId, requesterId, clientToken, fields, accessToken);
            if (response != null){
                System.out.println(response);
            }
            else{
                fail();
            }
        }catch (ApiException e){
            System.out.println(e.getResponseBody());
            fail();
        }catch (Exception e){
            e.printStackTrace();
            // A failure here, as in the other tests, leaves gid unchanged; it is never reset after
            // the group is deleted.
            fail();
        }
    }
}
