package org.bravibex.tm.service.internal.dto;

/**
 * The current user as the services see them.
 */
public class UserDto {

	private final Long userId;

	private final String username;

	private final boolean admin;

	public UserDto(Long userId, String username, boolean admin) {
		this.userId = userId;
		this.username = username;
		this.admin = admin;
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
}
