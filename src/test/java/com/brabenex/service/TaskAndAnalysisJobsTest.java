/*
 * Checks the workflow-task and text-analysis endpoints against the StandInServer back end.
 * postInteractions runs once before any test: it registers an author and a reviewer, then posts
 * three interactions. Their words (coffee, Maria, Lisbon) and associations "7" and "8" are what
 * the search, tag, entity and sentiment assertions count. Each posted interaction opens a task
 * named "Review " plus its title, and taskOf finds that task through the entity id. Tests that
 * post more interactions add to the shared data, so assertions on shared results filter by
 * association, type or search words.
 */
package com.brabenex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brabenex.ApiException;
import com.brabenex.client.model.EntitiesClassified;
import com.brabenex.client.model.EntitySentiment;
import com.brabenex.client.model.InteractionCategory;
import com.brabenex.client.model.InteractionInputModel;
import com.brabenex.client.model.Keyword;
import com.brabenex.client.model.SentimentAnalytics;
import com.brabenex.client.model.Tag;
import com.brabenex.client.model.WFTask;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

public class TaskAndAnalysisJobsTest extends StandInCase {

    /**
     * author posts every interaction, and reviewer is the numeric user id used for all task
     * queries.
     */
    private static String author;
    private static Long reviewer;
    private final BPMApi tasks = new BPMApi(client);
    private final AugmentedIntelligenceApi analysis = new AugmentedIntelligenceApi(client);

    @BeforeClass
    public static void postInteractions() throws ApiException {
        author = newUser("author");
        reviewer = Long.valueOf(newUser("reviewer"));
        post("Great coffee machine", "We love the coffee from Lisbon. Thanks to Maria.", "idea", "7");
        post("Broken coffee machine", "The coffee machine is broken again, ask Maria.", "question", "7");
        post("Printer setup", "How do we set up the printer?", "question", "8");
    }

    private static Long post(String title, String description, String type, String association)
            throws ApiException {
        InteractionInputModel body = new InteractionInputModel();
        body.setTitle(title);
        body.setDescription(description);
        body.setType(type);
        body.setAssociation(association);
        // Returns the new interaction's id, which is also the entity id its review task points to.
        return new InteractionApi(client).addInteraction(author, null, body, null).getData().getInteractionId();
    }

    private WFTask taskOf(Long entityId) throws ApiException {
        // Takes the first task for the entity; the test fails with an index error if no task was
        // opened.
        return tasks.getTasksByEntity(reviewer, entityId, null, true, null, null, null, null, null, null).getList()
                .get(0);
    }

    private static List<String> names(List<WFTask> list) {
        return list.stream().map(WFTask::getName).collect(Collectors.toList());
    }

    @Test
    public void eachInteractionOpensAnUnassignedReviewTask() throws ApiException {
        Long entityId = post("Standing desks", "Could we get standing desks?", "question", "9");
        WFTask task = taskOf(entityId);
        assertEquals("Review Standing desks", task.getName());
        assertNull(task.getAssignedTo());
        assertEquals(entityId, tasks.getBPMTasks(reviewer, task.getTaskId(), null, null, null, null).getData()
                .getEntityId());
        // Filtering by type "question" and association 9 narrows the role tasks to the one just
        // posted.
        assertEquals(List.of("Review Standing desks"), names(tasks.getUserRolesBPMTasks(reviewer, false, 0, 10, null,
                null, "question", 9L, null, null).getList()));
        assertRefused(404, () -> tasks.getBPMTasks(reviewer, -1L, null, null, null, null));
    }

    @Test
    public void anAssignedTaskIsTheUsersAndIsCompleted() throws ApiException {
        Long entityId = post("Parking", "More parking please", "idea", null);
        Long taskId = taskOf(entityId).getTaskId();
        // The due date sent here comes back unchanged on the assigned task.
        WFTask assigned = tasks.assignWFTask(reviewer, taskId, null, null, "Please check", 1700000000000L, null, null)
                .getData();
        assertEquals(reviewer, assigned.getAssignedTo());
        assertEquals(1700000000000L, (long) assigned.getDueDate());
        assertEquals(List.of("Review Parking"), names(tasks.getUserBPMTasks(reviewer, false, 0, 10, null, null, null,
                null, null, null).getList()));
        // Another user id (reviewer + 1) sees no task for this entity once it is assigned to
        // reviewer.
        assertEquals(0, tasks.getTasksByEntity(reviewer + 1, entityId, null, true, 0, 10, null, null, null, null)
                .getList().size());

        WFTask completed = tasks.completeWFTask(reviewer, taskId, null, null, "approve", "Fine", null, null).getData();
        assertTrue(completed.getCompleted());
        assertEquals("approve", completed.getTransition());
        // A completed task no longer appears among the user's open tasks.
        assertEquals(0, tasks.getUserBPMTasks(reviewer, false, 0, 10, null, null, null, null, null, null).getList()
                .size());
        assertRefused(404, () -> tasks.assignWFTask(reviewer, -1L, null, null, null, null, null, null));
    }

    @Test
    public void searchTaskLooksAtTheRolesOnlyWhenAsked() throws ApiException {
        // Search ignores case and, with the fourth argument true, covers role tasks; results
        // follow posting order, so the great machine comes before the broken one.
        assertEquals(List.of("Review Great coffee machine", "Review Broken coffee machine"), names(tasks.getSearchTask(
                reviewer, "COFFEE", false, true, 0, 10, null, null, null, null, null, null).getList()));
        // Type "question" with association 7 leaves only the broken machine's task.
        assertEquals(List.of("Review Broken coffee machine"), names(tasks.getSearchTask(reviewer, "coffee", false,
                true, 0, 10, null, null, "question", 7L, null, null).getList()));
        // With role search off, only the user's own tasks are searched, and none of the coffee
        // tasks is assigned to reviewer.
        assertEquals(0, tasks.getSearchTask(reviewer, "coffee", false, false, 0, 10, null, null, null, null, null,
                null).getList().size());
    }

    @Test
    public void sentimentTellsEachClassAndNeedsAText() throws ApiException {
        assertEquals("positive", analysis.sentiment("A great and helpful team", null).getData().getSentiment());
        assertEquals("negative", analysis.sentiment("The build is broken and slow", null).getData().getSentiment());
        assertEquals("neutral", analysis.sentiment("The meeting is at noon", null).getData().getSentiment());
        // A null text is refused with 400.
        assertRefused(400, () -> analysis.sentiment(null, null));
    }

    @Test
    public void keywordsEntitiesAndTypeReadTheText() throws ApiException {
        List<Keyword> keywords = analysis.getKeywords("The coffee and the tea, coffee again", null).getList();
        // Keywords come most frequent first: in "The coffee and the tea, coffee again" only coffee
        // (twice), tea and again count, so "the" and "and" are left out.
        assertEquals("coffee", keywords.get(0).getKeyword());
        assertEquals(2, (int) keywords.get(0).getCount());
        assertEquals(3, keywords.size());
        // Lisbon, named twice, is the first entity.
        assertEquals("Lisbon", analysis.getEntities(null, "Coffee from Lisbon. Tea from Lisbon too.", null).getList()
                .get(0).getEntity());
        assertEquals("question", analysis.getInteractionType("How do we deploy", null).getData().getInteractionType());
        assertEquals("idea", analysis.getInteractionType("Deploy on Fridays", null).getData().getInteractionType());
        Long posted = post("Grinder jammed", "The grinder at Lisbon jams", "idea", null);
        // Given an interaction id and no text, entities are read from that posted interaction.
        assertEquals(List.of("Lisbon"), analysis.getEntities(posted, null, null).getList().stream()
                .map(EntitiesClassified::getEntity).collect(Collectors.toList()));
        // With neither an id nor a text, the call is refused with 400.
        assertRefused(400, () -> analysis.getEntities(null, null, null));
    }

    @Test
    public void classifyRanksTheCategoriesByTheirWords() throws ApiException {
        InteractionApi interactions = new InteractionApi(client);
        for (String name : new String[] {"Office printers", "Coffee corner"}) {
            InteractionCategory category = new InteractionCategory();
            category.setCategoryName(name);
            category.setCategoryDescription(name + " and machine");
            // Each description is its name plus " and machine", so both categories share the word
            // "machine" with the broken-machine post.
            interactions.createInteractionCategory(null, null, category, null);
        }
        Long broken = tasks.getSearchTask(reviewer, "Broken", false, true, 0, 1, null, null, null, null, null, null)
                .getList().get(0).getEntityId();
        // Broken coffee machine contains "coffee" and "machine": Coffee corner ("Coffee corner and
        // machine") matches both for a score of 2, while Office printers matches only "machine",
        // so it scores 1 and ranks after it.
        assertEquals(2, (int) analysis.classify(null, broken, null).getList().get(0).getScore());
        assertTrue(analysis.classify(null, broken, null).getList().toString().indexOf("Coffee corner")
                < analysis.classify(null, broken, null).getList().toString().indexOf("Office printers"));
        // Free text "printers" matches one word of Office printers, a score of 1.
        assertEquals(1, (int) analysis.classify("printers", null, null).getList().get(0).getScore());
        assertRefused(404, () -> analysis.classify(null, -1L, null));
    }

    @Test
    public void popularTagsAndSentimentsCountTheChosenInteractions() throws ApiException {
        List<Tag> tags = analysis.getPopularTag(null, null, 0, 1, null, null, null, null, null, "7", null, null)
                .getList();
        assertEquals("coffee", tags.get(0).getTagName());
        // Association "7" holds the two coffee posts, each with "coffee" once in the title and
        // once in the description: 2 + 2 = 4.
        assertEquals(4, (int) tags.get(0).getCount());
        assertEquals(6L, (long) analysis.getPopularTag(null, null, 0, 1, null, null, null, "negative", null, null, null,
                null).getRecords());
        // A start time one minute in the future leaves no interactions to count.
        assertEquals(0, analysis.getPopularTag(System.currentTimeMillis() + 60000, null, 0, 10, null, null, null, null,
                null, null, null, null).getList().size());

        SentimentAnalytics counts = analysis.getSentiment(null, null, null, null, null, null, "7", null, null)
                .getData();
        // Under association 7 the great machine reads positive and the broken one negative, and no
        // post is neutral.
        assertEquals(List.of(1L, 1L, 0L), List.of(counts.getPositive(), counts.getNegative(), counts.getNeutral()));

        List<EntitySentiment> entities = analysis.getTagEntitySentiments("coffee", null, null, 0, 10, null, null,
                null, null, "7", null, null, null).getList();
        EntitySentiment maria = entities.stream().filter(e -> e.getEntity().equals("Maria")).findFirst().get();
        // Maria is named in both association-7 posts, one positive and one negative, so she gets
        // 1, 1, 0.
        assertEquals(List.of(1, 1, 0), List.of(maria.getPositive(), maria.getNegative(), maria.getNeutral()));
        // Without a tag the call is refused with 400.
        assertRefused(400, () -> analysis.getTagEntitySentiments(null, null, null, 0, 10, null, null, null, null,
                null, null, null, null));
    }
}
