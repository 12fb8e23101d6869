package org.bravibex.tm.plugin.openid.connect;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.UUID;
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
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletContext;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.web.context.HttpSessionSecurityContextRepository;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.bravibex.tm.Application;
import org.bravibex.tm.plugin.openid.connect.licensevalidator.exception.SquashLicenseValidatorException;
import stubs.oidc.OidcProvider;

/**
 * The program with the plug-in, in an application context that publishes no ready event (the licence check runs on
 * it), against the OpenID Connect provider of stubs/oidc-provider; a browser signs in at the provider.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class OidcLoginTest {

	static ConfigurableApplicationContext provider;

	/**
	 * The program whose settings name the provider, shared by the tests.
	 */
	static ConfigurableApplicationContext program;

	@BeforeAll
	static void start() {
		provider = OidcProvider.start(0, "http://127.0.0.1/oidc/code/tm");
		// Only example.com is let in, which the test refusing asmith relies on.
		program = program("spring.security.oauth2.client.registration.tm.client-id=tm",
			"spring.security.oauth2.client.registration.tm.client-secret=tm-secret",
			"spring.security.oauth2.client.registration.tm.scope=openid,profile,email",
			"spring.security.oauth2.client.registration.tm.redirect-uri={baseUrl}/oidc/code/{registrationId}",
			"spring.security.oauth2.client.provider.tm.issuer-uri=" + OidcProvider.issuer(provider),
			"spring.security.oauth2.client.provider.tm.user-name-attribute=preferred_username",
			"authentication.oidc.email-domain-whitelist=example.com");
	}

	@AfterAll
	static void stop() {
		// The program first, while the provider it names still runs.
		program.close();
		provider.close();
	}

	static ConfigurableApplicationContext program(String... settings) {
		// Built by hand rather than through SpringApplication, so no ready event is published and
		// the licence check does not run.
		AnnotationConfigServletWebApplicationContext context = new AnnotationConfigServletWebApplicationContext();
		context.setServletContext(new MockServletContext());
		// A random database name keeps each context's data apart; DB_CLOSE_DELAY=-1 keeps it alive
		// between connections.
		TestPropertyValues.of("spring.datasource.url=jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1",
			"spring.jpa.hibernate.ddl-auto=update",
			"spring.jpa.properties.hibernate.id.sequence.increment_size_mismatch_strategy=fix",
			"squash.path.plugins-path=target/no-licence").and(settings).applyTo(context);
		context.register(Application.class);
		context.refresh();
		return context;
	}

	static MockMvc browserAtTheProgram(ConfigurableApplicationContext program) {
		// MockMvc applies no filters on its own, so the security chain is added here; the cast
		// needs a context made by program().
		return MockMvcBuilders.webAppContextSetup((AnnotationConfigServletWebApplicationContext) program)
			.addFilters(program.getBean("springSecurityFilterChain", Filter.class)).build();
	}

	static MockHttpServletResponse send(MockMvc mvc, MockHttpSession session, String url) throws Exception {
		return mvc.perform(get(URI.create(url)).session(session).accept(MediaType.TEXT_HTML)).andReturn().getResponse();
	}

	/**
	 * The browser's part at the provider: follows the program's redirect, signs in with the login form, and returns
	 * where the provider sends it then.
	 */
	static String signInAtTheProvider(String authorizationUrl, String login, String password) throws Exception {
		// The cookie manager keeps the provider's session from the login page through to the form
		// post.
		HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
		URI loginPage = redirect(browser, HttpRequest.newBuilder(URI.create(authorizationUrl)));
		// The token is scraped from the login form; the pattern depends on the exact attribute
		// order.
		Matcher csrf = Pattern.compile("name=\"_csrf\" type=\"hidden\" value=\"([^\"]+)\"")
			.matcher(browser.send(HttpRequest.newBuilder(loginPage).build(), HttpResponse.BodyHandlers.ofString()).body());
		assertThat(csrf.find()).isTrue();
		// Only the password is encoded; the logins used here need no encoding.
		String form = "username=" + login + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8) + "&_csrf=" + csrf.group(1);
		URI next = redirect(browser, HttpRequest.newBuilder(loginPage).header("Content-Type", "application/x-www-form-urlencoded")
			.POST(HttpRequest.BodyPublishers.ofString(form)));
		// A failed login is sent back to /login and returned as is; otherwise one more redirect
		// leads back to the program.
		return (next.getPath().equals("/login") ? next : redirect(browser, HttpRequest.newBuilder(next))).toString();
	}

	static URI redirect(HttpClient browser, HttpRequest.Builder request) throws Exception {
		HttpRequest sent = request.build();
		// The Location header may be relative, so it is resolved against the request; a response
		// that is not a redirect throws.
		return sent.uri().resolve(browser.send(sent, HttpResponse.BodyHandlers.discarding()).headers().firstValue("Location").orElseThrow());
	}

	static Authentication loggedIn(MockHttpSession session) {
		// Null when the session holds no security context, that is, no one is logged in.
		SecurityContext context = (SecurityContext) session.getAttribute(HttpSessionSecurityContextRepository.SPRING_SECURITY_CONTEXT_KEY);
		return context == null ? null : context.getAuthentication();
	}

	static Map<String, Object> account(String login) {
		// Null when no account has that login.
		return program.getBean(JdbcTemplate.class).queryForList("select LAST_NAME, EMAIL from CORE_USER where LOGIN = ?", login)
			.stream().findFirst().orElse(null);
	}

	@Test
	void loginThroughTheProviderReachesTheProgramAsThatUserAndCreatesTheAccount() throws Exception {
		MockMvc mvc = browserAtTheProgram(program);
		MockHttpSession session = new MockHttpSession();
		// Not logged in yet, so the program sends the browser to its login page.
		assertThat(send(mvc, session, "http://127.0.0.1/").getRedirectedUrl()).endsWith("/login");

		String toProvider = send(mvc, session, "http://127.0.0.1/oidc/authorization/tm").getRedirectedUrl();
		assertThat(toProvider).startsWith(OidcProvider.issuer(provider) + "/oauth2/authorize?").contains("client_id=tm");
		String back = signInAtTheProvider(toProvider, "jdoe", "jdoe-password");
		assertThat(back).startsWith("http://127.0.0.1/oidc/code/tm?code=");
		// back to the page that was asked for
		assertThat(send(mvc, session, back).getRedirectedUrl()).startsWith("http://127.0.0.1/?");

		assertThat(loggedIn(session).getName()).isEqualTo("jdoe");
		// No redirect: the page is served.
		assertThat(send(mvc, session, "http://127.0.0.1/").getRedirectedUrl()).isNull();
		assertThat(account("jdoe")).containsEntry("LAST_NAME", "John Doe").containsEntry("EMAIL", "jdoe@example.com");

		// the next login finds the account and takes its authorities
		MockHttpSession again = new MockHttpSession();
		send(mvc, again, signInAtTheProvider(send(mvc, again, "http://127.0.0.1/oidc/authorization/tm").getRedirectedUrl(), "jdoe", "jdoe-password"));
		assertThat(loggedIn(again).getAuthorities()).extracting("authority").containsExactly("ROLE_TM_USER");
		// Exactly one row: the second login did not create the account again.
		assertThat(program.getBean(JdbcTemplate.class).queryForObject("select count(*) from CORE_USER where LOGIN = 'jdoe'", Integer.class)).isOne();
	}

	@Test
	void wrongPasswordAtTheProviderStaysLoggedOut() throws Exception {
		MockMvc mvc = browserAtTheProgram(program);
		MockHttpSession session = new MockHttpSession();
		String back = signInAtTheProvider(send(mvc, session, "http://127.0.0.1/oidc/authorization/tm").getRedirectedUrl(), "asmith", "wrong");
		// The provider refuses, so the program never gets a code.
		assertThat(back).isEqualTo(OidcProvider.issuer(provider) + "/login?error");
		assertThat(loggedIn(session)).isNull();
		assertThat(send(mvc, session, "http://127.0.0.1/").getRedirectedUrl()).endsWith("/login");
		assertThat(account("asmith")).isNull();
	}

	@Test
	void userOutsideTheEmailDomainWhitelistIsRefused() throws Exception {
		MockMvc mvc = browserAtTheProgram(program);
		MockHttpSession session = new MockHttpSession();
		String back = signInAtTheProvider(send(mvc, session, "http://127.0.0.1/oidc/authorization/tm").getRedirectedUrl(), "asmith", "asmith-password");
		// The provider accepted the login; the program refuses it when the code comes back.
		String failure = send(mvc, session, back).getRedirectedUrl();
		assertThat(failure).isEqualTo("/auth/oidc/authentication-failure");
		assertThat(loggedIn(session)).isNull();
		assertThat(account("asmith")).isNull();
		assertThat(send(mvc, session, "http://127.0.0.1" + failure).getContentAsString())
			.contains("This account may not use the program.", "You are not authorized to access this application");
	}

	@Test
	void withoutProviderSettingsThereIsNoProviderLogin() throws Exception {
		// No provider settings, so no OpenID Connect chain is configured.
		try (ConfigurableApplicationContext plain = program()) {
			assertThat(plain.containsBean("oidcSecurityFilterChain")).isFalse();
			assertThat(send(browserAtTheProgram(plain), new MockHttpSession(), "http://127.0.0.1/oidc/authorization/tm").getRedirectedUrl())
				.endsWith("/login");
		}
	}

	/**
	 * Last: it shuts the shared program down.
	 */
	@Test
	@Order(Integer.MAX_VALUE)
	void licenceCheckShutsTheProgramDownWhenReady() {
		// Built by hand because this context never publishes a ready event.
		ApplicationReadyEvent ready = new ApplicationReadyEvent(new SpringApplication(), new String[0], program, Duration.ZERO);
		assertThatThrownBy(() -> program.getBean(PluginValidator.class).onApplicationEvent(ready))
			.isInstanceOf(SquashLicenseValidatorException.class).hasMessageContaining("shutting down");
		// The check closed the shared program.
		assertThat(program.isActive()).isFalse();
	}
}
