package org.bravibex.tm.service.internal.dto;

import java.util.List;

/** A test case given as context to the AI generation: its description without images, and its images' info. */
public record AiTestCaseDataDto(Long id, String reference, String name, String description,
		List<AiRichTextImageInfoDto> imagesInfo) {
}
