/*
 * Wraps the interaction endpoints of a remote service as one Java method per call, each handing a
 * single request to the shared ApiClient.invokeAPI. Each method builds the path from fixed text
 * plus the ids it is given. It then passes, in this order, the query parameters, the form fields
 * or a JSON body, the requester, client and access tokens, and the class to decode the answer
 * into. No state lives here beyond the client, so calls need no set order, except that ids such as
 * an interactionId must come from an earlier call. The private helper onResponse serves the four
 * calls that act on one response of an interaction.
 */
package com.brabenex.service;

import static com.brabenex.ApiClient.params;

import com.brabenex.ApiClient;
import com.brabenex.ApiException;
import com.brabenex.client.model.Attachment;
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

/**
 * Interactions, their categories and responses. The list calls take the filters interactionStatus,
 * interactionType, categoryId and association where given, and page with start and end.
 */
public class InteractionApi {

    /**
     * The only field, set once by the constructor. Who is calling is not stored here; it travels
     * with each call in requesterId, clientToken and accessToken.
     */
    private final ApiClient apiClient;

    /**
     * The client is not checked here, so a null client only fails at the first call, with a
     * NullPointerException from invokeAPI.
     */
    public InteractionApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * The whole input model goes as the JSON body. The tests show a new interaction comes back
     * with status OPEN, and an empty model is refused with 400.
     */
    public VerveResponseInteraction addInteraction(String requesterId, String clientToken, InteractionInputModel body,
            String accessToken) throws ApiException {
        // params() with no pairs gives an empty query, and the form slot is null so that the model
        // travels as the body instead.
        return apiClient.invokeAPI("POST", "/interactions", params(), null, body, requesterId, clientToken,
                accessToken, VerveResponseInteraction.class);
    }

    /**
     * Adds an interaction with an image, sent as a multipart form.
     */
    public VerveResponseInteraction addInteraction_0(String interactionTitle, File interactionImage, String requesterId,
            String clientToken, String categoryId, String interactionType, String interactionDescription,
            String association, String accessToken) throws ApiException {
        // Everything, the image File included, goes as form fields, and the body slot stays null.
        // The tests show the stored imageName is the file's own name and imageSize is its length
        // in bytes, six for a six-byte file.
        return apiClient.invokeAPI("POST", "/interactions/upload", params(), params("interactionTitle",
                interactionTitle, "interactionImage", interactionImage, "categoryId", categoryId, "interactionType",
                interactionType, "interactionDescription", interactionDescription, "association", association), null,
                requesterId, clientToken, accessToken, VerveResponseInteraction.class);
    }

    /**
     * One interaction by id. The envelope's records is 1 for a found interaction, and an unknown
     * id such as -1 is refused with 404.
     */
    public VerveResponseInteraction getInteraction(Long interactionId, String requesterId, String clientToken,
            String fields, String accessToken) throws ApiException {
        // The id is joined into the path by string concatenation, so a null interactionId would
        // become the text null in the path.
        return apiClient.invokeAPI("GET", "/interactions/" + interactionId, params("fields", fields), null, null,
                requesterId, clientToken, accessToken, VerveResponseInteraction.class);
    }

    /**
     * Changes the title and description that are given.
     */
    public VerveResponseInteraction updateInteraction(Long interactionId, String interactionTitle, String requesterId,
            String clientToken, String interactionDescription, String fields, String accessToken) throws ApiException {
        // fields goes in the query and the two texts go as form fields. The tests show that
        // passing only a title keeps the stored description, so "About Old title" survives a
        // title-only update.
        return apiClient.invokeAPI("PUT", "/interactions/" + interactionId, params("fields", fields),
                params("interactionTitle", interactionTitle, "interactionDescription", interactionDescription), null,
                requesterId, clientToken, accessToken, VerveResponseInteraction.class);
    }

    /**
     * Removes the interaction with its responses.
     */
    public VerveResponseInteraction deleteInteraction(Long interactionId, String requesterId, String clientToken,
            String fields, String accessToken) throws ApiException {
        // Afterwards both getInteraction on this id and deleteResponse on any of its former
        // responses are refused with 404.
        return apiClient.invokeAPI("DELETE", "/interactions/" + interactionId, params("fields", fields), null, null,
                requesterId, clientToken, accessToken, VerveResponseInteraction.class);
    }

    /**
     * Both ids travel in the path, not in a form. An unknown categoryId is refused with 404, and
     * on success the returned interaction carries the new categoryId.
     */
    public VerveResponseInteraction changeInteractionCategory(Long interactionId, Long categoryId, String requesterId,
            String clientToken, String fields, String accessToken) throws ApiException {
        return apiClient.invokeAPI("PUT", "/interactions/" + interactionId + "/category/" + categoryId,
                params("fields", fields), null, null, requesterId, clientToken, accessToken,
                VerveResponseInteraction.class);
    }

    /**
     * Unlike the category change, the new type goes as a form field, and the path ends in the
     * fixed segment /type.
     */
    public VerveResponseInteraction changeInteractionType(Long interactionId, String interactionType,
            String requesterId, String clientToken, String fields, String accessToken) throws ApiException {
        return apiClient.invokeAPI("PUT", "/interactions/" + interactionId + "/type", params("fields", fields),
                params("interactionType", interactionType), null, requesterId, clientToken, accessToken,
                VerveResponseInteraction.class);
    }

    /**
     * Adds the requester to the interaction's subscribers.
     */
    public VerveResponseInteraction subscribeInteraction(Long interactionId, String requesterId, String clientToken,
            String fields, String accessToken) throws ApiException {
        // Subscribing twice with the same requester still counts one subscriber. The author is not
        // counted on creation, since the first subscriber makes the count 1.
        return apiClient.invokeAPI("POST", "/interactions/" + interactionId + "/subscribe", params("fields", fields),
                null, null, requesterId, clientToken, accessToken, VerveResponseInteraction.class);
    }

    /**
     * Same path as subscribeInteraction; only the HTTP method differs.
     */
    public VerveResponseInteraction unsubscribeInteraction(Long interactionId, String requesterId, String clientToken,
            String fields, String accessToken) throws ApiException {
        // The returned interaction carries the lowered subscriber count, for example 2 back to 1.
        return apiClient.invokeAPI("DELETE", "/interactions/" + interactionId + "/subscribe",
                params("fields", fields), null, null, requesterId, clientToken, accessToken,
                VerveResponseInteraction.class);
    }

    /**
     * The interactions by that user.
     */
    public VerveResponseInteractionList getUserInteractions(Long userId, String interactionStatus, Integer start,
            Integer end, String requesterId, String clientToken, Long categoryId, String interactionType,
            String association, String fields, String accessToken) throws ApiException {
        // All filters and page bounds go in the query. Filtering comes before paging, start is
        // inclusive, end is exclusive, and records counts every match rather than the page. For
        // example, three OPEN interactions with two of type question, asked for with start 1 and
        // end 2, give only the second question, with records 2.
        return apiClient.invokeAPI("GET", "/users/" + userId + "/interactions", params("interactionStatus",
                interactionStatus, "start", start, "end", end, "categoryId", categoryId, "interactionType",
                interactionType, "association", association, "fields", fields), null, null, requesterId, clientToken,
                accessToken, VerveResponseInteractionList.class);
    }

    /**
     * The interactions that user subscribes to.
     */
    public VerveResponseInteractionList getUserSubscribedInteractions(Long userId, String interactionStatus,
            Integer start, Integer end, String requesterId, String clientToken, Long categoryId, String interactionType,
            String association, String fields, String accessToken) throws ApiException {
        // Takes the same query as getUserInteractions, on the path of the user's subscriptions
        // instead of authorship.
        return apiClient.invokeAPI("GET", "/users/" + userId + "/interactions/subscribed", params("interactionStatus",
                interactionStatus, "start", start, "end", end, "categoryId", categoryId, "interactionType",
                interactionType, "association", association, "fields", fields), null, null, requesterId, clientToken,
                accessToken, VerveResponseInteractionList.class);
    }

    /**
     * The interactions in the categories that the requester subscribes to.
     */
    public VerveResponseInteractionList getInteractionsForUser(String interactionStatus, Integer start, Integer end,
            String requesterId, String clientToken, Long categoryId, String interactionType, String association,
            String fields, String accessToken) throws ApiException {
        // The requester comes only from requesterId, not from the path. The tests show a requester
        // subscribed to a category sees the interaction posted there but not their own interaction
        // outside it.
        return apiClient.invokeAPI("GET", "/interactions/feed", params("interactionStatus", interactionStatus,
                "start", start, "end", end, "categoryId", categoryId, "interactionType", interactionType,
                "association", association, "fields", fields), null, null, requesterId, clientToken, accessToken,
                VerveResponseInteractionList.class);
    }

    /**
     * The interactions by the requester's friends: the users who responded to the requester's
     * interactions, or to whose interactions the requester responded.
     */
    public VerveResponseInteractionList getFriendsInteractions(String interactionStatus, Integer start, Integer end,
            String requesterId, String clientToken, String interactionType, Long categoryId, String association,
            String fields, String accessToken) throws ApiException {
        // The positional order here is interactionType before categoryId, the reverse of
        // getInteractionsForUser, so callers passing arguments by position must match it.
        return apiClient.invokeAPI("GET", "/interactions/friends", params("interactionStatus", interactionStatus,
                "start", start, "end", end, "interactionType", interactionType, "categoryId", categoryId,
                "association", association, "fields", fields), null, null, requesterId, clientToken, accessToken,
                VerveResponseInteractionList.class);
    }

    /**
     * The interactions that hold searchText in their title or description, in any case.
     */
    public VerveResponseInteractionList searchInteractions(String searchText, String interactionStatus, Integer start,
            Integer end, String requesterId, String clientToken, String interactionType, String association,
            String fields, String accessToken) throws ApiException {
        // There is no categoryId filter on this call. The tests show a search for OWN IDEA
        // matching the title "Responder's own idea".
        return apiClient.invokeAPI("GET", "/interactions/search", params("searchText", searchText,
                "interactionStatus", interactionStatus, "start", start, "end", end, "interactionType", interactionType,
                "association", association, "fields", fields), null, null, requesterId, clientToken, accessToken,
                VerveResponseInteractionList.class);
    }

    /**
     * The interactions neither by nor subscribed by the requester, most subscribers first.
     */
    public VerveResponseInteractionList getRecommendInteractions(Integer start, Integer end, String requesterId,
            String clientToken, String interactionType, String association, String fields, String accessToken)
            throws ApiException {
        // There are no status or category filters. For example, with one subscriber on "Popular",
        // none on "Quiet", one the requester already subscribes to and one the requester wrote, a
        // page of 0 to 2 gives Popular then Quiet.
        return apiClient.invokeAPI("GET", "/interactions/recommended", params("start", start, "end", end,
                "interactionType", interactionType, "association", association, "fields", fields), null, null,
                requesterId, clientToken, accessToken, VerveResponseInteractionList.class);
    }

    /**
     * The interactions neither by nor subscribed by that user, most subscribers first.
     */
    public VerveResponseInteractionList getRecommendedInteractinsFromDB(Long userId, Integer start, Integer end,
            String requesterId, String clientToken, String interactionType, String association, String fields,
            String accessToken) throws ApiException {
        // Same query as getRecommendInteractions, but the user is named in the path; the tests
        // expect the same list for the same user.
        return apiClient.invokeAPI("GET", "/users/" + userId + "/interactions/recommended", params("start", start,
                "end", end, "interactionType", interactionType, "association", association, "fields", fields), null,
                null, requesterId, clientToken, accessToken, VerveResponseInteractionList.class);
    }

    /**
     * The users other than its author who subscribe to its category or responded in it.
     */
    public VerveResponseUserList getRecommendedUsersFromDB(Long interactionId, Integer start, Integer end,
            String requesterId, String clientToken, String association, String fields, String accessToken)
            throws ApiException {
        // The tests show that writing an interaction in the category, or subscribing to a single
        // interaction there, does not make a user count; a response in the category does.
        return apiClient.invokeAPI("GET", "/interactions/" + interactionId + "/users", params("start", start,
                "end", end, "association", association, "fields", fields), null, null, requesterId, clientToken,
                accessToken, VerveResponseUserList.class);
    }

    /**
     * Creates a category; categoryName is required.
     */
    public VerveResponseInteractionCategory createInteractionCategory(String requesterId, String clientToken,
            InteractionCategory body, String accessToken) throws ApiException {
        // The category goes as the JSON body, and an empty one is refused with 400. The
        // interactionType stored on the category is what getInteractionCategories filters on.
        return apiClient.invokeAPI("POST", "/categories", params(), null, body, requesterId, clientToken,
                accessToken, VerveResponseInteractionCategory.class);
    }

    /**
     * Changes the name and description that are given.
     */
    public VerveResponseInteractionCategory updateInteractionCategory(Long categoryId, String categoryName,
            String requesterId, String clientToken, String categoryDescription, String fields, String accessToken)
            throws ApiException {
        // Same split as updateInteraction: fields in the query, and the new name and description
        // as form fields.
        return apiClient.invokeAPI("PUT", "/categories/" + categoryId, params("fields", fields), params("categoryName",
                categoryName, "categoryDescription", categoryDescription), null, requesterId, clientToken, accessToken,
                VerveResponseInteractionCategory.class);
    }

    /**
     * Deleting an id that is already gone is refused with 404.
     */
    public VerveResponseInteractionCategory deleteInteractionCategory(Long categoryId, String requesterId,
            String clientToken, String fields, String accessToken) throws ApiException {
        // Only the path id selects the category; no form or body is sent.
        return apiClient.invokeAPI("DELETE", "/categories/" + categoryId, params("fields", fields), null, null,
                requesterId, clientToken, accessToken, VerveResponseInteractionCategory.class);
    }

    /**
     * Adds the requester to the category's subscribers.
     */
    public VerveResponseInteractionCategory subscribeInteractinCategory(Long categoryId, String requesterId,
            String clientToken, String fields, String accessToken) throws ApiException {
        // The returned category carries the new subscriber count, 1 for the first subscriber.
        return apiClient.invokeAPI("POST", "/categories/" + categoryId + "/subscribe", params("fields", fields), null,
                null, requesterId, clientToken, accessToken, VerveResponseInteractionCategory.class);
    }

    /**
     * Same path as subscribeInteractinCategory, with DELETE.
     */
    public VerveResponseInteractionCategory unsubscribeInteractinCategory(Long categoryId, String requesterId,
            String clientToken, String fields, String accessToken) throws ApiException {
        // The count drops back, for example from 1 to 0.
        return apiClient.invokeAPI("DELETE", "/categories/" + categoryId + "/subscribe", params("fields", fields),
                null, null, requesterId, clientToken, accessToken, VerveResponseInteractionCategory.class);
    }

    /**
     * Lists every category, optionally narrowed by interactionType.
     */
    public VerveResponseInteractionCategoryList getInteractionCategories(Integer start, Integer end,
            String requesterId, String clientToken, String interactionType, String association, String fields,
            String accessToken) throws ApiException {
        // A type filter of idea returns only the category stored with type idea; categories stored
        // with no type do not match it.
        return apiClient.invokeAPI("GET", "/categories", params("start", start, "end", end, "interactionType",
                interactionType, "association", association, "fields", fields), null, null, requesterId, clientToken,
                accessToken, VerveResponseInteractionCategoryList.class);
    }

    /**
     * The categories that user subscribes to.
     */
    public VerveResponseInteractionCategoryList getUserSubscribedInteractionCategories(Long userId, Integer start,
            Integer end, String requesterId, String clientToken, String interactionType, String association,
            String fields, String accessToken) throws ApiException {
        // The user goes in the path and the filters in the query. The first listed entry is a
        // category this user subscribed to.
        return apiClient.invokeAPI("GET", "/users/" + userId + "/categories", params("start", start, "end", end,
                "interactionType", interactionType, "association", association, "fields", fields), null, null,
                requesterId, clientToken, accessToken, VerveResponseInteractionCategoryList.class);
    }

    /**
     * Adds the requester's response; its responseDescription is required.
     */
    public VerveResponseInteractionResponse addResponse(Long interactionId, String requesterId, String clientToken,
            InteractionResponse body, String accessToken) throws ApiException {
        // The response goes as the JSON body with no query; an empty response is refused with 400.
        return apiClient.invokeAPI("POST", "/interactions/" + interactionId + "/responses", params(), null, body,
                requesterId, clientToken, accessToken, VerveResponseInteractionResponse.class);
    }

    /**
     * Adds the requester's response of that type with its attachments, which go as the JSON body and
     * the text and type as query parameters.
     */
    public VerveResponseInteractionResponse addResponse_0(Long interactionId, String interactionResponse,
            String requesterId, String accessToken, String clientToken, String type, List<Attachment> body)
            throws ApiException {
        // The returned response keeps the attachments in the order given, so the first
        // attachment's name reads back unchanged.
        return apiClient.invokeAPI("POST", "/interactions/" + interactionId + "/responses/attached",
                params("interactionResponse", interactionResponse, "type", type), null, body, requesterId, clientToken,
                accessToken, VerveResponseInteractionResponse.class);
    }

    /**
     * Edits the text of a response.
     */
    public VerveResponseInteractionResponse updateResponse(Long responseId, String response, String requesterId,
            String clientToken, String fields, String accessToken) throws ApiException {
        // The new text goes as the form field named response and reads back as
        // responseDescription.
        return apiClient.invokeAPI("PUT", "/responses/" + responseId, params("fields", fields),
                params("response", response), null, requesterId, clientToken, accessToken,
                VerveResponseInteractionResponse.class);
    }

    /**
     * Removes one response by its own id, without naming its interaction.
     */
    public VerveResponseInteractionResponse deleteResponse(Long responseId, String requesterId, String clientToken,
            String fields, String accessToken) throws ApiException {
        // The other responses of the same interaction stay listed.
        return apiClient.invokeAPI("DELETE", "/responses/" + responseId, params("fields", fields), null, null,
                requesterId, clientToken, accessToken, VerveResponseInteractionResponse.class);
    }

    /**
     * The requester likes the response; a like replaces the requester's dislike.
     */
    public VerveResponseInteractionResponse likeResponse(Long interactionId, Long responseId, String requesterId,
            String clientToken, String fields, String accessToken) throws ApiException {
        // A second like by the same requester leaves likes at 1.
        return onResponse("POST", interactionId, responseId, "/like", requesterId, clientToken, fields, accessToken);
    }

    /**
     * The requester dislikes the response; a dislike replaces the requester's like.
     */
    public VerveResponseInteractionResponse dislikeResponse(Long interactionId, Long responseId, String requesterId,
            String clientToken, String fields, String accessToken) throws ApiException {
        // After a like followed by a dislike from one requester, likes is 0 and dislikes is 1.
        return onResponse("POST", interactionId, responseId, "/dislike", requesterId, clientToken, fields, accessToken);
    }

    /**
     * Makes the response the interaction's answer, and the interaction ANSWERED.
     */
    public VerveResponseInteractionResponse markAsAnResponse(Long interactionId, Long responseId, String requesterId,
            String clientToken, String fields, String accessToken) throws ApiException {
        // There is one answer at a time: marking a second response clears the answer flag on the
        // first. A response that belongs to a different interaction is refused with 404.
        return onResponse("POST", interactionId, responseId, "/answer", requesterId, clientToken, fields, accessToken);
    }

    /**
     * Undoes markAsAnResponse.
     */
    public VerveResponseInteractionResponse unmarkAsAnResponse(Long interactionId, Long responseId,
            String requesterId, String clientToken, String fields, String accessToken) throws ApiException {
        // Unmarking a response that is not the answer leaves the current answer and the ANSWERED
        // status alone. Unmarking the answer itself sets its flag false and the interaction back
        // to OPEN.
        return onResponse("DELETE", interactionId, responseId, "/answer", requesterId, clientToken, fields, accessToken);
    }

    /**
     * Responses of one interaction, paged by start and end.
     */
    public VerveResponseInteractionResponseList getResponses(Long interactionId, Integer start, Integer end,
            String requesterId, String clientToken, String fields, String accessToken) throws ApiException {
        // The tests read responses in the order they were added, so the first response sits at
        // index 0.
        return apiClient.invokeAPI("GET", "/interactions/" + interactionId + "/responses", params("start", start,
                "end", end, "fields", fields), null, null, requesterId, clientToken, accessToken,
                VerveResponseInteractionResponseList.class);
    }

    /** A call on one response of an interaction. */
    private VerveResponseInteractionResponse onResponse(String method, Long interactionId, Long responseId, String action,
            String requesterId, String clientToken, String fields, String accessToken) throws ApiException {
        // The path is built as interactions/{interactionId}/responses/{responseId} followed by
        // action, so each action passed in must begin with a slash. Because the interaction id is
        // part of the path, pairing a response with the wrong interaction is refused.
        return apiClient.invokeAPI(method, "/interactions/" + interactionId + "/responses/" + responseId + action,
                params("fields", fields), null, null, requesterId, clientToken, accessToken,
                VerveResponseInteractionResponse.class);
    }
}
