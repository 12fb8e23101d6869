package org.bravibex.tm.service.feature;

/**
 * The features that an administrator switches on or off for the whole program.
 */
public interface FeatureManager {

	enum Feature {
		/**
		 * Logins match whatever their case.
		 */
		CASE_INSENSITIVE_LOGIN,
		/**
		 * Action words match whatever their case.
		 */
		CASE_INSENSITIVE_ACTIONS,
		/**
		 * Milestones are in use.
		 */
		MILESTONE
	}

	boolean isEnabled(Feature feature);

	void setEnabled(Feature feature, boolean enabled);
}
