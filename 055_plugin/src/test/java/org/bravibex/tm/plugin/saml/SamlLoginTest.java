package org.bravibex.tm.plugin.saml;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jakarta.servlet.Filter;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.boot.test.util.TestPropertyValues;
import org.springframework.boot.web.context.servlet.AnnotationConfigServletWebApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletContext;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.bravibex.tm.Application;
import org.bravibex.tm.plugin.saml.exception.DisabledUserException;
import org.bravibex.tm.plugin.saml.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.stubs.saml.SamlIdentityProvider;

/**
 * The program with the plug-in, in one application context that publishes no ready event (the licence check runs on
 * it last), against the identity provider of stubs/saml-idp; the test plays the browser.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SamlLoginTest {

	static SamlIdentityProvider identityProvider;

	static AnnotationConfigServletWebApplicationContext program;

	static MockMvc mvc;

	static final HttpClient browser = HttpClient.newHttpClient();

	@BeforeAll
	static void start() throws Exception {
		identityProvider = SamlIdentityProvider.start(0);
		program = new AnnotationConfigServletWebApplicationContext();
		program.setServletContext(new MockServletContext());
		// Each run gets a new in-memory database; DB_CLOSE_DELAY=-1 keeps it open between
		// connections, so the ordered tests share the users created earlier.
		TestPropertyValues.of("spring.datasource.url=jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1",
			"spring.jpa.hibernate.ddl-auto=update",
			"spring.jpa.properties.hibernate.id.sequence.increment_size_mismatch_strategy=fix",
			"squash.path.plugins-path=target/no-licence",
			"saml.enabled=true",
			"saml.idp.metadata-url=" + identityProvider.getMetadataUrl(),
			"saml.sp.registration-id=tm",
			"saml.sp.entity-id=back-end",
			"saml.sp.metadata.private-key=classpath:saml/sp-key.pem",
			"saml.sp.metadata.certificate=classpath:saml/sp-cert.pem",
			"saml.user-mapping.first-name=firstName",
			"saml.user-mapping.last-name=lastName",
			"saml.user-mapping.email=email").applyTo(program);
		program.register(Application.class);
		program.refresh();
		// The security filter chain is added by hand; MockMvc built from the context alone would
		// not run it.
		mvc = MockMvcBuilders.webAppContextSetup(program).addFilters(program.getBean("springSecurityFilterChain", Filter.class)).build();
	}

	@AfterAll
	static void stop() {
		program.close();
		identityProvider.stop();
	}

	/**
	 * Starts a login at the program, logs in at the identity provider, and posts its response back to the program,
	 * after changing it as told.
	 */
	static MockHttpServletResponse login(MockHttpSession session, String user, String password, UnaryOperator<String> change)
		throws Exception {
		String redirect = mvc.perform(get("/auth/saml/login/tm").session(session)).andReturn().getResponse().getRedirectedUrl();
		// The program must send the browser to the provider's /sso, found beside its metadata URL.
		assertThat(redirect).startsWith(identityProvider.getMetadataUrl().replace("/metadata", "/sso?SAMLRequest="));
		Map<String, String> query = new java.util.HashMap<>();
		// The query is split on the raw string so that each value is URL-decoded once.
		for (String pair : URI.create(redirect).getRawQuery().split("&")) {
			query.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
		}
		// The user and password are not encoded, so they must hold no characters special to a
		// form.
		String form = "SAMLRequest=" + URLEncoder.encode(query.get("SAMLRequest"), StandardCharsets.UTF_8) + "&RelayState="
			+ URLEncoder.encode(query.get("RelayState"), StandardCharsets.UTF_8) + "&username=" + user + "&password=" + password;
		String page = browser.send(HttpRequest.newBuilder(URI.create(redirect).resolve("/sso"))
			.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),
			HttpResponse.BodyHandlers.ofString()).body();
		// The SAML response is decoded to XML so that the change can edit it; it is encoded again
		// below.
		String response = new String(Base64.getDecoder().decode(find(page, "name=\"SAMLResponse\" value=\"([^\"]+)\"")), StandardCharsets.UTF_8);
		// Only the path of the form's action is kept, so that MockMvc handles the post inside the
		// program.
		return mvc.perform(post(URI.create(find(page, "action=\"([^\"]+)\"")).getPath()).session(session)
			.param("SAMLResponse", Base64.getEncoder().encodeToString(change.apply(response).getBytes(StandardCharsets.UTF_8)))
			.param("RelayState", find(page, "name=\"RelayState\" value=\"([^\"]+)\""))).andReturn().getResponse();
	}

	static String find(String text, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(text);
		// On failure, the message shows the pattern and the text it was searched in.
		assertThat(matcher.find()).as("%s in %s", regex, text).isTrue();
		return matcher.group(1);
	}

	static Authentication loggedIn(MockHttpSession session) {
		// This is the context the filter saved in the session; null means no login was stored.
		SecurityContext context = (SecurityContext) session.getAttribute("SPRING_SECURITY_CONTEXT");
		return context == null ? null : context.getAuthentication();
	}

	static JdbcTemplate database() {
		return program.getBean(JdbcTemplate.class);
	}

	@Test
	@Order(1)
	void loginThroughTheIdentityProviderReachesTheProgramAsThatUserCreatedAtFirstLogin() throws Exception {
		MockHttpSession session = new MockHttpSession();
		MockHttpServletResponse response = login(session, "jdoe", "jdoe-password", UnaryOperator.identity());
		// A first login creates the account, with the names and e-mail mapped from the assertion.
		assertThat(response.getRedirectedUrl()).isEqualTo("/home-workspace");
		assertThat(loggedIn(session).getName()).isEqualTo("jdoe");
		assertThat(database().queryForMap("select FIRST_NAME, LAST_NAME, EMAIL from CORE_USER where LOGIN = 'jdoe'"))
			.containsValues("John", "Doe", "jdoe@example.com");
		// the session reaches the program's own routes
		assertThat(mvc.perform(get("/home-workspace").session(session)).andReturn().getResponse().getStatus()).isEqualTo(404);
		// Without the session the same route is refused, either by a redirect or by 401.
		assertThat(mvc.perform(get("/home-workspace")).andReturn().getResponse().getStatus()).isIn(302, 401);

		// A second login for the same user creates no second account and gets only the TM user
		// role.
		MockHttpSession again = new MockHttpSession();
		login(again, "jdoe", "jdoe-password", UnaryOperator.identity());
		assertThat(loggedIn(again).getAuthorities()).extracting("authority").containsExactly("ROLE_TM_USER");
		assertThat(database().queryForObject("select count(*) from CORE_USER where LOGIN = 'jdoe'", Integer.class)).isOne();
	}

	@Test
	@Order(2)
	void responseWithABadSignatureIsRefused() throws Exception {
		MockHttpSession session = new MockHttpSession();
		MockHttpServletResponse response = login(session, "jdoe", "jdoe-password",
			xml -> xml.replace(">jdoe</saml:NameID>", ">admin</saml:NameID>"));
		assertThat(response.getRedirectedUrl()).isEqualTo("/auth/saml/authentication-failure");
		assertThat(loggedIn(session)).isNull();
		assertThat(mvc.perform(get("/auth/saml/authentication-failure").session(session)).andReturn().getResponse()
			.getContentAsString()).contains("Saml2AuthenticationException: Invalid signature for assertion");
	}

	@Test
	@Order(3)
	void disabledUserIsRefused() throws Exception {
		// The first login creates the account; it is then disabled in AUTH_USER before the second
		// login.
		login(new MockHttpSession(), "asmith", "asmith-password", UnaryOperator.identity());
		database().update("update AUTH_USER set ACTIVE = false where LOGIN = 'asmith'");
		MockHttpSession session = new MockHttpSession();
		MockHttpServletResponse response = login(session, "asmith", "asmith-password", UnaryOperator.identity());
		assertThat(response.getRedirectedUrl()).isEqualTo("/auth/saml/authentication-failure");
		assertThat(loggedIn(session)).isNull();
		assertThat(session.getAttribute("SPRING_SECURITY_LAST_EXCEPTION")).isInstanceOf(DisabledUserException.class);
	}

	@Test
	@Order(4)
	void serviceProviderMetadata() throws Exception {
		MockHttpServletResponse response = mvc.perform(get("/auth/saml/metadata/tm")).andReturn().getResponse();
		assertThat(response.getContentType()).startsWith("application/samlmetadata+xml");
		assertThat(response.getContentAsString()).contains("entityID=\"back-end\"", "<ds:X509Certificate>",
			"Location=\"http://localhost/auth/saml/sso/tm\"");
	}

	@Test
	@Order(5)
	void licenceCheckShutsTheProgramDownWhenReady() {
		// The event is built by hand because the context publishes none; this test runs last
		// because it closes the program.
		ApplicationReadyEvent ready = new ApplicationReadyEvent(new SpringApplication(), new String[0], program, Duration.ZERO);
		assertThatThrownBy(() -> program.getBean(PluginValidator.class).onApplicationEvent(ready))
			.isInstanceOf(SquashLicenseValidatorException.class).hasMessageContaining("shutting down");
		// The context has been closed, so the close in stop() finds it already closed.
		assertThat(program.isActive()).isFalse();
	}
}
