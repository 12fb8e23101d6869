/*
 * Declares the plugin's Spring beans and scans its package for the remaining components. The
 * workflow plugin bean is built by hand and given its message source, name and type keys, plugin
 * type and display workspace. The licence validator is assembled from the validation service and
 * licence path provider beans, which are selected by the explicit names declared here.
 * PluginValidator injects the validator under its bean name.
 */
package org.bravibex.tm.plugin.workflow.automjira.configuration;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.api.config.SquashPathProperties;
import org.bravibex.tm.api.license.LicensePathProvider;
import org.bravibex.tm.api.plugin.PluginType;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.service.impl.ValidationServiceImpl;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Configuration("squash.tm.plugin.automjira.conf")
@ComponentScan(basePackages = "org.bravibex.tm.plugin.workflow.automjira")
public class SpringConfiguration {

    @Inject
    private InternationalizationHelper langHelper;

    @Inject
    private SquashPathProperties squashPathProperties;

    @Bean(name = "henix.plugin.workflow.automjira")
    public JiraAutomationWorkflowPlugin jiraAutomationWorkflow() {
        JiraAutomationWorkflowPlugin jiraAutomationWorkflowPlugin = new JiraAutomationWorkflowPlugin();
        // The i18n helper acts as the message source that resolves the name and type keys set
        // next.
        jiraAutomationWorkflowPlugin.setMessageSource(langHelper);
        jiraAutomationWorkflowPlugin.setNameKey(JiraAutomationWorkflowPlugin.NAME_KEY);
        jiraAutomationWorkflowPlugin.setTypeKey(JiraAutomationWorkflowPlugin.TYPE_KEY);
        jiraAutomationWorkflowPlugin.setPluginType(PluginType.AUTOMATION);
        jiraAutomationWorkflowPlugin.setDisplayWorkspace(WorkspaceType.TEST_CASE_WORKSPACE);
        return jiraAutomationWorkflowPlugin;
    }

    @Bean(name = "org.bravibex.tm.plugin.workflow.automjira.LicensePathProvider")
    public LicensePathProvider licensePathProvider() {
        // Resolves the licence location from the application's configured paths.
        return new LicensePathProvider(this.squashPathProperties);
    }

    @Bean(name = "org.bravibex.tm.plugin.workflow.automjira.ValidationService")
    public ValidationService validationService() {
        return new ValidationServiceImpl();
    }

    @Bean(name = "org.bravibex.tm.plugin.workflow.automjira.LicenseValidator")
    public LicenseValidator licenseValidator(@Named("org.bravibex.tm.plugin.workflow.automjira.ValidationService") ValidationService validationService,
                                             @Named("org.bravibex.tm.plugin.workflow.automjira.LicensePathProvider") LicensePathProvider licensePathProvider) {
        // The @Named qualifiers select the two beans above by their exact names, so renaming
        // either bean means changing its qualifier to match.
        return new LicenseValidator(validationService, licensePathProvider);
    }
}
