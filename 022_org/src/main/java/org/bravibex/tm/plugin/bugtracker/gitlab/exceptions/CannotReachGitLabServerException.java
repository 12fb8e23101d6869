package org.bravibex.tm.plugin.bugtracker.gitlab.exceptions;

import java.util.Collections;

import org.bravibex.tm.exception.DomainException;

public class CannotReachGitLabServerException extends DomainException {
	private static final String i18nKey = "henix.gitlab-bugtracker.exceptions.cannot-reach-gitlab-server";

	private final String bugTrackerName;

	public CannotReachGitLabServerException(String bugTrackerName) {
		super(i18nKey, null);
		this.bugTrackerName = bugTrackerName;
	}

	@Override
	public String getI18nKey() {
		return i18nKey;
	}

	@Override
	public Object[] getI18nParams() {
		// Yields a one-element array with the tracker name as the only message parameter; a null
		// name stays a null element.
		return Collections.singletonList(bugTrackerName).toArray(new Object[0]);
	}
}
