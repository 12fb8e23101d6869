package org.bravibex.tm.core.foundation.feature;

/**
 * Features still under trial: each is off unless the setting {@code squashtm.feature.experimental.<NAME>=true} turns
 * it on.
 */
public enum ExperimentalFeature {
	/**
	 * Renaming a constant changes the setting that turns it on.
	 */
	PIPELINE_CI_CD,
	SAVING_SEARCH,
	LEGACY_PROMPT_SET_CREATION,
	USE_BEARER_AUTH_FOR_AZURE_OPEN_AI,
	AUTOMATIC_GITLAB_ISSUE_LINKS
}
