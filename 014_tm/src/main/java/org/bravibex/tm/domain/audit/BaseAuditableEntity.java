package org.bravibex.tm.domain.audit;

import java.util.Date;
import java.util.Objects;

import org.bravibex.tm.security.UserContextHolder;

public class BaseAuditableEntity {

	/**
	 * Stamps the last modification with the logged-in user and the time.
	 */
	public void updateLastModificationWithCurrentUser() {
		// Both values are taken at call time. They are kept only where setLastModification is
		// overridden.
		setLastModification(currentUserName(), new Date());
	}

	/**
	 * Keeps the last-modification stamp where the entity maps it.
	 */
	protected void setLastModification(String by, Date on) {
		// the entities that map the audit columns keep it
	}

	/**
	 * The logged-in user, else "system".
	 */
	protected static String currentUserName() {
		// When UserContextHolder gives null, the name is "system", so the stamp is never null.
		return Objects.requireNonNullElse(UserContextHolder.getUsername(), "system");
	}
}
