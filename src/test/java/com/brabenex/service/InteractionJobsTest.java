/*
 * Exercises each InteractionApi call through the client inherited from StandInCase, then checks
 * what comes back. It covers stored fields, subscriber counts, filtering before paging, feed,
 * friends and search selection, recommendations, categories, responses, votes and answers. Small
 * helpers post an interaction, create a category, add a response and pull titles from a list, so
 * each test builds only the data it asserts on. Most calls pass null for clientToken and
 * accessToken and name the acting user only by requesterId. Many checks read state back after a
 * change, so the order of calls within a test matters.
 */
package com.brabenex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brabenex.ApiException;
import com.brabenex.client.model.Attachment;
import com.brabenex.client.model.Interaction;
import com.brabenex.client.model.InteractionCategory;
import com.brabenex.client.model.InteractionInputModel;
import com.brabenex.client.model.InteractionResponse;
import com.brabenex.client.model.User;
import com.brabenex.client.model.VerveResponseInteractionList;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class InteractionJobsTest extends StandInCase {

    /**
     * The counter is static so it keeps rising across the separate test instances JUnit creates.
     * This keeps member names unique within a run.
     */
    private static int users;
    private final InteractionApi api = new InteractionApi(client);

    /**
     * The returned id is numeric text, since tests turn it into a user id with Long.valueOf.
     */
    private static String user() throws ApiException {
        return newUser("member" + ++users);
    }

    private Interaction post(String requesterId, String title, String type, Long categoryId) throws ApiException {
        InteractionInputModel body = new InteractionInputModel();
        body.setTitle(title);
        // Deriving the description from the title lets the update test see the old description
        // survive a title-only change.
        body.setDescription("About " + title);
        body.setType(type);
        body.setCategoryId(categoryId);
        // The category may be null; the client and access tokens are left null.
        return api.addInteraction(requesterId, null, body, null).getData();
    }

    private Long category(String name, String type) throws ApiException {
        InteractionCategory body = new InteractionCategory();
        body.setCategoryName(name);
        body.setInteractionType(type);
        return api.createInteractionCategory(null, null, body, null).getData().getCategoryId();
    }

    private InteractionResponse respond(Interaction interaction, String requesterId) throws ApiException {
        InteractionResponse body = new InteractionResponse();
        body.setResponseDescription("A reply");
        return api.addResponse(interaction.getInteractionId(), requesterId, null, body, null).getData();
    }

    private static List<String> titles(VerveResponseInteractionList list) {
        // Keeps the server's order, so the assertions that compare lists also check ordering.
        return list.getList().stream().map(Interaction::getInteractionTitle).collect(Collectors.toList());
    }

    @Test
    public void addInteractionStoresAnOpenInteractionAndGetInteractionFindsIt() throws ApiException {
        Interaction posted = post(user(), "Faster builds", "idea", null);
        assertEquals("OPEN", posted.getInteractionStatus());
        // A single lookup reports records as 1.
        assertEquals(1L, (long) api.getInteraction(posted.getInteractionId(), null, null, null, null).getRecords());
        assertEquals("Faster builds", api.getInteraction(posted.getInteractionId(), null, null, null, null)
                .getData().getInteractionTitle());
        String requesterId = user();
        // An input model with nothing set is refused with 400, and the id -1 is treated as unknown
        // and refused with 404.
        assertRefused(400, () -> api.addInteraction(requesterId, null, new InteractionInputModel(), null));
        assertRefused(404, () -> api.getInteraction(-1L, null, null, null, null));
    }

    @Test
    public void addInteraction_0UploadsTheImage() throws Exception {
        File image = File.createTempFile("grundriss-büro", ".png");
        image.deleteOnExit();
        // Writes six bytes, so the stored imageSize below must be 6.
        Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xff});
        Interaction posted = api.addInteraction_0("Diagram", image, user(), null, null, "idea", "Über die Idee", null,
                null).getData();
        assertEquals(image.getName(), posted.getImageName());
        // The non-ASCII characters in the file name and description must come back unchanged.
        assertEquals(6L, (long) posted.getImageSize());
        assertTrue(posted.toString().contains("Über die Idee"));
    }

    @Test
    public void updateChangesTheFieldsGivenAndDeleteTakesTheResponses() throws ApiException {
        Interaction posted = post(user(), "Old title", "idea", null);
        Long id = posted.getInteractionId();
        Interaction updated = api.updateInteraction(id, "New title", null, null, null, null, null).getData();
        assertEquals("New title", updated.getInteractionTitle());
        // The description was not passed, so the one derived from the old title must remain.
        assertTrue(updated.toString().contains("About Old title"));
        Long responseId = respond(posted, user()).getResponseId();
        api.deleteInteraction(id, null, null, null, null);
        assertRefused(404, () -> api.getInteraction(id, null, null, null, null));
        // The response was removed together with its interaction, so deleting it by its own id is
        // refused with 404.
        assertRefused(404, () -> api.deleteResponse(responseId, null, null, null, null));
    }

    @Test
    public void changeCategoryNeedsAKnownOneAndChangeTypeSetsIt() throws ApiException {
        Long id = post(user(), "Move me", "idea", null).getInteractionId();
        Long categoryId = category("Tools", null);
        assertEquals(categoryId, api.changeInteractionCategory(id, categoryId, null, null, null, null).getData()
                .getCategoryId());
        // An unknown category id is refused with 404, while the change of type is expected to go
        // through.
        assertRefused(404, () -> api.changeInteractionCategory(id, -1L, null, null, null, null));
        assertEquals("question", api.changeInteractionType(id, "question", null, null, null, null).getData()
                .getInteractionType());
    }

    @Test
    public void subscribersAreCountedOnce() throws ApiException {
        Long id = post(user(), "Follow me", "idea", null).getInteractionId();
        String first = user();
        api.subscribeInteraction(id, first, null, null, null);
        // The author is not counted, and the repeated subscribe by first does not add a second
        // count.
        assertEquals(1, (int) api.subscribeInteraction(id, first, null, null, null).getData().getSubscribers());
        String second = user();
        assertEquals(2, (int) api.subscribeInteraction(id, second, null, null, null).getData().getSubscribers());
        // After first leaves, only second remains, so second's subscribed list holds exactly this
        // interaction.
        assertEquals(1, (int) api.unsubscribeInteraction(id, first, null, null, null).getData().getSubscribers());
        assertEquals(List.of("Follow me"), titles(api.getUserSubscribedInteractions(Long.valueOf(second), null,
                null, null, null, null, null, null, null, null, null)));
    }

    @Test
    public void userInteractionsAreFilteredThenPaged() throws ApiException {
        String author = user();
        post(author, "One", "question", null);
        post(author, "Two", "idea", null);
        post(author, "Three", "question", null);
        post(user(), "Not the author's", "question", null);
        Long authorId = Long.valueOf(author);
        // The filters are OPEN and question, with start 1 and end 2. Two of the author's three
        // interactions match, One then Three, and the other user's question is left out.
        VerveResponseInteractionList page = api.getUserInteractions(authorId, "OPEN", 1, 2, null, null, null,
                "question", null, null, null);
        // Index 1 of the two matches is Three, and records is 2 because it counts every match, not
        // the page.
        assertEquals(List.of("Three"), titles(page));
        assertEquals(2L, (long) page.getRecords());
        // No interaction has been answered, so the ANSWERED filter gives an empty list.
        assertEquals(0, api.getUserInteractions(authorId, "ANSWERED", 0, 10, null, null, null, null, null, null, null)
                .getList().size());
    }

    @Test
    public void feedFriendsAndSearchChooseTheirInteractions() throws ApiException {
        String author = user();
        String responder = user();
        Long categoryId = category("Feed", null);
        // After these steps the two users count as friends through the response. Only the
        // responder subscribes to the category, and only the asked interaction lies inside it.
        Interaction asked = post(author, "Asked in Feed", "question", categoryId);
        post(responder, "Responder's own idea", "idea", null);
        respond(asked, responder);
        api.subscribeInteractinCategory(categoryId, responder, null, null, null);

        // The responder's feed holds only the asked interaction, because their own idea is outside
        // the subscribed category.
        assertEquals(List.of("Asked in Feed"), titles(api.getInteractionsForUser(null, 0, 10, responder, null, null,
                null, null, null, null)));
        // Each user's friends list shows the other user's interaction and never their own.
        assertEquals(List.of("Responder's own idea"), titles(api.getFriendsInteractions(null, 0, 10, author, null,
                null, null, null, null, null)));
        assertEquals(List.of("Asked in Feed"), titles(api.getFriendsInteractions(null, 0, 10, responder, null, null,
                null, null, null, null)));
        // Upper-case search text still matches the lower-case words in the title.
        assertEquals(List.of("Responder's own idea"), titles(api.searchInteractions("OWN IDEA", null, 0, 10, null,
                null, null, null, null, null)));
    }

    @Test
    public void recommendationsLeaveOutTheUsersOwnAndSubscribedMostSubscribersFirst() throws ApiException {
        String reader = user();
        String other = user();
        Long categoryId = category("Recommended", null);
        // All these interactions use the type proposal so that the type filter keeps interactions
        // from other tests out of the list.
        Long quiet = post(other, "Quiet", "proposal", categoryId).getInteractionId();
        Long popular = post(other, "Popular", "proposal", categoryId).getInteractionId();
        Long read = post(other, "Already read", "proposal", categoryId).getInteractionId();
        post(reader, "Reader's own", "proposal", categoryId);
        // other subscribes to Popular, giving it one subscriber against Quiet's none. reader
        // subscribes to Already read, which removes it from reader's recommendations.
        api.subscribeInteraction(popular, other, null, null, null);
        api.subscribeInteraction(read, reader, null, null, null);

        List<String> expected = List.of("Popular", "Quiet");
        // Reader's own interaction and Already read are left out, and the two that remain are
        // ordered by subscribers, Popular first.
        assertEquals(expected, titles(api.getRecommendInteractions(0, 2, reader, null, "proposal", null, null, null)));
        assertEquals(expected, titles(api.getRecommendedInteractinsFromDB(Long.valueOf(reader), 0, 2, null, null,
                "proposal", null, null, null)));

        String responder = user();
        respond(api.getInteraction(read, null, null, null, null).getData(), responder);
        // The responder answers in the same category, so only they should be recommended for
        // Quiet.
        List<Long> recommended = api.getRecommendedUsersFromDB(quiet, 0, 10, null, null, null, null, null).getList()
                .stream().map(User::getUserId).collect(Collectors.toList());
        // reader is absent even though they posted in the category and subscribed to one
        // interaction there, and other is absent as the author of Quiet.
        assertEquals(List.of(Long.valueOf(responder)), recommended);
    }

    @Test
    public void categoriesAreCreatedUpdatedListedSubscribedAndDeleted() throws ApiException {
        Long ideas = category("Ideas", "idea");
        category("Questions", "question");
        assertRefused(400, () -> api.createInteractionCategory(null, null, new InteractionCategory(), null));
        assertTrue(api.updateInteractionCategory(ideas, "Better ideas", null, null, null, null, null).toString()
                .contains("Better ideas"));
        // Only Ideas is stored with type idea. The Questions category and the untyped ones from
        // other tests do not match the filter.
        assertEquals(1, api.getInteractionCategories(0, 10, null, null, "idea", null, null, null).getList().size());

        String subscriber = user();
        assertEquals(1, (int) api.subscribeInteractinCategory(ideas, subscriber, null, null, null).getData()
                .getSubscribers());
        assertEquals(ideas, api.getUserSubscribedInteractionCategories(Long.valueOf(subscriber), 0, 10, null, null,
                null, null, null, null).getList().get(0).getCategoryId());
        // Unsubscribing returns the count to 0, and then a repeated delete is refused with 404.
        assertEquals(0, (int) api.unsubscribeInteractinCategory(ideas, subscriber, null, null, null).getData()
                .getSubscribers());
        api.deleteInteractionCategory(ideas, null, null, null, null);
        assertRefused(404, () -> api.deleteInteractionCategory(ideas, null, null, null, null));
    }

    @Test
    public void responsesAreAddedWithAttachmentsUpdatedListedAndDeleted() throws ApiException {
        Interaction asked = post(user(), "Which editor?", "question", null);
        Long id = asked.getInteractionId();
        String responder = user();
        Long first = respond(asked, responder).getResponseId();
        Attachment attachment = new Attachment();
        attachment.setName("notes.txt");
        attachment.setUrl("http://localhost/notes.txt");
        InteractionResponse second = api.addResponse_0(id, "See my notes", responder, null, null, "text",
                List.of(attachment)).getData();
        assertEquals("notes.txt", second.getAttachments().get(0).getName());
        // A response with no description is refused with 400.
        assertRefused(400, () -> api.addResponse(id, responder, null, new InteractionResponse(), null));

        // The text sent as the form field response reads back as responseDescription.
        assertEquals("Edited", api.updateResponse(first, "Edited", null, null, null, null).getData()
                .getResponseDescription());
        api.deleteResponse(first, null, null, null, null);
        List<InteractionResponse> left = api.getResponses(id, 0, 10, null, null, null, null).getList();
        assertEquals(1, left.size());
        assertEquals(second.getResponseId(), left.get(0).getResponseId());
    }

    @Test
    public void aLikeAndADislikeOfOneUserReplaceEachOther() throws ApiException {
        Interaction asked = post(user(), "Vote", "question", null);
        Long responseId = respond(asked, user()).getResponseId();
        Long id = asked.getInteractionId();
        String voter = user();
        api.likeResponse(id, responseId, voter, null, null, null);
        // The second like from the same voter still leaves likes at 1.
        InteractionResponse liked = api.likeResponse(id, responseId, voter, null, null, null).getData();
        assertEquals(1, (int) liked.getLikes());
        InteractionResponse disliked = api.dislikeResponse(id, responseId, voter, null, null, null).getData();
        // The dislike replaced the like: likes fell from 1 to 0 as dislikes rose to 1.
        assertEquals(0, (int) disliked.getLikes());
        assertEquals(1, (int) disliked.getDislikes());
    }

    @Test
    public void markThenUnmarkAsTheAnswer() throws ApiException {
        Interaction asked = post(user(), "Answer me", "question", null);
        Long id = asked.getInteractionId();
        Long first = respond(asked, user()).getResponseId();
        Long second = respond(asked, user()).getResponseId();
        api.markAsAnResponse(id, first, null, null, null, null);
        // Marking the second response moves the answer off the first.
        assertTrue(api.markAsAnResponse(id, second, null, null, null, null).getData().getAnswer());
        assertEquals("ANSWERED", api.getInteraction(id, null, null, null, null).getData().getInteractionStatus());
        // Index 0 holds the first response, which is no longer the answer.
        assertFalse(api.getResponses(id, 0, 1, null, null, null, null).getList().get(0).getAnswer());
        api.unmarkAsAnResponse(id, first, null, null, null, null);
        // first is not the answer, so unmarking it changes nothing: second, at index 1, keeps the
        // answer and the status stays ANSWERED.
        assertTrue(api.getResponses(id, 1, 2, null, null, null, null).getList().get(0).getAnswer());
        assertEquals("ANSWERED", api.getInteraction(id, null, null, null, null).getData().getInteractionStatus());

        // Unmarking the real answer returns the interaction to OPEN.
        assertFalse(api.unmarkAsAnResponse(id, second, null, null, null, null).getData().getAnswer());
        assertEquals("OPEN", api.getInteraction(id, null, null, null, null).getData().getInteractionStatus());
        Long elsewhere = post(user(), "Elsewhere", "question", null).getInteractionId();
        // first belongs to a different interaction, so marking it under elsewhere is refused with
        // 404.
        assertRefused(404, () -> api.markAsAnResponse(elsewhere, first, null, null, null, null));
    }
}
