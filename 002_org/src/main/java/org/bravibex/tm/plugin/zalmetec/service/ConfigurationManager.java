/*
 * Reads the Jira synchronisation batch size from the Spring environment once, when the bean is
 * initialised, and then serves it through a getter. An absent, blank or non-numeric property
 * leaves the default of 50 in place and logs a warning.
 */
package org.bravibex.tm.plugin.zalmetec.service;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;

@Service("org.bravibex.tm.plugin.zalmetec.ConfigurationManager")
public class ConfigurationManager {
	private static final Logger LOGGER = LoggerFactory.getLogger(ConfigurationManager.class);

	private static final int DEFAULT_BATCH_SIZE = 50;

	private int batchSize = DEFAULT_BATCH_SIZE;

	@Inject
	private Environment environment;

	@PostConstruct
	public void init() {
		try {
			// The property name is also quoted in the warning message, so both must change
			// together.
			String property = environment.getProperty("plugin.synchronisation.jira.batchSize");
			if (StringUtils.isBlank(property)) {
				logDefaultBatchSize();
			} else {
				// The field is assigned only if parsing succeeds, so a NumberFormatException
				// leaves the default value in place.
				batchSize = Integer.parseInt(property);
				LOGGER.info("[JIRA-SYNC] Configuring batch size to : " + batchSize);
			}
		} catch (NumberFormatException e) {
			logDefaultBatchSize();
		}
	}

	private void logDefaultBatchSize() {
		LOGGER.warn("[JIRA-SYNC] Error when retrieving the property : plugin.synchronisation.jira.batchSize. The property is either absent or is not a number. Defaulting to : " + batchSize);
	}

	public int getBatchSize() {
		return batchSize;
	}
}
