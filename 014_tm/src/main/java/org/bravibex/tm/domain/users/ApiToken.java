/*
 * JPA entity for API_TOKEN that links one API access token to its User. It stores the token's
 * name, permissions, creator, creation date, expiry and last use. Code outside the entity builds
 * it through the public constructor. There are no setters, so the id and the last usage can only
 * come from the database.
 */
package org.bravibex.tm.domain.users;

import java.util.Date;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A token with which a (technical) user account calls the REST API; the token string itself is not kept, only its
 * uuid.
 */
@Entity
@Table(name = "API_TOKEN")
public class ApiToken {

	/**
	 * IDENTITY means the database assigns the id, so it stays null until the insert is flushed.
	 */
	@Id
	@Column(name = "TOKEN_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * When a token is serialized to JSON, the user's teams are left out.
	 */
	@JsonIgnoreProperties("teams")
	@ManyToOne
	@JoinColumn(name = "USER_ID")
	private User user;

	@Column(name = "UUID")
	private String uuid;

	@Column(name = "NAME")
	private String name;

	@Column(name = "PERMISSIONS")
	private String permissions;

	@Column(name = "CREATED_ON")
	private Date createdOn;

	/**
	 * Unlike the other dates, this one is held as a String and is never parsed here.
	 */
	@Column(name = "EXPIRY_DATE")
	private String expiryDate;

	/**
	 * No constructor or setter assigns this, so it is null on a new token.
	 */
	@Column(name = "LAST_USAGE")
	private Date lastUsage;

	@Column(name = "CREATED_BY")
	private String createdBy;

	protected ApiToken() {
	}

	/**
	 * The parameter order differs from the field order. Because several parameters are Strings,
	 * swapping createdBy, permissions or expiryDate still compiles.
	 */
	public ApiToken(String uuid, User user, String name, Date createdOn, String createdBy, String permissions, String expiryDate) {
		this.uuid = uuid;
		this.user = user;
		this.name = name;
		this.createdOn = createdOn;
		this.createdBy = createdBy;
		this.permissions = permissions;
		this.expiryDate = expiryDate;
	}

	public Long getId() {
		return id;
	}

	public User getUser() {
		return user;
	}

	public String getUuid() {
		return uuid;
	}

	public String getName() {
		return name;
	}

	public String getPermissions() {
		return permissions;
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public Date getLastUsage() {
		return lastUsage;
	}

	public String getCreatedBy() {
		return createdBy;
	}
}
