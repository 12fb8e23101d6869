/*
 * Reads charset and encoding details from an HTTP entity: the content-encoding header value, or
 * null when that header is absent, and a charset with a fixed fallback.
 */
package com.taskadapter.redmineapi.internal.comm;

import org.bravibex.tm.plugin.bugtracker.redmine3.http.Header;
import org.bravibex.tm.plugin.bugtracker.redmine3.http.HttpEntity;
import org.bravibex.tm.plugin.bugtracker.redmine3.http.util.EntityUtils;

class HttpUtil {

	public static String getEntityEncoding(HttpEntity entity) {
		Header header = entity.getContentEncoding();
		if (header == null) {
			return null;
		}
		return header.getValue();
	}

	public static String getCharset(HttpEntity entity) {
		String guess = EntityUtils.getContentCharSet(entity);
		// When no charset can be found, ISO-8859-1 is returned, so this never yields null.
		return guess == null ? "ISO-8859-1" : guess;
	}

}
