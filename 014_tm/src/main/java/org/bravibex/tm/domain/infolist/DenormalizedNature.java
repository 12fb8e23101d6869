package org.bravibex.tm.domain.infolist;

/**
 * Holds a label, a code and an icon name; declares no accessors.
 */
public class DenormalizedNature {

	private String label;
	private String code;
	private String iconName;

	public DenormalizedNature() {
	}

	public DenormalizedNature(String label, String code, String iconName) {
		this.label = label;
		this.code = code;
		this.iconName = iconName;
	}
}
