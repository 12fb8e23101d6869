package com.atlassian.jira.rest.client.internal.json;

import java.util.LinkedHashMap;
import java.util.Map;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.Permission;
import com.atlassian.jira.rest.client.api.domain.Permissions;

/**
 * Reads {@code {"permissions": {<key>: {"key": …, "havePermission": …}}}}.
 */
public class PermissionsJsonParser implements JsonObjectParser<Permissions> {

	@Override
	public Permissions parse(JSONObject json) throws JSONException {
		JSONObject permissions = json.getJSONObject("permissions");
		Map<String, Permission> permissionMap = new LinkedHashMap<>();
		for (var keys = permissions.keys(); keys.hasNext();) {
			String key = keys.next().toString();
			JSONObject permission = permissions.getJSONObject(key);
			permissionMap.put(key, new Permission(permission.optString("key", key), permission.getBoolean("havePermission")));
		}
		return new Permissions(permissionMap);
	}
}
