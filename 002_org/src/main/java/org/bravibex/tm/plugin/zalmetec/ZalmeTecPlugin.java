/*
 * Plugin object that the host application drives. It describes the supervision screen columns and
 * builds configuration URLs from an entity reference. It forwards template synchronization, full
 * synchronization and error-log lookups to the two services that SpringConfig sets. Both setters
 * must run before those methods are used, or the calls hit a null field. Default attribute
 * mappings are produced as JSON from the built-in field mapping.
 */
package org.bravibex.tm.plugin.zalmetec;

import org.springframework.security.concurrent.DelegatingSecurityContextRunnable;
import org.bravibex.tm.api.plugin.EntityReference;
import org.bravibex.tm.api.plugin.PluginValidationException;
import org.bravibex.tm.api.template.TemplateConfigurablePlugin;
import org.bravibex.tm.api.wizard.InternationalizedWorkspaceWizard;
import org.bravibex.tm.api.wizard.SupervisionScreenData;
import org.bravibex.tm.api.wizard.SynchronisationPlugin;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.plugin.zalmetec.domain.FieldMapping;
import org.bravibex.tm.plugin.zalmetec.service.ConfigurationService;
import org.bravibex.tm.plugin.zalmetec.service.RequirementSynchronizationService;
import org.bravibex.tm.web.backend.helper.JsonHelper;

public class ZalmeTecPlugin extends InternationalizedWorkspaceWizard implements SynchronisationPlugin, TemplateConfigurablePlugin {

	public static final String PLUGIN_ID = "squash.tm.plugin.zalmetec";
	public static final String PLUGIN_NAME = "xsquash4jira";

	private static final String URL_TEMPLATE = "plugin/zalmetec/configuration/project/{projectId}";
	private static final String TEMPLATE_URL_PARAMS = "?template=true";

	/**
	 * This key name, and the link, values and Jira field names below, are public constants for
	 * other code; nothing in this class reads them.
	 */
	public static final String FIELD_MAPPING = "attributeMappings";

	public static final String LINK_MAPPING = "linkMappings";

	public static final String VALUES_MAPPING = "valuesMapping";

	public static final String JIRA_TESTING_STATUS_FIELD = "jiraTestingStatusField";
	public static final String JIRA_REDACTION_PROGRESS_FIELD = "jiraRedactionProgressField";
	public static final String JIRA_VERIFICATION_PROGRESS_FIELD = "jiraVerificationProgressField";
	public static final String JIRA_VALIDATION_PROGRESS_FIELD = "jiraValidationProgressField";
	public static final String JIRA_REDACTION_RATIO_FIELD = "jiraRedactionRatioField";
	public static final String JIRA_VERIFICATION_RATIO_FIELD = "jiraVerificationRatioField";
	public static final String JIRA_VALIDATION_RATIO_FIELD = "jiraValidationRatioField";

	private RequirementSynchronizationService requirementSynchronizationService;

	private ConfigurationService configurationService;

	public void setRequirementSynchronizationService(RequirementSynchronizationService requirementSynchronizationService) {
		this.requirementSynchronizationService = requirementSynchronizationService;
	}

	public void setConfigurationService(ConfigurationService configurationService) {
		this.configurationService = configurationService;
	}

	@Override
	public SupervisionScreenData getSupervisionScreenData() {
		// Starts from the variant with no extra columns and turns on four: sync name, remote
		// select type, and the synchronized requirement and sprint ticket ratios.
		SupervisionScreenData data = SupervisionScreenData.withNoAdditionalColumn();
		data.setHasSyncNameColumn(true);
		data.setHasRemoteSelectTypeColumn(true);
		data.setHasSynchronizedRequirementsRatioColumn(true);
		data.setHasSynchronizedSprintTicketsRatioColumn(true);
		return data;
	}

	@Override
	public WorkspaceType getConfiguringWorkspace() {
		return WorkspaceType.REQUIREMENT_WORKSPACE;
	}

	@Override
	public void validate(EntityReference reference) throws PluginValidationException {
		// NOOP
	}

	@Override
	public String getConfigurationPath(EntityReference context) {
		Long id = context.getId();
		// Only the first-level placeholder is replaced; a context with id 42 yields
		// "plugin/zalmetec/configuration/project/42". A null id throws NullPointerException.
		return URL_TEMPLATE.replace("{projectId}", id.toString());
	}

	@Override
	public String getTemplateConfigurationPath(EntityReference context){
		// Appends the query flag to the normal configuration path, so an id of 42 yields
		// plugin/zalmetec/configuration/project/42?template=true.
		return getConfigurationPath(context) + TEMPLATE_URL_PARAMS;
	}

	@Override
	public void synchroniseTemplateConfiguration(Long templateId, Long targetProjectId) {
		// The template and target project ids are passed straight to the configuration service,
		// which does all the copying.
		configurationService.synchronizeTemplateConfiguration(templateId, targetProjectId);
	}

	@Override
	public Runnable performSynchronisation() {
		// The lambda defers the full synchronisation until the runnable is run. The Spring
		// Security wrapper captures the calling thread's security context when it is built and
		// sets it on whichever thread runs the task, so the job keeps the caller's authentication.
		Runnable runnable = () -> requirementSynchronizationService.performFullSynchronisation();
		return new DelegatingSecurityContextRunnable(runnable);
	}

	@Override
	public String getSyncErrorLogPath(Long syncId) {
		// The log path comes entirely from the synchronization service for the given sync id.
		return requirementSynchronizationService.getSyncErrorLogPath(syncId);
	}

	/**
	 * Serializes the built-in field mapping to a JSON string with the host's JsonHelper.
	 */
	public String getDefaultAttributeMappings() {
		return JsonHelper.serialize(FieldMapping.getBuiltinMapping());
	}
}
