package org.bravibex.tm.plugin.zalmetec.controller.model;

/**
 * A server that a synchronisation can be made on: its id, name and address, and whether it authenticates by the
 * OAuth 2 client credentials grant.
 */
public class RestThirdPartyServer {

	private final Long id;

	private final String name;

	private final String url;

	/**
	 * False for any other authentication, including other OAuth 2 grants. It is set once and never
	 * changed.
	 */
	private final boolean clientCredentialsGrant;

	public RestThirdPartyServer(Long id, String name, String url, boolean clientCredentialsGrant) {
		this.id = id;
		this.name = name;
		this.url = url;
		this.clientCredentialsGrant = clientCredentialsGrant;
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

	public boolean isClientCredentialsGrant() {
		return clientCredentialsGrant;
	}
}
