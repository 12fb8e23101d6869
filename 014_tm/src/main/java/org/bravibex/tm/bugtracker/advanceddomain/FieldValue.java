package org.bravibex.tm.bugtracker.advanceddomain;

/**
 * The value of a field of an advanced issue: an id and a text, or several values.
 */
public class FieldValue {

	private String id;

	private String typename;

	private String scalar;

	private FieldValue[] composite = new FieldValue[0];

	public FieldValue() {
	}

	public FieldValue(String id, String scalar) {
		this.id = id;
		this.scalar = scalar;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public String getScalar() {
		return scalar;
	}

	public void setScalar(String scalar) {
		this.scalar = scalar;
	}

	public FieldValue[] getComposite() {
		return composite;
	}

	/**
	 * @return the value as the form shows it: its scalar
	 */
	public String getName() {
		return scalar;
	}

	public void setComposite(FieldValue[] composite) {
		this.composite = composite;
	}

	public boolean hasCompositeValue() {
		return composite != null && composite.length > 0;
	}
}
