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
		MILESTONE,
		/**
		 * Test automation servers are in use (an infrastructure feature: the infrastructure administrator switches it
		 * in cloud mode).
		 */
		TEST_AUTOMATION_SERVER
	}

	boolean isEnabled(Feature feature);

	/**
	 * For the features that are not infrastructure ones. TEST_AUTOMATION_SERVER goes through
	 * setInfrastructureFeatureEnabled, whose required rights depend on cloud mode.
	 */
	void setEnabled(Feature feature, boolean enabled);

	/**
	 * Switches a feature of the infrastructure, which administrators switch outside cloud mode and infrastructure
	 * administrators in it.
	 */
	void setInfrastructureFeatureEnabled(Feature feature, boolean enabled);
}
