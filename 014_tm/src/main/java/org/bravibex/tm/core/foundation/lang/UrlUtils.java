package org.bravibex.tm.core.foundation.lang;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

/**
 * URL helpers.
 */
public final class UrlUtils {

	private UrlUtils() {
	}

	/**
	 * Resolves a path against a base URL as if the base were a folder: {@code appendPath("http://host/api", "./channels")}
	 * gives {@code http://host/api/channels}.
	 *
	 * @throws IllegalArgumentException when the base is not a URL
	 */
	public static URL appendPath(String baseUrl, String path) {
		try {
			// Without the trailing slash, resolving would replace the base's last segment, so
			// "api" would be dropped.
			String folder = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
			// A path starting with "/" replaces the base's whole path, and an absolute URL
			// replaces the base.
			return URI.create(folder).resolve(path).toURL();
		} catch (MalformedURLException | IllegalArgumentException e) {
			throw new IllegalArgumentException("Not a URL: " + baseUrl, e);
		}
	}
}
