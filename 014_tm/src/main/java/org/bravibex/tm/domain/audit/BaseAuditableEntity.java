package org.bravibex.tm.domain.audit;

import java.util.Date;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public class BaseAuditableEntity {

	/**
	 * Stamps the last modification with the logged-in user and the time.
	 */
	public void updateLastModificationWithCurrentUser() {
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
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		return authentication == null ? "system" : authentication.getName();
	}
}
