/*
 * Checks the license of the automation test plan retriever once Spring reports the application
 * ready, passing a fixed plugin key to the injected license validator; an environment property
 * only decides whether a debug line is logged first.
 */
package org.bravibex.tm.rest.test.plan.retriever.premium;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.lang.NonNull;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.LicenseValidator;

@Component(value = "org.bravibex.tm.rest.test.plan.retriever.premium.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {

	private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);
	private static final String TEST_PLAN_RETRIEVER = "automation-test-plan-retriever";

	@Inject
	@Named("org.bravibex.tm.plugin.rest.test.plan.retriever.premium.LicenseValidator")
	private LicenseValidator validator;

	@Inject
	private Environment environment;

	@Override
	public void onApplicationEvent(@NonNull ApplicationReadyEvent event) {
		// If squash.validator.log.activate is set to true, a debug message is logged
		Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		// Boolean.valueOf yields true only for "true" in any letter case, so a missing property or
		// any other text skips the log, and unboxing never meets null.
		if(isLogUsed){
			LOGGER.debug("Plugin Validator has been enabled for plugin {}...", TEST_PLAN_RETRIEVER);
		}

		// Runs whether or not logging was enabled.
		validator.validate(TEST_PLAN_RETRIEVER);
	}
}
