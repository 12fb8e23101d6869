package org.bravibex.tm.service.internal.repository.display.impl;

import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT;

import java.util.Collection;
import java.util.Map;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.service.internal.display.dto.AttachmentDto;
import org.bravibex.tm.service.internal.display.dto.AttachmentListDto;
import org.bravibex.tm.service.internal.repository.display.AttachmentDisplayDao;

@Repository
public class AttachmentDisplayDaoImpl implements AttachmentDisplayDao {

	private final DSLContext dsl;

	public AttachmentDisplayDaoImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public AttachmentListDto findAttachmentListById(Long attachmentListId) {
		// Ordered by name. A list id with no attachments, or one that does not exist, still gives
		// a DTO carrying that id and an empty attachment list.
		return new AttachmentListDto(attachmentListId, dsl
			.select(ATTACHMENT.ATTACHMENT_ID, ATTACHMENT.NAME, ATTACHMENT.SIZE, ATTACHMENT.TYPE, ATTACHMENT.ADDED_ON,
				ATTACHMENT.LAST_MODIFIED_ON)
			.from(ATTACHMENT)
			.where(ATTACHMENT.ATTACHMENT_LIST_ID.eq(attachmentListId))
			.orderBy(ATTACHMENT.NAME)
			.fetch(r -> new AttachmentDto(r.value1(), r.value2(), r.value3(), r.value4(), r.value5(), r.value6())));
	}

	@Override
	public Map<Long, AttachmentSizeAndType> findSizeAndTypeByIds(Collection<Long> attachmentIds) {
		// Returns early so that no query with an empty IN list is built. Ids that match no
		// attachment are simply absent from the returned map.
		if (attachmentIds.isEmpty()) {
			return Map.of();
		}
		return dsl.select(ATTACHMENT.ATTACHMENT_ID, ATTACHMENT.SIZE, ATTACHMENT.TYPE)
			.from(ATTACHMENT)
			.where(ATTACHMENT.ATTACHMENT_ID.in(attachmentIds))
			.fetchMap(ATTACHMENT.ATTACHMENT_ID, r -> new AttachmentSizeAndType(r.value2(), r.value3()));
	}
}
