package org.bravibex.tm.plugin.telneto.domain;

/**
 * A server that the configuration page offers: its id, name and URL.
 */
public class RestThirdPartyServer {

	/**
	 * A primitive long, so every server here has an id, unlike the nullable Long of the automjira
	 * class.
	 */
	private final long id;

	private final String name;

	private final String url;

	public RestThirdPartyServer(long id, String name, String url) {
		this.id = id;
		this.name = name;
		this.url = url;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
