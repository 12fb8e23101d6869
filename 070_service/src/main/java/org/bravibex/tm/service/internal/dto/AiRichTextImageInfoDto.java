package org.bravibex.tm.service.internal.dto;

/**
 * An image of a rich text that would go to the AI server: its extension (png, jpeg... or "unknown") and its size
 * in bytes; attachmentId is the attachment that it shows, null for an image held in the text (data URI).
 */
public record AiRichTextImageInfoDto(Long attachmentId, String extension, long sizeBytes) {
}
