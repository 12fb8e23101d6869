/*
 * Builds a ProjectSearchResult by parsing each entry of the "values" array with the library's
 * basic project parser. When the isLast flag is absent it defaults to true, so a response without
 * it reads as the final page.
 */
package org.bravibex.tm.plugin.workflow.automjira.json;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.BasicProject;
import workflowautomjira.com.atlassian.jira.rest.client.api.domain.ProjectSearchResult;
import workflowautomjira.com.atlassian.jira.rest.client.internal.json.BasicProjectJsonParser;
import workflowautomjira.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import workflowautomjira.com.atlassian.jira.rest.client.internal.json.JsonParseUtil;
import workflowautomjira.org.codehaus.jettison.json.JSONException;
import workflowautomjira.org.codehaus.jettison.json.JSONObject;

/**
 * Parses a project search result, treating a missing isLast parameter as true.
 * */
public class ProjectJiraCloudParser implements JsonObjectParser<ProjectSearchResult> {

    private final BasicProjectJsonParser itemParser = new BasicProjectJsonParser();

    @Override
    public ProjectSearchResult parse(final JSONObject json) throws JSONException {
        final boolean isLast = json.optBoolean("isLast", true);
        // Unlike the lenient isLast lookup, getJSONArray throws JSONException when "values" is
        // missing.
        final Iterable<BasicProject> projects = JsonParseUtil.parseJsonArray(json.getJSONArray("values"), itemParser);
        return new ProjectSearchResult(projects, isLast);
    }
}
