package org.bravibex.tm.plugin.rest.admin.service;

import org.bravibex.tm.plugin.rest.admin.jackson.model.ProjectAiConfigurationDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.AiUseDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.AiPromptLanguageDto;
import org.bravibex.tm.domain.artificialintelligence.ProjectAiConfiguration;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Page;
import java.util.List;
import org.springframework.validation.BindException;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ProjectAutomationConfigurationDto;

public interface RestProjectAdminService {

    /**
     * Change the bugtracker bound to a project.
     * @param projectId project id
     * @param btId bugtracker id
     */
    void changeBugTracker(Long projectId, Long btId);

    /**
     * Unbind a bugtracker from a project.
     * @param projectId project id
     */
    void unbindBugTracker(long projectId);

    /**
     * Bind a given SCM Repository to a project.
     * @param projectId Project ID
     * @param scmRepositoryId SCMRepository ID
     */
    void bindScmRepository(long projectId, long scmRepositoryId);

    /**
     * Unbind SCM Repository of a project.
     * @param projectId Project ID
     */
    void unbindScmRepository(long projectId);

    /**
     * Reads the automation configuration of a project as a DTO.
     */
    ProjectAutomationConfigurationDto  getProjectAutomationSettings(long projectId);

    /**
     * Validation errors on the DTO are reported as a checked BindException that callers must
     * handle.
     */
    ProjectAutomationConfigurationDto patchProjectAutomationConfiguration(ProjectAutomationConfigurationDto configurationDto, long projectId) throws BindException;

    void activateProjectPluginById(long projectId, String pluginId);

    /**
     * force is a boxed Boolean, so callers may pass null as well as true or false.
     */
    void deactivateProjectPluginById(long projectId, String pluginId, Boolean force);

    void deleteProjectByIds(List<Long> projectIds);

    Long getAiServerId(Long projectId);

    Page<ProjectAiConfiguration> getProjectAiConfigurations(long projectId, Pageable pageable);

    ProjectAiConfiguration createOrUpdateProjectAiConfiguration(long projectId, ProjectAiConfigurationDto projectAiConfigurationDto);

    void deleteProjectAiConfiguration(long projectId, AiUseDto aiUseDto);

    AiPromptLanguageDto getProjectAiPromptLanguage(long projectId);

    AiPromptLanguageDto patchProjectAiPromptLanguage(AiPromptLanguageDto aiPromptLanguageDto, long projectId);
}
