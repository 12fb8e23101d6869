/*
 * Maps the shared record of a remote server: its identity, address, authentication settings, free
 * description and four audit columns. JPA calls stampCreation before the first insert and
 * stampModification before each update. The audit fields therefore have getters only and are
 * filled from the user name that UserContextHolder gives at that moment.
 */
package org.bravibex.tm.domain.servers;

import java.util.Date;
import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.PrePersist;
import jakarta.persistence.PreUpdate;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import org.bravibex.tm.security.UserContextHolder;

/**
 * Common part of the remote servers (bug trackers, test automation servers...): one row in THIRD_PARTY_SERVER, and
 * one in the table of its kind with the same id.
 */
@Entity
@Table(name = "THIRD_PARTY_SERVER")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class ThirdPartyServer {

	/**
	 * The database assigns the key through an identity column on insert, so a new instance has a
	 * null id until it is persisted or setId is called.
	 */
	@Id
	@Column(name = "SERVER_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "NAME")
	private String name;

	@Column(name = "URL")
	private String url;

	/**
	 * Stored by constant name, so renaming an AuthenticationPolicy constant breaks rows already
	 * saved; a new instance starts with USER.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "AUTH_POLICY")
	private AuthenticationPolicy authenticationPolicy = AuthenticationPolicy.USER;

	/**
	 * Stored by name like the policy; a new instance starts with BASIC_AUTH until
	 * setAuthenticationProtocol changes it.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "AUTH_PROTOCOL")
	private AuthenticationProtocol authenticationProtocol = AuthenticationProtocol.BASIC_AUTH;

	/**
	 * With updatable = false, the creation stamp stays out of UPDATE statements, so changing the
	 * entity later never rewrites it.
	 */
	@Column(name = "CREATED_BY", updatable = false)
	private String createdBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED_ON", updatable = false)
	private Date createdOn;

	/**
	 * Only stampModification fills this, so it stays null after the insert until the first update
	 * of the row.
	 */
	@Column(name = "LAST_MODIFIED_BY")
	private String lastModifiedBy;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "LAST_MODIFIED_ON")
	private Date lastModifiedOn;

	@Column(name = "DESCRIPTION")
	private String description;

	/** The creation stamp of the audit columns: the logged-in user, else "system". */
	@PrePersist
	void stampCreation() {
		createdBy = Objects.requireNonNullElse(UserContextHolder.getUsername(), "system");
		// The time comes from the application's clock, not from the database server.
		createdOn = new Date();
	}

	/** The modification stamp of the audit columns, as for the creation. */
	@PreUpdate
	void stampModification() {
		lastModifiedBy = Objects.requireNonNullElse(UserContextHolder.getUsername(), "system");
		lastModifiedOn = new Date();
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
	}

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
