package com.brabenex.stub;

import static com.brabenex.stub.InteractionRoutes.content;
import static com.brabenex.stub.StandInServer.find;
import static com.brabenex.stub.StandInServer.joined;
import static com.brabenex.stub.StandInServer.matches;
import static com.brabenex.stub.StandInServer.page;
import static com.brabenex.stub.StandInServer.reply;
import static com.brabenex.stub.StandInServer.require;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Part of the stand-in back end, in place of its text analysis: plain word counts on the text it
 * is sent or the interactions it holds. additionalInformation is taken and not applied, since the
 * stand-in keeps no such data on an interaction.
 */
final class AnalysisRoutes {

    private static final Set<String> POSITIVE = Set.of("good", "great", "excellent", "love", "like", "happy",
            "nice", "best", "awesome", "helpful", "thanks", "useful");
    private static final Set<String> NEGATIVE = Set.of("bad", "poor", "terrible", "hate", "awful", "worst",
            "slow", "broken", "sad", "angry", "useless", "wrong");
    private static final Set<String> STOP_WORDS = Set.of("a", "an", "the", "and", "or", "but", "is", "are", "was",
            "be", "to", "of", "in", "on", "at", "for", "with", "it", "this", "that", "i", "we", "you", "they", "my",
            "our", "your", "not", "do", "does", "as", "by", "from", "so", "if", "can", "how", "what", "why");
    private static final Set<String> QUESTION_WORDS = Set.of("what", "why", "how", "when", "where", "who",
            "which", "can", "could", "should", "would", "is", "are", "do", "does");

    private final StandInServer server;

    AnalysisRoutes(StandInServer server) {
        this.server = server;
        server.on("POST /analysis/sentiment", req -> reply(null, sentiment(require(req.f("text"), "text"))));
        server.on("POST /analysis/keywords", req -> page(req, counted(keywords(require(req.f("text"), "text")),
                "keyword")));
        server.on("POST /analysis/entities/{}", req -> page(req, counted(entities(textOf(req)), "entity")));
        server.on("POST /analysis/classify/{}", req -> classify(req));
        server.on("POST /analysis/type", req -> {
            String text = require(req.f("text"), "text").trim();
            List<String> words = words(text);
            JsonObject flow = new JsonObject();
            flow.addProperty("interactionType", text.endsWith("?")
                    || !words.isEmpty() && QUESTION_WORDS.contains(words.get(0)) ? "question" : "idea");
            return reply(null, flow);
        });
        server.on("GET /analysis/tags", req -> page(req, counted(chosen(req).stream()
                .flatMap(interaction -> keywords(content(interaction)).stream()).collect(Collectors.toList()), "tagName")));
        server.on("GET /analysis/sentiment", req -> {
            JsonObject counts = new JsonObject();
            for (String kind : new String[] {"positive", "negative", "neutral"}) {
                counts.addProperty(kind, chosen(req).stream().filter(i -> kind.equals(label(content(i)))).count());
            }
            return reply(null, counts);
        });
        server.on("GET /analysis/tags/entities", req -> tagEntities(req));
    }

    /** The text of the form, or else of the interaction that the path names; the client sends a null id as "null". */
    private String textOf(Req req) {
        if (req.f("text") != null) {
            return req.f("text");
        }
        if (req.ids.get(0).equals("null")) {
            throw new Fail(400, "text is required");
        }
        return content(find(server.interactions, req.id(0), "interaction"));
    }

    private static List<String> words(String text) {
        return Arrays.stream(text.toLowerCase().split("[^\\p{L}\\p{N}']+")).filter(word -> !word.isEmpty())
                .collect(Collectors.toList());
    }

    private static List<String> keywords(String text) {
        return words(text).stream().filter(word -> !STOP_WORDS.contains(word)).collect(Collectors.toList());
    }

    /** The capitalised words that don't begin a sentence. */
    private static List<String> entities(String text) {
        List<String> entities = new ArrayList<>();
        for (String sentence : text.split("[.!?]+")) {
            String[] words = sentence.trim().split("[^\\p{L}\\p{N}']+");
            for (int i = 1; i < words.length; i++) {
                if (!words[i].isEmpty() && Character.isUpperCase(words[i].charAt(0))) {
                    entities.add(words[i]);
                }
            }
        }
        return entities;
    }

    /** Each distinct item under name, with its count, most frequent first. */
    private static List<JsonObject> counted(List<String> items, String name) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        items.forEach(item -> counts.merge(item, 1, Integer::sum));
        return counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(entry -> {
                    JsonObject counted = new JsonObject();
                    counted.addProperty(name, entry.getKey());
                    counted.addProperty("count", entry.getValue());
                    return counted;
                }).collect(Collectors.toList());
    }

    private static int score(String text) {
        List<String> words = words(text);
        return (int) (words.stream().filter(POSITIVE::contains).count() - words.stream().filter(NEGATIVE::contains).count());
    }

    private static String label(String text) {
        int score = score(text);
        return score > 0 ? "positive" : score < 0 ? "negative" : "neutral";
    }

    private static JsonObject sentiment(String text) {
        JsonObject sentiment = new JsonObject();
        sentiment.addProperty("sentiment", label(text));
        sentiment.addProperty("score", score(text));
        return sentiment;
    }

    /** The categories, ranked by how many words of their name and description the text holds. */
    private Object classify(Req req) {
        Set<String> words = new HashSet<>(words(textOf(req)));
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject category : server.categories.values()) {
            JsonObject ranking = new JsonObject();
            ranking.add("categoryId", category.get("categoryId"));
            ranking.add("categoryName", category.get("categoryName"));
            ranking.addProperty("score", new HashSet<>(keywords(joined(" ", category, "categoryName", "categoryDescription"))).stream().filter(words::contains).count());
            ranked.add(ranking);
        }
        ranked.sort(Comparator.comparingLong((JsonObject ranking) -> ranking.get("score").getAsLong()).reversed());
        return page(req, ranked);
    }

    /** The interactions created from startTime up to endTime that pass the query's filters. */
    private List<JsonObject> chosen(Req req) {
        long from = req.q("startTime") == null ? Long.MIN_VALUE : Long.parseLong(req.q("startTime"));
        long to = req.q("endTime") == null ? Long.MAX_VALUE : Long.parseLong(req.q("endTime"));
        return server.interactions.values().stream()
                .filter(i -> i.get("createdDate").getAsLong() >= from && i.get("createdDate").getAsLong() < to)
                .filter(i -> matches(i, req, "interactionType", "association", "categoryId"))
                .filter(i -> req.q("sentimentType") == null || req.q("sentimentType").equals(label(content(i))))
                .collect(Collectors.toList());
    }

    /** Each entity of the chosen interactions that hold the tag, with its counts by their sentiment. */
    private Object tagEntities(Req req) {
        String tag = require(req.q("tagName"), "tagName").toLowerCase();
        Map<String, JsonObject> entities = new LinkedHashMap<>();
        for (JsonObject interaction : chosen(req)) {
            String text = content(interaction);
            if (!keywords(text).contains(tag)) {
                continue;
            }
            for (String entity : new HashSet<>(entities(text))) {
                JsonObject counts = entities.computeIfAbsent(entity, name -> {
                    JsonObject fresh = new JsonObject();
                    fresh.addProperty("entity", name);
                    Arrays.asList("positive", "negative", "neutral").forEach(kind -> fresh.addProperty(kind, 0));
                    return fresh;
                });
                counts.addProperty(label(text), counts.get(label(text)).getAsInt() + 1);
            }
        }
        return page(req, new ArrayList<>(entities.values()));
    }
}
