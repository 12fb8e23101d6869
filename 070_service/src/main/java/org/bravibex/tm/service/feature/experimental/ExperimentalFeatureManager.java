package org.bravibex.tm.service.feature.experimental;

import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeature;
import org.bravibex.tm.core.foundation.feature.ExperimentalFeatureDisabledException;
import org.bravibex.tm.service.internal.feature.experimental.ExperimentalFeatureConfig;

/**
 * Tells whether an experimental feature is turned on by the setting {@code squashtm.feature.experimental.<NAME>}.
 */
@Component
public class ExperimentalFeatureManager {

	private final ExperimentalFeatureConfig config;

	public ExperimentalFeatureManager(ExperimentalFeatureConfig config) {
		this.config = config;
	}

	public boolean isEnabled(ExperimentalFeature feature) {
		// Only an explicit true turns a feature on; a missing key or a null value reads as off.
		// The key is the enum constant's name.
		return Boolean.TRUE.equals(config.getExperimental().get(feature.name()));
	}

	public void checkIfEnabled(ExperimentalFeature feature) {
		if (!isEnabled(feature)) {
			throw new ExperimentalFeatureDisabledException(feature);
		}
	}
}
