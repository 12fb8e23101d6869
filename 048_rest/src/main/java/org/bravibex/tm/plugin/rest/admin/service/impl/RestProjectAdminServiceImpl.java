/*
 * Exposes project administration operations for the REST layer by delegating to the project and
 * plugin manager services. Spring Security role checks guard most methods, and the class-level
 * transaction wraps each public call. Bug tracker and SCM binding calls pass straight through to
 * the generic project manager. The automation configuration patch loads the project, validates the
 * patch, applies it in place, applies any workflow change separately and returns a DTO read back
 * from the project. Plugin activation first resolves the plugin by ID and only then enables it on
 * the project.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import java.util.List;

import jakarta.inject.Inject;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.BindException;
import org.bravibex.tm.api.plugin.ConfigurablePlugin;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ProjectAutomationConfigurationDto;
import org.bravibex.tm.plugin.rest.admin.service.RestProjectAdminService;
import org.bravibex.tm.plugin.rest.admin.service.patcher.ProjectAutomationConfigurationPatcher;
import org.bravibex.tm.plugin.rest.admin.validators.ProjectAutomationConfigurationValidator;
import org.bravibex.tm.service.project.GenericProjectManagerService;
import org.bravibex.tm.service.project.ProjectManagerService;
import org.bravibex.tm.web.backend.manager.plugin.ConfigurablePluginManager;

@Service
@Transactional
public class RestProjectAdminServiceImpl implements RestProjectAdminService {

    @Inject
    private GenericProjectManagerService genericProjectManager;
    @Inject
    private ProjectManagerService projectManager;
    @Inject
    private ProjectAutomationConfigurationPatcher projectAutomationConfigurationPatcher;
    @Inject
    private ProjectAutomationConfigurationValidator projectAutomationConfigurationValidator;
    @Inject
    private ConfigurablePluginManager configurablePluginManager;

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public void deleteProjectByIds(List<Long> projectIds) {
        // Projects are deleted one at a time in list order within a single transaction, so an
        // unchecked exception on a later ID rolls back the earlier deletions. An empty list does
        // nothing, and a null list throws NullPointerException.
        for (Long projectId : projectIds) {
            this.projectManager.deleteProject(projectId);
        }
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
    public void changeBugTracker(Long projectId, Long bugtrackerId) {
        this.genericProjectManager.changeBugTracker(projectId, bugtrackerId);
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
    public void unbindBugTracker(long projectId) {
        this.genericProjectManager.removeBugTracker(projectId);
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
    public void bindScmRepository(long projectId, long scmRepositoryId) {
        this.genericProjectManager.bindScmRepository(projectId, scmRepositoryId);
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
    public void unbindScmRepository(long projectId) {
        this.genericProjectManager.unbindScmRepository(projectId);
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
    public ProjectAutomationConfigurationDto getProjectAutomationSettings(long projectId) {
        GenericProject project = genericProjectManager.findById(projectId);
        // The DTO carries the project's current BDD technology, script language and workflow type,
        // in that constructor order.
        return new ProjectAutomationConfigurationDto(project.getBddImplementationTechnology(), project.getBddScriptLanguage(), project.getAutomationWorkflowType());
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
    public ProjectAutomationConfigurationDto patchProjectAutomationConfiguration(ProjectAutomationConfigurationDto automConfDtoPatch, long projectId) throws BindException {
        GenericProject project = this.genericProjectManager.findById(projectId);
        // Validation runs before the patcher, so a BindException from the validator ends the call
        // before the project is modified.
        this.projectAutomationConfigurationValidator.validatePatchAutomationConfiguration(automConfDtoPatch, project);
        this.projectAutomationConfigurationPatcher.patch(project, automConfDtoPatch);

        // A null workflow type in the patch means it is left unchanged. A non-null one is passed
        // to the manager by its enum name rather than set directly.
        if (automConfDtoPatch.getAutomationWorkflowType() != null) {
            this.genericProjectManager.changeAutomationWorkflow(projectId, automConfDtoPatch.getAutomationWorkflowType().name());
        }

        // The returned DTO is read from the project object after patching, so it shows the merged
        // values, not only the fields sent in the patch.
        return new ProjectAutomationConfigurationDto(project.getBddImplementationTechnology(), project.getBddScriptLanguage(), project.getAutomationWorkflowType());    }

    @Override
    public void activateProjectPluginById(long projectId, String pluginId) {
        // We check before enabling the plugin to the project that the plugin actually exists
        ConfigurablePlugin plugin = configurablePluginManager.findById(pluginId)
            .orElseThrow(() -> new IllegalArgumentException(String.format("Could not find a plugin with ID %s", pluginId))
        );
        // An unknown plugin ID has already thrown IllegalArgumentException above, so enablePlugin
        // only ever receives a resolved plugin.
        this.genericProjectManager.enablePlugin(projectId, plugin);
    }

    @Override
    public void deactivateProjectPluginById(long projectId, String pluginId, Boolean saveConfig) {
        // Unlike activation, no lookup happens here. The plugin ID, project ID and possibly null
        // boxed saveConfig flag go straight to the plugin manager, plugin ID first.
        configurablePluginManager.disableConfigurablePlugin(pluginId, projectId, saveConfig);
    }

}
