/*
 * Builds one GraphQL document that looks up several issues by global id, each under its own alias,
 * and reads back where each one ended up. build nests movedTo selections to a fixed depth. parse
 * follows each alias's movedTo chain to its deepest object and turns it into a GitLabIssueKey,
 * skipping issues whose fields cannot be read. parse must get the same ids that went to build,
 * because it finds each alias by its id.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab.client;

import selsavan.com.fasterxml.jackson.databind.JsonNode;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bravibex.tm.plugin.bugtracker.gitlab.domain.GitLabIssueKey;

/** Builds and parses GraphQL queries that follow issue moves to their current location. */
public final class MovedIssueQuery {

    /**
     * The issue itself plus up to two moves, because build asks for MAX_FOLLOWED_MOVES - 1 nested
     * movedTo levels.
     */
    private static final int MAX_FOLLOWED_MOVES = 3;
    private static final String ALIAS_PREFIX = "issue";
    private static final String GLOBAL_ID_PREFIX = "gid://gitlab/Issue/";

    private MovedIssueQuery() {}

    public static String build(final Collection<Long> globalIssueIds) {
        StringBuilder query = new StringBuilder("{");
        String selection = buildSelection(MAX_FOLLOWED_MOVES - 1);

        for (Long globalIssueId : globalIssueIds) {
            query.append(" %s%d: issue(id: \"%s%d\") %s"
                    .formatted(ALIAS_PREFIX, globalIssueId, GLOBAL_ID_PREFIX, globalIssueId, selection));
        }

        return query.append(" }").toString();
    }

    /**
     * Keeps the input order; an alias missing from data, or a final location without a usable id,
     * iid or reference, leaves that id out.
     */
    public static Map<Long, GitLabIssueKey> parse(final JsonNode data, final Collection<Long> globalIssueIds) {
        Map<Long, GitLabIssueKey> keysByIssueId = new LinkedHashMap<>();

        for (Long issueId : globalIssueIds) {
            JsonNode lastLocation = followMoves(data.path(ALIAS_PREFIX + issueId));
            GitLabIssueKey key = toIssueKey(lastLocation);
            if (key != null) {
                keysByIssueId.put(issueId, key);
            }
        }

        return keysByIssueId;
    }

    // Nested selection following movedTo up to remainingLevels deep.
    private static String buildSelection(final int remainingLevels) {
        // Recursion ends at level 0 with no movedTo field, so level 1 gives "{ id iid
        // reference(full: true) movedTo { id iid reference(full: true) } }".
        String movedTo = remainingLevels == 0 ? "" : " movedTo %s".formatted(buildSelection(remainingLevels - 1));
        return "{ id iid reference(full: true)%s }".formatted(movedTo);
    }

    /**
     * Stops at the first level whose movedTo is not an object, such as null or absent; a missing
     * alias comes back unchanged.
     */
    private static JsonNode followMoves(final JsonNode issue) {
        JsonNode lastLocation = issue;

        while (lastLocation.path("movedTo").isObject()) {
            lastLocation = lastLocation.path("movedTo");
        }

        return lastLocation;
    }

    /**
     * All three parts must parse; a non-numeric iid also yields null instead of an exception.
     */
    private static GitLabIssueKey toIssueKey(final JsonNode issue) {
        Long id = parseGlobalId(issue.path("id").asText(null));
        String iid = issue.path("iid").asText(null);
        String projectPath = parseProjectPath(issue.path("reference").asText(null));

        if (id == null || iid == null || projectPath == null) {
            return null;
        }

        try {
            return new GitLabIssueKey(id, Long.valueOf(iid), projectPath);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // GitLab full reference format: "<namespace>/<project>#<iid>".
    private static String parseProjectPath(final String reference) {
        if (reference == null) {
            return null;
        }

        // "group/project#12" gives "group/project"; a '#' at index 0, or no '#' at all, gives
        // null.
        int iidSeparator = reference.lastIndexOf('#');
        return iidSeparator <= 0 ? null : reference.substring(0, iidSeparator);
    }

    private static Long parseGlobalId(final String globalId) {
        if (globalId == null || !globalId.startsWith(GLOBAL_ID_PREFIX)) {
            return null;
        }

        try {
            return Long.valueOf(globalId.substring(GLOBAL_ID_PREFIX.length()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
