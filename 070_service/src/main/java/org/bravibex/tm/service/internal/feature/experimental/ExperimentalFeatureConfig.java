/*
 * Holds experimental feature flags that Spring binds from properties under
 * squashtm.feature.experimental, keyed by flag name.
 */
package org.bravibex.tm.service.internal.feature.experimental;

import java.util.Collections;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Configuration holder for experimental feature flags from {@code squashtm.feature.experimental}.
 */
@Configuration
@ConfigurationProperties(prefix = "squashtm.feature")
public class ExperimentalFeatureConfig {

	/**
	 * Starts as an immutable empty map, so reads work when no flags are configured; binding
	 * replaces it through the setter.
	 */
	private Map<String, Boolean> experimental = Collections.emptyMap();

	public void setExperimental(Map<String, Boolean> experimental) {
		this.experimental = experimental;
	}

	public Map<String, Boolean> getExperimental() {
		return experimental;
	}

}
