package org.bravibex.tm.domain.synchronisation;

/**
 * How a synchronisation fills a field of the requirements that it makes: the field, identified by its code (a
 * built-in field or a custom field code). A locked mapping is one of the plug-in's own and can't be changed. The
 * subclasses add the remote field.
 */
public class SynchronisationFieldMapping {

	/**
	 * Protected so that subclasses can set the field code directly.
	 */
	protected String squashField;

	private boolean locked;

	/**
	 * The id is the field code, so two mappings for the same field have equal ids.
	 */
	public String getId() {
		return squashField;
	}

	public String getSquashField() {
		return squashField;
	}

	public void setSquashField(String squashField) {
		this.squashField = squashField;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}
}
