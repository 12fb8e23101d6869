package org.bravibex.tm.exception.testautomation;

/**
 * The test automation server feature cannot be switched off while servers exist.
 */
public class TestAutomationServersExistException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public TestAutomationServersExistException(long serverCount) {
		// The count is only shown, e.g. 3 gives "while 3 test automation server(s) exist".
		super("The test automation server feature cannot be deactivated while " + serverCount
			+ " test automation server(s) exist: delete them first.");
	}
}
