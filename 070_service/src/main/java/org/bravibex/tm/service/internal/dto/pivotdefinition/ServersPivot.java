package org.bravibex.tm.service.internal.dto.pivotdefinition;

import com.fasterxml.jackson.annotation.JsonProperty;

/** The servers (bug trackers, automation servers) of the pivot format. */
public class ServersPivot extends AbstractPivotObject {

	/** What the server is to the project. */
	public enum ServerKind {
		BUGTRACKER,
		SYNCHRONISATION_SERVER,
		TEST_AUTOMATION_SERVER
	}

	@JsonProperty(value = "server_kind")
	private ServerKind serverKind;

	/** The connector kind ("jira.rest", "redmine3.rest"...). */
	@JsonProperty(value = "kind")
	private String kind;

	@JsonProperty(value = "name")
	private String name;

	/**
	 * Held as text, as given.
	 */
	@JsonProperty(value = "url")
	private String url;

	@Override
	public String getBasePivotId() {
		// All servers share the "SRV" prefix, so serverKind and kind tell them apart. For example,
		// id 4 gives "SRV4".
		return "SRV";
	}

	public ServerKind getServerKind() {
		return serverKind;
	}

	public void setServerKind(ServerKind serverKind) {
		this.serverKind = serverKind;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
