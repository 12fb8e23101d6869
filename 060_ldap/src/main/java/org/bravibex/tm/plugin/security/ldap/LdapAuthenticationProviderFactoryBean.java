/*
 * Builds, once at startup, the LDAP authentication provider that Spring exposes in place of this
 * factory. Setters receive the context source, DN patterns, search base and filter, authorities
 * populator, mapper, features and user service. afterPropertiesSet then reads the active provider
 * name and builds either a bind-based provider or a placeholder that supports no authentication
 * type. Building goes through createAuthenticationProvider, then createAuthenticator, which picks
 * the authenticator class from the fetch-attributes flag and attaches DN patterns and/or a filter
 * search. getObject only returns the stored provider, so it yields null if called before
 * afterPropertiesSet.
 */
package org.bravibex.tm.plugin.security.ldap;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.ldap.core.DirContextOperations;
import org.springframework.ldap.core.support.LdapContextSource;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.ldap.authentication.AbstractLdapAuthenticator;
import org.springframework.security.ldap.authentication.BindAuthenticator;
import org.springframework.security.ldap.authentication.LdapAuthenticationProvider;
import org.springframework.security.ldap.authentication.LdapAuthenticator;
import org.springframework.security.ldap.search.FilterBasedLdapUserSearch;
import org.springframework.security.ldap.search.LdapUserSearch;
import org.springframework.security.ldap.userdetails.LdapAuthoritiesPopulator;
import org.springframework.security.ldap.userdetails.UserDetailsContextMapper;
import org.bravibex.tm.core.foundation.lang.ArrayUtils;
import org.bravibex.tm.core.foundation.lang.Assert;
import org.bravibex.tm.service.user.UserManagerService;

/**
 * Bean that creates the {@link LdapAuthenticationProvider} bean.
 *
 * The authenticator it produces is a bind authenticator, which either fetches the user attributes upon successful bind
 * or not, depending on configuration.
 *
 */
public class LdapAuthenticationProviderFactoryBean implements FactoryBean<SquashLdapAuthenticationProvider>, InitializingBean {
	private static final Logger LOGGER = LoggerFactory.getLogger(LdapAuthenticationProviderFactoryBean.class);
	/**
	 * Provider names that select the real LDAP provider in afterPropertiesSet; any other value,
	 * including null, selects the placeholder.
	 */
	private static final String LDAP_PROVIDER = "ldap";
	private static final String MULTI_LDAP_PROVIDER = "ldap-multi";

	private String[] userDnPatterns;
	private String userSearchBase;
	private String userSearchFilter;
	private LdapContextSource contextSource;
	private UserDetailsContextMapper userDetailsMapper;
	private String activeAuthenticationProvider;
	private LdapAuthoritiesPopulator authoritiesPopulator;
	private SquashLdapAuthenticationProvider authenticationProvider;
	/**
	 * Defaults to true, so Spring's BindAuthenticator is used unless the configuration turns
	 * attribute fetching off.
	 */
	private boolean fetchUserAttributes = true;
	private AbstractLdapAuthenticationProviderFeatures features;
	private UserManagerService userManagerService;

	@Override
	public SquashLdapAuthenticationProvider getObject() {
		return authenticationProvider;
	}

	/**
	 * Wires the authenticator and authorities populator into the provider, then adds the mapper,
	 * features and user service. A null mapper is passed on as is, since afterPropertiesSet only
	 * logs a warning for it.
	 */
	private SquashLdapAuthenticationProvider createAuthenticationProvider() throws Exception {
		LdapAuthenticator bindAuthenticator = createAuthenticator();

		SquashLdapAuthenticationProvider provider = new SquashLdapAuthenticationProvider(bindAuthenticator, authoritiesPopulator);
		provider.setUserDetailsContextMapper(userDetailsMapper);
		provider.setFeatures(features);
		provider.setUserFinder(userManagerService);

		return provider;
	}

	private LdapAuthenticator createAuthenticator() throws Exception {
		// ############ BIND AUTHENTICATOR CREATION  #########################

		AbstractLdapAuthenticator authenticator;

		if(!fetchUserAttributes){
			authenticator = new BlindBindAuthenticator(contextSource);
			LOGGER.debug("No user attributes will be fetched upon successful bind");
		}
		else {
			authenticator = new BindAuthenticator(contextSource);
			LOGGER.debug("User attributes will be fetched upon successful bind");
		}

		// ########## INIT AUTHENTICATOR ############################

		if (hasUserDnPatterns()) {
			LOGGER.debug("Will resolve authentication using dn patterns");
			authenticator.setUserDnPatterns(userDnPatterns);
		}

		// DN patterns and a search are not exclusive: when both are configured, both are set on
		// the same authenticator.
		if (hasUserSearchConfig()) {
			LOGGER.debug("Will resolve authentication using a search filter");
			LdapUserSearch userSearch = createUserSearch();
			authenticator.setUserSearch(userSearch);
		}

		// The authenticator is created with new rather than as a Spring bean, so the container
		// never calls its afterPropertiesSet. It must run here, after the patterns and search are
		// set, because Spring's AbstractLdapAuthenticator check rejects an authenticator that has
		// neither.
		authenticator.afterPropertiesSet();

		return authenticator;
	}



	/**
	 * Search configuration counts as present when the filter is non-empty; the search base alone
	 * does not matter.
	 */
	private boolean hasUserSearchConfig() {
		return !noUserSearchConfig();
	}

	private boolean hasUserDnPatterns() {
		return !noUserDnPatterns();
	}

	private LdapUserSearch createUserSearch() {
		// A null base or filter becomes an empty string. For example, filter "(uid={0})" with no
		// base gives FilterBasedLdapUserSearch("", "(uid={0})", contextSource). The filter is not
		// empty in practice, because this is only reached when hasUserSearchConfig is true.
		String searchBase = userSearchBase == null ? "" : userSearchBase;
		String searchFilter = userSearchFilter == null ? "" : userSearchFilter;
		return new FilterBasedLdapUserSearch(searchBase, searchFilter, contextSource);
	}

	@Override
	public Class<?> getObjectType() {
		return LdapAuthenticationProvider.class;
	}

	@Override
	public boolean isSingleton() {
		return true;
	}

	public void setUserDnPatterns(String[] userDnPatterns) {
		this.userDnPatterns = userDnPatterns;
	}

	public void setUserSearchBase(String userSearchBase) {
		this.userSearchBase = userSearchBase;
	}

	public void setUserSearchFilter(String userSearchFilter) {
		this.userSearchFilter = userSearchFilter;
	}

	@Override
	public void afterPropertiesSet() throws Exception {

		if (userDetailsMapper == null) {
			LOGGER.warn("No UserDetailsMapper was configured. This may be a programming error");
		}

		// Equality is tested on the constant side, so a null active provider name falls into the
		// placeholder branch instead of throwing.
		if (LDAP_PROVIDER.equals(activeAuthenticationProvider) || MULTI_LDAP_PROVIDER.equals(activeAuthenticationProvider)) {
			LOGGER.info("Active auth provider is '{}', this factory will produce a  LDAP auth provider", activeAuthenticationProvider);
			initializeLdapAuthenticationProvider();
		} else {
			// By default, if LDAP is not active then we want to have a null authentication provider.
			LOGGER.info("Active auth provider is '{}', this factory will produce a null auth provider", activeAuthenticationProvider);
			initializeNullAuthenticationProvider();
		}
	}


	private void initializeLdapAuthenticationProvider() throws Exception {
		// The context source and authorities populator are only checked on the LDAP branch; the
		// placeholder path needs neither.
		Assert.propertyNotNull(contextSource, "contextSource");
		Assert.propertyNotNull(authoritiesPopulator, "authoritiesPopulator");

		LOGGER.info("Checking LdapAuthenticationManagerFactoryBean configuration");
		LOGGER.info("Configured user dn patterns : {}", userDnPatterns);
		LOGGER.info("Configured user search base : {}", userSearchBase);
		LOGGER.info("Configured user search filter : {}", userSearchFilter);
		LOGGER.info("Configured 'fetch user attributes' flag : {}", fetchUserAttributes);

		// At least one lookup method is required: non-blank DN patterns or a non-empty search
		// filter. For example, patterns null and filter "" fail here with IllegalStateException,
		// before any authenticator is built.
		if (noUserDnPatterns() && noUserSearchConfig()) {
			LOGGER.error("Wrong LDAP Provider configuration");
			throw new IllegalStateException("Either one should be configured : user dn pattern or user search base and search filter");
		}

		authenticationProvider = createAuthenticationProvider();
	}

	private void initializeNullAuthenticationProvider() {
		authenticationProvider = new NullAuthenticationProvider();
	}

	private boolean noUserSearchConfig() {
		// StringUtils.isEmpty is true for both null and "", but a filter made of spaces counts as
		// configured.
		return StringUtils.isEmpty(userSearchFilter);
	}

	private boolean noUserDnPatterns() {
		return ArrayUtils.isBlankStringsArray(userDnPatterns);
	}

	public void setContextSource(LdapContextSource contextSource) {
		this.contextSource = contextSource;
	}

	public void setActiveAuthenticationProvider(String activeAuthenticationProvider) {
		this.activeAuthenticationProvider = activeAuthenticationProvider;
	}

	/**
	 * Returns a {@link SquashLdapAuthenticationProvider} that does not supports anything. This class is used to provide an dummy auth provider in the case
	 * where LDAP provider is not activated in configuration.
	 *
	 */
	private static class NullAuthenticationProvider extends SquashLdapAuthenticationProvider {

		public NullAuthenticationProvider() {
			// The superclass needs an authenticator, so an inert one is supplied. This class's own
			// authenticate override returns null without using it.
			super(new NullLdapAuthenticator());
		}

		@Override
		public Authentication authenticate(Authentication authentication) throws AuthenticationException {
			// Returning null here and false from supports lets Spring's ProviderManager skip this
			// provider and move on to the next one.
			return null;
		}

		@Override
		public boolean supports(Class<? extends Object> authentication) {
			return false;
		}

	}

	/**
	 * Returns null when authenticating a user.
	 *
	 */
	private static class NullLdapAuthenticator implements LdapAuthenticator {

		@Override
		public DirContextOperations authenticate(Authentication authentication) {
			return null;
		}

	}

	public void setAuthoritiesPopulator(LdapAuthoritiesPopulator authoritiesPopulator) {
		this.authoritiesPopulator = authoritiesPopulator;
	}

	/**
	 * Read only in createAuthenticator, so it takes effect only if set before afterPropertiesSet
	 * runs.
	 */
	public void setFetchUserAttributes(boolean fetchAttributes){
		fetchUserAttributes = fetchAttributes;
	}

	public void setUserDetailsMapper(UserDetailsContextMapper userDetailsMapper) {
		this.userDetailsMapper = userDetailsMapper;
	}

	public void setFeatures(AbstractLdapAuthenticationProviderFeatures features) {
		this.features = features;
	}

	public void setUserManagerService(UserManagerService userManagerService) {
		this.userManagerService = userManagerService;
	}
}
