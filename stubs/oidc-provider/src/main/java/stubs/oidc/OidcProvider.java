package stubs.oidc;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Map;
import java.util.UUID;

import com.nimbusds.jose.jwk.JWKSet;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.jwk.source.ImmutableJWKSet;
import com.nimbusds.jose.jwk.source.JWKSource;
import com.nimbusds.jose.proc.SecurityContext;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.security.autoconfigure.web.servlet.SecurityFilterAutoConfiguration;
import org.springframework.boot.tomcat.autoconfigure.servlet.TomcatServletWebServerAutoConfiguration;
import org.springframework.boot.webmvc.autoconfigure.DispatcherServletAutoConfiguration;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.core.annotation.Order;
import org.springframework.security.config.Customizer;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.oauth2.core.AuthorizationGrantType;
import org.springframework.security.oauth2.core.ClientAuthenticationMethod;
import org.springframework.security.oauth2.core.oidc.OidcScopes;
import org.springframework.security.oauth2.core.oidc.endpoint.OidcParameterNames;
import org.springframework.security.oauth2.jwt.JwtDecoder;
import org.springframework.security.oauth2.jwt.NimbusJwtDecoder;
import org.springframework.security.oauth2.server.authorization.client.InMemoryRegisteredClientRepository;
import org.springframework.security.oauth2.server.authorization.client.RegisteredClient;
import org.springframework.security.oauth2.server.authorization.client.RegisteredClientRepository;
import org.springframework.security.oauth2.server.authorization.settings.AuthorizationServerSettings;
import org.springframework.security.oauth2.server.authorization.settings.ClientSettings;
import org.springframework.security.oauth2.server.authorization.token.JwtEncodingContext;
import org.springframework.security.oauth2.server.authorization.token.OAuth2TokenCustomizer;
import org.springframework.security.provisioning.InMemoryUserDetailsManager;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.LoginUrlAuthenticationEntryPoint;

/**
 * Stands for the OpenID Connect identity provider that the OpenID Connect login plug-in (028_connect) signs users in
 * with: a real provider made with Spring Authorization Server (discovery at
 * {@code /.well-known/openid-configuration}, authorization, token, JWK set and user-info endpoints, authorization-code
 * flow, ID tokens signed with a key drawn at start), whose users sign in with its login form. Its issuer is
 * {@code http://localhost:<port>}. One client, with the settings {@code oidc.client-id} ({@code tm}),
 * {@code oidc.client-secret} ({@code tm-secret}) and {@code oidc.redirect-uri}
 * ({@code http://127.0.0.1:8080/oidc/code/tm}; the provider refuses {@code localhost} there), scopes openid, profile
 * and email, no consent page. Two users, whose ID tokens carry {@code preferred_username}, {@code name} and
 * {@code email}: {@code jdoe}/{@code jdoe-password} (John Doe, jdoe@example.com) and {@code asmith}/{@code asmith-password}
 * (Alice Smith, asmith@example.org). Listens on localhost, on the port of the setting {@code oidc.port} (8100; 0: any
 * free port).
 */
@SpringBootConfiguration
@ImportAutoConfiguration({TomcatServletWebServerAutoConfiguration.class, DispatcherServletAutoConfiguration.class,
	SecurityFilterAutoConfiguration.class})
@EnableWebSecurity
public class OidcProvider {

	/**
	 * login, then name and e-mail of each user
	 */
	static final Map<String, String[]> USERS = Map.of(
		"jdoe", new String[] {"John Doe", "jdoe@example.com"},
		"asmith", new String[] {"Alice Smith", "asmith@example.org"});

	public static void main(String[] args) {
		ConfigurableApplicationContext provider = start(Integer.getInteger("oidc.port", 8100),
			System.getProperty("oidc.redirect-uri", "http://127.0.0.1:8080/oidc/code/tm"));
		System.out.println("OpenID Connect provider listening, issuer " + issuer(provider));
	}

	/**
	 * Starts the provider, for one client whose login ends at this redirect URI.
	 */
	public static ConfigurableApplicationContext start(int port, String redirectUri) {
		return new SpringApplicationBuilder(OidcProvider.class)
			.properties("spring.config.name=oidc-provider", "server.address=127.0.0.1", "server.port=" + port,
				"oidc.redirect-uri=" + redirectUri)
			.run();
	}

	public static String issuer(ConfigurableApplicationContext provider) {
		return "http://localhost:" + provider.getEnvironment().getProperty("local.server.port");
	}

	@Bean
	@Order(1)
	public SecurityFilterChain authorizationServerFilterChain(HttpSecurity http) throws Exception {
		http.oauth2AuthorizationServer(server -> {
				http.securityMatcher(server.getEndpointsMatcher());
				server.oidc(Customizer.withDefaults());
			})
			.authorizeHttpRequests(requests -> requests.anyRequest().authenticated())
			// a user who is not signed in yet goes to the login form
			.exceptionHandling(exceptions -> exceptions.authenticationEntryPoint(new LoginUrlAuthenticationEntryPoint("/login")));
		return http.build();
	}

	@Bean
	@Order(2)
	public SecurityFilterChain loginFilterChain(HttpSecurity http) throws Exception {
		http.authorizeHttpRequests(requests -> requests.anyRequest().authenticated())
			.formLogin(Customizer.withDefaults());
		return http.build();
	}

	@Bean
	public UserDetailsService users() {
		return new InMemoryUserDetailsManager(USERS.keySet().stream()
			.map(login -> User.withUsername(login).password("{noop}" + login + "-password").roles("USER").build())
			.toList());
	}

	@Bean
	public RegisteredClientRepository clients(@Value("${oidc.client-id:tm}") String clientId,
											  @Value("${oidc.client-secret:tm-secret}") String clientSecret,
											  @Value("${oidc.redirect-uri}") String redirectUri) {
		return new InMemoryRegisteredClientRepository(RegisteredClient.withId(UUID.randomUUID().toString())
			.clientId(clientId)
			.clientSecret("{noop}" + clientSecret)
			.clientAuthenticationMethod(ClientAuthenticationMethod.CLIENT_SECRET_BASIC)
			.authorizationGrantType(AuthorizationGrantType.AUTHORIZATION_CODE)
			.redirectUri(redirectUri)
			.scope(OidcScopes.OPENID)
			.scope(OidcScopes.PROFILE)
			.scope(OidcScopes.EMAIL)
			.clientSettings(ClientSettings.builder().requireAuthorizationConsent(false).build())
			.build());
	}

	/**
	 * The ID token tells who the user is: login, name and e-mail.
	 */
	@Bean
	public OAuth2TokenCustomizer<JwtEncodingContext> idTokenClaims() {
		return context -> {
			if (OidcParameterNames.ID_TOKEN.equals(context.getTokenType().getValue())) {
				String login = context.getPrincipal().getName();
				context.getClaims().claim("preferred_username", login)
					.claim("name", USERS.get(login)[0])
					.claim("email", USERS.get(login)[1]);
			}
		};
	}

	@Bean
	public JWKSource<SecurityContext> signingKey() throws NoSuchAlgorithmException {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair keys = generator.generateKeyPair();
		RSAKey key = new RSAKey.Builder((RSAPublicKey) keys.getPublic()).privateKey((RSAPrivateKey) keys.getPrivate())
			.keyID(UUID.randomUUID().toString()).build();
		return new ImmutableJWKSet<>(new JWKSet(key));
	}

	/**
	 * The user-info endpoint reads the access tokens that the provider signed.
	 */
	@Bean
	public JwtDecoder accessTokens(JWKSource<SecurityContext> signingKey) {
		return NimbusJwtDecoder.withJwkSource(signingKey).build();
	}

	@Bean
	public AuthorizationServerSettings authorizationServerSettings() {
		return AuthorizationServerSettings.builder().build();
	}
}
