package org.bravibex.tm.service.cicdtrigger;

import org.bravibex.tm.domain.cicdtrigger.CicdTriggerHttpMethod;

/**
 * Edits a CI/CD trigger.
 */
public interface CicdTriggerModifier {

	/**
	 * Each method changes one field of the trigger of that id.
	 */
	void renameTrigger(long cicdTriggerId, String newName);

	void changeDescription(long cicdTriggerId, String description);

	void changeHttpMethod(long cicdTriggerId, CicdTriggerHttpMethod httpMethod);

	void changeUrl(long cicdTriggerId, String url);

	void changeRequestBody(long cicdTriggerId, String requestBody);
}
