/*
 * Holds a strong-deletion confirmation threshold as a string with a default type tag; the empty
 * constructor plus setters suit a mapper, and the other constructor sets just the threshold.
 */
package org.bravibex.tm.plugin.rest.admin.jackson.model;

public class DeletionThresholdDto {

	private String _type = "strong-deletion-confirmation-threshold";

	private String threshold;

	public DeletionThresholdDto() {
	}

	public DeletionThresholdDto(String threshold) {
		this.threshold = threshold;
	}

	public String get_type() {
		return _type;
	}

	public void set_type(String _type) {
		this._type = _type;
	}

	public String getThreshold() {
		return threshold;
	}

	public void setThreshold(String threshold) {
		this.threshold = threshold;
	}
}
