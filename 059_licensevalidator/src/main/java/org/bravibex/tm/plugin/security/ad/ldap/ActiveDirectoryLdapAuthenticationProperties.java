package org.bravibex.tm.plugin.security.ad.ldap;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * The settings of the "ad.ldap" provider, under {@code authentication.ad.ldap}:
 * <ul>
 * <li>{@code server.url}: the Active Directory's URL, e.g. {@code ldap://localhost:389/};</li>
 * <li>{@code server.domain}: the domain that completes a login into {@code login@domain}, e.g. {@code example.com};</li>
 * <li>{@code server.manager-dn}, {@code server.manager-password}: an account checked once at start (none
 * without);</li>
 * <li>{@code user.search-base}, {@code user.search-filter}: where and how the user's entry is found, by default the
 * root of the domain and {@code (&(objectClass=user)(userPrincipalName={0}))}.</li>
 * </ul>
 */
@ConfigurationProperties("authentication.ad.ldap")
public class ActiveDirectoryLdapAuthenticationProperties {

	/**
	 * Final and created here: binding fills server.* and user.* in place through the getters.
	 */
	private final Server server = new Server();

	private final User user = new User();

	public Server getServer() {
		return server;
	}

	public User getUser() {
		return user;
	}

	/**
	 * Holds the server.* keys.
	 */
	public static class Server {

		private String url;

		private String domain;

		/**
		 * Empty: no manager account.
		 */
		private String managerDn = "";

		private String managerPassword = "";

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getDomain() {
			return domain;
		}

		public void setDomain(String domain) {
			this.domain = domain;
		}

		public String getManagerDn() {
			return managerDn;
		}

		public void setManagerDn(String managerDn) {
			this.managerDn = managerDn;
		}

		public String getManagerPassword() {
			return managerPassword;
		}

		public void setManagerPassword(String managerPassword) {
			this.managerPassword = managerPassword;
		}
	}

	/**
	 * Holds the user.* keys; both are null unless set, which leaves the defaults listed above.
	 */
	public static class User {

		private String searchBase;

		private String searchFilter;

		public String getSearchBase() {
			return searchBase;
		}

		public void setSearchBase(String searchBase) {
			this.searchBase = searchBase;
		}

		public String getSearchFilter() {
			return searchFilter;
		}

		public void setSearchFilter(String searchFilter) {
			this.searchFilter = searchFilter;
		}
	}
}
