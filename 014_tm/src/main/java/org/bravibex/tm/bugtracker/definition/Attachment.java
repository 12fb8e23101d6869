package org.bravibex.tm.bugtracker.definition;

import java.io.InputStream;

/**
 * A file that the host sends to a bug tracker with an issue.
 */
public class Attachment {

	private final String name;

	private final InputStream streamContent;

	public Attachment(String name, InputStream streamContent) {
		this.name = name;
		this.streamContent = streamContent;
	}

	public String getName() {
		return name;
	}

	public InputStream getStreamContent() {
		return streamContent;
	}
}
