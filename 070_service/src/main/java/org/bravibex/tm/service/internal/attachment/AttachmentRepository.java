package org.bravibex.tm.service.internal.attachment;

/** Where the contents of attachments are kept. */
public interface AttachmentRepository {

	/** The bytes of an attachment content; empty when the content holds none. */
	byte[] getContentBytes(Long attachmentContentId);
}
