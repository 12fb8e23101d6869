/*
 * Spring configuration that scans the plugin package and assembles its beans: the plugin object,
 * and the license chain of path provider, validation service and validator. The plugin is wired
 * with the DAO, the i18n helper and a wizard menu item that points to the synchronization URL. The
 * LicenseValidator bean takes the other two license beans by name, and PluginValidator injects the
 * validator by that same name, so these bean names must stay in step.
 */
package org.bravibex.tm.plugin.redminereq;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.api.config.SquashPathProperties;
import org.bravibex.tm.api.license.LicensePathProvider;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.plugin.redminereq.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.redminereq.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.redminereq.licensevalidator.service.impl.ValidationServiceImpl;
import org.bravibex.tm.plugin.redminereq.service.PluginDao;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Configuration("squash.tm.plugin.redminereq.conf")
@ComponentScan(basePackages = "org.bravibex.tm.plugin.redminereq")
public class SpringConfig {

	@Inject
	private PluginDao dao;

	@Inject
	MessageSource messageSource;


	@Inject
	private InternationalizationHelper langHelper;

	@Inject
	private SquashPathProperties squashPathProperties;

	@Bean(name = "squash.tm.plugin.redminereq")
	public RedmineReqPlugin redmineReqPlugin() {

		RedmineReqPlugin plugin = new RedmineReqPlugin();
		plugin.setDao(dao);
		plugin.setLangHelper(langHelper);


		// The menu item is created with new inside the bean method, so Spring does not run its
		// lifecycle callbacks; afterPropertiesSet is called by hand once the keys, URL and message
		// source are set.
		RedmineReqMenuItem menuItem = new RedmineReqMenuItem();
		menuItem.setLabelKey("henix.redminereq.synchronization.menu.label");
		menuItem.setTooltipKey("henix.redminereq.synchronization.dialog.preview");
		menuItem.setUrl("plugin/redminereq/synchronize");
		menuItem.setMessageSource(messageSource);
		menuItem.afterPropertiesSet();


		// Name and type are given as message keys.
		plugin.setNameKey("henix.redminereq.plugin.name");
		plugin.setTypeKey("henix.redminereq.plugin.type");

		plugin.setDisplayWorkspace(WorkspaceType.REQUIREMENT_WORKSPACE);
		plugin.setWizardMenu(menuItem);
		return plugin;
	}


	@Bean(name = "org.bravibex.tm.plugin.redminereq.LicensePathProvider")
	public LicensePathProvider licensePathProvider() {
		return new LicensePathProvider(squashPathProperties);
	}

	@Bean(name = "org.bravibex.tm.plugin.redminereq.ValidationService")
	public ValidationService validationService() {
		return new ValidationServiceImpl();
	}

	@Bean(name = "org.bravibex.tm.plugin.redminereq.LicenseValidator")
	public LicenseValidator licenseValidator(@Named("org.bravibex.tm.plugin.redminereq.ValidationService") final ValidationService service,
										  @Named("org.bravibex.tm.plugin.redminereq.LicensePathProvider") final LicensePathProvider licensePathProvider) {
		return new LicenseValidator(service, licensePathProvider);
	}

}
