package org.bravibex.tm.service.cicdtrigger;

/**
 * Removes an HTTP header of a CI/CD trigger.
 */
public interface CicdTriggerHeaderDeleter {

	/**
	 * The header is named by its own id within the trigger of that id.
	 */
	void deleteHeader(long cicdTriggerId, long cicdTriggerHeaderId);
}
