package com.atlassian.jira.rest.client.api.domain.input;

import java.io.InputStream;

/**
 * A file to attach: its name and content.
 */
public class AttachmentInput {

	private final String filename;

	private final InputStream in;

	public AttachmentInput(String filename, InputStream in) {
		this.filename = filename;
		this.in = in;
	}

	public String getFilename() {
		return filename;
	}

	public InputStream getInputStream() {
		return in;
	}
}
