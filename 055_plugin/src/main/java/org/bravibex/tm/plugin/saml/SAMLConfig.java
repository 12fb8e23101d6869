package org.bravibex.tm.plugin.saml;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;

import lombok.SneakyThrows;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.core.io.Resource;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.converter.RsaKeyConverters;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.saml2.Saml2Exception;
import org.springframework.security.saml2.core.Saml2X509Credential;
import org.springframework.security.saml2.provider.service.registration.InMemoryRelyingPartyRegistrationRepository;
import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistration;
import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistrationRepository;
import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistrations;
import org.springframework.security.saml2.provider.service.web.DefaultRelyingPartyRegistrationResolver;
import org.springframework.security.saml2.provider.service.web.RelyingPartyRegistrationResolver;
import org.springframework.security.saml2.provider.service.web.authentication.OpenSaml5AuthenticationRequestResolver;
import org.springframework.security.saml2.provider.service.web.authentication.Saml2AuthenticationRequestResolver;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.SavedRequestAwareAuthenticationSuccessHandler;
import org.springframework.security.web.authentication.SimpleUrlAuthenticationFailureHandler;
import org.springframework.security.web.servlet.util.matcher.PathPatternRequestMatcher;
import org.bravibex.tm.plugin.saml.config.SamlLoginRedirectFilter;
import org.bravibex.tm.plugin.saml.properties.DefaultWebSSOProfileOptions;
import org.bravibex.tm.plugin.saml.properties.MetadataProperties;
import org.bravibex.tm.plugin.saml.properties.ReverseProxyProperties;
import org.bravibex.tm.plugin.saml.properties.SAMLProperties;
import org.bravibex.tm.plugin.saml.properties.SPProperties;

@Configuration
@EnableConfigurationProperties(SAMLProperties.class)
@SAMLActivationSwitch
public class SAMLConfig {

	private static final Logger LOGGER = LoggerFactory.getLogger(SAMLConfig.class);

	public static final String SAML_PROVIDER_NAME = "saml";

	/**
	 * The {registrationId} segments are filled from the request path and must equal
	 * sp.getRegistrationId(). With an id of "idp1", the assertion consumer path becomes
	 * /auth/saml/sso/idp1 after the base URL.
	 */
	private static final String METADATA_URL = "/auth/saml/metadata/{registrationId}";
	private static final String LOGIN_PROCESSING_URL = "/auth/saml/sso/{registrationId}";
	private static final String SINGLE_LOGOUT_PROCESSING_URL = "/auth/saml/SingleLogout";

	private static final String AUTHENTICATION_REQUEST_URI = "/auth/saml/login/{registrationId}";

	private final SAMLProperties samlProperties;

	private final UserDetailsService userDetailsService;

	public SAMLConfig(SAMLProperties samlProperties, UserDetailsService userDetailsService) {
		this.samlProperties = samlProperties;
		this.userDetailsService = userDetailsService;
	}

	@Bean
	@Order(28)
	public SecurityFilterChain samlSecurityFilterChain(HttpSecurity http) throws Exception {

		http.securityMatcher("/auth/saml/**")
			.authorizeHttpRequests((authz) -> authz
				.requestMatchers("/auth/saml/authentication-failure")
				.permitAll()
				.anyRequest()
				.authenticated()
			)
			.saml2Login(
				saml2 -> saml2
					.loginProcessingUrl(LOGIN_PROCESSING_URL)
					.authenticationRequestUri(AUTHENTICATION_REQUEST_URI)
					.successHandler(samlSuccessRedirectHandler())
					.failureHandler(samlAuthenticationFailureHandler())
					.withObjectPostProcessor(samlProviderPostProcessor())
			)
			.saml2Metadata(metadata -> metadata.metadataUrl(METADATA_URL))
			.saml2Logout(
				logout -> logout
					.logoutRequest(requests -> requests.logoutUrl(SINGLE_LOGOUT_PROCESSING_URL))
			);

		return http.build();
	}

	@Bean
	public Saml2AuthenticationRequestResolver authenticationRequestResolver(
		RelyingPartyRegistrationRepository registrations) {
		RelyingPartyRegistrationResolver registrationResolver =
			new DefaultRelyingPartyRegistrationResolver(registrations);
		OpenSaml5AuthenticationRequestResolver resolver =
			new OpenSaml5AuthenticationRequestResolver(registrationResolver);
		// The matcher uses the same pattern as authenticationRequestUri in the filter chain. If it
		// did not match, requests to the login URL would get no AuthnRequest from this resolver.
		resolver.setRequestMatcher(PathPatternRequestMatcher.withDefaults().matcher(AUTHENTICATION_REQUEST_URI));
		DefaultWebSSOProfileOptions sso = samlProperties.getSso();
		resolver.setAuthnRequestCustomizer(context -> sso.configureAuthnRequest(context.getAuthnRequest()));
		// The default relay state is replaced only when a parameter name is configured. The value
		// then comes from that request parameter, and getParameter returns null if the request
		// lacks it.
		if (sso.containRelayState()) {
			resolver.setRelayStateResolver(request -> request.getParameter(sso.getRelayState()));
		}
		return resolver;
	}

	/**
	 * Wraps the OpenSAML 5 provider that saml2Login registers: its checks run with the session settings, then the
	 * SAML principal is mapped to a Squash user, with the user's authorities and provider features.
	 */
	private SquashSamlProviderPostProcessor samlProviderPostProcessor() {
		// These calls also go through the @Configuration proxy, so the wrapper shares the same
		// bean instances that other code receives.
		return new SquashSamlProviderPostProcessor(samlUserDetailsService(), samlProviderFeatures(), samlProperties.getSession());
	}

	@Bean
	public SquashSAMLUserDetailsService samlUserDetailsService() {
		return new SquashSAMLUserDetailsService(samlProperties.getUserMapping(), userDetailsService);
	}

	@Bean
	public RelyingPartyRegistrationRepository relyingPartyRegistrations() {
		LOGGER.info("initializing : relyingPartyRegistrationRepository");

		// fromMetadataLocation reads and parses this metadata while the bean is created, so an
		// unreachable or invalid URL makes startup fail.
		final String idpMetadataUrl = samlProperties.getIdp().getMetadataUrl();

		SPProperties sp = samlProperties.getSp();
		MetadataProperties spMetadata = sp.getMetadata();

		String baseUrl = buildBaseUrl();
		RelyingPartyRegistration.Builder builder = RelyingPartyRegistrations.fromMetadataLocation(idpMetadataUrl)
			.registrationId(sp.getRegistrationId())
			.entityId(sp.getEntityId())
			.assertionConsumerServiceLocation(baseUrl + LOGIN_PROCESSING_URL)
			.singleLogoutServiceLocation(baseUrl + SINGLE_LOGOUT_PROCESSING_URL);

		this.configureCredentials(builder);
		spMetadata.configureAdditionalProperties(builder);
		// The repository holds this single registration, so only sp.getRegistrationId() resolves.
		return new InMemoryRelyingPartyRegistrationRepository(builder.build());
	}

	/**
	 * Builds the base URL of the service provider, from the reverse proxy settings when a proxy is enabled.
	 */
	private String buildBaseUrl() {
		ReverseProxyProperties proxy = samlProperties.getProxy();
		if (!proxy.isEnabled()) {
			// placeholder resolved from the current request
			return "{baseUrl}";
		}

		LOGGER.trace("Building base URL with proxy settings");

		StringBuilder baseUrl = new StringBuilder();
		baseUrl.append(proxy.getScheme()).append("://").append(proxy.getServerName());

		if (proxy.isIncludePortInUrl()) {
			baseUrl.append(":").append(proxy.getServerPort());
		}

		baseUrl.append(proxy.getContextPath());

		return baseUrl.toString();
	}

	private void configureCredentials(RelyingPartyRegistration.Builder builder) {
		MetadataProperties spMetadata = samlProperties.getSp().getMetadata();

		try {
			RSAPrivateKey privateKey = readPrivateKey(spMetadata.getPrivateKey());
			X509Certificate certificate = readCertificate(spMetadata.getCertificate());

			// One key and certificate serve both purposes: signing outgoing requests and
			// decrypting encrypted assertions.
			Saml2X509Credential signingCredential = Saml2X509Credential.signing(privateKey, certificate);
			Saml2X509Credential decryptionCredential =
				Saml2X509Credential.decryption(privateKey, certificate);

			builder.signingX509Credentials(creds -> creds.add(signingCredential));
			builder.decryptionX509Credentials(creds -> creds.add(decryptionCredential));
		} catch (Exception e) {
			throw new Saml2Exception("Error loading credentials", e);
		}
	}

	private RSAPrivateKey readPrivateKey(Resource location) {
		try (InputStream inputStream = location.getInputStream()) {
			// The resource must hold an unencrypted PKCS#8 PEM key. try-with-resources closes the
			// stream on both success and failure.
			return RsaKeyConverters.pkcs8().convert(inputStream);
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	@SneakyThrows
	private X509Certificate readCertificate(Resource location) {
		try (InputStream inputStream = location.getInputStream()) {
			CertificateFactory factory = CertificateFactory.getInstance("X.509");
			// generateCertificate parses the first certificate in the stream, whether it is PEM or
			// DER.
			return (X509Certificate) factory.generateCertificate(inputStream);
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex);
		}
	}


	@Bean
	@ConditionalOnProperty(value = "authentication.provider", havingValue = "saml")
	public SamlLoginRedirectFilter samlLoginRedirectFilter() {
		LOGGER.info("initializing : samlLoginRedirectFilter");
		return new SamlLoginRedirectFilter(samlProperties.getSp().getRegistrationId());
	}

	@Bean
	public SavedRequestAwareAuthenticationSuccessHandler samlSuccessRedirectHandler() {
		LOGGER.info("initializing : samlSuccessRedirectHandler");
		SavedRequestAwareAuthenticationSuccessHandler successRedirectHandler = new SavedRequestAwareAuthenticationSuccessHandler();
		// This default target is used when no saved request exists, for instance when the user
		// opened the SAML login URL directly. Otherwise the user returns to the page that
		// triggered the login.
		successRedirectHandler.setDefaultTargetUrl("/home-workspace");
		return successRedirectHandler;
	}

	@Bean
	public SimpleUrlAuthenticationFailureHandler samlAuthenticationFailureHandler() {
		LOGGER.info("initializing : samlAuthenticationFailureHandler");
		SimpleUrlAuthenticationFailureHandler failureHandler = new SimpleUrlAuthenticationFailureHandler();
		failureHandler.setDefaultFailureUrl("/auth/saml/authentication-failure");
		return failureHandler;
	}

	@Bean
	public SAMLProviderFeatures samlProviderFeatures() {
		return new SAMLProviderFeatures();
	}

}
