package org.bravibex.tm.api.report.form;

import java.util.List;

/**
 * The inputs of a report's form, in the order they are shown.
 */
public class Form {

	/**
	 * Starts as an empty immutable list, so a form that is given no inputs is never null.
	 */
	private List<Input> inputs = List.of();

	public List<Input> getInputs() {
		return inputs;
	}

	public void setInputs(List<Input> inputs) {
		this.inputs = inputs;
	}
}
