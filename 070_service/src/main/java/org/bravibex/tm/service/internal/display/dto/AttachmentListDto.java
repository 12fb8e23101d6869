package org.bravibex.tm.service.internal.display.dto;

import java.util.List;

/** A list of attachments and what it holds. */
public class AttachmentListDto {

	private final Long id;

	private final List<AttachmentDto> attachments;

	public AttachmentListDto(Long id, List<AttachmentDto> attachments) {
		this.id = id;
		// The list is kept as given, not copied.
		this.attachments = attachments;
	}

	public Long getId() {
		return id;
	}

	public List<AttachmentDto> getAttachments() {
		return attachments;
	}
}
