/*
 * Builds the plugin bean and its wizard menu entry. The three services arrive through the
 * constructor and go into a new Xsquash4GitLabPlugin, along with its bean name, its name and type
 * message keys and the campaign workspace it is shown in. The wizard item built by wizardItem uses
 * the field-injected langHelper as its message source. It must therefore be built after injection
 * has happened, which is the case inside the bean method.
 */
package org.bravibex.tm.plugin.xsquash4gitlab;

import jakarta.inject.Inject;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.api.widget.InternationalizedMenuItem;
import org.bravibex.tm.api.widget.MenuItem;
import org.bravibex.tm.api.widget.TreeNodeType;
import org.bravibex.tm.api.widget.access.AccessRuleBuilder;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.plugin.xsquash4gitlab.service.ConfigurationService;
import org.bravibex.tm.plugin.xsquash4gitlab.service.SynchronisationService;
import org.bravibex.tm.plugin.xsquash4gitlab.service.UserConfigurationService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Configuration(value = "squash.tm.plugin.xsquash4gitlab.conf")
@ComponentScan
public class SpringConfig {

    private final SynchronisationService synchronisationService;
    private final ConfigurationService configurationService;
    private final UserConfigurationService userConfigurationService;

    /**
     * Injected into the field rather than the constructor; it is read only in wizardItem, which
     * runs during bean creation after injection.
     */
    @Inject
    private InternationalizationHelper langHelper;

    public SpringConfig(SynchronisationService synchronisationService,
                        ConfigurationService configurationService,
                        UserConfigurationService userConfigurationService) {
        this.synchronisationService = synchronisationService;
        this.configurationService = configurationService;
        this.userConfigurationService = userConfigurationService;
    }

    @Bean(name = "squash.tm.plugin.xsquash4gitlab")
    public Xsquash4GitLabPlugin xsquash4GitLabPlugin() {
        Xsquash4GitLabPlugin plugin = new Xsquash4GitLabPlugin(synchronisationService, configurationService, userConfigurationService);

        // common properties
        plugin.setBeanName("squash.tm.plugin.xsquash4gitlab");

        // workspace and menu items
        plugin.setNameKey("henix.xsquash4gitlab.plugin.name");
        plugin.setTypeKey("henix.xsquash4gitlab.plugin.type");

        plugin.setDisplayWorkspace(WorkspaceType.CAMPAIGN_WORKSPACE);
        plugin.setWizardMenu(wizardItem());

        return plugin;
    }

    private MenuItem wizardItem() {
        InternationalizedMenuItem item = new InternationalizedMenuItem();
        item.setUrl("plugin/xsquash4gitlab/campaign-wizard");
        // The entry is enabled only when exactly one tree node is selected and the user has WRITE
        // on it, whether that node is a campaign or an iteration.
        item.setAccessRule(
            AccessRuleBuilder.singleNodeSelection()
                .nodePermission(TreeNodeType.CAMPAIGN, Permissions.WRITE)
                .or()
                .nodePermission(TreeNodeType.ITERATION, Permissions.WRITE)
                .build()
        );
        item.setTooltipKey("henix.xsquash4gitlab.execplan.menu.tooltip");
        item.setLabelKey("henix.xsquash4gitlab.execplan.menu.label");
        item.setMessageSource(langHelper);

        // Called by hand because the item is created with new and not as a container bean; it runs
        // after every setter so it sees the final keys and message source.
        item.afterPropertiesSet();

        return item;
    }

}
