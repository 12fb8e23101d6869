package org.bravibex.tm.service.internal.dto;

import java.util.List;

/**
 * A requirement linked to the one that test cases are generated from: how it is linked (with the link's role for a
 * CUSTOM link), its description cleaned and without images, and its images' info.
 */
public record AiLinkedRequirementDataDto(Long versionId, AiLinkedRequirementLinkType linkType, String role,
		String reference, String name, String description, List<AiRichTextImageInfoDto> imagesInfo) {
}
