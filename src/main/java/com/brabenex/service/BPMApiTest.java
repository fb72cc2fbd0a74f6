/*
 * Runs each workflow-task call of BPMApi once as a JUnit 4 test. Every test sets the default
 * client's access token to null, builds a new BPMApi on that client, makes one call and prints the
 * response. A call passes only with a non-null response; a null result, an ApiException (after its
 * response body is printed) or any other Exception fails the test. User and task ids are null
 * throughout, and no test depends on a value produced by another.
 */
package com.brabenex.service;

import static org.junit.Assert.fail;

import com.brabenex.ApiClient;
import com.brabenex.ApiException;
import com.brabenex.Configuration;
import com.brabenex.client.model.VerveResponseWFTask;
import com.brabenex.client.model.VerveResponseWFTaskList;

import org.junit.Test;

/**
 * API tests for BPMApi
 */
public class BPMApiTest {

    /**
     * Shared by the tests of one instance; each test resets its access token to null before
     * wrapping it in a new BPMApi.
     */
    private final ApiClient defaultClient = Configuration.getDefaultApiClient();
    /**
     * Left null until a test assigns it, so every test must build its own api before calling it.
     */
    private BPMApi api = null;


    /**
     * assignWFTask
     *
     * @throws ApiException
     *          if the Api call fails
     */
    @Test
    public void assignWFTaskTest() throws ApiException {
        // Both the assignee and the task id are null, so the request names neither; dueDate is a
        // Long and is also left null.
        Long targetUserId = null;
        Long taskId = null;
        String requesterId = null;
        String clientToken = null;
        String comment = null;
        Long dueDate = null;
        String fields = null;
        String accessToken = null;
        defaultClient.setAccessToken(null);
        api = new BPMApi(defaultClient);
        System.out.println("\n\n\n<<<<<<<<<<<< Assign WF Task Test>>>>>>>>>>>>>>>>");
        try {
            // Eight arguments, in the order target user, task, requester, client token, comment,
            // due date, fields, access token.
            VerveResponseWFTask response = api.assignWFTask(targetUserId, taskId, requesterId,
                    clientToken, comment, dueDate, fields, accessToken);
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
     * completeWFTask
     *
     * @throws ApiException
     *          if the Api call fails
     */
    @Test
    public void completeWFTaskTest() throws ApiException {
        // Same shape as the assign test, with transition in place of dueDate and userId in place
        // of targetUserId.
        Long userId = null;
        Long taskId = null;
        String requesterId = null;
        String clientToken = null;
        String transition = null;
        String comment = null;
        String fields = null;
        String accessToken = null;
        defaultClient.setAccessToken(null);
        api = new BPMApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>>>> Complete WF Task test >>>>>>>>>>>>>>>>");
        try {
            VerveResponseWFTask response = api.completeWFTask(userId, taskId, requesterId,
                    clientToken, transition, comment, fields, accessToken);
            if (response != null){
                System.out.println(response);

            }
            else{
                // fail() raises AssertionError, which neither catch block below handles, so a null
                // response fails the test without also printing a stack trace.
                fail();
            }
        }catch (ApiException e){
            // The server's body is printed first so the failure output shows what the service
            // returned.
            System.out.println(e.getResponseBody());
            fail();
        }catch (Exception e){
            e.printStackTrace();
            fail();
        }
    }

    /**
     * getBPMTasks
     *
     * @throws ApiException
     *          if the Api call fails
     */
    @Test
    public void getBPMTasksTest() throws ApiException {
        // The call accepts both a user id and a task id; both are null here.
        Long userId = null;
        Long taskId = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;
        defaultClient.setAccessToken(null);
        api = new BPMApi(defaultClient);
        System.out.println("\n\n\n >>>>>>>>>> GEt BPM Tasks Test>>>>>>>>>>>>>>");
        try {
            // The result type is the single-task response also returned by assign and complete,
            // not the list type used by the search tests.
            VerveResponseWFTask response = api.getBPMTasks(userId, taskId, requesterId,
                    clientToken, fields, accessToken);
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
     * getSearchTask
     *
     * @throws ApiException
     *          if the Api call fails
     */
    @Test
    public void getSearchTaskTest() throws ApiException {
        // Unlike the later list tests, the two flags are set to false and the window to 0 to 10,
        // so explicit values are passed for them instead of null.
        Long userId = null;
        String searchString = null;
        Boolean completed = false;
        Boolean searchByUserRoles = false;
        Integer start = 0;
        Integer end = 10;
        String requesterId = null;
        String clientToken = null;
        String type = null;
        Long organizationId = null;
        String fields = null;
        String accessToken = null;
        defaultClient.setAccessToken(null);
        api = new BPMApi(defaultClient);
        System.out.println("\n\n\n >>>>>>>>>> GEt Search Tasks Test>>>>>>>>>>>>>>");
        try {
            // Twelve arguments; the flags, window and organization id all sit between the search
            // string and the requester id.
            VerveResponseWFTaskList response = api.getSearchTask(userId, searchString, completed,
                    searchByUserRoles, start, end, requesterId, clientToken, type,
                    organizationId, fields, accessToken);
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
     * getTasksByEntity
     *
     * @throws ApiException
     *          if the Api call fails
     */
    @Test
    public void getTasksByEntityTest() throws ApiException {
        // Every argument, including completed, the role flag and the start/end window, is null, so
        // this call supplies no filter or paging value at all.
        Long userId = null;
        Long entityId = null;
        Boolean completed = null;
        Boolean searchByUserRoles = null;
        Integer start = null;
        Integer end = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;
        defaultClient.setAccessToken(null);
        api = new BPMApi(defaultClient);
        System.out.println("\n\n\n >>>>>>>>>> GEt Tasks bY Entity Test>>>>>>>>>>>>>>");
        try {
            VerveResponseWFTaskList response = api.getTasksByEntity(userId, entityId, completed,
                    searchByUserRoles, start, end, requesterId, clientToken, fields, accessToken);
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
     * getUserBPMTasks
     *
     * @throws ApiException
     *          if the Api call fails
     */
    @Test
    public void getUserBPMTasksTest() throws ApiException {
        // Takes the same argument set as getUserRolesBPMTasks below; only the method called and
        // the printed banner differ.
        Long userId = null;
        Boolean completed = null;
        Integer start = null;
        Integer end = null;
        String requesterId = null;
        String clientToken = null;
        String type = null;
        Long organizationId = null;
        String fields = null;
        String accessToken = null;
        defaultClient.setAccessToken(null);
        api = new BPMApi(defaultClient);
        System.out.println("\n\n\n >>>>>>>>>> GEt User BPM Tasks Test>>>>>>>>>>>>>>");
        try {
            VerveResponseWFTaskList response = api.getUserBPMTasks(userId, completed, start, end,
                    requesterId, clientToken, type, organizationId, fields, accessToken);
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
     * getUserRolesBPMTasks
     *
     * @throws ApiException
     *          if the Api call fails
     */
    @Test
    public void getUserRolesBPMTasksTest() throws ApiException {
        // Mirrors getUserBPMTasksTest argument for argument, all null.
        Long userId = null;
        Boolean completed = null;
        Integer start = null;
        Integer end = null;
        String requesterId = null;
        String clientToken = null;
        String type = null;
        Long organizationId = null;
        String fields = null;
        String accessToken = null;
        defaultClient.setAccessToken(null);
        api = new BPMApi(defaultClient);
        System.out.println("\n\n\n >>>>>>>>>> GEt User Roles BPM Tasks Test>>>>>>>>>>>>>>");
        try {
            VerveResponseWFTaskList response = api.getUserRolesBPMTasks(userId, completed, start,
                    end, requesterId, clientToken, type, organizationId, fields, accessToken);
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
            // Any non-ApiException failure, including a runtime exception from the call, ends here
            // after its stack trace is printed.
            fail();
        }
    }
}
