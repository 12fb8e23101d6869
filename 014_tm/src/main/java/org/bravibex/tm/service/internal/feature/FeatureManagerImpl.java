package org.bravibex.tm.service.internal.feature;

import org.springframework.stereotype.Service;
import org.bravibex.tm.service.configuration.ConfigurationService;
import org.bravibex.tm.service.feature.FeatureManager;

/**
 * A feature is on when the configuration holds "true" under its key, {@code feature.<name>}; off by default.
 */
@Service
public class FeatureManagerImpl implements FeatureManager {

	private final ConfigurationService configuration;

	public FeatureManagerImpl(ConfigurationService configuration) {
		this.configuration = configuration;
	}

	@Override
	public boolean isEnabled(Feature feature) {
		// A missing key gives null, which parseBoolean reads as false; so does any value other
		// than "true" in any case.
		return Boolean.parseBoolean(configuration.findConfiguration(key(feature)));
	}

	@Override
	public void setEnabled(Feature feature, boolean enabled) {
		// The configuration offers only a separate insert and update, so the key's presence picks
		// which one to call.
		if (configuration.findConfiguration(key(feature)) == null) {
			configuration.createNewConfiguration(key(feature), String.valueOf(enabled));
		} else {
			configuration.updateConfiguration(key(feature), String.valueOf(enabled));
		}
	}

	private static String key(Feature feature) {
		// Built from the constant's name: feature X is stored under "feature.X", so renaming a
		// constant loses its stored state.
		return "feature." + feature.name();
	}

	@Override
	public void setInfrastructureFeatureEnabled(Feature feature, boolean enabled) {
		setEnabled(feature, enabled);
	}
}
