package org.bravibex.tm.service.internal.dto;

import java.util.List;

/** A test case that already verifies the requirement: its description without images, and its images' info. */
public record AiVerifyingTestCaseDataDto(Long id, String reference, String name, String description,
		List<AiRichTextImageInfoDto> imagesInfo) {
}
