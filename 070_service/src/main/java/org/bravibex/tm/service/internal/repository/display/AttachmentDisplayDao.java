package org.bravibex.tm.service.internal.repository.display;

import java.util.Collection;
import java.util.Map;

import org.bravibex.tm.service.internal.display.dto.AttachmentListDto;

/** Read-only queries on the attachments (table ATTACHMENT). */
public interface AttachmentDisplayDao {

	/** The list with its attachments, by name; an unknown list is an empty one. */
	AttachmentListDto findAttachmentListById(Long attachmentListId);

	/** The size and type of each of the attachments that exist, by id. */
	Map<Long, AttachmentSizeAndType> findSizeAndTypeByIds(Collection<Long> attachmentIds);

	/**
	 * Value type of the map returned by findSizeAndTypeByIds.
	 */
	record AttachmentSizeAndType(Long size, String type) {
	}
}
