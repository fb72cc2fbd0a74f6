/*
 * Runs each InteractionApi operation once against an ApiClient from Configuration, one JUnit 4
 * test per operation, and reports what comes back on standard output. A test fills its arguments
 * as locals, mostly null, with start 0 and end 10 where the call is paged. It then puts the access
 * token on the client, builds a new InteractionApi around that client, makes one call, and prints
 * a non-null result. A null result fails the test; updateInteractionCategoryTest does this check
 * through assertNotNull. An ApiException prints the server's response body before failing, and any
 * other Exception prints its stack trace before failing.
 */
package com.brabenex.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.brabenex.ApiClient;
import com.brabenex.ApiException;
import com.brabenex.Configuration;
import com.brabenex.client.model.Attachment;
import com.brabenex.client.model.Interaction;
import com.brabenex.client.model.InteractionCategory;
import com.brabenex.client.model.InteractionInputModel;
import com.brabenex.client.model.InteractionResponse;
import com.brabenex.client.model.VerveResponseInteraction;
import com.brabenex.client.model.VerveResponseInteractionCategory;
import com.brabenex.client.model.VerveResponseInteractionCategoryList;
import com.brabenex.client.model.VerveResponseInteractionList;
import com.brabenex.client.model.VerveResponseInteractionResponse;
import com.brabenex.client.model.VerveResponseInteractionResponseList;
import com.brabenex.client.model.VerveResponseUserList;

import java.io.File;
import java.util.List;

import org.junit.Test;

/**
 * API tests for InteractionApi
 */
public class InteractionApiTest {

    /**
     * Every test reassigns this field before its call, so no test reads an API object built by
     * another. JUnit 4 also creates a new instance of the class for each test method, so the field
     * starts null each time.
     */
    private InteractionApi api = null;
    /**
     * Set once per test-class instance. Every test calls setAccessToken on it before building its
     * InteractionApi, so no test relies on a token left behind by an earlier test.
     */
    private final ApiClient defaultClient = Configuration.getDefaultApiClient();

    /**
     * Sends an InteractionInputModel body to addInteraction and prints the new interaction's id
     * from the wrapped data. If the response is non-null but getData() returns null, the chained
     * call throws NullPointerException, which the Exception handler turns into a failure.
     */
    @Test
    public void addInteractionTest() throws ApiException {
        // Every argument is null, so whether this ends in an ApiException or in a response depends
        // entirely on how InteractionApi and the server treat missing values.
        String requesterId = null;
        String clientToken = null;
        InteractionInputModel body = null;
        String accessToken = null;

        // The token goes on the client before InteractionApi is built from it. The same value is
        // also passed as the call's last argument, so both the client and the call carry it.
        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        try {
            VerveResponseInteraction response = api.addInteraction(requesterId, clientToken, body, accessToken);
            if (response != null) {
                System.out.println(response.getData().getInteractionId());
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            // fail() throws an AssertionError from inside this handler. Exceptions thrown in one
            // handler are never seen by a sibling catch clause, so it leaves the method and marks
            // the test failed.
            fail();
        } catch (Exception e) {
            // The AssertionError from fail() inside the try block is an Error, not an
            // Exception. Neither handler catches it, so it escapes and fails the test. Both
            // handlers only catch what the call and the printing throw.
            e.printStackTrace();
            fail();
        }

    }

    /**
     * addInteraction_0 takes the interaction as separate string arguments plus a File image,
     * instead of a model body. Here the File argument is null along with every other value.
     */
    @Test
    public void addInteraction_0Test() throws ApiException {
        String interactionTitle = null;

        File interactionImage = null;
        String requesterId = null;
        String clientToken = null;
        String categoryId = null;
        String interactionType = null;
        String interactionDescription = null;
        String association = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        // The banner is printed before the call, so it appears in the output even when the call
        // throws and the test fails.
        System.out.println("\n\n\n>>>>>>>>>>>>> Add Interaction With Image Test >>>>>>>>>>>>>>");
        try {
            VerveResponseInteraction response = api.addInteraction_0(interactionTitle, interactionImage, requesterId, clientToken, categoryId, interactionType, interactionDescription, association, accessToken);
            if (response != null) {
                System.out.println(response);
            } else {
                // fail() is called with no message, so the report shows only a bare
                // AssertionError; the banner printed above identifies which operation returned
                // null.
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Builds a real InteractionResponse instead of passing null, so addResponse receives a
     * non-null body object even though its content is empty.
     */
    @Test
    public void addResponseTest() throws ApiException {
        Long interactionId = null;
        String requesterId = null;
        String clientToken = null;
        InteractionResponse body = new InteractionResponse();
        String accessToken = null;

        // This is the only setter called on the body, so every other field keeps whatever the
        // InteractionResponse constructor leaves in it.
        body.setResponseDescription(null);
        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n<<<<<<<<<<<<<< add response test >>>>>>>>>>>>>");
        try {
            VerveResponseInteractionResponse response = api.addResponse(interactionId, requesterId, clientToken, body, accessToken);
            if (response != null) {
                System.out.println("<<<<<<<<<<ADD RESPONSE >>>>>>>>>>");
                System.out.println(response);
            } else {
                fail();
            }
        } catch (ApiException e) {
            System.out.println(e.getResponseBody());
            fail();
        } catch (Exception e) {

            e.printStackTrace();
            fail();
        }

    }

    /**
     * addResponse_0 takes the response text, a type and a List of Attachment objects as separate
     * arguments. Its order differs from addResponse: accessToken comes fourth and clientToken
     * fifth.
     */
    @Test
    public void addResponse_0Test() throws ApiException {
        Long interactionId = null;
        String interactionResponse = null;
        String requesterId = null;
        String accessToken = null;
        String clientToken = null;
        String type = null;
        List<Attachment> body = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>>> Add Response With Attachments Test >>>>>>>>>>>>>>");
        try {
            // Check this argument order against the locals above when filling in real values. Both
            // tokens are Strings, so swapping them would still compile.
            VerveResponseInteractionResponse response = api.addResponse_0(interactionId, interactionResponse, requesterId, accessToken, clientToken, type, body);
            if (response != null) {
                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    /**
     * Changes the category of an interaction addressed by interactionId. Both ids are Long locals
     * left null, so a real run must set them here.
     */
    @Test
    public void changeInteractionCategoryTest() throws ApiException {
        Long interactionId = null;
        Long categoryId = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);

        System.out.println("\n\n\n>>>>>>>>>>>>> Change Interaction Category Test >>>>>>>>>>>>>>");
        try {
            VerveResponseInteraction response = api.changeInteractionCategory(interactionId, categoryId, requesterId, clientToken, fields, accessToken);
            if (response != null) {
                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        }
    }

    /**
     * changeInteractionType passes the new type as a String, together with a fields value. The
     * whole response is printed through its toString.
     */
    @Test
    public void changeInteractionTypeTest() throws ApiException {
        Long interactionId = null;
        String interactionType = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>Change Interaction Type test>>>>>>>>>>>>>");
        try {
            VerveResponseInteraction response = api.changeInteractionType(interactionId, interactionType, requesterId, clientToken, fields, accessToken);
            if (response != null) {
                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }
    }

    /**
     * createInteractionCategory takes an InteractionCategory body, here null. It returns the
     * category wrapper rather than the interaction wrapper that addInteraction returns.
     */
    @Test
    public void createInteractionCategoryTest() throws ApiException {
        String requesterId = null;
        String clientToken = null;
        InteractionCategory body = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n <<<<<< Create Interaction Category Test >>>>>>>>>>>>");
        try {
            VerveResponseInteractionCategory response = api.createInteractionCategory(requesterId, clientToken, body, accessToken);
            if (response != null) {
                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    /**
     * deleteInteraction returns a VerveResponseInteraction, so a delete counts as successful only
     * by being non-null. Nothing inspects the returned content.
     */
    @Test
    public void deleteInteractionTest() throws ApiException {
        Long interactionId = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>> delete interaction test <<<<<<<<<<<<<< ");
        try {
            VerveResponseInteraction response = api.deleteInteraction(interactionId, requesterId, clientToken, fields, accessToken);
            if (response != null) {
                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }
        // This line runs only when the call returned non-null and printing succeeded, because
        // every other path has already thrown out of the method.
        System.out.println("");
    }

    /**
     * deleteInteractionCategory addresses the category by categoryId alone and returns the
     * category wrapper.
     */
    @Test
    public void deleteInteractionCategoryTest() throws ApiException {
        Long categoryId = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>Delete Interaction Category>>>>>>>>>>>>>");
        try {
            VerveResponseInteractionCategory response = api.deleteInteractionCategory(categoryId, requesterId, clientToken, fields, accessToken);
            if (response != null) {
                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    /**
     * deleteResponse targets one response by responseId alone, without the interaction id that
     * likeResponse and dislikeResponse also take.
     */
    @Test
    public void deleteResponseTest() throws ApiException {
        Long responseId = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n<<<<<<<<<<<<<<<<<< Delete response test >>>>>>>>>>>>>>>>>");
        try {
            VerveResponseInteractionResponse response = api.deleteResponse(responseId, requesterId, clientToken, fields, accessToken);
            if (response != null) {
                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    /**
     * dislikeResponse takes the interaction id and then the response id. likeResponseTest passes
     * the same six arguments in the same order.
     */
    @Test
    public void dislikeResponseTest() throws ApiException {
        Long interactionId = null;
        Long responseId = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n<<<<<<<<<<<<<<<<<< Dislike response test >>>>>>>>>>>>>>>>>");
        try {
            VerveResponseInteractionResponse response = api.dislikeResponse(interactionId, responseId, requesterId, clientToken, fields, accessToken);
            if (response != null) {
                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }
    }

    /**
     * getFriendsInteractions is a paged query. Only start and end carry values; every other
     * argument is null.
     */
    @Test
    public void getFriendsInteractionsTest() throws ApiException {
        String interactionStatus = null;
        Integer start = 0;
        Integer end = 10;
        String requesterId = null;
        String clientToken = null;
        String interactionType = null;
        Long categoryId = null;
        String association = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>Get Friends Interactions  test>>>>>>>>>>>>>");
        try {
            // The order here is interactionType then categoryId, while getInteractionsForUser
            // takes categoryId then interactionType. Keep each call's own order when filling in
            // values.
            VerveResponseInteractionList response = api.getFriendsInteractions(interactionStatus, start, end, requesterId, clientToken, interactionType, categoryId, association, fields, accessToken);
            if (response != null) {

                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }
    }

    /**
     * getInteraction fetches one interaction by id. Instead of the whole response, it prints only
     * what getRecords() returns.
     */
    @Test
    public void getInteractionTest() throws ApiException {
        Long interactionId = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        try {
            VerveResponseInteraction response = api.getInteraction(interactionId, requesterId, clientToken, fields, accessToken);
            if (response != null) {
                // String concatenation turns a null from getRecords() into the text null, so a
                // missing value prints rather than throwing.
                System.out.println("<<<<<<<<<<Get Interaction List:" + response.getRecords() + ">>>>>>>>>>>>>>");

            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }
    }

    /**
     * getInteractionCategories is paged with start 0 and end 10 and takes no category, user or
     * interaction id. Besides the requester, token and fields arguments, its only other inputs are
     * interactionType and association.
     */
    @Test
    public void getInteractionCategoriesTest() throws ApiException {
        Integer start = 0;
        Integer end = 10;
        String requesterId = null;
        String clientToken = null;
        String interactionType = null;
        String association = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>Get Interaction categories  test>>>>>>>>>>>>>");
        try {
            VerveResponseInteractionCategoryList response = api.getInteractionCategories(start, end, requesterId, clientToken, interactionType, association, fields, accessToken);
            if (response != null) {
                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    /**
     * getInteractionsForUser takes no userId argument, unlike getUserInteractions further down,
     * which takes a userId first.
     */
    @Test
    public void getInteractionsForUserTest() throws ApiException {

        String interactionStatus = null;
        Integer start = 0;
        Integer end = 10;
        String requesterId = null;
        String clientToken = null;
        Long categoryId = null;
        String interactionType = null;
        String association = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>>> Get Interactions for User test >>>>>>>>>>>>>>");
        try {
            VerveResponseInteractionList response = api.getInteractionsForUser(interactionStatus, start, end, requesterId, clientToken, categoryId, interactionType, association, fields, accessToken);
            if (response != null) {
                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    /**
     * getRecommendInteractions is paged with no user id, interaction id, status or category
     * argument.
     */
    @Test
    public void getRecommendInteractionsTest() throws ApiException {
        Integer start = 0;
        Integer end = 10;
        String requesterId = null;
        String clientToken = null;
        String interactionType = null;
        String association = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>Get Recommend Interactions  test>>>>>>>>>>>>>");
        try {
            VerveResponseInteractionList response = api.getRecommendInteractions(start, end, requesterId, clientToken, interactionType, association, fields, accessToken);
            if (response != null) {

                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    /**
     * getRecommendedInteractinsFromDB takes a userId ahead of the start and end values.
     */
    @Test
    public void getRecommendedInteractinsFromDBTest() throws ApiException {
        Long userId = null;
        Integer start = 0;
        Integer end = 10;
        String requesterId = null;
        String clientToken = null;
        String interactionType = null;
        String association = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        try {
            VerveResponseInteractionList response = api.getRecommendedInteractinsFromDB(userId, start, end, requesterId, clientToken, interactionType, association, fields, accessToken);
            if (response != null) {
                // This heading is printed after the call, so it appears only when a non-null
                // response came back.
                System.out.println("<<<<<<<Get Recommended Interactions From DBTest>>>>>>>>>>>>>>>>>");
                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }
    }

    /**
     * getRecommendedUsersFromDB is addressed by interactionId. It is the only call in this class
     * that returns a VerveResponseUserList.
     */
    @Test
    public void getRecommendedUsersFromDBTest() throws ApiException {
        Long interactionId = null;
        Integer start = 0;
        Integer end = 10;
        String requesterId = null;
        String clientToken = null;
        String association = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n<<<<<<<<<<<<<Get Recommendeded Users from DB test>>>>>>>>>>>>>");
        try {
            VerveResponseUserList response = api.getRecommendedUsersFromDB(interactionId, start, end, requesterId, clientToken, association, fields, accessToken);
            if (response != null) {
                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    /**
     * getResponses pages the responses of one interaction and returns the response-list wrapper.
     */
    @Test
    public void getResponsesTest() throws ApiException {
        Long interactionId = null;
        Integer start = 0;
        Integer end = 10;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>>>Get responses test <<<<<<<<<<<<<<<<<<");
        try {
            VerveResponseInteractionResponseList response = api.getResponses(interactionId, start, end, requesterId, clientToken, fields, accessToken);
            if (response != null) {
                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }
    }

    /**
     * The only test that walks the result list instead of printing the whole wrapper. Each
     * Interaction prints as id colon title; for example, id 42 with title Hello prints 42:Hello.
     */
    @Test
    public void getUserInteractionsTest() throws ApiException {
        Long userId = null;
        String interactionStatus = null;
        Integer start = 0;
        Integer end = 10;
        String requesterId = null;
        String clientToken = null;
        Long categoryId = null;
        String interactionType = null;
        String association = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        try {
            VerveResponseInteractionList response = api.getUserInteractions(userId, interactionStatus, start, end, requesterId, clientToken, categoryId, interactionType, association, fields, accessToken);
            if (response != null) {
                System.out.println("<<<<<<<<<<<<<get user interactions>>>>>>>>>>>>>>");
                // If getList() returns null, the for-each throws NullPointerException, which the
                // Exception handler turns into a failure. An empty list prints only the heading,
                // and the test passes.
                for (Interaction a : response.getList())
                    System.out.println(a.getInteractionId() + ":" + a.getInteractionTitle());


            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }
    }

    /**
     * getUserSubscribedInteractionCategories pages categories for a userId. It returns the same
     * category-list wrapper type as getInteractionCategories.
     */
    @Test
    public void getUserSubscribedInteractionCategoriesTest() throws ApiException {
        Long userId = null;
        Integer start = 0;
        Integer end = 10;
        String requesterId = null;
        String clientToken = null;
        String interactionType = null;
        String association = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>Get User Subscribed Interactions  test>>>>>>>>>>>>>");
        try {
            VerveResponseInteractionCategoryList response = api.getUserSubscribedInteractionCategories(userId, start, end, requesterId, clientToken, interactionType, association, fields, accessToken);
            if (response != null) {
                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    /**
     * getUserSubscribedInteractions takes the same eleven arguments as getUserInteractions, in the
     * same order. This test prints the whole wrapper instead of walking its list.
     */
    @Test
    public void getUserSubscribedInteractionsTest() throws ApiException {
        Long userId = null;
        String interactionStatus = null;
        Integer start = 0;
        Integer end = 10;
        String requesterId = null;
        String clientToken = null;
        Long categoryId = null;
        String interactionType = null;
        String association = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n<<<<<<<< Get User Subscribed Interactions Test >>>>>>>>>>>>>");
        try {
            VerveResponseInteractionList response = api.getUserSubscribedInteractions(userId, interactionStatus, start, end, requesterId, clientToken, categoryId, interactionType, association, fields, accessToken);

            if (response != null) {

                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();
            fail();

        }

    }

    /**
     * likeResponse takes interactionId and then responseId, the same leading order as
     * dislikeResponse, markAsAnResponse and unmarkAsAnResponse.
     */
    @Test
    public void likeResponseTest() throws ApiException {
        Long interactionId = null;
        Long responseId = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>>> Like Response Test >>>>>>>>>>>>>>");
        try {
            VerveResponseInteractionResponse response = api.likeResponse(interactionId, responseId, requesterId, clientToken, fields, accessToken);
            if (response != null) {

                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    /**
     * markAsAnResponse takes exactly the argument list that unmarkAsAnResponse takes below.
     */
    @Test
    public void markAsAnResponseTest() throws ApiException {
        Long interactionId = null;
        Long responseId = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n <<<<<<<<<<<<<<<<<<<<Mark as an Response test>>>>>>>>>>>>>>>>>>>");
        try {
            VerveResponseInteractionResponse response = api.markAsAnResponse(interactionId, responseId, requesterId, clientToken, fields, accessToken);
            if (response != null) {

                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    /**
     * searchInteractions takes searchText first, ahead of interactionStatus and the start and end
     * values. Here searchText is null, like every argument except start and end.
     */
    @Test
    public void searchInteractionsTest() throws ApiException {
        String searchText = null;
        String interactionStatus = null;
        Integer start = 0;
        Integer end = 10;
        String requesterId = null;
        String clientToken = null;
        String interactionType = null;
        String association = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n <<<<<<< Search Interaction Test >>>>>>>>");
        try {
            VerveResponseInteractionList response = api.searchInteractions(searchText, interactionStatus, start, end, requesterId, clientToken, interactionType, association, fields, accessToken);
            if (response != null) {

                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    /**
     * subscribeInteractinCategory takes the same five arguments as unsubscribeInteractinCategory,
     * and both return the category wrapper.
     */
    @Test
    public void subscribeInteractinCategoryTest() throws ApiException {
        Long categoryId = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n<<<<<<<<<< Subscribe Interaction Category Test >>>>>>>>");
        try {
            VerveResponseInteractionCategory response = api.subscribeInteractinCategory(categoryId, requesterId, clientToken, fields, accessToken);
            if (response != null) {
                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    /**
     * subscribeInteraction and unsubscribeInteraction follow the same pattern as the category
     * pair, but they address an interaction by id and return the interaction wrapper.
     */
    @Test
    public void subscribeInteractionTest() throws ApiException {
        Long interactionId = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>Subscribe Interactions  test>>>>>>>>>>>>>");
        try {
            VerveResponseInteraction response = api.subscribeInteraction(interactionId, requesterId, clientToken, fields, accessToken);
            if (response != null) {

                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    /**
     * A second heading is printed only after a non-null response, so seeing it in the output marks
     * a call that returned something.
     */
    @Test
    public void unmarkAsAnResponseTest() throws ApiException {
        Long interactionId = null;
        Long responseId = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n >>>>>>>>> Unmark as an response test >>>>>>>>>>>>>>>");
        try {
            VerveResponseInteractionResponse response = api.unmarkAsAnResponse(interactionId, responseId, requesterId, clientToken, fields, accessToken);
            if (response != null) {
                System.out.println("<<<<<<<<< Unmark as an response test >>>>>>>>>");
                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    /**
     * Takes the same five arguments as subscribeInteractinCategoryTest, in the same order.
     */
    @Test
    public void unsubscribeInteractinCategoryTest() throws ApiException {
        Long categoryId = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n<<<<<<<<<<< Unsubscribe Interaction Category >>>>>>>>>>>");
        try {
            VerveResponseInteractionCategory response = api.unsubscribeInteractinCategory(categoryId, requesterId, clientToken, fields, accessToken);
            if (response != null) {

                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    @Test
    public void unsubscribeInteractionTest() throws ApiException {
        Long interactionId = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n<<<<<<<<<<<<<<<<<< Unsubscribe Interaction test >>>>>>>>>>>>>>>>>");
        try {
            VerveResponseInteraction response = api.unsubscribeInteraction(interactionId, requesterId, clientToken, fields, accessToken);
            if (response != null) {

                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    /**
     * updateInteraction takes the new title and description as separate strings rather than as a
     * model body. The title comes right after interactionId, and the description comes after the
     * tokens.
     */
    @Test
    public void updateInteractionTest() throws ApiException {
        Long interactionId = null;
        String interactionTitle = null;
        String requesterId = null;
        String clientToken = null;
        String interactionDescription = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>>>>> Update Interaction Test <<<<<<<<<<<<<<");
        try {
            VerveResponseInteraction response = api.updateInteraction(interactionId, interactionTitle, requesterId, clientToken, interactionDescription, fields, accessToken);
            if (response != null) {

                System.out.println(response);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }

    }

    /**
     * The one test with a different check. The heading and response are printed before any test of
     * the result, and assertNotNull replaces the if/else, so a null response prints the text null
     * before failing.
     */
    @Test
    public void updateInteractionCategoryTest() throws ApiException {
        Long categoryId = null;
        String categoryName = null;
        String requesterId = null;
        String clientToken = null;
        String categoryDescription = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);

        try {
            VerveResponseInteractionCategory response = api.updateInteractionCategory(categoryId, categoryName, requesterId, clientToken, categoryDescription, fields, accessToken);

            System.out.println("\n\n\n>>>>>>>Update Interaction Category >>>>>>>>>>>>");
            System.out.println(response);
            // assertNotNull throws an AssertionError, which is an Error and not an Exception. The
            // handler below does not catch it, so the test fails directly.
            assertNotNull(response);
        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }
    }

    /**
     * updateResponse takes the new response text as a String, placed right after responseId.
     */
    @Test
    public void updateResponseTest() throws ApiException {
        Long responseId = null;
        // This String holds the new response text and takes the name response, so the returned
        // wrapper is named resp to keep the two apart.
        String response = null;
        String requesterId = null;
        String clientToken = null;
        String fields = null;
        String accessToken = null;

        defaultClient.setAccessToken(accessToken);
        api = new InteractionApi(defaultClient);
        System.out.println("\n\n\n<<<<<<<<<<<<<<<<<< Update Response test >>>>>>>>>>>>>>>>>");
        try {
            VerveResponseInteractionResponse resp = api.updateResponse(responseId, response, requesterId, clientToken, fields, accessToken);
            if (resp != null) {
                System.out.println(resp);
            } else {
                fail();
            }

        } catch (ApiException api) {
            System.out.println(api.getResponseBody());
            fail();
        } catch (Exception e) {
            e.printStackTrace();

            fail();
        }
    }

}
