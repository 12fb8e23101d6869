/*
 * Uploads a collection of attachments to one bug, with one client call per attachment, in the
 * collection's iteration order.
 */
package org.bravibex.tm.bugzilla.internal.operations;

import java.io.IOException;
import java.util.Collection;

import org.apache.commons.io.IOUtils;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.BugzillaXmlrcpClient;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;
import org.bravibex.tm.bugtracker.definition.Attachment;
import org.bravibex.tm.bugzilla.internal.exception.BugzillaUploadFailed;

/**
 * Sequence of Bugzilla API calls in order to add a collection of
 * {@link Attachment} to a Bug.
 * 
 * This operation always return null.
 */
public class ForwardAttachments extends BugzillaClientOperation<Void> {

	private final String issueKey;
	private final Collection<Attachment> inputAttachments;

	public ForwardAttachments(BugzillaXmlrcpClient manager, String issueKey, Collection<Attachment> inputAttachments) {
		super(manager);
		this.inputAttachments = inputAttachments;
		this.issueKey = issueKey;
	}

	@Override
	public Void doIt() throws BugzillaXmlrpcException{
		for (Attachment attach: inputAttachments){
			try {
				// Each stream is read fully into a byte array before sending, so a whole
				// attachment is held in memory at once.
				manager.addAttachment(issueKey, attach.getName(), IOUtils.toByteArray(attach.getStreamContent()));
			} catch (IOException e) {
				// A read failure stops the loop at that file; attachments sent earlier stay on the
				// bug, and the remaining ones are not tried.
				throw new BugzillaUploadFailed(attach.getName(),e);
			}
		}
		return null;
		
	}
}
