package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;

/**
 * A file attached to an issue: its name, type and the address of its content.
 */
public class Attachment {

	private final URI self;

	private final String filename;

	private final String mimeType;

	private final URI contentUri;

	public Attachment(URI self, String filename, String mimeType, URI contentUri) {
		this.self = self;
		this.filename = filename;
		this.mimeType = mimeType;
		this.contentUri = contentUri;
	}

	public URI getSelf() {
		return self;
	}

	public String getFilename() {
		return filename;
	}

	public String getMimeType() {
		return mimeType;
	}

	public URI getContentUri() {
		return contentUri;
	}
}
