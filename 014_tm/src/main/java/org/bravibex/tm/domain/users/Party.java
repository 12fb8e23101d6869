package org.bravibex.tm.domain.users;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.bravibex.tm.domain.Identified;

/**
 * A user or a team: one row in CORE_PARTY, and one in the table of its kind with the same PARTY_ID.
 */
@Entity
@Table(name = "CORE_PARTY")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class Party implements Identified {

	/**
	 * Shared with the subtype row: CORE_USER and CORE_TEAM join on this same PARTY_ID.
	 */
	@Id
	@Column(name = "PARTY_ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * Holds at most one group per party, through CORE_GROUP_MEMBER. Fetched eagerly, so every
	 * Party load also reads it. Null when the party has no row there.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinTable(
		name = "CORE_GROUP_MEMBER",
		joinColumns = @JoinColumn(name = "PARTY_ID"),
		inverseJoinColumns = @JoinColumn(name = "GROUP_ID"))
	private UsersGroup group;

	@Override
	public Long getId() {
		return id;
	}

	public UsersGroup getGroup() {
		return group;
	}
}
