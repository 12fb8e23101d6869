package org.bravibex.tm.plugin.saml.properties;

/**
 * The address that the identity provider reaches the program at when a reverse proxy stands before it (settings
 * {@code saml.proxy.*}); when not enabled, the address of each request is used.
 */
public class ReverseProxyProperties {

	private boolean enabled = false;

	private String scheme = "https";

	/**
	 * No default: stays null until set.
	 */
	private String serverName;

	/**
	 * The default 443 matches the default https scheme; includePortInUrl decides whether it shows
	 * in URLs.
	 */
	private int serverPort = 443;

	private boolean includePortInUrl = false;

	private String contextPath = "";

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		// A blank scheme falls back to https.
		this.scheme = Utils.defaultIfBlank(scheme, "https");
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public int getServerPort() {
		return serverPort;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public boolean isIncludePortInUrl() {
		return includePortInUrl;
	}

	public void setIncludePortInUrl(boolean includePortInUrl) {
		this.includePortInUrl = includePortInUrl;
	}

	public String getContextPath() {
		return contextPath;
	}

	public void setContextPath(String contextPath) {
		// A blank context path becomes empty, which is the root.
		this.contextPath = Utils.defaultIfBlank(contextPath, "");
	}
}
