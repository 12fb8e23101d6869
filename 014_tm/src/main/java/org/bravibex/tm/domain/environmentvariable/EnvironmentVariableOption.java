package org.bravibex.tm.domain.environmentvariable;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

/**
 * An option of a single-select environment variable.
 */
@Embeddable
public class EnvironmentVariableOption {

	@Column(name = "LABEL")
	private String label;

	/** Its rank among the variable's options, kept by the variable. */
	@Column(name = "POSITION")
	private int position;

	public EnvironmentVariableOption() {
	}

	public EnvironmentVariableOption(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	void setPosition(int position) {
		this.position = position;
	}
}
