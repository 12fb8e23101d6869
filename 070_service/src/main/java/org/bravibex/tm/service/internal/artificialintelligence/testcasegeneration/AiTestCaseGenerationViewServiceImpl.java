/*
 * Builds the data for an AI test-case generation screen on one requirement version, and recomputes
 * context sizes when the user picks another prompt or adds items. getAiTestCaseGenerationView
 * loads the version, fills each prompt's user template with the requirement's translated fields,
 * checks the project's AI configuration, then gathers attachments, verifying test cases and linked
 * requirements. Verifying test cases and linked requirements are kept only where the user can read
 * their library, sorted by name ignoring case, rendered through the chosen prompt's context
 * wrapper template, and measured for embedded images by resolveRichTextImagesReports. The public
 * lookups for extra test cases and requirements check READ permission on the given ids before
 * rendering. No mutable state is held; every collaborator comes in through the constructor.
 */
package org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.hibernate.Hibernate;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.util.HtmlUtils;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.core.foundation.sanitizehtml.HTMLSanitizeUtils;
import org.bravibex.tm.domain.aiserver.AiProvider;
import org.bravibex.tm.domain.aiserver.AiServer;
import org.bravibex.tm.domain.artificialintelligence.AiUseName;
import org.bravibex.tm.domain.artificialintelligence.ProjectAiConfiguration;
import org.bravibex.tm.domain.bdd.SupportedLanguage;
import org.bravibex.tm.domain.infolist.UserListItem;
import org.bravibex.tm.domain.promptset.Prompt;
import org.bravibex.tm.domain.requirement.Requirement;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.exception.artificialintelligence.testcasegeneration.AiBadProjectConfigurationException;
import org.bravibex.tm.exception.artificialintelligence.testcasegeneration.AiServerNotConfiguredException;
import org.bravibex.tm.service.annotation.IsUltimateLicenseAvailable;
import org.bravibex.tm.service.artificialintelligence.testcasegeneration.AiTestCaseGenerationViewService;
import org.bravibex.tm.service.internal.artificialintelligence.common.DocumentContextLimitsHelper;
import org.bravibex.tm.service.internal.artificialintelligence.common.MessageChunkParser;
import org.bravibex.tm.service.internal.display.dto.AiTestCaseGenerationViewDto;
import org.bravibex.tm.service.internal.display.dto.AttachmentDto;
import org.bravibex.tm.service.internal.display.dto.PromptDto;
import org.bravibex.tm.service.internal.display.dto.PromptSetDto;
import org.bravibex.tm.service.internal.display.dto.aiserver.DocumentContextLimitsDto;
import org.bravibex.tm.service.internal.dto.AiLinkedRequirementDataDto;
import org.bravibex.tm.service.internal.dto.AiLinkedRequirementLinkType;
import org.bravibex.tm.service.internal.dto.AiRecomputedContextSizesDto;
import org.bravibex.tm.service.internal.dto.AiRequirementVersionDataDto;
import org.bravibex.tm.service.internal.dto.AiRichTextImageInfoDto;
import org.bravibex.tm.service.internal.dto.AiRichTextImageRefsDto;
import org.bravibex.tm.service.internal.dto.AiRichTextImagesReportDto;
import org.bravibex.tm.service.internal.dto.AiTestCaseDataDto;
import org.bravibex.tm.service.internal.dto.AiVerifyingTestCaseDataDto;
import org.bravibex.tm.service.internal.repository.AiServerDao;
import org.bravibex.tm.service.internal.repository.AiUseDao;
import org.bravibex.tm.service.internal.repository.CustomRequirementVersionDao;
import org.bravibex.tm.service.internal.repository.CustomTestCaseDao;
import org.bravibex.tm.service.internal.repository.GenericProjectDao;
import org.bravibex.tm.service.internal.repository.ProjectAiConfigurationDao;
import org.bravibex.tm.service.internal.repository.PromptDao;
import org.bravibex.tm.service.internal.repository.RequirementDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionCoverageDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionDao;
import org.bravibex.tm.service.internal.repository.display.AiTestCaseGenerationDisplayDao;
import org.bravibex.tm.service.internal.repository.display.AttachmentDisplayDao;
import org.bravibex.tm.service.internal.repository.display.HighLevelRequirementDisplayDao;
import org.bravibex.tm.service.internal.repository.display.PromptDisplayDao;
import org.bravibex.tm.service.internal.templaterenderer.HandlebarsTemplateRenderer;
import org.bravibex.tm.service.requirement.VerifiedRequirementsManagerService;
import org.bravibex.tm.service.security.PermissionEvaluationService;

@Service
@Transactional
public class AiTestCaseGenerationViewServiceImpl implements AiTestCaseGenerationViewService {

    /**
     * These three keys serve twice: as placeholder names inside the requirement map and as the
     * domain passed to translationService.translate.
     */
    protected static final String CATEGORY = "category";
    protected static final String CRITICALITY = "criticality";
    protected static final String NATURE = "nature";
    /**
     * Nature codes chosen from Requirement.isHighLevel and then translated, so templates never see
     * these raw values.
     */
    protected static final String HIGH_LEVEL = "HIGH_LEVEL";
    protected static final String CLASSIC = "CLASSIC";

    /**
     * Only top-level template variable; every requirement field sits in a nested map under this
     * key.
     */
    private static final String REQUIREMENT = "requirement";
    /**
     * Passed to hasRoleOrPermissionOnObject so an admin passes library checks without an explicit
     * READ grant.
     */
    private static final String ROLE_ADMIN = "ROLE_ADMIN";
    private static final String NAME = "name";
    private static final String DESCRIPTION = "description";
    private static final String REFERENCE = "reference";

    private final PromptDisplayDao promptDisplayDao;
    private final RequirementVersionDao requirementVersionDao;
    private final GenericProjectDao projectDao;
    private final ProjectAiConfigurationDao projectAiConfigurationDao;
    private final AiUseDao aiUseDao;
    private final AiServerDao aiServerDao;
    private final RequirementTranslationService translationService;
    private final CustomTestCaseDao testCaseDao;
    private final PermissionEvaluationService permissionEvaluationService;
    private final PromptDao promptDao;
    private final AiContextRendererService aiContextRendererService;
    private final MessageChunkParser messageChunkParser;
    private final VerifiedRequirementsManagerService verifiedRequirementsManagerService;
    private final AttachmentDisplayDao attachmentDisplayDao;
    private final RequirementVersionCoverageDao requirementVersionCoverageDao;
    private final HighLevelRequirementDisplayDao highLevelRequirementDisplayDao;
    private final RequirementDao requirementDao;
    private final AiLinkedRequirementResolver aiLinkedRequirementResolver;
    private final AiTestCaseGenerationDisplayDao aiTestCaseGenerationDisplayDao;

    /**
     * Image analysis in rendered contexts always uses English, whatever language the project sets
     * for AI prompts.
     */
    private static final SupportedLanguage IMAGE_ANALYSIS_LANGUAGE = SupportedLanguage.ENGLISH;

    public AiTestCaseGenerationViewServiceImpl(
            PromptDisplayDao promptDisplayDao,
            RequirementVersionDao requirementVersionDao,
            GenericProjectDao projectDao,
            ProjectAiConfigurationDao projectAiConfigurationDao,
            AiUseDao aiUseDao,
            AiServerDao aiServerDao,
            RequirementTranslationService translationService,
        CustomTestCaseDao testCaseDao,
        PermissionEvaluationService permissionEvaluationService,
        PromptDao promptDao,
        AiContextRendererService aiContextRendererService,
        MessageChunkParser messageChunkParser,
        VerifiedRequirementsManagerService verifiedRequirementsManagerService,
        AttachmentDisplayDao attachmentDisplayDao,
        RequirementVersionCoverageDao requirementVersionCoverageDao,
        HighLevelRequirementDisplayDao highLevelRequirementDisplayDao,
        RequirementDao requirementDao,
        AiLinkedRequirementResolver aiLinkedRequirementResolver,
        AiTestCaseGenerationDisplayDao aiTestCaseGenerationDisplayDao) {
        this.promptDisplayDao = promptDisplayDao;
        this.requirementVersionDao = requirementVersionDao;
        this.projectDao = projectDao;
        this.projectAiConfigurationDao = projectAiConfigurationDao;
        this.aiUseDao = aiUseDao;
        this.aiServerDao = aiServerDao;
        this.translationService = translationService;
        this.testCaseDao = testCaseDao;
        this.permissionEvaluationService = permissionEvaluationService;
        this.promptDao = promptDao;
        this.aiContextRendererService = aiContextRendererService;
        this.messageChunkParser = messageChunkParser;
        this.verifiedRequirementsManagerService = verifiedRequirementsManagerService;
        this.attachmentDisplayDao = attachmentDisplayDao;
        this.requirementVersionCoverageDao = requirementVersionCoverageDao;
        this.highLevelRequirementDisplayDao = highLevelRequirementDisplayDao;
        this.requirementDao = requirementDao;
        this.aiLinkedRequirementResolver = aiLinkedRequirementResolver;
        this.aiTestCaseGenerationDisplayDao = aiTestCaseGenerationDisplayDao;
    }

    /**
     * Caller needs READ on this requirement version or the admin role. The steps run in order, so
     * a bad project configuration is reported only after the prompts have been rendered.
     */
    @Override
    @IsUltimateLicenseAvailable
    @PreAuthorize("hasPermission(#requirementVersionId, 'org.bravibex.tm.domain.requirement.RequirementVersion' , 'READ')"
        + " or hasRole('ROLE_ADMIN')")
    public AiTestCaseGenerationViewDto getAiTestCaseGenerationView(Long requirementVersionId) {
        // Fails with IllegalArgumentException when no version has this id, before any other lookup
        // runs.
        RequirementVersion requirementVersion = loadRequirementVersion(requirementVersionId);
        CustomRequirementVersionDao.ProjectIdAndName projectIdAndName =
            requirementVersionDao.findProjectIdAndNameByRequirementVersionId(requirementVersionId);
        Long projectId = projectIdAndName.projectId();
        // Enum valueOf throws IllegalArgumentException if the stored language string matches no
        // SupportedLanguage constant, and NullPointerException if it is null.
        SupportedLanguage aiPromptLanguage = SupportedLanguage.valueOf(projectDao.findAiPromptLanguageByProjectId(projectId));

        List<PromptDto> prompts = findAllPromptsByRequirementVersionId(requirementVersionId, requirementVersion, aiPromptLanguage);

        // The configuration is looked up for the classic test-case generation use only, keyed by
        // project and that use's id.
        Long aiUseId = aiUseDao.findAiUseIdByUse(AiUseName.CLASSIC_TEST_CASE_GENERATION);
        ProjectAiConfiguration configuration = projectAiConfigurationDao.findByProjectIdAndAiUseId(projectId, aiUseId);

        // All three parts are required. Missing any one of configuration, server or prompt set
        // gives the same exception, naming the project and the use.
        if (configuration == null || configuration.getAiServer() == null || configuration.getPromptSet() == null) {
            throw new AiBadProjectConfigurationException(projectId, AiUseName.CLASSIC_TEST_CASE_GENERATION.name());
        }

        PromptSetDto promptSet =
            new PromptSetDto(configuration.getPromptSet().getId(), configuration.getPromptSet().getName());
        // The server is read again by id so that provider and document limits come from the stored
        // entity; if it is absent, AiServerNotConfiguredException is thrown.
        AiServer aiServer = aiServerDao.findById(configuration.getAiServer().getId())
            .orElseThrow(AiServerNotConfiguredException::new);
        DocumentContextLimitsDto documentContextLimits = toDocumentContextLimitsDto(aiServer);
        AiTestCaseGenerationViewDto.ProjectIdAndName project =
            new AiTestCaseGenerationViewDto.ProjectIdAndName(projectId, projectIdAndName.projectName());
        List<AttachmentDto> requirementAttachments = findRequirementAttachments(requirementVersion, aiServer.getProvider());
        // With no prompts the selected prompt is null, so the wrapper template and selected id are
        // null and the renderers get a null template.
        PromptDto initiallySelectedPrompt = initiallySelectedPrompt(prompts);
        String contextWrapperTemplate = initiallySelectedPrompt == null ? null : initiallySelectedPrompt.getContextWrapperTemplate();
        List<AiVerifyingTestCaseDataDto> verifyingTestCases = findVerifyingTestCases(requirementVersion, contextWrapperTemplate);
        List<AiLinkedRequirementDataDto> linkedRequirements = findLinkedRequirements(requirementVersion, contextWrapperTemplate);

        return new AiTestCaseGenerationViewDto(
            prompts,
            initiallySelectedPrompt == null ? null : initiallySelectedPrompt.getId(),
            documentContextLimits,
            aiServer.getProvider(),
            project,
            promptSet,
            requirementAttachments,
            verifyingTestCases,
            linkedRequirements
        );
    }

    /**
     * Picks the prompt whose name sorts first when case is ignored. For example, "beta" and
     * "Alpha" give "Alpha". An empty list gives null.
     */
    private static PromptDto initiallySelectedPrompt(List<PromptDto> prompts) {
        return prompts.stream()
            .min(Comparator.comparing(PromptDto::getName, String.CASE_INSENSITIVE_ORDER))
            .orElse(null);
    }

    /**
     * A CUSTOM provider gets no requirement attachments at all. Other providers get every
     * attachment in the version's attachment list.
     */
    private List<AttachmentDto> findRequirementAttachments(RequirementVersion requirementVersion, AiProvider aiServerProvider) {
        if (AiProvider.CUSTOM == aiServerProvider) {
            return Collections.emptyList();
        }
        return attachmentDisplayDao.findAttachmentListById(requirementVersion.getAttachmentList().getId()).getAttachments();
    }

    /**
     * Rewrites each prompt's user template in place with the requirement's values and returns the
     * same list. One prompt with a null user template throws IllegalArgumentException and fails
     * the whole view.
     */
    private List<PromptDto> findAllPromptsByRequirementVersionId(Long requirementVersionId, RequirementVersion requirementVersion,
                                                                   SupportedLanguage aiPromptLanguage) {
        List<PromptDto> promptDtos = promptDisplayDao.findAllForClassicTcGenerationByReqVersionId(requirementVersionId);
        Map<String, Object> variableValueByPlaceholder = getVariableValueByPlaceholder(requirementVersion, aiPromptLanguage);
        promptDtos.forEach(promptDto -> {
            String userPromptTemplate = promptDto.getUserPromptTemplate();
            if (userPromptTemplate == null) {
               throw new IllegalArgumentException("User prompt cannot be null");
            }
            // prompt with html escape and <br> preservation for legit line breaks
            String htmlPrompt = HtmlUtils.htmlEscape(userPromptTemplate).replace("\n", "<br>");
            // Handlebars braces are not HTML-special, so placeholders survive the escaping and are
            // filled here. The substituted requirement values are added after escaping, so the
            // htmlEscape call does not touch them.
            String userPromptWithRealValues = HandlebarsTemplateRenderer.renderTemplate(htmlPrompt, variableValueByPlaceholder);
            promptDto.setUserPromptTemplate(userPromptWithRealValues);
        });
        return promptDtos;
    }

    /**
     * Pairs the server's combined file-size cap, in megabytes, with its supported formats as
     * parsed by DocumentContextLimitsHelper.
     */
    private DocumentContextLimitsDto toDocumentContextLimitsDto(AiServer aiServer) {
        return new DocumentContextLimitsDto(
            aiServer.getDocumentContextMaxCombinedFilesSizeMb(),
            DocumentContextLimitsHelper.parseSupportedFormats(aiServer.getDocumentContextSupportedFormats())
        );
    }

    /**
     * Result shape is { requirement: { name, criticality, category, nature, description,
     * reference? } }. Criticality uses the enum constant name as its translation code. Nature is
     * HIGH_LEVEL or CLASSIC before translation.
     */
    private Map<String, Object> getVariableValueByPlaceholder(RequirementVersion requirementVersion, SupportedLanguage aiPromptLanguage) {
        String criticalityCode = requirementVersion.getCriticality().name();
        String categoryCode = requirementVersion.getCategory().getCode();
        String natureCode = requirementVersion.getRequirement().isHighLevel() ? HIGH_LEVEL : CLASSIC;

        Map<String, Object> requirementMap = new HashMap<>();
        requirementMap.put(NAME, requirementVersion.getName());
        requirementMap.put(CRITICALITY, translationService.translate(aiPromptLanguage, CRITICALITY, criticalityCode));
        // Hibernate.getClass resolves the actual class behind a lazy proxy
        if (Hibernate.getClass(requirementVersion.getCategory()).equals(UserListItem.class)) {
            // category is custom : don't need to translate
            requirementMap.put(CATEGORY, categoryCode);
        } else {
            // Built-in categories are translated by their code; only UserListItem categories
            // bypass translation.
            requirementMap.put(CATEGORY, translationService.translate(aiPromptLanguage, CATEGORY, categoryCode));
        }
        requirementMap.put(NATURE, translationService.translate(aiPromptLanguage, NATURE, natureCode));
        requirementMap.put(DESCRIPTION, requirementVersion.getDescription());
        String reference = requirementVersion.getReference();
        // Reference is left out when null or blank, such as "  ", so the key is simply absent for
        // templates instead of holding an empty value.
        if (reference != null && !reference.isBlank()) {
            requirementMap.put(REFERENCE, reference);
        }

        Map<String, Object> variableValueByPlaceholder = new HashMap<>();
        variableValueByPlaceholder.put(REQUIREMENT, requirementMap);
        return variableValueByPlaceholder;
    }

    /**
     * Empty or null node ids return an empty list before any permission check or query. Otherwise
     * READ is checked on the node ids as TestCase objects before they are turned into test case
     * ids.
     */
    @Override
    @IsUltimateLicenseAvailable
    public List<AiTestCaseDataDto> findTestCasesForAiContext(List<Long> nodeIds, Long promptId) {
        if (nodeIds == null || nodeIds.isEmpty()) {
            return Collections.emptyList();
        }

        permissionEvaluationService.checkPermission(
                nodeIds,
                Permissions.READ.name(),
                TestCase.class.getName()
        );

        List<Long> testCaseIds = testCaseDao.findAllTestCaseIdsByNodeIds(nodeIds);
        if (testCaseIds.isEmpty()) {
            return Collections.emptyList();
        }

        // A null prompt id, or an unknown one, gives a null wrapper template.
        String contextWrapperTemplate = findContextWrapperTemplate(promptId);

        return renderTestCaseData(testCaseIds, contextWrapperTemplate);
    }

    /**
     * Output follows the entries of the names map, so an id the DAO gives no name for is left out.
     * For a name with no rendered context, a null context is passed to extractAllImagesInfo.
     */
    private List<AiTestCaseDataDto> renderTestCaseData(List<Long> testCaseIds, String contextWrapperTemplate) {
        Map<Long, String> contextsById =
            aiContextRendererService.renderTestCaseContexts(contextWrapperTemplate, testCaseIds, IMAGE_ANALYSIS_LANGUAGE, IMAGE_ANALYSIS_LANGUAGE);
        Map<Long, String> namesById = testCaseDao.findNameByTestCaseId(testCaseIds);
        return namesById.entrySet().stream()
                .map(e -> new AiTestCaseDataDto(
                        e.getKey(),
                        e.getValue(),
                        messageChunkParser.extractAllImagesInfo(contextsById.get(e.getKey()))
                ))
                .toList();
    }

    /**
     * Takes requirement ids, not version ids. Permission is checked on Requirement, then each
     * requirement is resolved to its current version.
     */
    @Override
    @IsUltimateLicenseAvailable
    public List<AiRequirementVersionDataDto> findRequirementsForAiContext(List<Long> requirementIds, Long promptId) {
        if (requirementIds == null || requirementIds.isEmpty()) {
            return Collections.emptyList();
        }

        permissionEvaluationService.checkPermission(
                requirementIds,
                Permissions.READ.name(),
                Requirement.class.getName()
        );

        List<RequirementVersion> requirementVersions =
                verifiedRequirementsManagerService.findCurrentRequirementVersions(requirementIds);

        String contextWrapperTemplate = findContextWrapperTemplate(promptId);

        return requirementVersions.stream()
                .map(reqVersion -> toRequirementDataDto(reqVersion, contextWrapperTemplate))
                .toList();
    }

    /**
     * Renders a minimal DTO of id, name and description first. The rendered text is then scanned
     * for images, and the result is a second DTO carrying the same three fields plus that image
     * info.
     */
    private AiRequirementVersionDataDto toRequirementDataDto(RequirementVersion reqVersion, String contextWrapperTemplate) {
        AiRequirementVersionDataDto minimalDto =
                new AiRequirementVersionDataDto(reqVersion.getId(), reqVersion.getName(), reqVersion.getDescription());
        String renderedContext =
            aiContextRendererService.renderRequirementContext(contextWrapperTemplate, minimalDto);
        return new AiRequirementVersionDataDto(
                reqVersion.getId(),
                reqVersion.getName(),
                reqVersion.getDescription(),
            messageChunkParser.extractAllImagesInfo(renderedContext));
    }

    /**
     * Only parses the given message text; no entity is loaded here.
     */
    @Override
    @IsUltimateLicenseAvailable
    public List<AiRichTextImageInfoDto> findSourceRequirementImagesInfo(String userMessage) {
        return messageChunkParser.extractAttachmentImagesInfo(userMessage);
    }

    /**
     * Gives the same four lists the view uses, but rendered with the wrapper template of the
     * prompt the user picked, so sizes can be refreshed without rebuilding the view.
     */
    @Override
    @IsUltimateLicenseAvailable
    @PreAuthorize("hasPermission(#requirementVersionId, 'org.bravibex.tm.domain.requirement.RequirementVersion' , 'READ')"
        + " or hasRole('ROLE_ADMIN')")
    @Transactional(readOnly = true)
    public AiRecomputedContextSizesDto recomputeContextSizes(
            Long requirementVersionId, Long promptId,
            List<Long> providedRequirementVersionIds, List<Long> providedTestCaseIds) {
        RequirementVersion requirementVersion = loadRequirementVersion(requirementVersionId);
        String contextWrapperTemplate = findContextWrapperTemplate(promptId);
        return new AiRecomputedContextSizesDto(
            findVerifyingTestCases(requirementVersion, contextWrapperTemplate),
            findLinkedRequirements(requirementVersion, contextWrapperTemplate),
                findProvidedRequirements(providedRequirementVersionIds, contextWrapperTemplate),
                findProvidedTestCases(providedTestCaseIds, contextWrapperTemplate));
    }

    /**
     * Unlike findRequirementsForAiContext, these ids are already version ids, so READ is checked
     * on RequirementVersion and the versions are loaded directly instead of resolving current
     * versions.
     */
    private List<AiRequirementVersionDataDto> findProvidedRequirements(
            List<Long> requirementVersionIds, String contextWrapperTemplate) {
        if (requirementVersionIds == null || requirementVersionIds.isEmpty()) {
            return Collections.emptyList();
        }
        permissionEvaluationService.checkPermission(
                requirementVersionIds, Permissions.READ.name(), RequirementVersion.class.getName());
        List<RequirementVersion> reqVersions = requirementVersionDao.findAllById(requirementVersionIds);
        return reqVersions.stream().map(rv -> toRequirementDataDto(rv, contextWrapperTemplate)).toList();
    }

    /**
     * READ on the ids as TestCase is checked, and then rendering is the same as for
     * findTestCasesForAiContext.
     */
    private List<AiTestCaseDataDto> findProvidedTestCases(
            List<Long> testCaseIds, String contextWrapperTemplate) {
        if (testCaseIds == null || testCaseIds.isEmpty()) {
            return Collections.emptyList();
        }
        permissionEvaluationService.checkPermission(
                testCaseIds, Permissions.READ.name(), TestCase.class.getName());
        return renderTestCaseData(testCaseIds, contextWrapperTemplate);
    }

    /**
     * Pipeline: collect the verified version ids, keep test cases in readable libraries, load and
     * sort them, render each context, then measure the images in each rendered context.
     */
    private List<AiVerifyingTestCaseDataDto> findVerifyingTestCases(RequirementVersion requirementVersion,
                                                                     String contextWrapperTemplate) {
        Set<Long> verifiedRequirementVersionIds = collectVerifiedRequirementVersionIds(requirementVersion);
        List<Long> readableTestCaseIds = findReadableVerifyingTestCaseIds(verifiedRequirementVersionIds);
        if (readableTestCaseIds.isEmpty()) {
            return Collections.emptyList();
        }
        // Sorting ignores case, so "login" comes before "Logout". The image reports below are
        // built from this sorted order.
        List<TestCase> testCases = testCaseDao.findAllForAiContext(readableTestCaseIds).stream()
                .sorted(Comparator.comparing(TestCase::getName, String.CASE_INSENSITIVE_ORDER))
                .toList();
        Map<Long, String> renderedContextByTestCaseId =
            aiContextRendererService.renderVerifyingTestCaseContexts(
                contextWrapperTemplate, testCases, IMAGE_ANALYSIS_LANGUAGE, IMAGE_ANALYSIS_LANGUAGE);
        Map<Long, AiRichTextImagesReportDto> imagesReportByTestCaseId =
            resolveRichTextImagesReports(testCases.stream().map(TestCase::getId).toList(), renderedContextByTestCaseId);
        return testCases.stream()
                .map(tc -> toVerifyingTestCaseDto(tc, imagesReportByTestCaseId.get(tc.getId())))
                .toList();
    }

    /**
     * Shared by the view and the recompute paths, so both report an unknown id the same way.
     */
    private RequirementVersion loadRequirementVersion(Long requirementVersionId) {
        return requirementVersionDao.findById(requirementVersionId)
                .orElseThrow(() -> new IllegalArgumentException("Requirement version not found: " + requirementVersionId));
    }

    /**
     * The source version's own id is always included. For a high-level requirement, the current
     * versions of its linked standard requirements and all their descendants are added. For
     * example, high-level H linked to R1, where R1 has a child R2, gives {source, current(R1),
     * current(R2)}. The HashSet collapses duplicates.
     */
    private Set<Long> collectVerifiedRequirementVersionIds(RequirementVersion requirementVersion) {
        Set<Long> versionIds = new HashSet<>();
        versionIds.add(requirementVersion.getId());
        if (!requirementVersion.getRequirement().isHighLevel()) {
            return versionIds;
        }
        Set<Long> linkedRequirementIds =
                highLevelRequirementDisplayDao.findStandardRequirementsByHighLvlReqId(requirementVersion.getRequirement().getId());
        // No linked standard requirements means no descendant lookup is needed; only the source
        // version is verified.
        if (linkedRequirementIds.isEmpty()) {
            return versionIds;
        }

        Set<Long> linkedAndDescendantIds = new HashSet<>(linkedRequirementIds);
        linkedAndDescendantIds.addAll(requirementDao.findDescendantRequirementIds(linkedRequirementIds));
        versionIds.addAll(requirementDao.findRequirementCurrentVersionIdsFromRequirementIds(linkedAndDescendantIds));
        return versionIds;
    }

    /**
     * Coverage is grouped by test case library, so a library the user cannot read drops its whole
     * group with one permission check per library instead of one per test case.
     */
    private List<Long> findReadableVerifyingTestCaseIds(Set<Long> requirementVersionIds) {
        return requirementVersionCoverageDao.findVerifyingTestCaseIdsGroupedByLibraryIdForReqVersionIds(List.copyOf(requirementVersionIds))
                .entrySet().stream()
                .filter(entry -> canReadTestCaseLibrary(entry.getKey()))
                .flatMap(entry -> entry.getValue().stream())
                .toList();
    }

    /**
     * Two passes. The first gathers each item's image references and merges all attachment UUIDs
     * and legacy ids, so sizes and types come from just two batched lookups. The second builds
     * each item's report from those shared maps.
     */
    private Map<Long, AiRichTextImagesReportDto> resolveRichTextImagesReports(
            List<Long> itemIds, Map<Long, String> renderedContextByItemId) {
        Map<Long, AiRichTextImageRefsDto> imageRefsByItemId = new HashMap<>();
        Set<String> attachmentUuids = new HashSet<>();
        Set<Long> legacyAttachmentIds = new HashSet<>();
        for (Long itemId : itemIds) {
            AiRichTextImageRefsDto imageRefs = messageChunkParser.extractImageRefs(renderedContextByItemId.get(itemId));
            imageRefsByItemId.put(itemId, imageRefs);
            attachmentUuids.addAll(imageRefs.attachmentUuids());
            legacyAttachmentIds.addAll(imageRefs.legacyAttachmentIds());
        }
        Map<String, AttachmentDisplayDao.AttachmentSizeAndType> attachmentsByUuid =
            attachmentDisplayDao.findSizeAndTypeByUuids(attachmentUuids);
        Map<Long, AttachmentDisplayDao.AttachmentSizeAndType> attachmentsById =
            attachmentDisplayDao.findSizeAndTypeByIds(legacyAttachmentIds);
        Map<Long, AiRichTextImagesReportDto> imagesReportByItemId = new HashMap<>();
        imageRefsByItemId.forEach((itemId, imageRefs) ->
            imagesReportByItemId.put(itemId, richTextImagesReport(imageRefs, attachmentsByUuid, attachmentsById)));
        return imagesReportByItemId;
    }

    /**
     * Images are removed from the description because their size and types already travel in the
     * separate images report.
     */
    private AiVerifyingTestCaseDataDto toVerifyingTestCaseDto(
            TestCase testCase, AiRichTextImagesReportDto imagesInfo) {
        return new AiVerifyingTestCaseDataDto(
                testCase.getId(),
                testCase.getReference(),
                testCase.getName(),
                messageChunkParser.removeImages(testCase.getDescription()),
            imagesInfo);
    }

    /**
     * Total size is the inline data-image bytes plus every referenced attachment's size.
     * Extensions keep first-seen order with no repeats. For example, 1000 bytes of png data plus a
     * 2000-byte attachment whose normalized type is png and one unknown legacy id give size 3000
     * and extensions [png, unknown].
     */
    private static AiRichTextImagesReportDto richTextImagesReport(
            AiRichTextImageRefsDto imageRefs,
            Map<String, AttachmentDisplayDao.AttachmentSizeAndType> attachmentsByUuid,
            Map<Long, AttachmentDisplayDao.AttachmentSizeAndType> attachmentsById) {
        long size = imageRefs.dataImagesSizeBytes();
        Set<String> extensions = new LinkedHashSet<>(imageRefs.dataImageExtensions());

        for (String uuid : imageRefs.attachmentUuids()) {
            size += collectAttachmentImageInfo(attachmentsByUuid.get(uuid), extensions);
        }
        for (Long legacyId : imageRefs.legacyAttachmentIds()) {
            size += collectAttachmentImageInfo(attachmentsById.get(legacyId), extensions);
        }

        return new AiRichTextImagesReportDto(size, List.copyOf(extensions));
    }

    /**
     * A reference that the lookup did not find adds "unknown" and counts zero bytes. A found
     * attachment with a null size also counts zero, but its normalized type is still recorded.
     */
    private static long collectAttachmentImageInfo(
            AttachmentDisplayDao.AttachmentSizeAndType att, Set<String> extensions) {
        if (att == null) {
            extensions.add("unknown");
            return 0L;
        }
        extensions.add(MessageChunkParser.normalizeImageExtension(att.type()));
        return att.size() != null ? att.size() : 0L;
    }

    /**
     * True for the admin role or READ on the given TestCaseLibrary id.
     */
    private boolean canReadTestCaseLibrary(Long testCaseLibraryId) {
        return permissionEvaluationService.hasRoleOrPermissionOnObject(
                ROLE_ADMIN, Permissions.READ.name(), testCaseLibraryId,
                "org.bravibex.tm.domain.testcase.TestCaseLibrary");
    }

    /**
     * The resolver supplies candidate versions plus the maps used to label each link. With no
     * candidates the method returns at once without querying display data or checking permissions.
     */
    private List<AiLinkedRequirementDataDto> findLinkedRequirements(
            RequirementVersion sourceVersion, String contextWrapperTemplate) {
        AiLinkedRequirementResolver.LinkedRequirementCandidates candidates =
            aiLinkedRequirementResolver.resolveCandidates(sourceVersion);
        if (candidates.candidateVersionIds().isEmpty()) {
            return Collections.emptyList();
        }

        List<AiTestCaseGenerationDisplayDao.AiLinkedRequirementVersionData> linkedVersions =
            findReadableLinkedVersionsSortedByName(candidates.candidateVersionIds());
        Map<Long, AiRichTextImagesReportDto> imagesReportByVersionId =
            resolveLinkedRequirementImagesReports(linkedVersions, contextWrapperTemplate);
        return linkedVersions.stream()
                .map(linked -> toLinkedRequirementDto(
                        linked,
                        candidates.structuralTypeByRequirementId(),
                        candidates.customRoleByVersionId(),
                    imagesReportByVersionId.get(linked.versionId())))
                .toList();
    }

    /**
     * Each distinct library is checked once. Versions in unreadable libraries are dropped, and the
     * rest are sorted by name ignoring case.
     */
    private List<AiTestCaseGenerationDisplayDao.AiLinkedRequirementVersionData>
    findReadableLinkedVersionsSortedByName(Set<Long> candidateVersionIds) {
        List<AiTestCaseGenerationDisplayDao.AiLinkedRequirementVersionData> candidateVersions =
            aiTestCaseGenerationDisplayDao.findLinkedRequirementDisplayData(candidateVersionIds);
        Set<Long> readableLibraryIds = candidateVersions.stream()
            .map(AiTestCaseGenerationDisplayDao.AiLinkedRequirementVersionData::libraryId)
            .distinct()
            .filter(this::canReadRequirementLibrary)
            .collect(Collectors.toSet());
        return candidateVersions.stream()
            .filter(linked -> readableLibraryIds.contains(linked.libraryId()))
            .sorted(Comparator.comparing(AiTestCaseGenerationDisplayDao.AiLinkedRequirementVersionData::name,
                String.CASE_INSENSITIVE_ORDER))
            .toList();
    }

    /**
     * Each linked version is rendered from a minimal DTO of id, name and description. The shared
     * report builder then measures the images, keyed by version id.
     */
    private Map<Long, AiRichTextImagesReportDto> resolveLinkedRequirementImagesReports(
            List<AiTestCaseGenerationDisplayDao.AiLinkedRequirementVersionData> linkedVersions,
            String contextWrapperTemplate) {
        Map<Long, String> renderedContextByVersionId = new HashMap<>();
        for (AiTestCaseGenerationDisplayDao.AiLinkedRequirementVersionData linked : linkedVersions) {
            renderedContextByVersionId.put(
                linked.versionId(),
                aiContextRendererService.renderLinkedRequirementContext(
                    contextWrapperTemplate,
                    new AiRequirementVersionDataDto(linked.versionId(), linked.name(), linked.description())
                )
            );
        }
        return resolveRichTextImagesReports(
            linkedVersions.stream().map(AiTestCaseGenerationDisplayDao.AiLinkedRequirementVersionData::versionId).toList(),
            renderedContextByVersionId
        );
    }

    /**
     * True for the admin role or READ on the given RequirementLibrary id.
     */
    private boolean canReadRequirementLibrary(Long requirementLibraryId) {
        return permissionEvaluationService.hasRoleOrPermissionOnObject(
                ROLE_ADMIN, Permissions.READ.name(), requirementLibraryId,
                "org.bravibex.tm.domain.requirement.RequirementLibrary");
    }

    /**
     * Structural link types are keyed by requirement id and custom roles by version id. A
     * requirement with no structural entry counts as CUSTOM, and only CUSTOM links carry a role,
     * which can still be null when none is mapped. The description has its images removed before
     * HTML sanitizing.
     */
    private AiLinkedRequirementDataDto toLinkedRequirementDto(
            AiTestCaseGenerationDisplayDao.AiLinkedRequirementVersionData linked,
            Map<Long, AiLinkedRequirementLinkType> structuralTypeByRequirementId,
            Map<Long, String> customRoleByVersionId,
            AiRichTextImagesReportDto imagesInfo) {
        AiLinkedRequirementLinkType linkType = structuralTypeByRequirementId.getOrDefault(
                linked.requirementId(), AiLinkedRequirementLinkType.CUSTOM);
        String role = AiLinkedRequirementLinkType.CUSTOM == linkType
                ? customRoleByVersionId.get(linked.versionId())
                : null;
        return new AiLinkedRequirementDataDto(linked.versionId(), linkType, role,
                linked.reference(), linked.name(),
                HTMLSanitizeUtils.cleanHtml(
                    messageChunkParser.removeImages(linked.description())),
        imagesInfo);
    }

    /**
     * A null id skips the lookup. An id with no matching prompt also yields null.
     */
    private String findContextWrapperTemplate(Long promptId) {
        if (promptId == null) {
            return null;
        }
        return promptDao.findById(promptId).map(Prompt::getContextWrapperTemplate).orElse(null);
    }
}
