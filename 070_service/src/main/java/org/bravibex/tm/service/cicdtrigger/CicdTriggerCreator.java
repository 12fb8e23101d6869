package org.bravibex.tm.service.cicdtrigger;

import org.bravibex.tm.domain.cicdtrigger.CicdTrigger;

/**
 * Creates CI/CD triggers.
 */
public interface CicdTriggerCreator {

	/**
	 * Makes a trigger with this name and description, and returns it.
	 */
	CicdTrigger createTrigger(String name, String description);
}
