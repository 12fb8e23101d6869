package org.bravibex.tm.service.tf;

import java.util.List;

import org.bravibex.tm.domain.tf.automationrequest.AutomationRequestStatus;

/**
 * Changes the automation requests of test cases.
 */
public interface AutomationRequestModificationService {

	/**
	 * The same status is set on the automation request of every given test case.
	 */
	void changeAutomationRequestStatus(List<Long> testCaseIds, AutomationRequestStatus status);

	/**
	 * Links the Gherkin and keyword test cases, once automated, to their script in their project's source repository
	 * (their automated test reference: {@code <repository>/<working folder>/<file>}).
	 */
	void updateTAScript(List<Long> testCaseIds);
}
