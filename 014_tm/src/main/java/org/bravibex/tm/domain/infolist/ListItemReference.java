package org.bravibex.tm.domain.infolist;

/**
 * An item of an info list named by its code, before it is looked up in a list.
 */
public class ListItemReference {

	/**
	 * Not checked; a null or blank code is kept as given.
	 */
	private final String code;

	public ListItemReference(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
