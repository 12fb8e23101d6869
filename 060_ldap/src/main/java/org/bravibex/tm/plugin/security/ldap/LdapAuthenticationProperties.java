package org.bravibex.tm.plugin.security.ldap;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * The settings of the "ldap" provider, under {@code authentication.ldap}:
 * <ul>
 * <li>{@code server.url}: the directory's URL with its base DN, e.g. {@code ldap://localhost:389/dc=example,dc=com};
 * several servers, tried in turn, separated by spaces;</li>
 * <li>{@code server.manager-dn}, {@code server.manager-password}: the account that searches users (anonymous
 * without);</li>
 * <li>{@code user.dn-patterns[0]}, {@code [1]}…: DN patterns of the users, relative to the base, e.g.
 * {@code uid={0},ou=people};</li>
 * <li>{@code user.search-base}, {@code user.search-filter}: or the user search, e.g. {@code ou=people} and
 * {@code (uid={0})};</li>
 * <li>{@code user.fetch-attributes}: false to read nothing of the user's entry once bound (blind bind).</li>
 * </ul>
 */
@ConfigurationProperties("authentication.ldap")
public class LdapAuthenticationProperties {

	/**
	 * Final with no setter: binding fills these nested objects in place.
	 */
	private final Server server = new Server();

	private final User user = new User();

	public Server getServer() {
		return server;
	}

	public User getUser() {
		return user;
	}

	public static class Server {

		/**
		 * Null when unset; several URLs are separated by spaces.
		 */
		private String url;

		/**
		 * Empty for an anonymous context source.
		 */
		private String managerDn = "";

		/**
		 * Empty by default, like the manager DN.
		 */
		private String managerPassword = "";

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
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

	public static class User {

		/**
		 * Null when no pattern is set.
		 */
		private String[] dnPatterns;

		private String searchBase;

		private String searchFilter;

		/**
		 * True by default: attributes are read unless fetch-attributes is set to false.
		 */
		private boolean fetchAttributes = true;

		public String[] getDnPatterns() {
			return dnPatterns;
		}

		public void setDnPatterns(String[] dnPatterns) {
			this.dnPatterns = dnPatterns;
		}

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

		public boolean isFetchAttributes() {
			return fetchAttributes;
		}

		public void setFetchAttributes(boolean fetchAttributes) {
			this.fetchAttributes = fetchAttributes;
		}
	}
}
