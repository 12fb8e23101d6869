package org.bravibex.tm.plugin.bugtracker.jirarest.internal.json;

/**
 * What {@code serverInfo} tells of the Jira server: its address and version.
 */
public class ServerInfo {

	private final String baseUrl;

	private final String version;

	private final int[] versionNumbers;

	public ServerInfo(String baseUrl, String version, int[] versionNumbers) {
		this.baseUrl = baseUrl;
		this.version = version;
		this.versionNumbers = versionNumbers;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * The array itself is returned, not a copy: a caller's change shows here.
	 */
	public int[] getVersionNumbers() {
		return versionNumbers;
	}

	/**
	 * @return the major version, 0 where the server gave none
	 */
	public int getMajorVersion() {
		// For example, [8, 20, 0] gives 8, and [] gives 0.
		return versionNumbers.length == 0 ? 0 : versionNumbers[0];
	}
}
