/*
 * Plugs GitLab synchronisation into the host platform as a wizard shown in the campaign workspace
 * and configured from the requirement workspace. Most work is delegated to the services passed in
 * by SpringConfig: synchronisation runs, error-log paths, template copying and property checks.
 * Configuration pages are located by putting the project id into a URL template. Template
 * configuration reuses the same page with a template flag appended. Validation accepts every
 * reference.
 */
package org.bravibex.tm.plugin.xsquash4gitlab;

import java.util.Map;

import org.springframework.security.concurrent.DelegatingSecurityContextRunnable;
import org.bravibex.tm.api.plugin.EntityReference;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.api.template.TemplateConfigurablePlugin;
import org.bravibex.tm.api.wizard.InternationalizedWorkspaceWizard;
import org.bravibex.tm.api.wizard.SupervisionScreenData;
import org.bravibex.tm.api.wizard.SynchronisationPlugin;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.FieldMapping;
import org.bravibex.tm.plugin.xsquash4gitlab.service.ConfigurationService;
import org.bravibex.tm.plugin.xsquash4gitlab.service.SynchronisationService;
import org.bravibex.tm.plugin.xsquash4gitlab.service.UserConfigurationService;
import org.bravibex.tm.web.backend.helper.JsonHelper;

public class Xsquash4GitLabPlugin extends InternationalizedWorkspaceWizard implements SynchronisationPlugin, TemplateConfigurablePlugin {

    public static final String PLUGIN_ID = "squash.tm.plugin.xsquash4gitlab";
    public static final String PLUGIN_NAME = "xsquash4gitlab";

    /**
     * {projectId} is the only placeholder; getConfigurationPath replaces it literally with the
     * entity id.
     */
    private static final String CONF_URL_TEMPLATE = "plugin/xsquash4gitlab/configuration/project/{projectId}";
    private static final String TEMPLATE_URL_PARAMS = "?template=true";

    private final SynchronisationService synchronisationService;
    private final ConfigurationService configurationService;
    private final UserConfigurationService userConfigurationService;

    public Xsquash4GitLabPlugin(SynchronisationService synchronisationService,
                                ConfigurationService configurationService,
                                UserConfigurationService userConfigurationService) {
        this.synchronisationService = synchronisationService;
        this.configurationService = configurationService;
        this.userConfigurationService = userConfigurationService;
    }

    @Override
    public WorkspaceType getConfiguringWorkspace() {
        return WorkspaceType.REQUIREMENT_WORKSPACE;
    }

    @Override
    public void validate(EntityReference reference) throws PluginValidationException{
        // no-op
    }

    @Override
    public String getConfigurationPath(EntityReference context) {
        // A reference without an id makes toString throw, so callers must pass one that has an id.
        // Example: id 42 gives plugin/xsquash4gitlab/configuration/project/42.
        Long id = context.getId();
        return CONF_URL_TEMPLATE.replace("{projectId}", id.toString());
    }

    @Override
    public Runnable performSynchronisation() {
        // The wrapper captures the caller's security context when this method runs and installs it
        // while the service call runs. A run on another thread therefore keeps the requesting
        // user's authentication. Nothing happens until the caller executes the runnable.
        return new DelegatingSecurityContextRunnable(synchronisationService::performSynchronisation);
    }

    @Override
    public SupervisionScreenData getSupervisionScreenData() {
        // Starts from the preset with no extra columns, then turns on the perimeter, sync name and
        // both synchronised-ratio columns of the supervision screen.
        SupervisionScreenData data = SupervisionScreenData.withNoAdditionalColumn();
        data.setHasPerimeterColumn(true);
        data.setHasSyncNameColumn(true);
        data.setHasSynchronizedRequirementsRatioColumn(true);
        data.setHasSynchronizedSprintTicketsRatioColumn(true);

        return data;
    }

    @Override
    public String getSyncErrorLogPath(Long syncId) {
        return this.synchronisationService.getSyncErrorLogPath(syncId);
    }

    @Override
    public String getTemplateConfigurationPath(EntityReference context) {
        // Example: id 42 gives plugin/xsquash4gitlab/configuration/project/42?template=true.
        return getConfigurationPath(context) + TEMPLATE_URL_PARAMS;
    }

    @Override
    public String getDefaultAttributeMappings() {
        // The default mappings are the locked built-in field mapping, serialised to a JSON string.
        return JsonHelper.serialize(FieldMapping.getLockedBuiltinMapping());
    }

    @Override
    public void synchroniseTemplateConfiguration(Long templateId, Long targetProjectId) {
        configurationService.synchronizeTemplateConfiguration(templateId, targetProjectId);
    }

    @Override
    public boolean arePropertiesValid(Map<String, String> properties) {
        return userConfigurationService.isValidConfiguration(properties);
    }
}
