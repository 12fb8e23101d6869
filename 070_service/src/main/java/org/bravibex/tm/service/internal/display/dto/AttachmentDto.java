package org.bravibex.tm.service.internal.display.dto;

import java.util.Date;

/** An attachment (table ATTACHMENT) as a list of attachments shows it. */
public record AttachmentDto(Long id, String name, Long size, String type, Date addedOn, Date lastModifiedOn) {
}
