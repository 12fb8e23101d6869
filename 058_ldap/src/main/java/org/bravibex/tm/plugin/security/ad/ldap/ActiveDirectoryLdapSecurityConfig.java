/*
 * Active only when the auth provider property selects ad.ldap. Reads the bound AD properties and
 * wires three beans: the authentication provider factory bean, the context source carrying the
 * manager account, and the features singleton. The nested configuration takes the provider that
 * the factory bean produces and registers it with Spring Security's global
 * AuthenticationManagerBuilder.
 */
package org.bravibex.tm.plugin.security.ad.ldap;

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

@Configuration
@ConditionalOnAuthProviderProperty("ad.ldap")
@EnableConfigurationProperties({ ActiveDirectoryLdapAuthenticationProperties.class })
public class ActiveDirectoryLdapSecurityConfig {

	@Inject
	private ActiveDirectoryLdapAuthenticationProperties authenticationProperties;

	// @Lazy injects a proxy, so the JDBC user details manager is only resolved on first use, not
	// while this configuration is built.
	@Inject
	@Named("bravibex.core.security.JdbcUserDetailsManager")
	@Lazy
	private SquashUserDetailsManager userDetailsManager;

	@Inject
	@Named("caseAwareUserDetailsMapper.ad.ldap")
	private CaseAwareUserDetailsMapper userDetailsMapper;

	@Inject
	@Lazy
	private UserManagerService userManagerService;

	// Returns the factory, not the provider; Spring exposes the object from getObject under this
	// name, and the nested configuration injects it by that name. Fixing the active provider to
	// ad.ldap means afterPropertiesSet always takes the AD branch here.
	@Bean(name = "authenticationProvider.ad.ldap")
	public ActiveDirectoryLdapAuthenticationProviderFactoryBean activeDirectoryLdapAuthenticationProvider() {
		ActiveDirectoryLdapAuthenticationProviderFactoryBean factoryBean = new ActiveDirectoryLdapAuthenticationProviderFactoryBean();
		factoryBean.setActiveAuthenticationProvider("ad.ldap");
		// In a @Configuration class this call goes through Spring's proxy, so it returns the same
		// contextSource.ad.ldap bean instead of building a second instance.
		factoryBean.setContextSource(ldapContextSource());

		ActiveDirectoryLdapAuthenticationProperties.User user = authenticationProperties.getUser();
		ActiveDirectoryLdapAuthenticationProperties.Server server = authenticationProperties.getServer();

		factoryBean.setUserSearchBase(user.getSearchBase());
		factoryBean.setUserSearchFilter(user.getSearchFilter());
		factoryBean.setUrl(server.getUrl());
		factoryBean.setDomain(server.getDomain());
		factoryBean.setAuthoritiesPopulator(new UserDetailsServiceActiveDirectoryLdapAuthoritiesPopulator(userDetailsManager));
		factoryBean.setUserDetailsMapper(userDetailsMapper);
		factoryBean.setFeatures(activeDirectoryLdapAuthenticationProviderFeatures());
		factoryBean.setUserManagerService(userManagerService);

		return factoryBean;
	}

	/**
	 * builds a LDAP context source bean. This bean can be used as it it if you want to perform additional operations
	 * using squash user as if Squash was an LDAP client. Property may be voluntarily omitted in order to get an
	 * anonymous context source.
	 */
	@Bean(name = "contextSource.ad.ldap")
	public DefaultSpringSecurityContextSource ldapContextSource() {
		ActiveDirectoryLdapAuthenticationProperties.Server server = authenticationProperties.getServer();

		// When the manager DN and password are left unset, the source is anonymous, and the
		// factory's startup check skips the bind.
		DefaultSpringSecurityContextSource contextSource = new DefaultSpringSecurityContextSource(server.getUrl());
		contextSource.setUserDn(server.getManagerDn());
		contextSource.setPassword(server.getManagerPassword());

		return contextSource;
	}

	@Bean
	public ActiveDirectoryLdapAuthenticationProviderFeatures activeDirectoryLdapAuthenticationProviderFeatures() {
		// Exposes the shared singleton, so this bean and INSTANCE are the same object.
		return ActiveDirectoryLdapAuthenticationProviderFeatures.INSTANCE;
	}

	@Configuration
	@ConditionalOnAuthProviderProperty("ad.ldap")
	@Order(1)
	public static class ActiveDirectoryLdapAuthenticationConfig extends
		GlobalAuthenticationConfigurerAdapter {

		public ActiveDirectoryLdapAuthenticationConfig() {

		}

		@Inject
		@Named("authenticationProvider.ad.ldap")
		private SquashActiveDirectoryLdapAuthenticationProvider authenticationProvider;

		/**
		 * Adds the AD provider to the global builder. eraseCredentials(false) keeps the
		 * credentials on the Authentication object after authentication instead of clearing them.
		 */
		@Override
		public void init(AuthenticationManagerBuilder auth) {
			auth.authenticationProvider(authenticationProvider);
			auth.eraseCredentials(false);
		}

	}
}
