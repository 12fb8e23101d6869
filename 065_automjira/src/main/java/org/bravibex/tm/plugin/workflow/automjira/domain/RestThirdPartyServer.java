package org.bravibex.tm.plugin.workflow.automjira.domain;

/**
 * A Jira server that the configuration page offers: its id, name and url.
 */
public class RestThirdPartyServer {

	/**
	 * A boxed Long, so an entry may have a null id, unlike the primitive id of the telneto class.
	 */
	private final Long id;

	private final String name;

	private final String url;

	public RestThirdPartyServer(Long id, String name, String url) {
		this.id = id;
		this.name = name;
		this.url = url;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
