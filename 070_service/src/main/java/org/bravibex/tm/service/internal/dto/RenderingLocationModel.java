/*
 * Holds two strings, an enum name and a friendly name, read and written through plain accessors
 * with no checks; both start null.
 */
package org.bravibex.tm.service.internal.dto;

public class RenderingLocationModel {

	private String enumName;

	private String friendlyName;

	public String getEnumName() {
		return enumName;
	}

	public void setEnumName(String enumName) {
		this.enumName = enumName;
	}

	public String getFriendlyName() {
		return friendlyName;
	}

	public void setFriendlyName(String friendlyName) {
		this.friendlyName = friendlyName;
	}

}
