package org.bravibex.tm.plugin.zalmetec.helpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Addresses that Jira Cloud gives through its API gateway ({@code https://api.atlassian.com/ex/jira/<cloud id>/…}) when
 * the client authenticates with OAuth 2, turned into addresses of the site that a user's browser can open.
 */
public final class JiraCloudGatewayUrl {

	private static final Pattern GATEWAY = Pattern.compile("^https://api\\.atlassian\\.com/ex/jira/[^/]+");

	private JiraCloudGatewayUrl() {
	}

	/**
	 * @return the address on the site where it is a gateway address, else the address as it is
	 */
	public static String toSiteUrl(String url, String siteUrl) {
		if (url == null) {
			return null;
		}
		Matcher matcher = GATEWAY.matcher(url);
		// Only the part after the cloud id is kept and appended to the site address. The site's
		// trailing slashes are dropped so that none doubles. A null siteUrl throws only when the
		// pattern matches.
		return matcher.find() ? siteUrl.replaceAll("/+$", "") + url.substring(matcher.end()) : url;
	}
}
