package org.bravibex.tm.plugin.openid.connect;

import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.security.config.annotation.authentication.configuration.AuthenticationConfiguration;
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
@EnableConfigurationProperties(value= OidcAccessProperties.class)
public class OidcConfig {

    /**
     * Base URI for starting login. The registration id follows it, so /oidc/authorization/myidp
     * starts login with the registration named myidp.
     */
    private static final String AUTHORIZATION_ENDPOINT = "/oidc/authorization/";
    private static final String REDIRECTION_ENDPOINT = "/oidc/code/*";

    /**
     * Returns the shared authentication manager. When it is a ProviderManager, it is first set to
     * erase credentials after authentication; otherwise it is returned unchanged.
     */
    @Bean
    public AuthenticationManager oidcAuthenticationManager(AuthenticationConfiguration authenticationConfiguration) throws Exception {
        AuthenticationManager authenticationManager = authenticationConfiguration.getAuthenticationManager();

        if (authenticationManager instanceof ProviderManager) {
            ProviderManager providerManager = (ProviderManager) authenticationManager;
            providerManager.setEraseCredentialsAfterAuthentication(true);

            return providerManager;
        }
        return authenticationManager;
    }
    @Bean
    @Order(29)
    public SecurityFilterChain oidcSecurityFilterChain(HttpSecurity http) throws Exception {
        // CSRF is disabled for this chain only, and every /oidc request must be authenticated.
        http.csrf( it -> it.disable())
                .antMatcher("/oidc/**")
                .authorizeRequests(authz -> authz.anyRequest().authenticated())
                .oauth2Login(
                        oauthLogin -> oauthLogin
                                .successHandler(oidcAuthenticationSuccessHandler())
                                .failureHandler(oidcAuthenticationFailureHandler())
                                .authorizationEndpoint(
                                        authorizationEndpoint -> authorizationEndpoint
                                                .baseUri(AUTHORIZATION_ENDPOINT)
                                                .authorizationRequestRepository(authorizationRequestRepository())
                                )
                                .redirectionEndpoint(
                                        redirectionEndpoint -> redirectionEndpoint
                                                .baseUri(REDIRECTION_ENDPOINT)
                                )
                                .userInfoEndpoint(
                                        userInfoEndpoint -> userInfoEndpoint
                                                .userAuthoritiesMapper(squashOidcGrantedAuthoritiesMapper())
                                )
                );
        // The handler, repository and mapper methods are called directly above. Inside a
        // @Configuration class such calls return the container's bean instances.
        return http.build();
    }

    @Bean
    public AuthorizationRequestRepository<OAuth2AuthorizationRequest> authorizationRequestRepository() {
        // Holds the authorization request in the HTTP session between the redirect to the provider
        // and the callback, where it is matched against the returned state.
        return new HttpSessionOAuth2AuthorizationRequestRepository();
    }

    @Bean
    public SavedRequestAwareAuthenticationSuccessHandler oidcAuthenticationSuccessHandler() {
        SavedRequestAwareAuthenticationSuccessHandler successRedirectHandler = new SavedRequestAwareAuthenticationSuccessHandler();
        // After login, redirects to the request saved before login if there is one, otherwise to
        // the root path.
        successRedirectHandler.setDefaultTargetUrl("/");
        return successRedirectHandler;
    }

    @Bean
    public SimpleUrlAuthenticationFailureHandler oidcAuthenticationFailureHandler() {
        // Every login failure on this chain redirects to this fixed path.
        return new SimpleUrlAuthenticationFailureHandler ("/auth/oidc/authentication-failure");
    }

    @Bean
    public SquashOidcGrantedAuthoritiesMapper squashOidcGrantedAuthoritiesMapper() {
        return new SquashOidcGrantedAuthoritiesMapper();
    }

}
