package org.bravibex.tm.service.internal.attachment;

import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_CONTENT;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;

/** Attachment contents kept in the database, in ATTACHMENT_CONTENT.STREAM_CONTENT. */
@Repository
public class DatabaseAttachmentRepository implements AttachmentRepository {

	private final DSLContext dsl;

	public DatabaseAttachmentRepository(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public byte[] getContentBytes(Long attachmentContentId) {
		// fetchOne gives null both when no row has this id and when the stored content is null.
		byte[] content = dsl.select(ATTACHMENT_CONTENT.STREAM_CONTENT)
			.from(ATTACHMENT_CONTENT)
			.where(ATTACHMENT_CONTENT.ATTACHMENT_CONTENT_ID.eq(attachmentContentId))
			.fetchOne(ATTACHMENT_CONTENT.STREAM_CONTENT);
		// Both null cases become an empty array, so callers cannot tell missing content from empty
		// content.
		return content == null ? new byte[0] : content;
	}
}
