package org.bravibex.tm.service.testautomation;

/**
 * Finds the automated test technologies that the orchestrator's action providers stand for.
 */
public interface AutomatedTestTechnologyFinderService {

	/** @return the name of the technology of this action provider key, null where none has it */
	String findNameByActionProviderKey(String actionProviderKey);
}
