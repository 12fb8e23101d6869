/*
 * Runs the license check for this plugin once the Spring Boot application reports that it is
 * ready, logging a debug line first when a property enables it.
 */
package org.bravibex.tm.plugin.workflow.automjira.configuration;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.workflow.automjira.licensevalidator.LicenseValidator;

@Component("org.bravibex.tm.plugin.workflow.automjira.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {

	private static final Logger LOGGER = LoggerFactory.getLogger(PluginValidator.class);

	/**
	 * Identifier that is handed to the license validator and printed in the debug log.
	 */
	private static final String WORKFLOW_AUTOMJIRA = "workflow-automjira";

	@Inject
	@Named("org.bravibex.tm.plugin.workflow.automjira.LicenseValidator")
	private LicenseValidator validator;

	@Inject
	private Environment environment;

	@Override
	public void onApplicationEvent(ApplicationReadyEvent event) {
		// A missing property gives false here, so the log stays off unless the property reads
		// "true" in any letter case.
		Boolean isLogUsed =  Boolean.valueOf(environment.getProperty("squash.validator.log.activate"));

		if(isLogUsed){LOGGER.debug("Plugin Validator has been enabled for plugin {}...",WORKFLOW_AUTOMJIRA);}

		// Validation runs whatever the log flag is, once for each ready event received.
		validator.validate(WORKFLOW_AUTOMJIRA);
	}
}
