package org.bravibex.tm.service.internal.dto;

import java.util.List;

/**
 * The current user as the services see them.
 */
public class UserDto {

	private final Long userId;

	private final String username;

	private final boolean admin;

	private final List<Long> partyIds;

	public UserDto(Long userId, String username, boolean admin) {
		// Without teams, the user's own party is their only one. A null userId makes List.of throw
		// a NullPointerException.
		this(userId, username, admin, List.of(userId));
	}

	/**
	 * @param partyIds the user's party and those of their teams
	 */
	public UserDto(Long userId, String username, boolean admin, List<Long> partyIds) {
		this.userId = userId;
		this.username = username;
		this.admin = admin;
		// Kept as given, not copied.
		this.partyIds = partyIds;
	}

	public Long getUserId() {
		return userId;
	}

	public String getUsername() {
		return username;
	}

	public boolean isAdmin() {
		return admin;
	}

	/**
	 * The parties whose permissions the user holds: theirs and those of their teams.
	 */
	public List<Long> getPartyIds() {
		return partyIds;
	}
}
