/*
 * Declares the plugin's Spring beans and scans the plugin's base package for its other components.
 * The workflow plugin bean is built by hand and given its message source, name and type keys,
 * plugin type and display workspace. The license validator bean is wired by name to the validation
 * service bean, and PluginValidator injects that validator under its own bean name.
 */
package org.bravibex.tm.plugin.workflow.automjira.configuration;

import javax.inject.Inject;
import javax.inject.Named;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.api.plugin.PluginType;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.service.impl.ValidationServiceImpl;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Configuration("squash.tm.plugin.automjira.conf")
@ComponentScan(basePackages = {"org.bravibex.tm.plugin.workflow.automjira"})
public class SpringConfiguration {

	@Inject
	private InternationalizationHelper langHelper;


	@Bean(name = "henix.plugin.workflow.automjira")
	public JiraAutomationWorkflowPlugin jiraAutomationWorkflow() {
		JiraAutomationWorkflowPlugin plugin = new JiraAutomationWorkflowPlugin();
		// The injected InternationalizationHelper is passed to the plugin as its message source,
		// next to the name and type keys it is given.
		plugin.setMessageSource(langHelper);
		plugin.setNameKey(JiraAutomationWorkflowPlugin.NAME_KEY);
		plugin.setTypeKey(JiraAutomationWorkflowPlugin.TYPE_KEY);
		plugin.setPluginType(PluginType.AUTOMATION);
		// Places the plugin in the test case workspace, the same workspace validate reads the
		// project configuration from.
		plugin.setDisplayWorkspace(WorkspaceType.TEST_CASE_WORKSPACE);

		return plugin;
	}

	@Bean("org.bravibex.tm.plugin.workflow.automjira.ValidationService")
	public ValidationService validationService(){
		return new ValidationServiceImpl();
	}

	@Bean("org.bravibex.tm.plugin.workflow.automjira.LicenseValidator")
	public LicenseValidator licenseValidator(@Named("org.bravibex.tm.plugin.workflow.automjira.ValidationService") ValidationService service){
		return new LicenseValidator(service);
	}

}
