package org.bravibex.tm.plugin.rest.admin.jackson.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import org.bravibex.tm.domain.servers.AuthenticationPolicy;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.domain.testautomation.TestAutomationServerKind;

/**
 * The request body of a test automation server. A patch tells a field it gives (even null) from one it omits by
 * the "has" flags, which the setters raise.
 */
public class TestAutomationServerDto {

	private String _type = "test-automation-server";

	private Long id;

	private String name;

	private String url;

	private String observerUrl;

	private String kind;

	private String description;

	/**
	 * A primitive, so when a request omits it, it reads as false; only hasManualSelection tells
	 * the two cases apart.
	 */
	private boolean manualSlaveSelection;

	/**
	 * Only the setters raise these flags, and nothing resets them. url, kind, description and
	 * observerUrl have no flag, so an omitted one cannot be told from a null one.
	 */
	private boolean hasName;

	private boolean hasManualSelection;

	public String get_type() {
		return _type;
	}

	public void set_type(String _type) {
		this._type = _type;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		this.hasName = true;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getObserverUrl() {
		return observerUrl;
	}

	public void setObserverUrl(String observerUrl) {
		this.observerUrl = observerUrl;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isManualSlaveSelection() {
		return manualSlaveSelection;
	}

	public void setManualSlaveSelection(boolean manualSlaveSelection) {
		this.manualSlaveSelection = manualSlaveSelection;
		this.hasManualSelection = true;
	}

	/**
	 * Hidden from JSON, so the flags are neither written out nor settable from a request body.
	 */
	@JsonIgnore
	public boolean isHasName() {
		return hasName;
	}

	@JsonIgnore
	public boolean isHasManualSelection() {
		return hasManualSelection;
	}

	/**
	 * The server to create: of kind jenkins when none is given; its own credentials serve every user (app level), a
	 * login and password for Jenkins, a token for the automation orchestrator.
	 */
	public TestAutomationServer dtoToServer() {
		// A given kind must spell a constant name exactly, case included; any other string makes
		// valueOf throw IllegalArgumentException.
		TestAutomationServerKind serverKind = kind == null ? TestAutomationServerKind.jenkins : TestAutomationServerKind.valueOf(kind);
		TestAutomationServer server = new TestAutomationServer(name, serverKind);
		server.setUrl(url);
		server.setObserverUrl(observerUrl);
		server.setDescription(description);
		server.setManualSlaveSelection(manualSlaveSelection);
		server.setAuthenticationPolicy(AuthenticationPolicy.APP_LEVEL);
		server.setAuthenticationProtocol(serverKind == TestAutomationServerKind.jenkins
			? AuthenticationProtocol.BASIC_AUTH : AuthenticationProtocol.TOKEN_AUTH);
		return server;
	}
}
