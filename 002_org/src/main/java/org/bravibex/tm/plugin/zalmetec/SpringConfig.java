/*
 * Spring configuration that scans the plugin package and builds the plugin bean. It takes the
 * injected synchronization and configuration services, hands both to a new ZalmeTecPlugin, and
 * sets the plugin's message keys and campaign display workspace. It also attaches a wizard menu
 * item with access rules. The fields are injected before the bean method reads them.
 */
package org.bravibex.tm.plugin.zalmetec;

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
import org.bravibex.tm.plugin.zalmetec.service.ConfigurationService;
import org.bravibex.tm.plugin.zalmetec.service.RequirementSynchronizationService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Configuration("squash.tm.plugin.zalmetec.conf")
@ComponentScan(basePackages = "org.bravibex.tm.plugin.zalmetec")
public class SpringConfig {

	@Inject
	private RequirementSynchronizationService requirementSynchronizationService;

	@Inject
	private InternationalizationHelper langHelper;

	@Inject
	private ConfigurationService configurationService;


	/**
	 * The bean name is the same string as ZalmeTecPlugin.PLUGIN_ID and as the value passed to
	 * setBeanName below.
	 */
	@Bean(name = "squash.tm.plugin.zalmetec")
	public ZalmeTecPlugin telneToPlugin() {
		ZalmeTecPlugin plugin = new ZalmeTecPlugin();
		plugin.setRequirementSynchronizationService(requirementSynchronizationService);
		plugin.setConfigurationService(configurationService);

		plugin.setBeanName("squash.tm.plugin.zalmetec");
		plugin.setNameKey("henix.zalmetec.plugin.name");
		plugin.setTypeKey("henix.zalmetec.plugin.type");
		plugin.setDisplayWorkspace(WorkspaceType.CAMPAIGN_WORKSPACE);
		plugin.setWizardMenu(wizardItem());

		return plugin;
	}

	private MenuItem wizardItem() {
		InternationalizedMenuItem item = new InternationalizedMenuItem();
		item.setUrl("plugin/zalmetec/campaign-wizard");

		// The wizard entry is offered only when exactly one tree node is selected and the user
		// holds WRITE on it, whether it is a campaign or an iteration.
		item.setAccessRule(
			AccessRuleBuilder
				.singleNodeSelection()
				.nodePermission(TreeNodeType.CAMPAIGN, Permissions.WRITE).or()
				.nodePermission(TreeNodeType.ITERATION, Permissions.WRITE)
				.build());
		item.setTooltipKey("henix.zalmetec.execplan.menu.tooltip");
		item.setLabelKey("henix.zalmetec.execplan.menu.label");
		item.setMessageSource(langHelper);

		// The item is built here rather than registered as a bean, so its initialization callback
		// is invoked by hand. It runs after every setter so that the keys and message source are
		// already in place.
		item.afterPropertiesSet();
		return item;
	}

}
