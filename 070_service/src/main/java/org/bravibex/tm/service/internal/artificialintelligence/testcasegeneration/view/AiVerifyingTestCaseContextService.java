package org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.view;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.domain.bdd.SupportedLanguage;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.service.internal.artificialintelligence.common.MessageChunkParser;
import org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.context.AiContextRendererService;
import org.bravibex.tm.service.internal.dto.AiVerifyingTestCaseDataDto;
import org.bravibex.tm.service.internal.repository.CustomTestCaseDao;
import org.bravibex.tm.service.internal.repository.RequirementDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionCoverageDao;
import org.bravibex.tm.service.security.PermissionEvaluationService;

/**
 * The test cases that already verify a requirement version (and, for a high-level requirement, the requirements
 * that it holds), as context of the AI generation.
 */
@Service
public class AiVerifyingTestCaseContextService {

	private static final String ROLE_ADMIN = "ROLE_ADMIN";

	/**
	 * Image analysis always uses English, whatever the project's prompt language is.
	 */
	private static final SupportedLanguage IMAGE_ANALYSIS_LANGUAGE = SupportedLanguage.ENGLISH;

	private final RequirementDao requirementDao;
	private final RequirementVersionCoverageDao requirementVersionCoverageDao;
	private final CustomTestCaseDao testCaseDao;
	private final AiContextRendererService aiContextRendererService;
	private final MessageChunkParser messageChunkParser;
	private final PermissionEvaluationService permissionEvaluationService;

	public AiVerifyingTestCaseContextService(RequirementDao requirementDao,
			RequirementVersionCoverageDao requirementVersionCoverageDao, CustomTestCaseDao testCaseDao,
			AiContextRendererService aiContextRendererService, MessageChunkParser messageChunkParser,
			PermissionEvaluationService permissionEvaluationService) {
		this.requirementDao = requirementDao;
		this.requirementVersionCoverageDao = requirementVersionCoverageDao;
		this.testCaseDao = testCaseDao;
		this.aiContextRendererService = aiContextRendererService;
		this.messageChunkParser = messageChunkParser;
		this.permissionEvaluationService = permissionEvaluationService;
	}

	public List<AiVerifyingTestCaseDataDto> findVerifyingTestCases(RequirementVersion requirementVersion,
			String contextWrapperTemplate) {
		// The set always holds the source version, so the coverage lookup below never gets an
		// empty list.
		Set<Long> verifiedRequirementVersionIds = collectVerifiedRequirementVersionIds(requirementVersion);
		List<Long> readableTestCaseIds = findReadableVerifyingTestCaseIds(verifiedRequirementVersionIds);
		// With no readable test case, neither the test case query nor the rendering is run.
		if (readableTestCaseIds.isEmpty()) {
			return Collections.emptyList();
		}
		// Sorted by name, case-insensitively, before rendering, so the returned list keeps this
		// order.
		List<TestCase> testCases = testCaseDao.findAllForAiContext(readableTestCaseIds).stream()
			.sorted(Comparator.comparing(TestCase::getName, String.CASE_INSENSITIVE_ORDER))
			.toList();
		// English is passed as both languages, so image analysis ignores the project's prompt
		// language.
		Map<Long, String> renderedContextByTestCaseId = aiContextRendererService.renderTestCaseContexts(
			contextWrapperTemplate, testCases, IMAGE_ANALYSIS_LANGUAGE, IMAGE_ANALYSIS_LANGUAGE);
		// Images are stripped from the description because their size and types travel separately in
		// imagesInfo.
		return testCases.stream()
			.map(testCase -> new AiVerifyingTestCaseDataDto(
				testCase.getId(),
				testCase.getReference(),
				testCase.getName(),
				messageChunkParser.removeImages(testCase.getDescription()),
				messageChunkParser.extractAllImagesInfo(renderedContextByTestCaseId.get(testCase.getId()))))
			.toList();
	}

	/**
	 * The source version always comes first. For a high-level requirement, the set also holds the
	 * current versions of its linked standard requirements and of all their descendants. Example:
	 * version 10 of high-level requirement 1, linked to requirements 2 and 3, where 4 is a child
	 * of 3, yields {10} plus the current versions of 2, 3 and 4.
	 */
	private Set<Long> collectVerifiedRequirementVersionIds(RequirementVersion requirementVersion) {
		Set<Long> versionIds = new HashSet<>();
		versionIds.add(requirementVersion.getId());
		if (!requirementVersion.getRequirement().isHighLevel()) {
			return versionIds;
		}
		// Only the standard requirements linked to the high-level requirement are fetched here.
		// Their descendants are added below.
		Set<Long> linkedRequirementIds =
			requirementDao.findStandardRequirementsByHighLvlReqId(requirementVersion.getRequirement().getId());
		// Returning here avoids calling the descendant and current-version lookups with an empty
		// set.
		if (linkedRequirementIds.isEmpty()) {
			return versionIds;
		}

		Set<Long> linkedAndDescendantIds = new HashSet<>(linkedRequirementIds);
		// Merging into a set counts a requirement once, even when it is both linked and the
		// descendant of another linked requirement.
		linkedAndDescendantIds.addAll(requirementDao.findDescendantRequirementIds(linkedRequirementIds));
		// Only current versions are added for the linked and descendant requirements. Other
		// versions of the high-level requirement are not included.
		versionIds.addAll(requirementDao.findRequirementCurrentVersionIdsFromRequirementIds(linkedAndDescendantIds));
		return versionIds;
	}

	/**
	 * Test cases are kept or dropped per library. A whole library's test cases are kept only if
	 * the user is admin or has READ on that test case library.
	 */
	private List<Long> findReadableVerifyingTestCaseIds(Set<Long> requirementVersionIds) {
		// List.copyOf turns the set into a list for the query, in no set order.
		return requirementVersionCoverageDao.findVerifyingTestCaseIdsGroupedByLibraryIdForReqVersionIds(List.copyOf(requirementVersionIds))
			.entrySet().stream()
			.filter(entry -> canReadTestCaseLibrary(entry.getKey()))
			.flatMap(entry -> entry.getValue().stream())
			.toList();
	}

	/**
	 * Admins pass without a permission entry on the library.
	 */
	private boolean canReadTestCaseLibrary(Long testCaseLibraryId) {
		return permissionEvaluationService.hasRoleOrPermissionOnObject(
			ROLE_ADMIN, Permissions.READ.name(), testCaseLibraryId,
			"org.bravibex.tm.domain.testcase.TestCaseLibrary");
	}
}
