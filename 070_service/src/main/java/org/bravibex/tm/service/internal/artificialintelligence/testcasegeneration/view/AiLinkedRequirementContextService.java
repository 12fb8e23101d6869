package org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.view;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.core.foundation.sanitizehtml.HTMLSanitizeUtils;
import org.bravibex.tm.domain.bdd.SupportedLanguage;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.service.internal.artificialintelligence.common.MessageChunkParser;
import org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.context.AiContextRendererService;
import org.bravibex.tm.service.internal.dto.AiLinkedRequirementDataDto;
import org.bravibex.tm.service.internal.dto.AiLinkedRequirementPromptDataDto;
import org.bravibex.tm.service.internal.repository.display.AiTestCaseGenerationDisplayDao;
import org.bravibex.tm.service.internal.repository.display.AiTestCaseGenerationDisplayDao.AiLinkedRequirementVersionData;
import org.bravibex.tm.service.security.PermissionEvaluationService;

/** The requirements linked to a requirement version, as context of the AI generation. */
@Service
public class AiLinkedRequirementContextService {

	private static final String ROLE_ADMIN = "ROLE_ADMIN";

	/**
	 * Image analysis always uses English, whatever the project's prompt language is.
	 */
	private static final SupportedLanguage IMAGE_ANALYSIS_LANGUAGE = SupportedLanguage.ENGLISH;

	private final AiTestCaseGenerationDisplayDao aiTestCaseGenerationDisplayDao;
	private final AiContextRendererService aiContextRendererService;
	private final MessageChunkParser messageChunkParser;
	private final PermissionEvaluationService permissionEvaluationService;

	public AiLinkedRequirementContextService(AiTestCaseGenerationDisplayDao aiTestCaseGenerationDisplayDao,
			AiContextRendererService aiContextRendererService, MessageChunkParser messageChunkParser,
			PermissionEvaluationService permissionEvaluationService) {
		this.aiTestCaseGenerationDisplayDao = aiTestCaseGenerationDisplayDao;
		this.aiContextRendererService = aiContextRendererService;
		this.messageChunkParser = messageChunkParser;
		this.permissionEvaluationService = permissionEvaluationService;
	}

	/**
	 * The linked requirements whose requirement library the user may read, sorted by name, case-insensitively;
	 * the description cleaned and without images, the images' info taken from the rendered context.
	 */
	public List<AiLinkedRequirementDataDto> findLinkedRequirements(RequirementVersion sourceVersion,
			String contextWrapperTemplate) {
		// This holds every version linked to the source, before any permission check.
		List<AiLinkedRequirementVersionData> candidateVersions =
			aiTestCaseGenerationDisplayDao.findLinkedRequirementDisplayData(sourceVersion.getId());
		// Each distinct library is checked once, however many candidate versions it holds.
		Set<Long> readableLibraryIds = candidateVersions.stream()
			.map(AiLinkedRequirementVersionData::libraryId)
			.distinct()
			.filter(this::canReadRequirementLibrary)
			.collect(Collectors.toSet());
		// Only versions whose library passed the check are kept. A version in an unreadable
		// library is dropped silently, not reported.
		return candidateVersions.stream()
			.filter(linked -> readableLibraryIds.contains(linked.libraryId()))
			.sorted(Comparator.comparing(AiLinkedRequirementVersionData::name, String.CASE_INSENSITIVE_ORDER))
			.map(linked -> new AiLinkedRequirementDataDto(linked.versionId(), linked.linkType(), linked.role(),
				linked.reference(), linked.name(),
				HTMLSanitizeUtils.cleanHtml(messageChunkParser.removeImages(linked.description())),
				messageChunkParser.extractAllImagesInfo(aiContextRendererService.renderLinkedRequirementContext(
					contextWrapperTemplate,
					new AiLinkedRequirementPromptDataDto(linked.name(), linked.reference(), linked.description(),
						linked.criticality(), linked.linkType(), linked.role()),
					IMAGE_ANALYSIS_LANGUAGE))))
			.toList();
	}

	/**
	 * The ROLE_ADMIN role passes without a READ entry on the library.
	 */
	private boolean canReadRequirementLibrary(Long requirementLibraryId) {
		return permissionEvaluationService.hasRoleOrPermissionOnObject(
			ROLE_ADMIN, Permissions.READ.name(), requirementLibraryId,
			"org.bravibex.tm.domain.requirement.RequirementLibrary");
	}
}
