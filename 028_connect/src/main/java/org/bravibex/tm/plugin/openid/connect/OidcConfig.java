package org.bravibex.tm.plugin.openid.connect;

import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.oauth2.client.web.AuthorizationRequestRepository;
import org.springframework.security.oauth2.client.web.HttpSessionOAuth2AuthorizationRequestRepository;
import org.springframework.security.oauth2.core.endpoint.OAuth2AuthorizationRequest;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.SavedRequestAwareAuthenticationSuccessHandler;
import org.springframework.security.web.authentication.SimpleUrlAuthenticationFailureHandler;
import org.bravibex.tm.plugin.openid.connect.bean.SquashOidcGrantedAuthoritiesMapper;
import org.bravibex.tm.plugin.openid.connect.properties.OidcAccessProperties;

@Configuration
@Conditional(EnableOAuth2Condition.class)
@EnableAutoConfiguration
@EnableConfigurationProperties(OidcAccessProperties.class)
public class OidcConfig {

	/**
	 * Without a trailing slash: Spring Security appends "/{registrationId}" to it, for example /oidc/authorization/google.
	 */
	private static final String AUTHORIZATION_ENDPOINT = "/oidc/authorization";
	/**
	 * The trailing wildcard lets one pattern accept the callback for every registration id, for
	 * example /oidc/code/google.
	 */
	private static final String REDIRECTION_ENDPOINT = "/oidc/code/*";

	@Bean
	@Order(29)
	public SecurityFilterChain oidcSecurityFilterChain(HttpSecurity http) throws Exception {
		http.csrf(csrf -> csrf.disable())
				// This security filter chain will only match the following patterns.
				// Let other filter chains deal with other URLS.
				.securityMatcher("/oidc/**")
                .authorizeHttpRequests(
                        authz -> authz.anyRequest().authenticated())
				.oauth2Login(oauthLogin -> oauthLogin.successHandler(oidcAuthenticationSuccessHandler())
						.failureHandler(oidcAuthenticationFailureHandler())
						.authorizationEndpoint(authorizationEndpoint -> authorizationEndpoint.baseUri(AUTHORIZATION_ENDPOINT)
								.authorizationRequestRepository(
										authorizationRequestRepository()))
						.redirectionEndpoint(
								redirectionEndpoint -> redirectionEndpoint.baseUri(REDIRECTION_ENDPOINT))
						.userInfoEndpoint(userInfoEndpoint -> userInfoEndpoint
								.userAuthoritiesMapper(squashOidcGrantedAuthoritiesMapper())));

		return http.build();
	}

	@Bean
	public AuthorizationRequestRepository<OAuth2AuthorizationRequest> authorizationRequestRepository() {
		// Holds the OAuth2AuthorizationRequest in the session between the redirect to the provider
		// and the callback, so the returned state can be matched to the request that started it.
		return new HttpSessionOAuth2AuthorizationRequestRepository();
	}

	@Bean
	public SavedRequestAwareAuthenticationSuccessHandler oidcAuthenticationSuccessHandler() {
		SavedRequestAwareAuthenticationSuccessHandler successRedirectHandler = new SavedRequestAwareAuthenticationSuccessHandler();
		// Used when nothing was saved before login, for example when the user went straight to
		// /oidc/authorization/google.
		successRedirectHandler.setDefaultTargetUrl("/");
		return successRedirectHandler;

	}

	@Bean
	public SimpleUrlAuthenticationFailureHandler oidcAuthenticationFailureHandler() {
		// Login failures on this chain get a redirect to this fixed path rather than an error
		// status.
		return new SimpleUrlAuthenticationFailureHandler("/auth/oidc/authentication-failure");
	}

	@Bean
	public SquashOidcGrantedAuthoritiesMapper squashOidcGrantedAuthoritiesMapper() {
		return new SquashOidcGrantedAuthoritiesMapper();
	}
}
