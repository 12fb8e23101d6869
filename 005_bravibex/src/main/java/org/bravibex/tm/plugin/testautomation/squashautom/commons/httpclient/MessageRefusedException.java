/*
 * Checked exception built from an Orchestrator error Status; its message reads code, message,
 * colon, reason, then the details on a new line.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient;

import org.opentestfactory.messages.Status;

public class MessageRefusedException extends Exception {

	public MessageRefusedException(Status status) {
		super(createMessage(status));
	}

	private static String createMessage(Status status) {
		return status.getCode() + " " + status.getMessage() + ":" + status.getReason() + "\n" + status.getDetails();
	}

}
