package org.bravibex.tm.plugin.openid.connect.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Who may log in through the OpenID Connect providers, under {@code authentication.oidc}:
 * {@code email-domain-whitelist}, the e-mail domains whose users may log in (comma-separated, e.g.
 * {@code example.com,example.org}; their subdomains too); empty or unset, every user may.
 */
@ConfigurationProperties("authentication.oidc")
public class OidcAccessProperties {

	/**
	 * Null when the property is unset, so readers meet null as well as an empty array.
	 */
	private String[] emailDomainWhitelist;

	public String[] getEmailDomainWhitelist() {
		return emailDomainWhitelist;
	}

	public void setEmailDomainWhitelist(String[] emailDomainWhitelist) {
		this.emailDomainWhitelist = emailDomainWhitelist;
	}
}
