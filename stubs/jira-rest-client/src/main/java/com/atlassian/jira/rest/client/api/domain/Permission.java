package com.atlassian.jira.rest.client.api.domain;

/**
 * A permission, by its key (such as {@code USER_PICKER}), and whether the current user holds it.
 */
public class Permission {

	private final String key;

	private final boolean havePermission;

	public Permission(String key, boolean havePermission) {
		this.key = key;
		this.havePermission = havePermission;
	}

	public String getKey() {
		return key;
	}

	public boolean havePermission() {
		return havePermission;
	}
}
