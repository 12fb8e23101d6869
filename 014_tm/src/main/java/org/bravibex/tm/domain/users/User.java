package org.bravibex.tm.domain.users;

import java.util.HashSet;
import java.util.Set;

import jakarta.persistence.ManyToMany;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

import org.bravibex.tm.core.foundation.exception.ActionException;

@Entity
@Table(name = "CORE_USER")
@PrimaryKeyJoinColumn(name = "PARTY_ID")
public class User extends Party {

	@Column(name = "LOGIN")
	private String login;

	@Column(name = "FIRST_NAME")
	private String firstName;

	@Column(name = "LAST_NAME")
	private String lastName;

	@Column(name = "EMAIL")
	private String email;

	/**
	 * Boxed, so getActive returns null for a row whose ACTIVE is null. Callers that unbox it must
	 * allow for that.
	 */
	@Column(name = "ACTIVE")
	private Boolean active;

	/**
	 * Set when the user logs in with a single-use password and must choose a new one. The column may be added to an
	 * existing table, so it has a default.
	 */
	@Column(name = "MUST_CHANGE_PASSWORD", columnDefinition = "boolean default false")
	private boolean mustChangePassword;

	/**
	 * Inverse side: changing this set alone writes nothing, so go through Team.addMember and
	 * removeMember. Serialising a team skips its members and group, which breaks the user–team
	 * cycle.
	 */
	@JsonIgnoreProperties({"members", "group"})
	@ManyToMany(mappedBy = "members")
	private Set<Team> teams = new HashSet<>();

	/**
	 * A new active user with this login, which is also its last name until one is given; no first name or e-mail yet.
	 */
	public static User createFromLogin(String login) {
		User user = new User();
		user.login = login;
		user.firstName = "";
		user.lastName = login;
		user.email = "";
		user.active = true;
		return user;
	}

	public String getLogin() {
		return login;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getEmail() {
		return email;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Boolean getActive() {
		return active;
	}

	public Set<Team> getTeams() {
		return teams;
	}

	public boolean isMustChangePassword() {
		return mustChangePassword;
	}

	public void setMustChangePassword(boolean mustChangePassword) {
		this.mustChangePassword = mustChangePassword;
	}

	/**
	 * Refuses an action aimed at a member of the infrastructure admin group.
	 */
	public void checkIsNotFromInfrastructureAdminGroup() {
		// A user with no group passes. The match is on the full qualified name and is
		// case-sensitive.
		if (getGroup() != null && UsersGroup.INFRASTRUCTURE_ADMIN.equals(getGroup().getQualifiedName())) {
			throw new ActionException("User " + login + " belongs to the infrastructure admin group.");
		}
	}
}
