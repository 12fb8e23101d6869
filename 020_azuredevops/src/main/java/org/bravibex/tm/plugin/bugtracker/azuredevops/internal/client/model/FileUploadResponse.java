package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

/**
 * An uploaded attachment: its id and the URL by which a work item links to it.
 */
public class FileUploadResponse {

	private String id;

	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
