package org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.Issue;

/**
 * Mantis's answer with issues: {@code {"issues": [{…}…]}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MantisIssuesResponse {
	/**
	 * This is an immutable empty list when "issues" is absent, as in the response built for a 404.
	 * Callers can't add to it.
	 */
	@JsonProperty private List<Issue> issues = List.of();

	public List<Issue> getIssues() {
		return issues;
	}
}
