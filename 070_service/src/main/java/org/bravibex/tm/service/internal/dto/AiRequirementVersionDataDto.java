package org.bravibex.tm.service.internal.dto;

import java.util.List;

/**
 * A requirement version given as context to the AI generation: its description as written, the same without
 * images, and the info of its images (the last two empty until the context is rendered).
 */
public record AiRequirementVersionDataDto(Long versionId, String reference, String name, String description,
		String descriptionWithoutImages, List<AiRichTextImageInfoDto> imagesInfo) {

	/**
	 * For a version not yet rendered: there is no description without images (null) and no image
	 * info (an empty list) until the context is rendered.
	 */
	public AiRequirementVersionDataDto(Long versionId, String reference, String name, String description) {
		this(versionId, reference, name, description, null, List.of());
	}
}
