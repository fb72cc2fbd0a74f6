/*
 * Exercises each text-analysis call of AugmentedIntelligenceApi once, as JUnit 4 tests that all
 * follow one pattern. Each test sets the default client's access token to null, wraps that client
 * in a new AugmentedIntelligenceApi, makes a single call with mostly null arguments and prints the
 * result. A test passes only when the call returns a non-null response. A null response, an
 * ApiException or any other Exception ends in fail(), and an ApiException first prints the
 * server's response body. No test reads a value written by another test.
 */
package com.brabenex.service;

import static org.junit.Assert.fail;

import com.brabenex.ApiClient;
import com.brabenex.ApiException;
import com.brabenex.Configuration;
import com.brabenex.client.model.VerveResponseEntitiesClassifiedList;
import com.brabenex.client.model.VerveResponseEntitySentimentList;
import com.brabenex.client.model.VerveResponseFlowFinder;
import com.brabenex.client.model.VerveResponseKeyword;
import com.brabenex.client.model.VerveResponseSentiment;
import com.brabenex.client.model.VerveResponseSentimentAnalytics;
import com.brabenex.client.model.VerveResponseTagList;
import com.brabenex.client.model.VerveResponseTextClassificationList;

import org.junit.Test;

/**
 * API tests for AugmentedIntelligenceApi
 */
public class AugmentedIntelligenceApiTest {

    /**
     * Taken once per test instance; every test below sets its access token to null and hands it to
     * a new api, so no call relies on a token left behind by an earlier test.
     */
    private final ApiClient defaultClient = Configuration.getDefaultApiClient();
    /**
     * Reassigned at the start of each test rather than built once, so each call runs on a client
     * whose token was set just before it.
     */
    private AugmentedIntelligenceApi api = null;


    /**
     * classify
     *
     * @throws ApiException
     *          if the Api call fails
     */
    @Test
    public void classifyTest() throws ApiException {
        // All three arguments stay null, so the request carries no text, id or client token;
        // whether the service answers with data or with an error decides the outcome.
        String text = null;
        Long id = null;
        String clientToken = null;
        // The token is set before the api is built and before the call, so the request goes out
        // with a null access token.
        defaultClient.setAccessToken(null);
        api = new AugmentedIntelligenceApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>> Classify Test >>>>>>>>>>>>>");
        try {
           VerveResponseTextClassificationList response = api.classify(text, id, clientToken);
            // Non-null is the only check on the result; its contents are printed for reading, not
            // asserted.
            if (response != null){
                System.out.println(response);
            }
            else{
                // fail() throws AssertionError, an Error rather than an Exception, so it passes by
                // both catch blocks below and fails the test directly instead of being caught and
                // reported twice.
                fail();

            }
        }catch (ApiException e){
            // Printing the body before failing keeps the server's error text in the test output,
            // since fail() is called with no message.
            System.out.println(e.getResponseBody());
            fail();
        }catch (Exception e){
            e.printStackTrace();
            fail();
        }

    }

    /**
     * getEntities
     *
     * @throws ApiException
     *          if the Api call fails
     */
    @Test
    public void getEntitiesTest() throws ApiException {
        Long id = null;
        String text = null;
        String clientToken = null;
        defaultClient.setAccessToken(null);
        api = new AugmentedIntelligenceApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>>>> Get Entities Test >>>>>>>>>>>>>>>>");
        try {
            // The argument order is id before text, the reverse of classify, so positions must
            // follow this method's own signature.
            VerveResponseEntitiesClassifiedList response = api.getEntities(id, text, clientToken);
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
     * getInteractionType
     *
     * @throws ApiException
     *          if the Api call fails
     */
    @Test
    public void getInteractionTypeTest() throws ApiException {
        String text = null;
        String clientToken = null;
        defaultClient.setAccessToken(null);
        api = new AugmentedIntelligenceApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>>>> Get Interaction Type Test >>>>>>>>>>>>>>>>");
        try {
            VerveResponseFlowFinder response = api.getInteractionType(text, clientToken);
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
     * getKeywords
     *
     * @throws ApiException
     *          if the Api call fails
     */
    @Test
    public void getKeywordsTest() throws ApiException {
        String text = null;
        String clientToken = null;
        defaultClient.setAccessToken(null);
        api = new AugmentedIntelligenceApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>>>> Get Keywords Test >>>>>>>>>>>>>>>>");
        try {
            VerveResponseKeyword response = api.getKeywords(text, clientToken);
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
     * getPopularTag
     *
     * @throws ApiException
     *          if the Api call fails
     */
    @Test
    public void getPopularTagTest() throws ApiException {
        Long startTime = null;
        Long endTime = null;
        // The 0 to 10 paging window is the only non-null input; every filter, including startTime
        // and endTime, is left null.
        Integer start = 0;
        Integer end = 10;
        String requesterId = null;
        String clientToken = null;
        String interactionType = null;
        String sentimentType = null;
        String additionalInformation = null;
        String association = null;
        Long categoryId = null;
        // This local accessToken of null goes in as the last argument, separate from the token set
        // on the client just below.
        String accessToken = null;
        defaultClient.setAccessToken(null);
        api = new AugmentedIntelligenceApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>>>> Get Popular tag Test >>>>>>>>>>>>>>>>");
        try {
            VerveResponseTagList response = api.getPopularTag(startTime, endTime, start, end, requesterId,
                    clientToken, interactionType, sentimentType, additionalInformation, association, categoryId, accessToken);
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
     * getSentiment
     *
     * @throws ApiException
     *          if the Api call fails
     */
    @Test
    public void getSentimentTest() throws ApiException {
        Long startTime = null;
        Long endTime = null;
        String requesterId = null;
        String clientToken = null;
        String interactionType = null;
        String additionalInformation = null;
        String association = null;
        Long categoryId = null;
        String accessToken = null;
        defaultClient.setAccessToken(null);
        api = new AugmentedIntelligenceApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>>>> Get Sentiment Test >>>>>>>>>>>>>>>>");
        try {
            // Takes the same filters as getPopularTag minus the start/end window and
            // sentimentType.
            VerveResponseSentimentAnalytics response = api.getSentiment(startTime, endTime, requesterId,
                    clientToken, interactionType, additionalInformation, association, categoryId, accessToken);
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
     * getTagEntitySentiments
     *
     * @throws ApiException
     *          if the Api call fails
     */
    @Test
    public void getTagEntitySentimentsTest() throws ApiException {
        // tagName is null, so the call names no tag; start and end give the same 0 to 10 window as
        // getPopularTag.
        String tagName = null;
        Long startTime = null;
        Long endTime = null;
        Integer start = 0;
        Integer end = 10;
        String requesterId = null;
        String clientToken = null;
        String sentimentType = null;
        String additionalInformation = null;
        String association = null;
        String interactionType = null;
        Long categoryId = null;
        String accessToken = null;
        defaultClient.setAccessToken(null);
        api = new AugmentedIntelligenceApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>>>> Get Tag Entity Sentiment Test >>>>>>>>>>>>>>>>");
        try {
            // Thirteen arguments; interactionType comes after association here but before
            // sentimentType in getPopularTag, so each call must match its own method's parameter
            // order.
            VerveResponseEntitySentimentList response = api.getTagEntitySentiments(tagName, startTime, endTime,
                    start, end, requesterId, clientToken, sentimentType,
                    additionalInformation, association, interactionType, categoryId, accessToken);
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
     * sentiment
     *
     * @throws ApiException
     *          if the Api call fails
     */
    @Test
    public void sentimentTest() throws ApiException {
        String text = null;
        String clientToken = null;
        defaultClient.setAccessToken(null);
        api = new AugmentedIntelligenceApi(defaultClient);
        System.out.println("\n\n\n>>>>>>>>>>>>>> Sentiment Test >>>>>>>>>>>>>>>>");
        try {
            // Same text-and-token shape as getKeywords and getInteractionType; only the response
            // type checked for null differs.
            VerveResponseSentiment response = api.sentiment(text, clientToken);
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
}
