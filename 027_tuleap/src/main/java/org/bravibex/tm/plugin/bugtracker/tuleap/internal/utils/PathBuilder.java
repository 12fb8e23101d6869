/*
 * Builds an API path from fragments, for example buildRelativePath("issues", "42") returns
 * "/api/issues/42" and no fragments returns "/api".
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.internal.utils;

public class PathBuilder {
	public static final String ROOT_API = "api";

	public static String buildRelativePath(String ... fragments){
		StringBuilder sb = new StringBuilder();
		sb.append("/").append(ROOT_API);
		for(String fragment: fragments){
			sb.append("/").append(fragment);
		}
		return sb.toString();
	}
}
