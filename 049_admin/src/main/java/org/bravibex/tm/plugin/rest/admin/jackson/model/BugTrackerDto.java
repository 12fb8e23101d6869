package org.bravibex.tm.plugin.rest.admin.jackson.model;

import java.util.Date;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import org.bravibex.tm.domain.servers.AuthenticationPolicy;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;

public class BugTrackerDto {

	private String _type = "bug-tracker";

	private Long id;

	private String name;

	private String url;

	private String kind;

	private Boolean iframeFriendly;

	private AuthenticationPolicy authenticationPolicy;

	private AuthenticationProtocol authenticationProtocol;

	/** Whether the request body gave the protocol, even null. */
	private boolean hasAuthenticationProtocol;

	private String description;

	private String createdBy;

	private Date createdOn;

	private String lastModifiedBy;

	private Date lastModifiedOn;

	/** A request body (not the all-field constructor, which would not see which fields were given). */
	@JsonCreator
	public BugTrackerDto() {
	}

	/**
	 * This constructor builds answers. It never sets hasAuthenticationProtocol, which stays false.
	 */
	public BugTrackerDto(Long id, String name, String url, String kind, Boolean iframeFriendly,
		AuthenticationPolicy authenticationPolicy, AuthenticationProtocol authenticationProtocol, String description,
		String createdBy, Date createdOn, String lastModifiedBy, Date lastModifiedOn) {
		this.id = id;
		this.name = name;
		this.url = url;
		this.kind = kind;
		this.iframeFriendly = iframeFriendly;
		this.authenticationPolicy = authenticationPolicy;
		this.authenticationProtocol = authenticationProtocol;
		this.description = description;
		this.createdBy = createdBy;
		this.createdOn = createdOn;
		this.lastModifiedBy = lastModifiedBy;
		this.lastModifiedOn = lastModifiedOn;
	}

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
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public Boolean getIframeFriendly() {
		return iframeFriendly;
	}

	public void setIframeFriendly(Boolean iframeFriendly) {
		this.iframeFriendly = iframeFriendly;
	}

	public AuthenticationPolicy getAuthenticationPolicy() {
		return authenticationPolicy;
	}

	public void setAuthenticationPolicy(AuthenticationPolicy authenticationPolicy) {
		this.authenticationPolicy = authenticationPolicy;
	}

	public AuthenticationProtocol getAuthenticationProtocol() {
		return authenticationProtocol;
	}

	public void setAuthenticationProtocol(AuthenticationProtocol authenticationProtocol) {
		this.authenticationProtocol = authenticationProtocol;
		// The flag is set even when the value is null, so a body holding "authenticationProtocol":
		// null differs from one that leaves it out.
		this.hasAuthenticationProtocol = true;
	}

	@JsonIgnore
	public boolean isHasAuthenticationProtocol() {
		return hasAuthenticationProtocol;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The audit fields have no setter, so only the all-field constructor fills them.
	 */
	public String getCreatedBy() {
		return createdBy;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public Date getLastModifiedOn() {
		return lastModifiedOn;
	}
}
