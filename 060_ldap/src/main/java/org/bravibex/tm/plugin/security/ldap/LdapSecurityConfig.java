/*
 * Registers the LDAP beans when the "ldap" provider is configured. These are a context source
 * built from the server URL and manager credentials, a factory that turns the user lookup settings
 * into the authentication provider, and the shared features instance. A nested configuration then
 * adds the provider produced by that factory to Spring Security's global authentication manager.
 */
package org.bravibex.tm.plugin.security.ldap;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.annotation.Order;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.authentication.configuration.GlobalAuthenticationConfigurerAdapter;
import org.springframework.security.ldap.DefaultSpringSecurityContextSource;
import org.bravibex.tm.api.security.authentication.ConditionalOnAuthProviderProperty;
import org.bravibex.tm.service.internal.security.SquashUserDetailsManager;
import org.bravibex.tm.service.user.UserManagerService;

/**
 * Configure LDAP security when the "ldap" authentication provider is active
 *
 */
@Configuration
@ConditionalOnAuthProviderProperty("ldap")
@EnableConfigurationProperties(LdapAuthenticationProperties.class)
public class LdapSecurityConfig {

	@Inject
	private LdapAuthenticationProperties authenticationProperties;

	@Inject
	@Named("bravibex.core.security.JdbcUserDetailsManager")
	@Lazy
	private SquashUserDetailsManager userDetailsManager;
	
	@Inject
	@Named("caseAwareUserDetailsMapper.ldap")
	private CaseAwareUserDetailsMapper userDetailsMapper;

	@Inject
	@Lazy
	private UserManagerService userManagerService;

	@Bean(name = "contextSource.ldap")
	public DefaultSpringSecurityContextSource ldapContextSource() {
		// DefaultSpringSecurityContextSource extends LdapContextSource, which is the type the
		// factory's setContextSource accepts.
		DefaultSpringSecurityContextSource contextSource = new DefaultSpringSecurityContextSource(authenticationProperties.getServer().getUrl());
		contextSource.setUserDn(authenticationProperties.getServer().getManagerDn());
		contextSource.setPassword(authenticationProperties.getServer().getManagerPassword());
		return contextSource;
	}

	@Bean(name = "authenticationProvider.ldap")
	public LdapAuthenticationProviderFactoryBean ldapAuthenticationProvider()  {
		LdapAuthenticationProviderFactoryBean factoryBean = new LdapAuthenticationProviderFactoryBean();
		// The name is fixed to "ldap", so the factory always takes its LDAP branch from here. That
		// branch requires the context source and populator set below.
		factoryBean.setActiveAuthenticationProvider("ldap");
		// Inside a @Configuration class this call goes through Spring's proxy, so it returns the
		// same "contextSource.ldap" bean instead of building a second instance.
		factoryBean.setContextSource(ldapContextSource());
		factoryBean.setUserDnPatterns(authenticationProperties.getUser().getDnPatterns());
		factoryBean.setUserSearchBase(authenticationProperties.getUser().getSearchBase());
		factoryBean.setUserSearchFilter(authenticationProperties.getUser().getSearchFilter());
		factoryBean.setFetchUserAttributes(authenticationProperties.getUser().isFetchAttributes());
		// userDetailsManager is a lazy proxy, resolved on first use rather than when this bean is
		// created.
		factoryBean.setAuthoritiesPopulator(new UserDetailsServiceLdapAuthoritiesPopulator(userDetailsManager));
		factoryBean.setUserDetailsMapper(userDetailsMapper);
		factoryBean.setFeatures(ldapAuthenticationProviderFeatures());
		factoryBean.setUserManagerService(userManagerService);
		return factoryBean;
	}

	@Bean
	public LdapAuthenticationProviderFeatures ldapAuthenticationProviderFeatures(){
		// Exposes as a bean the same singleton that is also passed to the factory above.
		return LdapAuthenticationProviderFeatures.INSTANCE;
	}

	@Configuration
	@ConditionalOnAuthProviderProperty("ldap")
	@Order(1)
	public static class LdapAuthenticationConfig extends GlobalAuthenticationConfigurerAdapter {

		@Inject
		@Named("authenticationProvider.ldap")
		private SquashLdapAuthenticationProvider ldapAuthenticationProvider;

		@Override
		public void configure(AuthenticationManagerBuilder auth) {
			auth.authenticationProvider(ldapAuthenticationProvider);
			auth.eraseCredentials(false); // Allow to return the UserDetails with clear password
		}
	}

}
