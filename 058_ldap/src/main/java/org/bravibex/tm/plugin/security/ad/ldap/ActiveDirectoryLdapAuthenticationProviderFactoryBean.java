/*
 * Builds the Active Directory authentication provider that Spring registers for this plugin, once,
 * as a singleton. Callers set the properties first. afterPropertiesSet then reads the active
 * provider name and builds one of two providers: a configured AD provider, after a startup bind
 * with the manager account when credentials are set, or a do-nothing provider whose supports() is
 * false. The built instance is kept in a field and handed out by getObject, so the order is
 * setters, then afterPropertiesSet, then getObject; before initialization getObject returns null.
 */
package org.bravibex.tm.plugin.security.ad.ldap;

import javax.naming.directory.DirContext;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.ldap.core.support.LdapContextSource;
import org.springframework.ldap.support.LdapUtils;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.ldap.authentication.LdapAuthenticationProvider;
import org.springframework.security.ldap.userdetails.LdapAuthoritiesPopulator;
import org.springframework.security.ldap.userdetails.UserDetailsContextMapper;
import org.bravibex.tm.core.foundation.lang.Assert;
import org.bravibex.tm.service.user.UserManagerService;

/**
 * This factory bean produces an {@link SquashActiveDirectoryLdapAuthenticationProvider}
 * <p>
 * The factory assumes that a valid {@link UserDetailsContextMapper} is configured what
 * means the underlying {@link SquashActiveDirectoryLdapAuthenticationProvider} will not fallback to the default
 * one.
 *
 */
public class ActiveDirectoryLdapAuthenticationProviderFactoryBean implements
	FactoryBean<SquashActiveDirectoryLdapAuthenticationProvider>, InitializingBean {

	private static final Logger LOGGER = LoggerFactory.getLogger(ActiveDirectoryLdapAuthenticationProviderFactoryBean.class);
	/**
	 * These two names make afterPropertiesSet build a real AD provider; any other value, null
	 * included, yields the null provider.
	 */
	private static final String MULTI_AD_PROVIDER = "ad.ldap-multi";
	private static final String AD_PROVIDER = "ad.ldap";

	private String url;
	private String domain;
	private String userSearchBase;
	private String userSearchFilter;
	/**
	 * Holds the manager DN and password, which this class reads only for the startup bind in
	 * checkManagerAccount.
	 */
	private LdapContextSource contextSource;
	private String activeAuthenticationProvider;
	private LdapAuthoritiesPopulator authoritiesPopulator;
	/**
	 * Null leaves the provider's own setting untouched; only a non-null value is passed on.
	 */
	private Boolean convertSubErrorCodesToExceptions;
	/**
	 * Assigned by afterPropertiesSet and returned by getObject; it stays null until then.
	 */
	private SquashActiveDirectoryLdapAuthenticationProvider authenticationProvider;
	private UserDetailsContextMapper userDetailsMapper;
	private AbstractActiveDirectoryLdapAuthenticationProviderFeatures features;
	private UserManagerService userManagerService;

	@Override
	public SquashActiveDirectoryLdapAuthenticationProvider getObject() {
		return authenticationProvider;
	}

	/**
	 * Builds the provider from domain and url, then copies the collaborators onto it. The search
	 * filter and base are only set when non-blank, so a blank property such as "  " keeps the
	 * provider's own defaults instead of an empty value.
	 */
	private SquashActiveDirectoryLdapAuthenticationProvider createAuthenticationProvider() {
		SquashActiveDirectoryLdapAuthenticationProvider provider =
			new SquashActiveDirectoryLdapAuthenticationProvider(this.domain, this.url);

		// Runs before the other setters; any exception from the bind is not caught and propagates
		// out of afterPropertiesSet, so the bean is not created.
		checkManagerAccount(provider);
		provider.setAuthoritiesPopulator(authoritiesPopulator);
		provider.setUserDetailsContextMapper(userDetailsMapper);
		provider.setFeatures(features);
		provider.setUserFinder(userManagerService);
		if (StringUtils.isNotBlank(userSearchFilter)) {
			provider.setSearchFilter(userSearchFilter);
		}
		if (StringUtils.isNotBlank(userSearchBase)) {
			provider.setSearchBase(userSearchBase);
		}
		if (convertSubErrorCodesToExceptions != null) {
			provider.setConvertSubErrorCodesToExceptions(convertSubErrorCodesToExceptions);
		}
		return provider;
	}

	/**
	 * Binds once with the manager credentials so a wrong setup shows at startup. A non-blank DN or
	 * a non-blank password is enough to attempt the bind; with both blank it only logs an
	 * anonymous setup.
	 */
	private void checkManagerAccount(SquashActiveDirectoryLdapAuthenticationProvider provider) {
		// The derived root DN is used only in the log messages below.
		String newDomain = provider.rootDnFromDomain(domain);
		String logMsg = url + "/" + newDomain;
		String username = contextSource.getUserDn();
		String password = contextSource.getPassword();
		if (org.apache.commons.lang3.StringUtils.isNotBlank(username)
			|| org.apache.commons.lang3.StringUtils.isNotBlank(password)) {
			LOGGER.debug("Bind authentication in url: " + logMsg);
			DirContext ctx = provider.bindAsUser(username, password);
			// The context is opened only as a check, so it is closed straight away.
			LdapUtils.closeContext(ctx);
		} else {
			LOGGER.debug("Anonymous authentication in url: " + logMsg);
		}
		LOGGER.info("plugin AD enabled");
	}

	@Override
	public Class<?> getObjectType() {
		return SquashActiveDirectoryLdapAuthenticationProvider.class;
	}

	@Override
	public boolean isSingleton() {
		return true;
	}

	void setUserSearchBase(String userSearch) {
		this.userSearchBase = userSearch;
	}

	void setUserSearchFilter(String userSearchFilter) {
		this.userSearchFilter = userSearchFilter;
	}

	/**
	 * A missing mapper only logs a warning and does not stop startup. The final call must follow
	 * one of the two initializers, because authenticationProvider is null before them; for the
	 * null provider it does nothing.
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		if (userDetailsMapper == null) {
			LOGGER.warn("No UserDetailsMapper was configured. This may be a programming error.");
		}

		if (MULTI_AD_PROVIDER.equals(activeAuthenticationProvider) ||
			AD_PROVIDER.equals(activeAuthenticationProvider)) {

			LOGGER.info(
				"Active auth provider is '{}', this factory will produce an Active Directory LDAP auth provider.",
				activeAuthenticationProvider);
			initializeActiveDirectoryAuthenticationProvider();
		} else {
			LOGGER.info(
				"Active auth provider is '{}', this factory will produce an Active Directory null auth provider.",
				activeAuthenticationProvider);
			initializeNullAuthenticationProvider();
		}
		authenticationProvider.afterPropertiesSet();
	}

	/**
	 * The assertions fail fast when url, contextSource or authoritiesPopulator is missing; domain,
	 * search base and filter are not checked here.
	 */
	private void initializeActiveDirectoryAuthenticationProvider() throws Exception {
		Assert.propertyNotBlank(url, "AD server url should not be blank.");
		Assert.propertyNotNull(contextSource, "AD server contextSource should not be null.");
		Assert.propertyNotNull(authoritiesPopulator, "AD server authoritiesPopulator should not be null.");

		LOGGER.debug("Checking ActiveDirectoryLdapAuthenticationManagerFactoryBean configuration");
		LOGGER.debug("Configured server url : {}", url);
		LOGGER.debug("Configured domain name : {}", domain);
		LOGGER.debug("Configured user search base : {}", userSearchBase);
		LOGGER.debug("Configured user search filter : {}", userSearchFilter);

		authenticationProvider = createAuthenticationProvider();
	}

	private void initializeNullAuthenticationProvider() {
		authenticationProvider = new NullAuthenticationProvider();
	}

	public void setActiveAuthenticationProvider(String activeAuthenticationProvider) {
		this.activeAuthenticationProvider = activeAuthenticationProvider;
	}

	public void setAuthoritiesPopulator(LdapAuthoritiesPopulator authoritiesPopulator) {
		this.authoritiesPopulator = authoritiesPopulator;
	}

	public void setConvertSubErrorCodesToExceptions(Boolean convertSubErrorCodesToExceptions) {
		this.convertSubErrorCodesToExceptions = convertSubErrorCodesToExceptions;

	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	void setUserDetailsMapper(UserDetailsContextMapper userDetailsMapper) {
		this.userDetailsMapper = userDetailsMapper;
	}

	void setFeatures(AbstractActiveDirectoryLdapAuthenticationProviderFeatures features) {
		this.features = features;
	}

	void setUserManagerService(UserManagerService userManagerService) {
		this.userManagerService = userManagerService;
	}

	/**
	 * Placeholder used when AD is not the active provider. Because supports() returns false,
	 * Spring's ProviderManager skips it. authenticate would answer null, which ProviderManager
	 * treats as no result from this provider.
	 */
	private static class NullAuthenticationProvider extends SquashActiveDirectoryLdapAuthenticationProvider {

		/**
		 * Overridden to do nothing, so the parent's afterPropertiesSet does not run on the
		 * placeholder values.
		 */
		@Override
		public void afterPropertiesSet() {
		}

		/**
		 * The same text is passed as both domain and url; no login reaches this provider, since
		 * supports() is false.
		 */
		NullAuthenticationProvider() {
			super("NullAuthenticationProvider", "NullAuthenticationProvider");
		}

		@Override
		public Authentication authenticate(Authentication authentication) throws AuthenticationException {
			return null;
		}

		@Override
		public boolean supports(Class<?> authentication) {
			return false;
		}
	}

	public void setContextSource(LdapContextSource contextSource) {
		this.contextSource = contextSource;
	}

	public String getUrl() {
		return this.url;
	}

}
