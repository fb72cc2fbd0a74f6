/*
 * Wraps the text-analysis endpoints, one method each, all going through the ApiClient given at
 * construction. The single-text methods POST the text as a URL-encoded form field and send only
 * the clientToken header. The analytics methods use GET, with every filter as a query parameter
 * and the full set of identity headers. params drops null arguments, so an omitted filter never
 * reaches the query string. Every method returns the reply envelope or throws ApiException.
 */
package com.brabenex.service;

import static com.brabenex.ApiClient.params;

import com.brabenex.ApiClient;
import com.brabenex.ApiException;
import com.brabenex.client.model.VerveResponseEntitiesClassifiedList;
import com.brabenex.client.model.VerveResponseEntitySentimentList;
import com.brabenex.client.model.VerveResponseFlowFinder;
import com.brabenex.client.model.VerveResponseKeyword;
import com.brabenex.client.model.VerveResponseSentiment;
import com.brabenex.client.model.VerveResponseSentimentAnalytics;
import com.brabenex.client.model.VerveResponseTagList;
import com.brabenex.client.model.VerveResponseTextClassificationList;

/**
 * Text analysis of a text, or of the interactions created from startTime up to endTime that pass
 * the filters given.
 */
public class AugmentedIntelligenceApi {

    /**
     * May be shared with other services built on the same client, so its base path and bearer
     * token apply here too.
     */
    private final ApiClient apiClient;

    public AugmentedIntelligenceApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * The interaction categories, ranked by how well the text, or else interaction id's, fits them.
     */
    public VerveResponseTextClassificationList classify(String text, Long id, String clientToken)
            throws ApiException {
        // id is concatenated into the path and text goes as a form field; a null text empties the
        // map, but that form is still sent URL-encoded with an empty body.
        return apiClient.invokeAPI("POST", "/analysis/classify/" + id, params(), params("text", text), null, null,
                clientToken, null, VerveResponseTextClassificationList.class);
    }

    /**
     * The entities that the text, or else interaction id's, names, with their counts.
     */
    public VerveResponseEntitiesClassifiedList getEntities(Long id, String text, String clientToken)
            throws ApiException {
        // Same request shape as classify, but with the arguments in the other order: id first,
        // then text.
        return apiClient.invokeAPI("POST", "/analysis/entities/" + id, params(), params("text", text), null, null,
                clientToken, null, VerveResponseEntitiesClassifiedList.class);
    }

    /**
     * Whether the text reads as a question or an idea.
     */
    public VerveResponseFlowFinder getInteractionType(String text, String clientToken) throws ApiException {
        // No id in the path; a null text posts an empty form.
        return apiClient.invokeAPI("POST", "/analysis/type", params(), params("text", text), null, null, clientToken,
                null, VerveResponseFlowFinder.class);
    }

    /**
     * The text's keywords in its list, most frequent first, with their counts.
     */
    public VerveResponseKeyword getKeywords(String text, String clientToken) throws ApiException {
        // Only the clientToken header is sent; requesterId and accessToken are passed as null and
        // so left out.
        return apiClient.invokeAPI("POST", "/analysis/keywords", params(), params("text", text), null, null,
                clientToken, null, VerveResponseKeyword.class);
    }

    /**
     * Posts one text to the same path that getSentiment reads with GET; only the HTTP method tells
     * the two calls apart.
     */
    public VerveResponseSentiment sentiment(String text, String clientToken) throws ApiException {
        return apiClient.invokeAPI("POST", "/analysis/sentiment", params(), params("text", text), null, null,
                clientToken, null, VerveResponseSentiment.class);
    }

    /**
     * The keywords of the interactions, counted over them, most frequent first.
     */
    public VerveResponseTagList getPopularTag(Long startTime, Long endTime, Integer start, Integer end,
            String requesterId, String clientToken, String interactionType, String sentimentType,
            String additionalInformation, String association, Long categoryId, String accessToken)
            throws ApiException {
        // Query order follows the params call; for startTime 1000 and end 20 with every other
        // argument null, the URL ends in "?startTime=1000&end=20".
        return apiClient.invokeAPI("GET", "/analysis/tags", params("startTime", startTime, "endTime", endTime,
                "start", start, "end", end, "interactionType", interactionType, "sentimentType", sentimentType,
                "additionalInformation", additionalInformation, "association", association, "categoryId", categoryId),
                null, null, requesterId, clientToken, accessToken, VerveResponseTagList.class);
    }

    /**
     * How many of the interactions are positive, negative and neutral.
     */
    public VerveResponseSentimentAnalytics getSentiment(Long startTime, Long endTime, String requesterId,
            String clientToken, String interactionType, String additionalInformation, String association,
            Long categoryId, String accessToken) throws ApiException {
        // Takes no start or end; the reply's counts cover every interaction that matches.
        return apiClient.invokeAPI("GET", "/analysis/sentiment", params("startTime", startTime, "endTime", endTime,
                "interactionType", interactionType, "additionalInformation", additionalInformation, "association",
                association, "categoryId", categoryId), null, null, requesterId, clientToken, accessToken,
                VerveResponseSentimentAnalytics.class);
    }

    /**
     * Over the interactions that hold tagName, each entity with its positive, negative and neutral
     * counts.
     */
    public VerveResponseEntitySentimentList getTagEntitySentiments(String tagName, Long startTime, Long endTime,
            Integer start, Integer end, String requesterId, String clientToken, String sentimentType,
            String additionalInformation, String association, String interactionType, Long categoryId,
            String accessToken) throws ApiException {
        // tagName comes first in the query; when it is null, params drops it and the request goes
        // out without it.
        return apiClient.invokeAPI("GET", "/analysis/tags/entities", params("tagName", tagName, "startTime",
                startTime, "endTime", endTime, "start", start, "end", end, "sentimentType", sentimentType,
                "additionalInformation", additionalInformation, "association", association, "interactionType",
                interactionType, "categoryId", categoryId), null, null, requesterId, clientToken, accessToken,
                VerveResponseEntitySentimentList.class);
    }
}
