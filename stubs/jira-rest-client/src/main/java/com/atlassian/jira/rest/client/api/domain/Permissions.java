package com.atlassian.jira.rest.client.api.domain;

import java.util.Map;

/**
 * The permissions of the current user that were asked for, by key.
 */
public class Permissions {

	private final Map<String, Permission> permissionMap;

	public Permissions(Map<String, Permission> permissionMap) {
		this.permissionMap = permissionMap;
	}

	/**
	 * @return the permission, null where it was not asked for
	 */
	public Permission getPermission(String key) {
		return permissionMap.get(key);
	}
}
