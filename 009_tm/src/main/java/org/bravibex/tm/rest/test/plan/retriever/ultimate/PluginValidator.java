/*
 * Runs the plugin's license check once the Spring application reports it is ready. The validator
 * and environment are injected, and the check happens on that single event, not during bean
 * creation.
 */
package org.bravibex.tm.rest.test.plan.retriever.ultimate;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.lang.NonNull;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.LicenseValidator;

@Component("org.bravibex.tm.rest.test.plan.retriever.ultimate.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {

	private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);
	private static final String TEST_PLAN_RETRIEVER = "automation-test-plan-retriever";


	@Inject
	@Named("org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.LicenseValidator")
	private LicenseValidator validator;
	@Inject
	private Environment environment;

	@Override
	public void onApplicationEvent(@NonNull ApplicationReadyEvent event) {
		// Boolean.valueOf yields false for a missing property or any value other than "true" in
		// any letter case, so logging stays off unless the property is set explicitly.
		final Boolean isLogUsed = Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		if(isLogUsed) {
			LOGGER.debug("Plugin Validator has been enabled for plugin {}...", TEST_PLAN_RETRIEVER);
		}
		// Validation runs whether or not the debug line was logged.
		validator.validate(TEST_PLAN_RETRIEVER);
	}
}
