package org.bravibex.tm.service.cicdtrigger;

import org.bravibex.tm.domain.cicdtrigger.CicdTriggerHeader;

/**
 * Adds HTTP headers to a CI/CD trigger.
 */
public interface CicdTriggerHeaderCreator {

	/**
	 * Adds a header with the request's name and value to the trigger, and returns it.
	 */
	CicdTriggerHeader createHeader(long cicdTriggerId, CicdTriggerHeaderCreationRequest request);

	record CicdTriggerHeaderCreationRequest(String name, String value) {
	}
}
