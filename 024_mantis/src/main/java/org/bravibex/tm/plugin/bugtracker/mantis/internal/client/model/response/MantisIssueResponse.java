package org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.plugin.bugtracker.mantis.internal.client.model.Issue;

/**
 * Mantis's answer to a new issue: {@code {"issue": {…}}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MantisIssueResponse {
	/**
	 * This is null when the answer has no "issue" field.
	 */
	@JsonProperty private Issue issue;

	public Issue getIssue() {
		return issue;
	}
}
