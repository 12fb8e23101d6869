/*
 * Uploads every attachment in a collection to one issue. Each stream is read fully into memory,
 * and the bytes are then handed to the client under the attachment's name.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.operations;

import java.io.IOException;
import java.util.Collection;

import org.apache.commons.io.IOUtils;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.exception.BugzillaUploadFailed;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

/**
 * Uploads the given attachments to an issue; a file that cannot be read raises a {@link BugzillaUploadFailed}.
 */
public class ForwardAttachments extends BugzillaClientOperation<Void> {

	private final Collection<Attachment> inputAttachments;
	private final String issueKey;

	public ForwardAttachments(BugzillaXmlrcpClient client, String issueKey, Collection<Attachment> input) {
		super(client);
		this.inputAttachments = input;
		this.issueKey = issueKey;
	}

	@Override
	public Void doIt() throws BugzillaXmlrpcException {

		// we register them one by one
		for (Attachment attach : inputAttachments) {
			// Attachments go out in iteration order. A read failure ends the loop, so uploads that
			// already succeeded are not undone here and the remaining attachments are never sent.
			try {
				manager.addAttachment(issueKey, attach.getName(), IOUtils.toByteArray(attach.getStreamContent()));
			} catch (IOException e) {
				// BugzillaUploadFailed is unchecked, so it escapes doIt outside the declared
				// BugzillaXmlrpcException; it carries the file name and the IOException's stack
				// trace.
				throw new BugzillaUploadFailed(attach.getName(), e);
			}
		}

		// Void allows null as its only value.
		return null;

	}
}
