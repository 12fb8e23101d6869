package org.bravibex.tf2.squash.testplan.library.model;

import java.util.Objects;

/**
 * The credentials of a test repository: a user name and a password, or a token (no user name). The secret never shows
 * in {@link #toString()}.
 */
public class Credentials {

	public final CredentialsType type;

	public final String username;

	public final String secret;

	public Credentials(CredentialsType type, String username, String secret) {
		this.type = type;
		this.username = username;
		this.secret = secret;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Credentials that = (Credentials) o;
		return type == that.type && Objects.equals(username, that.username) && Objects.equals(secret, that.secret);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, username, secret);
	}

	@Override
	public String toString() {
		return type.toString(username);
	}
}
