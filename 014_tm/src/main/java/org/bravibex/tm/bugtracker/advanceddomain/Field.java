package org.bravibex.tm.bugtracker.advanceddomain;

/**
 * A field of the report form of an advanced bug tracker.
 */
public class Field {

	private String id;

	private String label;

	/**
	 * Empty, not null, by default. setPossibleValues keeps whatever it is given, null included.
	 */
	private FieldValue[] possibleValues = new FieldValue[0];

	/**
	 * Null until set: neither constructor gives a rendering.
	 */
	private Rendering rendering;

	/** the value that the form proposes first, by name */
	private String defaultValue;

	public Field() {
	}

	/**
	 * Rendering and defaultValue stay null, possibleValues empty.
	 */
	public Field(String id, String label) {
		this.id = id;
		this.label = label;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public FieldValue[] getPossibleValues() {
		return possibleValues;
	}

	public void setPossibleValues(FieldValue[] possibleValues) {
		this.possibleValues = possibleValues;
	}

	public Rendering getRendering() {
		return rendering;
	}

	public void setRendering(Rendering rendering) {
		this.rendering = rendering;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
