/*
 * Declares the Spring beans of the action word workspace: the workspace plugin descriptor with its
 * navigation icon, and the license validation pair. The ValidationService bean is passed by name
 * into the LicenseValidator bean, which PluginValidator injects under that same name to check the
 * license at startup.
 */
package org.bravibex.tm.plugin.workspace.actionword.configuration;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.api.wizard.InternationalizedWorkspaceIcon;
import org.bravibex.tm.api.wizard.WorkspacePlugin;
import org.bravibex.tm.api.wizard.WorkspacePluginImpl;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.workspace.actionword.licensevalidator.service.impl.ValidationServiceImpl;

/**
 * Declares the action word workspace plugin and its license validation beans.
 */
@Configuration
public class ActionWordWorkspacePluginConfiguration {

    @Inject
    private MessageSource messageSource;

    @Bean(name = "squash.tm.plugin.workspace.actionword")
    public WorkspacePlugin createActionWordWorkspacePlugin(){
        InternationalizedWorkspaceIcon actionWordWorkspaceIcon = new InternationalizedWorkspaceIcon();
        actionWordWorkspaceIcon.setWorkspaceId("action-word-workspace");
        actionWordWorkspaceIcon.setWorkspaceName("actionword.workspace.name");
        actionWordWorkspaceIcon.setIconName("sqtm-core-nav:action-library-workspace");
        // The workspace name and tooltip set here are message keys, and the injected MessageSource
        // is given to the icon alongside them.
        actionWordWorkspaceIcon.setMessageSource(messageSource);
        actionWordWorkspaceIcon.setTooltipI18nKey("tooltip.icon.workspace.action-word");
        // Relative URL of the workspace; the paths below /plugin/actionword/action-word-workspace/
        // are what ActionWordSpringMvcConfig maps to the app's index view.
        actionWordWorkspaceIcon.setUrl("plugin/actionword/action-word-workspace");
        actionWordWorkspaceIcon.setTheme("test-case");

        WorkspacePluginImpl actionWordWorkspacePlugin = new WorkspacePluginImpl();
        actionWordWorkspacePlugin.setId("plugin.workspace.actionword");
        // Roles allowed to open the workspace: the administrator, project manager and user roles.
        actionWordWorkspacePlugin.setAccessRoles(new String[]{"ROLE_ADMIN", "ROLE_TM_PROJECT_MANAGER", "ROLE_TM_USER"});
        actionWordWorkspacePlugin.setWorkspaceIcon(actionWordWorkspaceIcon);
        return actionWordWorkspacePlugin;
    }

    @Bean(name = "org.bravibex.tm.plugin.workspace.actionword.ValidationService")
    public ValidationService validationService(){
        return new ValidationServiceImpl();
    }

    @Bean(name = "org.bravibex.tm.plugin.workspace.actionword.LicenseValidator")
    public LicenseValidator licenseValidator(@Named("org.bravibex.tm.plugin.workspace.actionword.ValidationService") ValidationService service) {
        return new LicenseValidator(service);
    }

}
