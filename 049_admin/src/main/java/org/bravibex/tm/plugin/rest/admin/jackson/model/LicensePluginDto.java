package org.bravibex.tm.plugin.rest.admin.jackson.model;

/**
 * A plug-in that the licence names, and whether it grants it.
 */
public class LicensePluginDto {

	private String name;

	private boolean enabled;

	/**
	 * There are no setters, so the name and the flag are fixed at construction.
	 */
	public LicensePluginDto(String name, boolean enabled) {
		this.name = name;
		this.enabled = enabled;
	}

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
