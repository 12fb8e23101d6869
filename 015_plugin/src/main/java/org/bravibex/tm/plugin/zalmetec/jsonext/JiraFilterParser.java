package org.bravibex.tm.plugin.zalmetec.jsonext;

import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

import org.bravibex.tm.plugin.zalmetec.domain.JiraFilter;

/**
 * <p>Parse json into a filter, see {@link JiraFilter}. Only the jql is read.</p>
 */
public class JiraFilterParser implements JsonObjectParser<JiraFilter> {
		@Override
		public JiraFilter parse(JSONObject json) throws JSONException {
			JiraFilter jiraFilter = new JiraFilter();
			// jql is required, so a filter without it throws JSONException; every other property
			// is ignored.
			jiraFilter.setJql(json.getString("jql"));
			return jiraFilter;
		}

}
