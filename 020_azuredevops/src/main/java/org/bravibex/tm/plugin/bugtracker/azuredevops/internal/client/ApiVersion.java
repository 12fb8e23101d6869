package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client;

/**
 * The versions of the Azure DevOps REST API that the client asks for, as the api-version parameter takes them.
 */
public enum ApiVersion {
	/**
	 * Constant names cannot hold dots or dashes, so the exact string sent is in value.
	 */
	v6_0("6.0"),
	v6_0_preview_1("6.0-preview.1"),
	v6_1_preview_2("6.1-preview.2"),
	v6_1_preview_3("6.1-preview.3");

	public final String value;

	ApiVersion(String value) {
		this.value = value;
	}
}
