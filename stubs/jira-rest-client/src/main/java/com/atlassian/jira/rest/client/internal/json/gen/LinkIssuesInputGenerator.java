package com.atlassian.jira.rest.client.internal.json.gen;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.input.LinkIssuesInput;

public class LinkIssuesInputGenerator implements JsonGenerator<LinkIssuesInput> {

	@Override
	public JSONObject generate(LinkIssuesInput link) throws JSONException {
		// The input's comment is never written, unlike the library's generator, which adds it.
		return new JSONObject()
			.put("type", new JSONObject().put("name", link.getLinkType()))
			.put("inwardIssue", new JSONObject().put("key", link.getFromIssueKey()))
			.put("outwardIssue", new JSONObject().put("key", link.getToIssueKey()));
	}
}
