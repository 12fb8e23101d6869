package org.bravibex.tm.bugtracker.advanceddomain;

/**
 * How the report form shows a field: the operations allowed on it, its widget, whether it is required.
 */
public class Rendering {

	private final String[] operations;

	private InputType inputType;

	private final boolean required;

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
}
