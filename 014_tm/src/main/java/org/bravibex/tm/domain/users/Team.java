package org.bravibex.tm.domain.users;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

/**
 * A team of users: one row in CORE_TEAM, its members in CORE_TEAM_MEMBER.
 */
@Entity
@Table(name = "CORE_TEAM")
@PrimaryKeyJoinColumn(name = "PARTY_ID")
public class Team extends Party {

	@Column(name = "NAME")
	private String name;

	@Column(name = "DESCRIPTION")
	private String description;

	/**
	 * Owning side of membership: only changes to this set reach CORE_TEAM_MEMBER, and User.teams
	 * is mapped by it.
	 */
	@ManyToMany
	@JoinTable(name = "CORE_TEAM_MEMBER", joinColumns = @JoinColumn(name = "TEAM_ID"), inverseJoinColumns = @JoinColumn(name = "USER_ID"))
	private Set<User> members = new HashSet<>();

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public Set<User> getMembers() {
		return members;
	}

	/**
	 * Updates both sides so that User.teams matches members in memory. Only members is written.
	 */
	public void addMember(User user) {
		members.add(user);
		user.getTeams().add(this);
	}

	public void addMembers(Collection<User> users) {
		users.forEach(this::addMember);
	}

	/**
	 * Removing a user who is not a member changes neither set.
	 */
	public void removeMember(User user) {
		members.remove(user);
		user.getTeams().remove(this);
	}
}
