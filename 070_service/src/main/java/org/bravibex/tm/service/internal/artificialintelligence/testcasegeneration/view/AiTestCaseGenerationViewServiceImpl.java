/*
 * Serves the AI test case generation view for one requirement version. getAiTestCaseGenerationView
 * loads the version, resolves its project and prompt language, and fetches the prompts. It also
 * loads the project's AI configuration and server for the use that the generation format maps to.
 * Verifying test cases and linked requirements are rendered with the initially selected prompt's
 * context wrapper template. recomputeContextSizes rebuilds those two lists, plus user-provided
 * requirements and test cases, for another prompt. Lookups for selected nodes are delegated to
 * AiSelectedNodeContextService. Every public method requires the license annotation, and all but
 * findSourceRequirementImagesInfo also carry a PreAuthorize expression.
 */
package org.bravibex.tm.service.internal.artificialintelligence.testcasegeneration.view;

import java.util.Collections;
import java.util.List;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.aiserver.AiProvider;
import org.bravibex.tm.domain.aiserver.AiServer;
import org.bravibex.tm.domain.artificialintelligence.AiTestCaseGenerationFormat;
import org.bravibex.tm.domain.artificialintelligence.AiUseName;
import org.bravibex.tm.domain.artificialintelligence.ProjectAiConfiguration;
import org.bravibex.tm.domain.bdd.SupportedLanguage;
import org.bravibex.tm.domain.requirement.RequirementVersion;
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
import org.bravibex.tm.service.internal.dto.AiRecomputedContextSizesDto;
import org.bravibex.tm.service.internal.dto.AiRequirementVersionDataDto;
import org.bravibex.tm.service.internal.dto.AiRichTextImageInfoDto;
import org.bravibex.tm.service.internal.dto.AiTestCaseDataDto;
import org.bravibex.tm.service.internal.dto.AiVerifyingTestCaseDataDto;
import org.bravibex.tm.service.internal.dto.RequirementRedirectionDataDto;
import org.bravibex.tm.service.internal.repository.AiServerDao;
import org.bravibex.tm.service.internal.repository.AiUseDao;
import org.bravibex.tm.service.internal.repository.CustomRequirementVersionDao;
import org.bravibex.tm.service.internal.repository.GenericProjectDao;
import org.bravibex.tm.service.internal.repository.ProjectAiConfigurationDao;
import org.bravibex.tm.service.internal.repository.RequirementDao;
import org.bravibex.tm.service.internal.repository.RequirementVersionDao;
import org.bravibex.tm.service.internal.repository.display.AttachmentDisplayDao;

/**
 * The class-level transaction wraps every public method; findPromptSetVersion and
 * recomputeContextSizes narrow it to read-only.
 */
@Service
@Transactional
public class AiTestCaseGenerationViewServiceImpl
        implements AiTestCaseGenerationViewService {
    private final RequirementVersionDao requirementVersionDao;
    private final GenericProjectDao projectDao;
    private final ProjectAiConfigurationDao projectAiConfigurationDao;
    private final AiUseDao aiUseDao;
    private final AiServerDao aiServerDao;
    private final AttachmentDisplayDao attachmentDisplayDao;
    private final RequirementDao requirementDao;
    private final MessageChunkParser messageChunkParser;
    private final AiGenerationPromptService generationPromptService;
    private final AiVerifyingTestCaseContextService verifyingTestCaseContextService;
    private final AiLinkedRequirementContextService linkedRequirementContextService;
    private final AiSelectedNodeContextService selectedNodeContextService;

    public AiTestCaseGenerationViewServiceImpl(
            RequirementVersionDao requirementVersionDao,
            GenericProjectDao projectDao,
            ProjectAiConfigurationDao projectAiConfigurationDao,
            AiUseDao aiUseDao,
            AiServerDao aiServerDao,
            AttachmentDisplayDao attachmentDisplayDao,
            RequirementDao requirementDao,
            MessageChunkParser messageChunkParser,
            AiGenerationPromptService generationPromptService,
            AiVerifyingTestCaseContextService verifyingTestCaseContextService,
            AiLinkedRequirementContextService linkedRequirementContextService,
            AiSelectedNodeContextService selectedNodeContextService) {
        this.requirementVersionDao = requirementVersionDao;
        this.projectDao = projectDao;
        this.projectAiConfigurationDao = projectAiConfigurationDao;
        this.aiUseDao = aiUseDao;
        this.aiServerDao = aiServerDao;
        this.attachmentDisplayDao = attachmentDisplayDao;
        this.requirementDao = requirementDao;
        this.messageChunkParser = messageChunkParser;
        this.generationPromptService = generationPromptService;
        this.verifyingTestCaseContextService = verifyingTestCaseContextService;
        this.linkedRequirementContextService = linkedRequirementContextService;
        this.selectedNodeContextService = selectedNodeContextService;
    }

    /**
     * Access needs READ on the requirement version or the admin role, and also at least one test
     * case creation permission or admin.
     */
    @Override
    @IsUltimateLicenseAvailable
    @PreAuthorize(
            "(hasPermission(#requirementVersionId, 'org.bravibex.tm.domain.requirement.RequirementVersion' , 'READ')"
                    + " or hasRole('ROLE_ADMIN'))"
                    + " and @'bravibex.core.security.PermissionEvaluationService'.hasAtLeastOneTestCaseCreationPermissionOrAdmin()")
    public AiTestCaseGenerationViewDto getAiTestCaseGenerationView(
            Long requirementVersionId, AiTestCaseGenerationFormat format) {
        // Loaded first, so an unknown id fails with IllegalArgumentException before any other
        // lookup.
        RequirementVersion requirementVersion = loadRequirementVersion(requirementVersionId);

        // The use name drawn from the format selects both the prompts offered and the project AI
        // configuration used below.
        AiUseName aiUseName = format.toAiUseName();

        CustomRequirementVersionDao.ProjectIdAndName projectIdAndName =
                requirementVersionDao.findProjectIdAndNameByRequirementVersionId(requirementVersionId);
        Long projectId = projectIdAndName.projectId();
        // The stored language string must match a SupportedLanguage constant name exactly;
        // otherwise valueOf throws IllegalArgumentException.
        SupportedLanguage aiPromptLanguage =
                SupportedLanguage.valueOf(projectDao.findAiPromptLanguageByProjectId(projectId));

        List<PromptDto> prompts =
                generationPromptService.findAllPromptsByRequirementVersionId(
                        requirementVersionId, requirementVersion, aiPromptLanguage, aiUseName);

        // The configuration is keyed by project and AI use, so each format can point to its own
        // server and prompt set.
        Long aiUseId = aiUseDao.findAiUseIdByUse(aiUseName);
        ProjectAiConfiguration configuration =
                projectAiConfigurationDao.findByProjectIdAndAiUseId(projectId, aiUseId);

        // A missing configuration, server or prompt set is reported as a bad project
        // configuration, naming the project id and use.
        if (configuration == null || configuration.getAiServer() == null || configuration.getPromptSet() == null) {
            throw new AiBadProjectConfigurationException(projectId, aiUseName.name());
        }

        PromptSetDto promptSetDto =
                new PromptSetDto(
                        configuration.getPromptSet().getId(),
                        configuration.getPromptSet().getName(),
                        configuration.getPromptSet().getVersion());

        // The server is reloaded by the id held in the configuration; if that row is absent,
        // AiServerNotConfiguredException is thrown.
        AiServer aiServer =
                aiServerDao
                        .findById(configuration.getAiServer().getId())
                        .orElseThrow(AiServerNotConfiguredException::new);

        DocumentContextLimitsDto documentContextLimitsDto = toDocumentContextLimitsDto(aiServer);

        AiTestCaseGenerationViewDto.ProjectIdAndName projectIdAndNameDto =
                new AiTestCaseGenerationViewDto.ProjectIdAndName(projectId, projectIdAndName.projectName());

        // The server's provider decides whether attachments are offered: none for a custom
        // provider.
        List<AttachmentDto> requirementAttachments =
                findRequirementAttachments(requirementVersion, aiServer.getProvider());

        // The initially selected prompt may be null. The template passed to both context services
        // is then null, and the view reports no selected prompt id.
        PromptDto initiallySelectedPrompt = generationPromptService.initiallySelectedPrompt(prompts);
        String contextWrapperTemplate =
                initiallySelectedPrompt == null ? null : initiallySelectedPrompt.getContextWrapperTemplate();
        List<AiVerifyingTestCaseDataDto> verifyingTestCases =
                verifyingTestCaseContextService.findVerifyingTestCases(
                        requirementVersion, contextWrapperTemplate);
        List<AiLinkedRequirementDataDto> linkedRequirements =
                linkedRequirementContextService.findLinkedRequirements(
                        requirementVersion, contextWrapperTemplate);

        // Bundles the prompts, the selected prompt id, document limits, provider, project, prompt
        // set, attachments and both rendered context lists.
        return new AiTestCaseGenerationViewDto(
                prompts,
                initiallySelectedPrompt == null ? null : initiallySelectedPrompt.getId(),
                documentContextLimitsDto,
                aiServer.getProvider(),
                projectIdAndNameDto,
                promptSetDto,
                requirementAttachments,
                verifyingTestCases,
                linkedRequirements);
    }

    /**
     * Repeats the configuration check of getAiTestCaseGenerationView and returns only the prompt
     * set's version; it does not load the requirement version or the server.
     */
    @Override
    @IsUltimateLicenseAvailable
    @PreAuthorize(
            "(hasPermission(#requirementVersionId, 'org.bravibex.tm.domain.requirement.RequirementVersion' , 'READ')"
                    + " or hasRole('ROLE_ADMIN'))"
                    + " and @'bravibex.core.security.PermissionEvaluationService'.hasAtLeastOneTestCaseCreationPermissionOrAdmin()")
    @Transactional(readOnly = true)
    public int findPromptSetVersion(Long requirementVersionId, AiTestCaseGenerationFormat format) {
        AiUseName aiUseName = format.toAiUseName();

        Long projectId = requirementVersionDao.findProjectIdByRequirementVersionId(requirementVersionId);

        Long aiUseId = aiUseDao.findAiUseIdByUse(aiUseName);
        ProjectAiConfiguration configuration =
                projectAiConfigurationDao.findByProjectIdAndAiUseId(projectId, aiUseId);

        if (configuration == null || configuration.getAiServer() == null || configuration.getPromptSet() == null) {
            throw new AiBadProjectConfigurationException(projectId, aiUseName.name());
        }

        return configuration.getPromptSet().getVersion();
    }

    /**
     * Only the creation-permission check guards this entry point; READ on each node is checked
     * inside the delegate.
     */
    @Override
        @IsUltimateLicenseAvailable
        @PreAuthorize(
                "@'bravibex.core.security.PermissionEvaluationService'.hasAtLeastOneTestCaseCreationPermissionOrAdmin()")
    public List<AiTestCaseDataDto> findTestCasesForAiContext(List<Long> nodeIds, Long promptId) {
        return selectedNodeContextService.findTestCasesForAiContext(nodeIds, promptId);
    }

    /**
     * Only the creation-permission check guards this entry point; READ on each requirement is
     * checked inside the delegate.
     */
    @Override
    @IsUltimateLicenseAvailable
        @PreAuthorize(
                "@'bravibex.core.security.PermissionEvaluationService'.hasAtLeastOneTestCaseCreationPermissionOrAdmin()")
    public List<AiRequirementVersionDataDto> findRequirementsForAiContext(
            List<Long> requirementIds, Long promptId) {
        return selectedNodeContextService.findRequirementsForAiContext(requirementIds, promptId);
    }

        /**
         * Guarded only by the license annotation; it parses the given message text and loads
         * nothing by id.
         */
        @Override
        @IsUltimateLicenseAvailable
        public List<AiRichTextImageInfoDto> findSourceRequirementImagesInfo(String userMessage) {
                return messageChunkParser.extractAttachmentImagesInfo(userMessage);
        }

    /**
     * Reports the owning requirement, whether this version is its current one and whether it is
     * high level. For example, version 12 of requirement 5, whose current version is 14, gives
     * isCurrentVersion false.
     */
    @Override
    @IsUltimateLicenseAvailable
    @PreAuthorize(
            "(hasPermission(#requirementVersionId, 'org.bravibex.tm.domain.requirement.RequirementVersion' , 'READ')"
                    + " or hasRole('ROLE_ADMIN'))"
                    + " and @'bravibex.core.security.PermissionEvaluationService'.hasAtLeastOneTestCaseCreationPermissionOrAdmin()")
    public RequirementRedirectionDataDto findRequirementRedirectionData(Long requirementVersionId) {
        Long requirementId = requirementDao.findRequirementIdFromVersionId(requirementVersionId);
        // Calling equals on the caller's Long compares values, not boxed identity; a null current
        // version id simply yields false.
        boolean isCurrentVersion =
                requirementVersionId.equals(
                        requirementDao.findRequirementCurrentVersionIdFromRequirementId(requirementId));
        boolean isHighLevel = requirementDao.isHighLevelRequirementVersion(requirementVersionId);
        return new RequirementRedirectionDataDto(requirementId, isCurrentVersion, isHighLevel);
    }

    /**
     * Recomputes the context data of the verifying test cases, linked requirements, provided
     * requirements and provided test cases, applying the wrapper template of the given prompt.
     */
    @Override
    @IsUltimateLicenseAvailable
    @PreAuthorize(
            "(hasPermission(#requirementVersionId, 'org.bravibex.tm.domain.requirement.RequirementVersion' , 'READ')"
                    + " or hasRole('ROLE_ADMIN'))"
                    + " and @'bravibex.core.security.PermissionEvaluationService'.hasAtLeastOneTestCaseCreationPermissionOrAdmin()")
    @Transactional(readOnly = true)
    public AiRecomputedContextSizesDto recomputeContextSizes(
            Long requirementVersionId,
            Long promptId,
            List<Long> providedRequirementVersionIds,
            List<Long> providedTestCaseIds) {
        // Loading the version first makes an unknown id fail before the template is resolved or
        // anything is rendered.
        RequirementVersion requirementVersion = loadRequirementVersion(requirementVersionId);
        // The template comes from the chosen prompt id rather than from the initially selected
        // prompt, so all four lists reflect the prompt the user switched to.
        String contextWrapperTemplate =
                generationPromptService.findContextWrapperTemplate(promptId);
        List<AiVerifyingTestCaseDataDto> verifyingTestCases =
                verifyingTestCaseContextService.findVerifyingTestCases(
                        requirementVersion, contextWrapperTemplate);
        List<AiLinkedRequirementDataDto> linkedRequirements =
                linkedRequirementContextService.findLinkedRequirements(
                        requirementVersion, contextWrapperTemplate);
        // The provided lists come back empty when their id lists are null or empty; otherwise READ
        // is checked on every id.
        List<AiRequirementVersionDataDto> providedRequirements =
                selectedNodeContextService.findProvidedRequirements(
                        providedRequirementVersionIds, contextWrapperTemplate);
        List<AiTestCaseDataDto> providedTestCases =
                selectedNodeContextService.findProvidedTestCases(
                        providedTestCaseIds, contextWrapperTemplate);
        return new AiRecomputedContextSizesDto(
                verifyingTestCases, linkedRequirements, providedRequirements, providedTestCases);
    }

    /**
     * Shared by the view and the recompute paths; a missing version becomes an
     * IllegalArgumentException naming the id.
     */
    private RequirementVersion loadRequirementVersion(Long requirementVersionId) {
        return requirementVersionDao
                .findById(requirementVersionId)
                .orElseThrow(
                        () ->
                                new IllegalArgumentException(
                                        "Requirement version not found: " + requirementVersionId));
    }

    /**
     * Loads the requirement version attachments, except for custom AI providers.
     */
    private List<AttachmentDto> findRequirementAttachments(
            RequirementVersion requirementVersion, AiProvider aiServerProvider) {
        // A custom provider gets an empty list, and no attachment query is made.
        if (AiProvider.CUSTOM == aiServerProvider) {
            return Collections.emptyList();
        }
        // The attachments are fetched through the id of the version's attachment list.
        return attachmentDisplayDao
                .findAttachmentListById(requirementVersion.getAttachmentList().getId())
                .getAttachments();
    }

    /**
     * Combines the server's maximum combined file size in megabytes with its supported formats,
     * parsed from the stored value by DocumentContextLimitsHelper.
     */
    private DocumentContextLimitsDto toDocumentContextLimitsDto(AiServer aiServer) {
        return new DocumentContextLimitsDto(
                aiServer.getDocumentContextMaxCombinedFilesSizeMb(),
                DocumentContextLimitsHelper.parseSupportedFormats(
                        aiServer.getDocumentContextSupportedFormats()));
    }
}
