package org.bravibex.tm.rest.test.plan.retriever.library.jackson.model;

/**
 * A request to trigger the automated tests of an iteration or a test suite, named by its UUID.
 */
public class TriggerRequestDTO {

	private String targetUUID;

	public TriggerRequestDTO(String targetUUID) {
		this.targetUUID = targetUUID;
	}

	/**
	 * With this constructor targetUUID stays null unless something sets the field.
	 */
	public TriggerRequestDTO() {
	}

	public String getTargetUUID() {
		return targetUUID;
	}
}
