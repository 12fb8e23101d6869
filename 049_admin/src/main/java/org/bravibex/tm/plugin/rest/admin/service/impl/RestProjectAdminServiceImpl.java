/*
 * Serves the project administration REST operations by handing bug tracker, SCM, plugin and
 * deletion work to the project manager services, and by reading and patching settings on the
 * GenericProject entity. It also keeps at most one AI configuration row per project and AI use: it
 * looks up the row id with jOOQ, then creates or changes the JPA entity. Single columns are read
 * straight from the database with DSLContext, while writes go through entities and DAOs. Most
 * methods require MANAGE_PROJECT on the target project or ROLE_ADMIN.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT_AI_CONFIGURATION;

import java.util.List;
import java.util.Objects;

import org.jooq.DSLContext;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.BindException;
import org.bravibex.tm.api.plugin.ConfigurablePlugin;
import org.bravibex.tm.domain.aiserver.AiServer;
import org.bravibex.tm.domain.artificialintelligence.AiUse;
import org.bravibex.tm.domain.artificialintelligence.AiUseName;
import org.bravibex.tm.domain.artificialintelligence.ProjectAiConfiguration;
import org.bravibex.tm.domain.bdd.SupportedLanguage;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.domain.promptset.PromptSet;
import org.bravibex.tm.plugin.rest.admin.jackson.model.AiPromptLanguageDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.AiUseDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ProjectAiConfigurationDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ProjectAutomationConfigurationDto;
import org.bravibex.tm.plugin.rest.admin.service.RestProjectAdminService;
import org.bravibex.tm.plugin.rest.admin.service.patcher.ProjectAutomationConfigurationPatcher;
import org.bravibex.tm.plugin.rest.admin.validators.ProjectAutomationConfigurationValidator;
import org.bravibex.tm.service.internal.repository.AiServerDao;
import org.bravibex.tm.service.internal.repository.AiUseDao;
import org.bravibex.tm.service.internal.repository.ProjectAiConfigurationDao;
import org.bravibex.tm.service.internal.repository.PromptSetDao;
import org.bravibex.tm.service.plugin.ConfigurablePluginManager;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.service.project.ProjectManagerService;

@Service
@Transactional
public class RestProjectAdminServiceImpl implements RestProjectAdminService {

    private final GenericProjectManagerService genericProjectManager;
    private final ProjectManagerService projectManager;
    private final ProjectAutomationConfigurationPatcher projectAutomationConfigurationPatcher;
    private final ProjectAutomationConfigurationValidator projectAutomationConfigurationValidator;
    private final ConfigurablePluginManager configurablePluginManager;
    private final ProjectAiConfigurationDao projectAiConfigurationDao;
    private final AiUseDao aiUseDao;
    private final PromptSetDao promptSetDao;
    private final AiServerDao aiServerDao;
    private final DSLContext dsl;

    public RestProjectAdminServiceImpl(
            GenericProjectManagerService genericProjectManager,
            ProjectManagerService projectManager,
            ProjectAutomationConfigurationPatcher projectAutomationConfigurationPatcher,
            ProjectAutomationConfigurationValidator projectAutomationConfigurationValidator,
            ConfigurablePluginManager configurablePluginManager,
            ProjectAiConfigurationDao projectAiConfigurationDao,
            AiUseDao aiUseDao,
            PromptSetDao promptSetDao,
            AiServerDao aiServerDao,
            DSLContext dsl) {
        this.genericProjectManager = genericProjectManager;
        this.projectManager = projectManager;
        this.projectAutomationConfigurationPatcher = projectAutomationConfigurationPatcher;
        this.projectAutomationConfigurationValidator = projectAutomationConfigurationValidator;
        this.configurablePluginManager = configurablePluginManager;
        this.projectAiConfigurationDao = projectAiConfigurationDao;
        this.aiUseDao = aiUseDao;
        this.promptSetDao = promptSetDao;
        this.aiServerDao = aiServerDao;
        this.dsl = dsl;
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public void deleteProjectByIds(List<Long> projectIds) {
        // All ids are deleted inside the single surrounding transaction, so an unchecked exception
        // on any id also undoes the deletions before it. An empty list does nothing.
        for (final Long projectId : projectIds) {
            projectManager.deleteProject(projectId);
        }
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') "+
            " or hasRole('ROLE_ADMIN')")
    public void changeBugTracker(Long projectId, Long bugtrackerId) {
        genericProjectManager.changeBugTracker(projectId, bugtrackerId);
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') "+
            " or hasRole('ROLE_ADMIN')")
    public void unbindBugTracker(long projectId) {
        genericProjectManager.removeBugTracker(projectId);
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') "+
            " or hasRole('ROLE_ADMIN')")
    public void bindScmRepository(long projectId, long scmRepositoryId) {
        genericProjectManager.bindScmRepository(projectId, scmRepositoryId);
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') "+
            " or hasRole('ROLE_ADMIN')")
    public void unbindScmRepository(long projectId) {
        genericProjectManager.unbindScmRepository(projectId);
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') "+
            " or hasRole('ROLE_ADMIN')")
    public ProjectAutomationConfigurationDto getProjectAutomationSettings(long projectId) {
        // The response is built from three fields of the loaded project, with no extra lookups.
        GenericProject project = genericProjectManager.findById(projectId);
        return new ProjectAutomationConfigurationDto(
                project.getBddImplementationTechnology(), project.getBddScriptLanguage(), project.getAutomationWorkflowType());
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT') "+
            " or hasRole('ROLE_ADMIN')")
    public ProjectAutomationConfigurationDto patchProjectAutomationConfiguration(ProjectAutomationConfigurationDto automConfDtoPatch, long projectId) throws BindException {
        GenericProject project = genericProjectManager.findById(projectId);

        // Validation runs before the patcher so that a rejected patch throws BindException before
        // the managed project entity has been touched.
        projectAutomationConfigurationValidator.validatePatchAutomationConfiguration(automConfDtoPatch, project);
        // The patcher writes the accepted values onto the loaded entity in place; nothing is saved
        // explicitly.
        projectAutomationConfigurationPatcher.patch(project, automConfDtoPatch);

        // A null workflow type means the field is absent from the patch and is left unchanged.
        // When it is present, it is applied through changeAutomationWorkflow using the enum
        // constant's name.
        if (automConfDtoPatch.getAutomationWorkflowType() != null) {
            genericProjectManager.changeAutomationWorkflow(projectId,
                    automConfDtoPatch.getAutomationWorkflowType().name());
        }
        // The response is read from the same entity after patching, so it reports the resulting
        // values rather than just echoing the patch.
        return new ProjectAutomationConfigurationDto(
                project.getBddImplementationTechnology(), project.getBddScriptLanguage(), project.getAutomationWorkflowType());
    }

    @Override
    public void activateProjectPluginById(long projectId, String pluginId) {
        // An unknown plugin id fails with IllegalArgumentException carrying that id, before any
        // project state is changed.
        ConfigurablePlugin plugin = configurablePluginManager.findById(pluginId)
                .orElseThrow(() -> new IllegalArgumentException("Could not find a plugin with ID %s".formatted(pluginId)));

        genericProjectManager.enablePlugin(projectId, plugin);
    }

    @Override
    public void deactivateProjectPluginById(long projectId, String pluginId, Boolean saveConfig) {
        configurablePluginManager.disableConfigurablePlugin(pluginId, projectId, saveConfig);
    }

    @Override
    public Long getAiServerId(Long projectId) {
        // jOOQ fetchOne returns null when no project row matches, and also when the column is
        // null, so callers get null in both cases.
        return dsl.select(PROJECT.AI_SERVER_ID)
                .from(PROJECT)
                .where(PROJECT.PROJECT_ID.eq(projectId))
                .fetchOne(PROJECT.AI_SERVER_ID);
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public Page<ProjectAiConfiguration> getProjectAiConfigurations(long projectId, Pageable pageable) {
        // Paging and sorting come entirely from the Pageable passed to the DAO.
        return projectAiConfigurationDao.findAllByProjectId(projectId, pageable);
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public ProjectAiConfiguration createOrUpdateProjectAiConfiguration(long projectId, ProjectAiConfigurationDto projectAiConfigurationDto) {
        // AiUseName.valueOf throws IllegalArgumentException when the DTO's text is not exactly the
        // name of an enum constant, so an invalid use is rejected before any lookup.
        Long aiUseId = aiUseDao.findAiUseIdByUse(AiUseName.valueOf(projectAiConfigurationDto.getAiUse()));
        // The (project, AI use) pair decides the path. For example, if project 5 has no row for
        // the requested use, the id is null and a new configuration is created; otherwise the
        // existing row is updated.
        Long projectAiConfigurationId = findProjectAiConfigurationIdByProjectIdAndAiUseId(projectId, aiUseId);
        if (Objects.isNull(projectAiConfigurationId)) {
            return createNewProjectAiConfiguration(projectAiConfigurationDto, projectId, aiUseId);
        }
        // The update path returns the managed entity without saving; the transaction persists its
        // changes.
        return updateProjectAiConfiguration(projectAiConfigurationDto, projectAiConfigurationId);
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public void deleteProjectAiConfiguration(long projectId, AiUseDto aiUseDto) {
        Long aiUseId = aiUseDao.findAiUseIdByUse(AiUseName.valueOf(aiUseDto.getAiUse()));
        Long projectAiConfigurationId = findProjectAiConfigurationIdByProjectIdAndAiUseId(projectId, aiUseId);
        // Deleting a configuration that does not exist is a silent no-op rather than an error.
        if (Objects.nonNull(projectAiConfigurationId)) {
            projectAiConfigurationDao.deleteById(projectAiConfigurationId);
        }
    }

    /**
     * The project is loaded fully, while the AI use, prompt set and server are attached as
     * getReferenceById proxies that do not query the database. A bad id therefore surfaces only
     * when the entity is flushed or a proxy is accessed.
     */
    private ProjectAiConfiguration createNewProjectAiConfiguration(ProjectAiConfigurationDto projectAiConfigurationDto, long projectId, long aiUseId) {
        ProjectAiConfiguration projectAiConfiguration = new ProjectAiConfiguration();
        projectAiConfiguration.setProject(genericProjectManager.findById(projectId));
        projectAiConfiguration.setAiUse(aiUseDao.getReferenceById(aiUseId));
        // A null prompt set id or server id leaves that association unset on the new
        // configuration.
        if (Objects.nonNull(projectAiConfigurationDto.getPromptSetId())) {
            projectAiConfiguration.setPromptSet(promptSetDao.getReferenceById(projectAiConfigurationDto.getPromptSetId()));
        }
        if (Objects.nonNull(projectAiConfigurationDto.getAiServerId())) {
            projectAiConfiguration.setAiServer(aiServerDao.getReferenceById(projectAiConfigurationDto.getAiServerId()));
        }
        projectAiConfigurationDao.save(projectAiConfiguration);
        return projectAiConfiguration;
    }

    /**
     * Only ids present in the DTO replace existing associations; a null id keeps the current
     * prompt set or server, so this path cannot clear them.
     */
    private ProjectAiConfiguration updateProjectAiConfiguration(ProjectAiConfigurationDto projectAiConfigurationDto, Long projectAiConfigurationId) {
        ProjectAiConfiguration projectAiConfiguration = projectAiConfigurationDao.getReferenceById(projectAiConfigurationId);
        if (Objects.nonNull(projectAiConfigurationDto.getPromptSetId())) {
            projectAiConfiguration.setPromptSet(promptSetDao.getReferenceById(projectAiConfigurationDto.getPromptSetId()));
        }
        if (Objects.nonNull(projectAiConfigurationDto.getAiServerId())) {
            projectAiConfiguration.setAiServer(aiServerDao.getReferenceById(projectAiConfigurationDto.getAiServerId()));
        }
        return projectAiConfiguration;
    }

    /**
     * Returns null when no row matches. jOOQ's fetchOne throws if more than one row has the same
     * project and AI use.
     */
    private Long findProjectAiConfigurationIdByProjectIdAndAiUseId(long projectId, Long aiUseId) {
        return dsl.select(PROJECT_AI_CONFIGURATION.PROJECT_AI_CONFIGURATION_ID)
                .from(PROJECT_AI_CONFIGURATION)
                .where(PROJECT_AI_CONFIGURATION.PROJECT_ID.eq(projectId).and(PROJECT_AI_CONFIGURATION.AI_USAGE_ID.eq(aiUseId)))
                .fetchOne(PROJECT_AI_CONFIGURATION.PROJECT_AI_CONFIGURATION_ID);
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public AiPromptLanguageDto getProjectAiPromptLanguage(long projectId) {
        return new AiPromptLanguageDto(findProjectAiPromptLanguage(projectId));
    }

    /**
     * Returns the stored language text, or null when no project row matches.
     */
    private String findProjectAiPromptLanguage(long projectId) {
        return dsl.select(PROJECT.AI_PROMPT_LANGUAGE)
                .from(PROJECT)
                .where(PROJECT.PROJECT_ID.eq(projectId))
                .fetchOne(PROJECT.AI_PROMPT_LANGUAGE);
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public AiPromptLanguageDto patchProjectAiPromptLanguage(AiPromptLanguageDto aiPromptLanguageDto, long projectId) {
        GenericProject project = genericProjectManager.findById(projectId);

        // SupportedLanguage.valueOf rejects any text that is not exactly a constant name, before
        // the project is changed.
        project.setAiPromptLanguage(SupportedLanguage.valueOf(aiPromptLanguageDto.getAiPromptLanguage()));

        // The response echoes the enum name read back from the entity.
        return new AiPromptLanguageDto(project.getAiPromptLanguage().name());
    }
}
