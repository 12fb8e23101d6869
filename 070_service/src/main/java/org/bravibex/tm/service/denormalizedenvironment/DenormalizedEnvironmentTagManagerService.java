package org.bravibex.tm.service.denormalizedenvironment;

import java.util.List;

import org.bravibex.tm.domain.testautomation.AutomatedExecutionExtender;

/**
 * Keeps on an automated execution the tags of the environment that ran it.
 */
public interface DenormalizedEnvironmentTagManagerService {

	/**
	 * Stores each tag against the extender's execution, as it was when the execution ran.
	 */
	void createAllDenormalizedEnvironmentTagsForAutomatedExecution(List<String> environmentTags, AutomatedExecutionExtender extender);
}
