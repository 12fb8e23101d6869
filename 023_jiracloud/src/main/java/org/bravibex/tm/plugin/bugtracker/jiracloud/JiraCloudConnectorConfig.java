package org.bravibex.tm.plugin.bugtracker.jiracloud;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.bravibex.csp.core.bugtracker.core.NamespacedBugtrackerMessageSource;
import org.bravibex.tm.api.config.SquashPathProperties;
import org.bravibex.tm.api.license.LicensePathProvider;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.service.impl.ValidationServiceImpl;

/**
 * The Jira Cloud connector's beans: its components, its messages (namespace {@code bugtracker.jiracloud.}) and its
 * licence check.
 */
@Configuration
@ComponentScan(basePackages = {"org.bravibex.tm.plugin.bugtracker.jiracloud"})
public class JiraCloudConnectorConfig {

	@Inject
	private SquashPathProperties squashPathProperties;

	@Bean
	public MessageSource jiraCloudConnectorMessageSource() {
		// The bundle is wrapped under the namespace bugtracker.jiracloud., so its keys keep apart
		// from those of other message sources.
		ReloadableResourceBundleMessageSource bean = new ReloadableResourceBundleMessageSource();
		bean.setBasename("classpath:/org/bravibex/tm/plugin/bugtracker/jiracloud/messages");
		return new NamespacedBugtrackerMessageSource(bean, "bugtracker.jiracloud.");
	}

	// Bean names carry the package so they cannot clash with beans of the same types from other
	// plug-ins.
	@Bean(name = "org.bravibex.tm.plugin.bugtracker.jiracloud.ValidationService")
	public ValidationService validationService() {
		return new ValidationServiceImpl();
	}

	@Bean(name = "org.bravibex.tm.plugin.bugtracker.jiracloud.LicensePathProvider")
	public LicensePathProvider licensePathProvider() {
		// The field is injected before the configuration's bean methods run.
		return new LicensePathProvider(this.squashPathProperties);
	}

	@Bean(name = "org.bravibex.tm.plugin.bugtracker.jiracloud.LicenseValidator")
	public LicenseValidator licenseValidator(
		@Named("org.bravibex.tm.plugin.bugtracker.jiracloud.ValidationService") ValidationService service,
		@Named("org.bravibex.tm.plugin.bugtracker.jiracloud.LicensePathProvider") LicensePathProvider licensePathProvider) {
		// The @Named qualifiers must match the bean names above exactly, or other plug-ins' beans
		// of these types could be injected.
		return new LicenseValidator(service, licensePathProvider);
	}
}
