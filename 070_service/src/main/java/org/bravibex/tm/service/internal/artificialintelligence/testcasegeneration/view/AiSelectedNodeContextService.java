/*
 * Builds AI context entries for test cases and requirements that the user selects or supplies, for
 * AI test case generation. Each public method returns an empty list on null or empty input, checks
 * READ permission on the given ids, then loads the entities. Test cases go to renderTestCaseData
 * and requirement versions go to renderRequirementData. Both renderers have
 * AiContextRendererService render each item through the prompt's context wrapper template into a
 * map keyed by id. They then use MessageChunkParser to strip images from the description and to
 * extract image info from the rendered text. The two "ForAiContext" methods look the template up
 * from a prompt id, while the two "Provided" methods receive the template directly.
 */
package org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.view;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.domain.bdd.SupportedLanguage;
import org.bravibex.tm.domain.requirement.Requirement;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseLibraryNode;
import org.bravibex.tm.service.internal.artificialintelligence.common.MessageChunkParser;
import org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.context.AiContextRendererService;
import org.bravibex.tm.service.internal.dto.AiRequirementVersionDataDto;
import org.bravibex.tm.service.internal.dto.AiTestCaseDataDto;
import org.bravibex.tm.service.internal.repository.CustomTestCaseDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionDao;
import org.bravibex.tm.service.requirement.VerifiedRequirementsManagerService;
import org.bravibex.tm.service.security.PermissionEvaluationService;

/**
 * Builds artificial-intelligence context data (test cases and requirements) for the selected nodes.
 */
@Service
public class AiSelectedNodeContextService {
    /**
     * Both renderers pass this fixed language to the context renderer for image analysis, whatever
     * the project's prompt language.
     */
    private static final SupportedLanguage IMAGE_ANALYSIS_LANGUAGE = SupportedLanguage.ENGLISH;

    private final CustomTestCaseDao testCaseDao;
    private final RequirementVersionDao requirementVersionDao;
    private final AiContextRendererService aiContextRendererService;
    private final MessageChunkParser messageChunkParser;
    private final PermissionEvaluationService permissionEvaluationService;
    private final VerifiedRequirementsManagerService verifiedRequirementsManagerService;
    private final AiGenerationPromptService generationPromptService;

    public AiSelectedNodeContextService(
            CustomTestCaseDao testCaseDao,
            RequirementVersionDao requirementVersionDao,
            AiContextRendererService aiContextRendererService,
            MessageChunkParser messageChunkParser,
            PermissionEvaluationService permissionEvaluationService,
            VerifiedRequirementsManagerService verifiedRequirementsManagerService,
            AiGenerationPromptService generationPromptService) {
        this.testCaseDao = testCaseDao;
        this.requirementVersionDao = requirementVersionDao;
        this.aiContextRendererService = aiContextRendererService;
        this.messageChunkParser = messageChunkParser;
        this.permissionEvaluationService = permissionEvaluationService;
        this.verifiedRequirementsManagerService = verifiedRequirementsManagerService;
        this.generationPromptService = generationPromptService;
    }

    /**
     * The ids may name any test case library node, and they are resolved to test cases below; READ
     * is checked on the ids as given, against the TestCase class.
     */
    public List<AiTestCaseDataDto> findTestCasesForAiContext(List<Long> nodeIds, Long promptId) {
        if (nodeIds == null || nodeIds.isEmpty()) {
            return Collections.emptyList();
        }
        permissionEvaluationService.checkPermission(
                nodeIds, Permissions.READ.name(), TestCase.class.getName());
        // When the nodes resolve to no test case, the method returns before the prompt template is
        // looked up.
        List<Long> expandedIds = testCaseDao.findAllTestCaseIdsByNodeIds(nodeIds);
        if (expandedIds.isEmpty()) {
            return Collections.emptyList();
        }
        // The template is resolved only after the permission check and the id expansion have
        // passed.
        String contextWrapperTemplate = generationPromptService.findContextWrapperTemplate(promptId);
        return renderTestCaseData(expandedIds, contextWrapperTemplate);
    }

    /**
     * Takes requirement ids, not version ids, and renders the current version of each requirement.
     */
    public List<AiRequirementVersionDataDto> findRequirementsForAiContext(
            List<Long> requirementIds, Long promptId) {
        if (requirementIds == null || requirementIds.isEmpty()) {
            return Collections.emptyList();
        }
        permissionEvaluationService.checkPermission(
                requirementIds, Permissions.READ.name(), Requirement.class.getName());
        // Each requirement id is swapped for its current version, so the DTO ids returned are
        // version ids, not the requirement ids passed in.
        List<RequirementVersion> requirementVersions =
                verifiedRequirementsManagerService.findCurrentRequirementVersions(requirementIds);
        String contextWrapperTemplate = generationPromptService.findContextWrapperTemplate(promptId);
        return renderRequirementData(requirementVersions, contextWrapperTemplate);
    }

    /**
     * Batch-loads requirement versions by id and renders their context.
     */
    public List<AiRequirementVersionDataDto> findProvidedRequirements(
            List<Long> requirementVersionIds, String contextWrapperTemplate) {
        if (requirementVersionIds == null || requirementVersionIds.isEmpty()) {
            return Collections.emptyList();
        }
        // These ids are version ids, so READ is checked against RequirementVersion rather than
        // Requirement.
        permissionEvaluationService.checkPermission(
                requirementVersionIds, Permissions.READ.name(), RequirementVersion.class.getName());
        List<RequirementVersion> requirementVersions =
                requirementVersionDao.findAllById(requirementVersionIds);
        return renderRequirementData(requirementVersions, contextWrapperTemplate);
    }

    /**
     * Batch-loads test cases by id and renders their context.
     */
    public List<AiTestCaseDataDto> findProvidedTestCases(List<Long> testCaseIds, String contextWrapperTemplate) {
        // Unlike findTestCasesForAiContext, the ids are used as test case ids directly, with no
        // node expansion.
        if (testCaseIds == null || testCaseIds.isEmpty()) {
            return Collections.emptyList();
        }
        permissionEvaluationService.checkPermission(testCaseIds, Permissions.READ.name(), TestCase.class.getName());
        return renderTestCaseData(testCaseIds, contextWrapperTemplate);
    }

    /**
     * Loads the test cases, renders all their contexts in one call, then builds one DTO per loaded
     * test case.
     */
    private List<AiTestCaseDataDto> renderTestCaseData(List<Long> testCaseIds, String contextWrapperTemplate) {
        // Sorts by id so that the output follows ascending id whatever order the DAO returns; ids
        // 7 and 3 come back as 3, then 7.
        List<TestCase> testCases =
                testCaseDao.findAllForAiContext(testCaseIds).stream()
                        .sorted(Comparator.comparing(TestCaseLibraryNode::getId))
                        .toList();
        // Passes the same fixed language for both language arguments; the result maps each test
        // case id to its rendered context.
        Map<Long, String> renderedContexts =
                aiContextRendererService.renderTestCaseContexts(
                        contextWrapperTemplate, testCases, IMAGE_ANALYSIS_LANGUAGE, IMAGE_ANALYSIS_LANGUAGE);
        // Each DTO carries the description with images removed, plus image info taken from the
        // rendered context looked up by the test case's id.
        return testCases.stream()
                .map(
                        testCase ->
                                new AiTestCaseDataDto(
                                        testCase.getId(),
                                        testCase.getReference(),
                                        testCase.getName(),
                                        messageChunkParser.removeImages(testCase.getDescription()),
                                        messageChunkParser.extractAllImagesInfo(
                                                renderedContexts.get(testCase.getId()))))
                .toList();
    }

    /**
     * Renders in two passes and keeps the input order, unlike test cases, which are sorted by id.
     */
    private List<AiRequirementVersionDataDto> renderRequirementData(
            List<RequirementVersion> requirementVersions, String contextWrapperTemplate) {
        // These four-field DTOs exist only as renderer input; they carry no image data yet.
        List<AiRequirementVersionDataDto> requirementData =
                requirementVersions.stream()
                        .map(
                                reqVersion ->
                                        new AiRequirementVersionDataDto(
                                                reqVersion.getId(),
                                                reqVersion.getReference(),
                                                reqVersion.getName(),
                                                reqVersion.getDescription()))
                        .toList();
        // The rendered contexts are keyed by version id, which is the key used for the lookup
        // below.
        Map<Long, String> renderedContexts =
                aiContextRendererService.renderRequirementContexts(
                        contextWrapperTemplate, requirementData, IMAGE_ANALYSIS_LANGUAGE);
        // Rebuilds each entry with the original description and an image-free copy, plus image
        // info from its rendered context.
        return requirementData.stream()
                .map(
                        requirement ->
                                new AiRequirementVersionDataDto(
                                        requirement.versionId(),
                                        requirement.reference(),
                                        requirement.name(),
                                        requirement.description(),
                                        messageChunkParser.removeImages(requirement.description()),
                                        messageChunkParser.extractAllImagesInfo(
                                                renderedContexts.get(requirement.versionId()))))
                .toList();
    }
}
