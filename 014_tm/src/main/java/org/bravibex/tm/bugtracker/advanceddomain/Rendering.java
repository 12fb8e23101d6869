package org.bravibex.tm.bugtracker.advanceddomain;

/**
 * How the report form shows a field: the operations allowed on it, its widget, whether it is required.
 */
public class Rendering {

	/**
	 * Empty, never null, by default. The constructor and setter keep whatever array they get, null
	 * included.
	 */
	private String[] operations = new String[0];

	private InputType inputType;

	/**
	 * False by default: a field is optional unless set required.
	 */
	private boolean required;

	public Rendering() {
	}

	public Rendering(String[] operations, InputType inputType, boolean required) {
		this.operations = operations;
		this.inputType = inputType;
		this.required = required;
	}

	public String[] getOperations() {
		return operations;
	}

	public InputType getInputType() {
		return inputType;
	}

	public void setInputType(InputType inputType) {
		this.inputType = inputType;
	}

	public boolean isRequired() {
		return required;
	}

	public void setOperations(String[] operations) {
		this.operations = operations;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}
}
