package org.bravibex.tm.core.foundation.feature;

/**
 * An experimental feature was used while it is turned off.
 */
public class ExperimentalFeatureDisabledException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExperimentalFeatureDisabledException(ExperimentalFeature feature) {
		// The message names the feature by its enum constant name.
		super("The experimental feature " + feature + " is not enabled");
	}
}
