package org.bravibex.tm.plugin.security.ldap;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Base64;
import java.util.UUID;

import jakarta.servlet.Filter;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.boot.test.context.runner.WebApplicationContextRunner;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.config.annotation.authentication.configuration.AuthenticationConfiguration;
import org.springframework.security.core.Authentication;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.bravibex.tm.Application;
import org.bravibex.tm.plugin.security.ldap.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.service.feature.FeatureManager;
import org.bravibex.tm.stubs.ldap.LdapDirectory;

/**
 * The program with the plug-in, in an application context that publishes no ready event (the licence check runs on
 * it), against the LDAP directory of stubs/ldap.
 */
class LdapLoginTest {

	static InMemoryDirectoryServer directory;

	static String url;

	@BeforeAll
	static void startDirectory() throws Exception {
		// Port 0 lets the server pick a free port.
		directory = LdapDirectory.start(0);
		// The URL carries the base DN that the DN patterns and search base are relative to.
		url = "ldap://localhost:" + directory.getListenPort() + "/" + LdapDirectory.BASE_DN;
	}

	@AfterAll
	static void stopDirectory() {
		// True also closes the connections still open.
		directory.shutDown(true);
	}

	static WebApplicationContextRunner program(String serverUrl, String... ldapSettings) {
		return new WebApplicationContextRunner()
			.withUserConfiguration(Application.class)
			.withPropertyValues("spring.datasource.url=jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1",
				"spring.jpa.hibernate.ddl-auto=update",
				"spring.jpa.properties.hibernate.id.sequence.increment_size_mismatch_strategy=fix",
				"squash.path.plugins-path=target/no-licence",
				"tm.admin.password=admin",
				"authentication.provider=internal,ldap",
				"authentication.ldap.server.url=" + serverUrl)
			.withPropertyValues(ldapSettings);
	}

	static Authentication login(ConfigurableApplicationContext program, String login, String password) throws Exception {
		// Calls the authentication manager directly, without the HTTP filter chain.
		return program.getBean(AuthenticationConfiguration.class).getAuthenticationManager()
			.authenticate(new UsernamePasswordAuthenticationToken(login, password));
	}

	static int accounts(ConfigurableApplicationContext program, String login) {
		// Counts by the exact login, so "JDoe" and "jdoe" are different accounts here.
		return program.getBean(JdbcTemplate.class).queryForObject("select count(*) from CORE_USER where LOGIN = ?", Integer.class, login);
	}

	static int basicGet(ConfigurableApplicationContext program, String login, String password) throws Exception {
		// The security filter chain is added by hand; without it the Authorization header would
		// not be checked.
		MockMvc mvc = MockMvcBuilders.webAppContextSetup((WebApplicationContext) program)
			.addFilters(program.getBean("springSecurityFilterChain", Filter.class)).build();
		String credentials = Base64.getEncoder().encodeToString((login + ":" + password).getBytes());
		return mvc.perform(get("/").header("Authorization", "Basic " + credentials)).andReturn().getResponse().getStatus();
	}

	@Test
	void directoryAccountLogsInToTheProgramAndGetsAnAccount() {
		program(url, "authentication.ldap.user.dn-patterns[0]=uid={0},ou=people").run(program -> {
			assertThat(accounts(program, "jdoe")).isZero();
			// Only says the login passed; the page's own status does not matter.
			assertThat(basicGet(program, "jdoe", "jdoe-password")).isNotEqualTo(401);
			assertThat(accounts(program, "jdoe")).isOne();
			assertThat(login(program, "jdoe", "jdoe-password").getAuthorities()).extracting("authority").containsExactly("ROLE_TM_USER");
			// A second login finds the account and creates no other.
			assertThat(accounts(program, "jdoe")).isOne();
			// the internal accounts still log in beside
			assertThat(basicGet(program, "admin", "admin")).isNotEqualTo(401);
		});
	}

	@Test
	void wrongPasswordIsRefused() {
		program(url, "authentication.ldap.user.dn-patterns[0]=uid={0},ou=people").run(program -> {
			assertThat(basicGet(program, "jdoe", "wrong")).isEqualTo(401);
			assertThatThrownBy(() -> login(program, "jdoe", "wrong")).isInstanceOf(BadCredentialsException.class);
			// A refused login creates no account.
			assertThat(accounts(program, "jdoe")).isZero();
		});
	}

	@Test
	void userFoundBySearchFilterWithManagerAccount() {
		program(url, "authentication.ldap.server.manager-dn=cn=manager,dc=example,dc=com",
			"authentication.ldap.server.manager-password=manager-password",
			"authentication.ldap.user.search-base=ou=people", "authentication.ldap.user.search-filter=(mail={0}@example.com)").run(program -> {
			assertThat(login(program, "asmith", "asmith-password").getName()).isEqualTo("asmith");
			assertThat(accounts(program, "asmith")).isOne();
		});
	}

	@Test
	void blindBindReadsNoAttribute() {
		program(url, "authentication.ldap.user.dn-patterns[0]=uid={0},ou=people", "authentication.ldap.user.fetch-attributes=false").run(program -> {
			assertThat(login(program, "asmith", "asmith-password").getName()).isEqualTo("asmith");
			assertThatThrownBy(() -> login(program, "asmith", "wrong")).isInstanceOf(BadCredentialsException.class);
		});
	}

	@Test
	void severalServersAreTriedInTurn() throws Exception {
		// The socket is closed once its port is known, so nothing listens there and the first URL
		// fails.
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		// Two URLs separated by a space: the closed one first, then the live directory.
		program("ldap://localhost:" + closedPort + "/" + LdapDirectory.BASE_DN + " " + url,
			"authentication.ldap.user.dn-patterns[0]=uid={0},ou=people").run(program ->
			assertThat(login(program, "jdoe", "jdoe-password").getName()).isEqualTo("jdoe"));
	}

	@Test
	void caseInsensitiveLoginMapsToTheStoredAccount() {
		program(url, "authentication.ldap.user.dn-patterns[0]=uid={0},ou=people").run(program -> {
			// Logged in while login is still case-sensitive, which creates the account "jdoe".
			login(program, "jdoe", "jdoe-password");
			program.getBean(FeatureManager.class).setEnabled(FeatureManager.Feature.CASE_INSENSITIVE_LOGIN, true);
			Authentication authentication = login(program, "JDoe", "jdoe-password");
			assertThat(authentication.getName()).isEqualTo("jdoe");
			assertThat(authentication.getAuthorities()).extracting("authority").containsExactly("ROLE_TM_USER");
			// The case-insensitive login found "jdoe" and created no account for "JDoe".
			assertThat(accounts(program, "JDoe")).isZero();
		});
	}

	@Test
	void licenceCheckShutsTheProgramDownWhenReady() {
		program(url, "authentication.ldap.user.dn-patterns[0]=uid={0},ou=people").run(program -> {
			// Built by hand, since this context runner publishes no ready event.
			ApplicationReadyEvent ready = new ApplicationReadyEvent(new SpringApplication(), new String[0], program, Duration.ZERO);
			assertThatThrownBy(() -> program.getBean(PluginValidator.class).onApplicationEvent(ready))
				.isInstanceOf(SquashLicenseValidatorException.class).hasMessageContaining("shutting down");
			// The failed check has closed the context.
			assertThat(program.isActive()).isFalse();
		});
	}
}
