package org.bravibex.tm.stubs.ldap;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.ResultCode;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SimpleBindRequest;
import com.unboundid.ldif.LDIFReader;

/**
 * Stands for the LDAP server and the Active Directory that the login plug-ins bind to: an UnboundID in-memory
 * directory (a real LDAP server) with base {@code dc=example,dc=com}, loaded with {@code directory.ldif}.
 * Like Active Directory, it also takes a bind as {@code login@domain}: the entry whose {@code userPrincipalName}
 * is that name. Listens on localhost, on the port of the setting {@code ldap.port} (10389 by default; 0: any free
 * port).
 */
public final class LdapDirectory {

	public static final String BASE_DN = "dc=example,dc=com";

	private LdapDirectory() {
	}

	public static void main(String[] args) throws Exception {
		InMemoryDirectoryServer server = start(Integer.getInteger("ldap.port", 10389));
		System.out.println("LDAP directory listening on ldap://localhost:" + server.getListenPort() + "/" + BASE_DN);
	}

	/**
	 * Starts the directory, loaded with {@code directory.ldif}.
	 */
	public static InMemoryDirectoryServer start(int port) throws Exception {
		UserPrincipalNameBinds binds = new UserPrincipalNameBinds();
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE_DN);
		// Active Directory's classes and attributes (user, userPrincipalName) are not in the standard schema
		config.setSchema(null);
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", java.net.InetAddress.getLoopbackAddress(), port, null));
		config.addInMemoryOperationInterceptor(binds);
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		binds.server = server;
		try (LDIFReader ldif = new LDIFReader(LdapDirectory.class.getResourceAsStream("/directory.ldif"))) {
			server.importFromLDIF(true, ldif);
		}
		server.startListening();
		return server;
	}

	/**
	 * Turns a bind as {@code login@domain} into a bind as the DN of the entry with that userPrincipalName.
	 */
	private static final class UserPrincipalNameBinds extends InMemoryOperationInterceptor {

		private InMemoryDirectoryServer server;

		@Override
		public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request) throws LDAPException {
			SimpleBindRequest bind = request.getRequest();
			String name = bind.getBindDN();
			if (!name.contains("@")) {
				return;
			}
			SearchResultEntry entry = server.searchForEntry(BASE_DN, com.unboundid.ldap.sdk.SearchScope.SUB,
				Filter.createEqualityFilter("userPrincipalName", name));
			if (entry == null) {
				throw new LDAPException(ResultCode.INVALID_CREDENTIALS, "No entry has the userPrincipalName " + name);
			}
			request.setRequest(new SimpleBindRequest(entry.getDN(), bind.getPassword().getValue()));
		}
	}
}
