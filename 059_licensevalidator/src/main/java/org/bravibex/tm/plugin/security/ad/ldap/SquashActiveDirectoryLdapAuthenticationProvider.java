package org.bravibex.tm.plugin.security.ad.ldap;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.ldap.InitialLdapContext;

import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.ldap.CommunicationException;
import org.springframework.ldap.core.DirContextOperations;
import org.springframework.ldap.core.support.DefaultDirObjectFactory;
import org.springframework.ldap.support.LdapUtils;
import org.springframework.security.authentication.AccountExpiredException;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.CredentialsExpiredException;
import org.springframework.security.authentication.DisabledException;
import org.springframework.security.authentication.InternalAuthenticationServiceException;
import org.springframework.security.authentication.LockedException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.ldap.SpringSecurityLdapTemplate;
import org.springframework.security.ldap.authentication.AbstractLdapAuthenticationProvider;
import org.springframework.security.ldap.userdetails.LdapAuthoritiesPopulator;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;
import org.bravibex.tm.api.security.authentication.AuthenticationProviderFeatures;
import org.bravibex.tm.service.user.UserManagerService;

/**
 * The Active Directory provider of the program, after Spring Security's (final) ActiveDirectoryLdapAuthenticationProvider:
 * binds as {@code login@domain}, then finds the user's entry with the search filter under the search base (by
 * default the root of the domain). Once the directory has accepted the user, the user's account in the program is
 * found (ignoring case when case-insensitive login is on), or created when the features say that a missing user is
 * created; the authorities are those of that account.
 */
public class SquashActiveDirectoryLdapAuthenticationProvider extends AbstractLdapAuthenticationProvider {

	/**
	 * The sub-code after "data " in an Active Directory bind error, 3 or 4 hex digits, e.g. "data
	 * 775" gives ACCOUNT_LOCKED.
	 */
	private static final Pattern SUB_ERROR_CODE = Pattern.compile(".*data\\s([0-9a-f]{3,4}).*");

	private static final int PASSWORD_EXPIRED = 0x532;

	private static final int ACCOUNT_DISABLED = 0x533;

	private static final int ACCOUNT_EXPIRED = 0x701;

	private static final int ACCOUNT_LOCKED = 0x775;

	private final String domain;

	private final String url;

	private String searchBase;

	private String rootDn;

	private boolean convertSubErrorCodesToExceptions;

	private String searchFilter = "(&(objectClass=user)(userPrincipalName={0}))";

	private LdapAuthoritiesPopulator authoritiesPopulator;

	private AuthenticationProviderFeatures features;

	private UserManagerService userFinder;

	public SquashActiveDirectoryLdapAuthenticationProvider(String domain, String url) {
		// Lower-cased, so the suffix check of createBindPrincipal ignores case; blank means no
		// domain.
		this.domain = StringUtils.hasText(domain) ? domain.toLowerCase(Locale.ROOT) : null;
		this.url = url;
	}

	/**
	 * Checks the url and settles the search base: the one set, or the root of the domain.
	 */
	public void afterPropertiesSet() {
		Assert.isTrue(StringUtils.hasText(url), "Url cannot be empty");
		// A set search base wins; otherwise dc= parts of the domain; null with neither, and
		// searchForUser then takes the domain from the bind principal.
		rootDn = StringUtils.hasText(searchBase) ? searchBase : domain != null ? rootDnFromDomain(domain) : null;
	}

	@Override
	protected DirContextOperations doAuthentication(UsernamePasswordAuthenticationToken auth) {
		String username = auth.getName();
		DirContext ctx = null;
		try {
			// The bind as the user checks the password, and the search then runs with that user's
			// own rights.
			ctx = bindAsUser(username, (String) auth.getCredentials());
			return searchForUser(ctx, username);
		} catch (CommunicationException ex) {
			// An unreachable directory is an internal error, not bad credentials.
			throw badLdapConnection(ex);
		} catch (NamingException ex) {
			// bindAsUser converts its own failures, so a NamingException here comes from the
			// search after a successful bind.
			logger.error("Failed to locate directory entry for authenticated user: " + username, ex);
			throw badCredentials(ex);
		} finally {
			// Runs on every path, so the user's connection is never left open.
			LdapUtils.closeContext(ctx);
		}
	}

	@Override
	protected Collection<? extends GrantedAuthority> loadUserAuthorities(DirContextOperations userData, String username, String password) {
		// Null when no account matches; otherwise the stored login, whose case may differ from
		// what was typed.
		String login = userFinder.findCaseAwareLogin(username);
		if (login == null && features.shouldCreateMissingUser()) {
			userFinder.createUserFromLogin(username);
		}
		// Authorities of the stored login when one was found, else of the login as typed, which
		// the account just created uses.
		return authoritiesPopulator.getGrantedAuthorities(userData, login == null ? username : login);
	}

	DirContext bindAsUser(String username, String password) {
		Hashtable<String, Object> env = new Hashtable<>();
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		String bindPrincipal = createBindPrincipal(username);
		env.put(Context.SECURITY_PRINCIPAL, bindPrincipal);
		env.put(Context.PROVIDER_URL, url);
		env.put(Context.SECURITY_CREDENTIALS, password);
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		// Makes lookups return DirContextAdapter entries, which the Spring search hands back as
		// DirContextOperations.
		env.put(Context.OBJECT_FACTORIES, DefaultDirObjectFactory.class.getName());
		try {
			return new InitialLdapContext(env, null);
		} catch (NamingException ex) {
			// Both mean the directory refused the user; any other failure is converted to Spring's
			// LDAP exceptions.
			if (ex instanceof AuthenticationException || ex instanceof OperationNotSupportedException) {
				// May throw a more precise exception from the sub-code; otherwise bad credentials
				// follow.
				handleBindException(bindPrincipal, ex);
				throw badCredentials(ex);
			}
			throw LdapUtils.convertLdapException(ex);
		}
	}

	private void handleBindException(String bindPrincipal, NamingException exception) {
		logger.debug("Authentication for " + bindPrincipal + " failed: " + exception);
		// String.valueOf turns a null message into "null", which does not match.
		Matcher matcher = SUB_ERROR_CODE.matcher(String.valueOf(exception.getMessage()));
		// With conversion off, every refused bind is plain bad credentials.
		if (convertSubErrorCodesToExceptions && matcher.matches()) {
			int code = Integer.parseInt(matcher.group(1), 16);
			switch (code) {
				case PASSWORD_EXPIRED -> throw new CredentialsExpiredException(
					messages.getMessage("LdapAuthenticationProvider.credentialsExpired", "User credentials have expired"), exception);
				case ACCOUNT_DISABLED -> throw new DisabledException(
					messages.getMessage("LdapAuthenticationProvider.disabled", "User is disabled"), exception);
				case ACCOUNT_EXPIRED -> throw new AccountExpiredException(
					messages.getMessage("LdapAuthenticationProvider.expired", "User account has expired"), exception);
				case ACCOUNT_LOCKED -> throw new LockedException(
					messages.getMessage("LdapAuthenticationProvider.locked", "User account is locked"), exception);
				default -> throw badCredentials(exception);
			}
		}
	}

	private BadCredentialsException badCredentials(Throwable cause) {
		return new BadCredentialsException(messages.getMessage("LdapAuthenticationProvider.badCredentials", "Bad credentials"), cause);
	}

	private InternalAuthenticationServiceException badLdapConnection(Throwable cause) {
		return new InternalAuthenticationServiceException(
			messages.getMessage("LdapAuthenticationProvider.badLdapConnection", "Connection to LDAP server failed."), cause);
	}

	private DirContextOperations searchForUser(DirContext context, String username) throws NamingException {
		SearchControls searchControls = new SearchControls();
		searchControls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		String bindPrincipal = createBindPrincipal(username);
		String searchRoot = rootDn != null ? rootDn : rootDnFromDomain(bindPrincipal.substring(bindPrincipal.lastIndexOf('@') + 1));
		try {
			return SpringSecurityLdapTemplate.searchForSingleEntryInternal(context, searchControls, searchRoot, searchFilter,
				new Object[] { bindPrincipal, username });
		} catch (IncorrectResultSizeDataAccessException ex) {
			// Several entries propagate as they are; none means the user is not in the directory,
			// reported as bad credentials.
			if (ex.getActualSize() != 0) {
				throw ex;
			}
			throw badCredentials(ex);
		}
	}

	String rootDnFromDomain(String domain) {
		StringBuilder root = new StringBuilder();
		// Empty tokens are skipped, so "example.com." also gives dc=example,dc=com.
		for (String token : StringUtils.tokenizeToStringArray(domain, ".")) {
			if (!root.isEmpty()) {
				root.append(',');
			}
			root.append("dc=").append(token);
		}
		return root.toString();
	}

	private String createBindPrincipal(String username) {
		if (domain == null || username.toLowerCase(Locale.ROOT).endsWith(domain)) {
			return username;
		}
		return username + "@" + domain;
	}

	public void setConvertSubErrorCodesToExceptions(boolean convertSubErrorCodesToExceptions) {
		this.convertSubErrorCodesToExceptions = convertSubErrorCodesToExceptions;
	}

	public void setSearchFilter(String searchFilter) {
		this.searchFilter = searchFilter;
	}

	public void setSearchBase(String searchBase) {
		this.searchBase = searchBase;
	}

	public void setAuthoritiesPopulator(LdapAuthoritiesPopulator authoritiesPopulator) {
		this.authoritiesPopulator = authoritiesPopulator;
	}

	public void setFeatures(AuthenticationProviderFeatures features) {
		this.features = features;
	}

	public void setUserFinder(UserManagerService userFinder) {
		this.userFinder = userFinder;
	}
}
