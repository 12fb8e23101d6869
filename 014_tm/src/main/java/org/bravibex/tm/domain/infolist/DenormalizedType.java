package org.bravibex.tm.domain.infolist;

/**
 * Holds a label, a code and an icon name; declares no accessors.
 */
public class DenormalizedType {

	private String label;
	private String code;
	private String iconName;

	public DenormalizedType() {
	}

	public DenormalizedType(String label, String code, String iconName) {
		this.label = label;
		this.code = code;
		this.iconName = iconName;
	}
}
