package org.bravibex.tm.plugin.xsquash4gitlab.controller.webhook.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.plugin.xsquash4gitlab.service.webhook.IssueWebhookEventInfo;

/**
 * The body of a GitLab issue event ("Issue Hook"): the project and the issue's attributes, of which the program keeps
 * the ids and the URL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IssueEventRequestBody {

	@JsonProperty("project")
	private Project project;

	@JsonProperty("object_attributes")
	private ObjectAttributes objectAttributes;

	/**
	 * Throws NullPointerException if the body has no "project" or "object_attributes". An id
	 * missing from the JSON stays 0 because the fields are int.
	 */
	public static IssueWebhookEventInfo toQueuedEvent(IssueEventRequestBody body) {
		return new IssueWebhookEventInfo(body.project.id, body.objectAttributes.id, body.objectAttributes.iid,
			body.project.pathWithNamespace, body.objectAttributes.url);
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Project {

		@JsonProperty("id")
		private int id;

		@JsonProperty("path_with_namespace")
		private String pathWithNamespace;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ObjectAttributes {

		@JsonProperty("id")
		private int id;

		/**
		 * iid numbers the issue within its project, while id is global on the server.
		 */
		@JsonProperty("iid")
		private int iid;

		@JsonProperty("url")
		private String url;
	}
}
