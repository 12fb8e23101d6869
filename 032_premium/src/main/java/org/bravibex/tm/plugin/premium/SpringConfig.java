/*
 * Wires the premium plugin into Spring by scanning its package for components and declaring the
 * license beans under fixed names. The LicensePathProvider is built from the injected
 * SquashPathProperties. The LicenseValidator is assembled from the ValidationService and
 * LicensePathProvider beans, which it picks by those names; PluginValidator then injects the
 * validator by its own name.
 */
package org.bravibex.tm.plugin.premium;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.api.config.SquashPathProperties;
import org.bravibex.tm.api.license.LicensePathProvider;
import org.bravibex.tm.plugin.premium.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.premium.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.premium.licensevalidator.service.impl.ValidationServiceImpl;

@Configuration("squash.tm.plugin.premium.conf")
@ComponentScan(basePackages = "org.bravibex.tm.plugin.premium")
public class SpringConfig {
	@Inject
	private SquashPathProperties squashPathProperties;

	@Bean(name = "org.bravibex.tm.plugin.premium.LicensePathProvider")
	public LicensePathProvider licensePathProvider() {
		return new LicensePathProvider(squashPathProperties);
	}

	@Bean(name = "org.bravibex.tm.plugin.premium.ValidationService")
	public ValidationService validationService() {
		return new ValidationServiceImpl();
	}

	@Bean(name = "org.bravibex.tm.plugin.premium.LicenseValidator")
	public LicenseValidator licenseValidator(
		@Named("org.bravibex.tm.plugin.premium.ValidationService") ValidationService service,
		@Named("org.bravibex.tm.plugin.premium.LicensePathProvider") LicensePathProvider licensePathProvider) {
		return new LicenseValidator(service, licensePathProvider);
	}
}
