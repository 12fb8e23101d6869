package org.bravibex.tm.bugtracker.advanceddomain;

/**
 * The value of a field of an advanced issue: an id and a text, or several values.
 */
public class FieldValue {

	private String id;

	private String typename;

	private String scalar;

	/**
	 * Empty, not null, by default. setComposite may still set null.
	 */
	private FieldValue[] composite = new FieldValue[0];

	/** a value of the bug tracker's own type, where it is no text */
	private Object custom;

	public FieldValue() {
	}

	public FieldValue(String id, String scalar) {
		this.id = id;
		this.scalar = scalar;
	}

	public FieldValue(String id, String typename, String scalar) {
		// Sets id and scalar through the two-argument constructor, then the typename.
		this(id, scalar);
		this.typename = typename;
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
		// The same text as getScalar(). Status, priority and assignee are shown by this name.
		return scalar;
	}

	public void setComposite(FieldValue[] composite) {
		this.composite = composite;
	}

	public Object getCustom() {
		return custom;
	}

	public void setCustom(Object custom) {
		this.custom = custom;
	}

	public boolean hasCompositeValue() {
		// False for both null and an empty array.
		return composite != null && composite.length > 0;
	}

	/**
	 * @return whether the value has a text, an empty one included
	 */
	public boolean hasScalarValue() {
		// An empty scalar still counts as a value.
		return scalar != null;
	}
}
