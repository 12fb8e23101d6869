package org.bravibex.tm.api.utils;

import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jooq.DSLContext;
import org.springframework.stereotype.Component;
import org.bravibex.tm.service.internal.display.dto.AttachmentDto;

/**
 * The attachments that a report shows.
 */
@Component
public class AttachmentImageHelper {

	private final DSLContext dsl;

	public AttachmentImageHelper(DSLContext dsl) {
		this.dsl = dsl;
	}

	/**
	 * @return the attachments of each attachment list, by name
	 */
	public Map<Long, List<AttachmentDto>> findAttachmentsByListIds(Collection<Long> attachmentListIds) {
		// One query for all lists, each list's attachments sorted by name and keyed by list id; a
		// list with no attachment is absent from the map rather than mapped to an empty list.
		return dsl.select(ATTACHMENT.ATTACHMENT_LIST_ID, ATTACHMENT.ATTACHMENT_ID, ATTACHMENT.NAME, ATTACHMENT.SIZE,
				ATTACHMENT.TYPE, ATTACHMENT.ADDED_ON, ATTACHMENT.LAST_MODIFIED_ON)
			.from(ATTACHMENT)
			.where(ATTACHMENT.ATTACHMENT_LIST_ID.in(attachmentListIds))
			.orderBy(ATTACHMENT.NAME)
			.fetchGroups(ATTACHMENT.ATTACHMENT_LIST_ID,
				r -> new AttachmentDto(r.value2(), r.value3(), r.value4(), r.value5(), r.value6(), r.value7()));
	}
}
