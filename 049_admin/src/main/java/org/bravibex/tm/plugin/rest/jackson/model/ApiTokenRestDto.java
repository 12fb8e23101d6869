package org.bravibex.tm.plugin.rest.jackson.model;

import java.util.Date;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.domain.users.User;

/**
 * An API token as a request asks for it (name, permissions, expiry date) and as it is answered once created,
 * with its token string.
 */
public class ApiTokenRestDto {

	private Long id;

	private String name;

	private String permissions;

	/**
	 * This is kept as a String, so a malformed date reaches ApiTokenValidator and is reported as a
	 * format error on expiry_date.
	 */
	@JsonProperty("expiry_date")
	private String expiryDate;

	/**
	 * This is filled in the answer to a creation. The user test only checks that it contains a
	 * ".".
	 */
	@JsonProperty("generated_token")
	private String generatedToken;

	/**
	 * The user's teams are left out of this DTO's JSON.
	 */
	@JsonIgnoreProperties("teams")
	private User user;

	/**
	 * The JSON uses snake_case for these fields, while name, permissions and uuid keep their Java
	 * names.
	 */
	@JsonProperty("created_on")
	private Date createdOn;

	@JsonProperty("created_by")
	private String createdBy;

	private String uuid;

	@JsonProperty("last_usage")
	private Date lastUsage;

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

	public String getPermissions() {
		return permissions;
	}

	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getGeneratedToken() {
		return generatedToken;
	}

	public void setGeneratedToken(String generatedToken) {
		this.generatedToken = generatedToken;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public Date getLastUsage() {
		return lastUsage;
	}

	public void setLastUsage(Date lastUsage) {
		this.lastUsage = lastUsage;
	}
}
