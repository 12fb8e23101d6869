package org.bravibex.tm.plugin.bugtracker.jiracloud;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.jspecify.annotations.NonNull;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.bugtracker.jiracloud.licensevalidator.LicenseValidator;

/**
 * Checks the plug-in's licence when the program is ready ({@link LicenseValidator} checks it again every night).
 */
@Component("org.bravibex.tm.plugin.bugtracker.jiracloud.PluginValidator")
public class PluginValidator implements ApplicationListener<ApplicationReadyEvent> {

	private static final String BUGTRACKER_JIRA_CLOUD = "bugtracker-jira-cloud";

	@Inject
	@Named("org.bravibex.tm.plugin.bugtracker.jiracloud.LicenseValidator")
	private LicenseValidator validator;

	@Override
	public void onApplicationEvent(@NonNull ApplicationReadyEvent event) {
		validator.validate(BUGTRACKER_JIRA_CLOUD);
	}
}
