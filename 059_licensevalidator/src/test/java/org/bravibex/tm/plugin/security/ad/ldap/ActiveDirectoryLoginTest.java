package org.bravibex.tm.plugin.security.ad.ldap;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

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
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.config.annotation.authentication.configuration.AuthenticationConfiguration;
import org.springframework.security.core.Authentication;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.bravibex.tm.Application;
import org.bravibex.tm.plugin.security.ad.ldap.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.service.feature.FeatureManager;
import org.bravibex.tm.stubs.ldap.LdapDirectory;

/**
 * The program with the plug-in, in an application context that publishes no ready event (the licence check runs on
 * it), against the directory of stubs/ldap, which answers login@domain binds as Active Directory does.
 */
class ActiveDirectoryLoginTest {

	static InMemoryDirectoryServer directory;

	@BeforeAll
	static void startDirectory() throws Exception {
		// Port 0: a free port, which program() reads back.
		directory = LdapDirectory.start(0);
	}

	@AfterAll
	static void stopDirectory() {
		directory.shutDown(true);
	}

	static WebApplicationContextRunner program() {
		return new WebApplicationContextRunner()
			.withUserConfiguration(Application.class)
			.withPropertyValues("spring.datasource.url=jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1",
				"spring.jpa.hibernate.ddl-auto=update",
				"spring.jpa.properties.hibernate.id.sequence.increment_size_mismatch_strategy=fix",
				"squash.path.plugins-path=target/no-licence",
				"authentication.provider=internal,ad.ldap",
				"authentication.ad.ldap.server.url=ldap://localhost:" + directory.getListenPort() + "/",
				"authentication.ad.ldap.server.domain=example.com");
	}

	static Authentication login(ConfigurableApplicationContext program, String login, String password) throws Exception {
		return program.getBean(AuthenticationConfiguration.class).getAuthenticationManager()
			.authenticate(new UsernamePasswordAuthenticationToken(login, password));
	}

	static int accounts(ConfigurableApplicationContext program, String login) {
		return program.getBean(JdbcTemplate.class).queryForObject("select count(*) from CORE_USER where LOGIN = ?", Integer.class, login);
	}

	static int basicGet(ConfigurableApplicationContext program, String login, String password) throws Exception {
		MockMvc mvc = MockMvcBuilders.webAppContextSetup((WebApplicationContext) program)
			.addFilters(program.getBean("springSecurityFilterChain", Filter.class)).build();
		String credentials = Base64.getEncoder().encodeToString((login + ":" + password).getBytes());
		return mvc.perform(get("/").header("Authorization", "Basic " + credentials)).andReturn().getResponse().getStatus();
	}

	@Test
	void loginBindsAsUserAtDomainAndCreatesTheAccount() {
		program().run(program -> {
			// Anything but 401 means the login passed; the page itself may answer with another
			// status.
			assertThat(basicGet(program, "jdoe", "jdoe-password")).isNotEqualTo(401);
			assertThat(accounts(program, "jdoe")).isOne();
			assertThat(login(program, "jdoe", "jdoe-password").getAuthorities()).extracting("authority").containsExactly("ROLE_TM_USER");
		});
	}

	@Test
	void wrongPasswordIsRefused() {
		program().run(program -> {
			assertThat(basicGet(program, "jdoe", "wrong")).isEqualTo(401);
			assertThat(basicGet(program, "nobody", "wrong")).isEqualTo(401);
			// A refused login creates no account.
			assertThat(accounts(program, "jdoe")).isZero();
		});
	}

	@Test
	void caseInsensitiveLoginMapsToTheStoredAccount() {
		program().run(program -> {
			// The first login creates the account as asmith.
			login(program, "asmith", "asmith-password");
			program.getBean(FeatureManager.class).setEnabled(FeatureManager.Feature.CASE_INSENSITIVE_LOGIN, true);
			assertThat(login(program, "ASmith", "asmith-password").getName()).isEqualTo("asmith");
			// No second account is made under the typed case.
			assertThat(accounts(program, "ASmith")).isZero();
		});
	}

	@Test
	void licenceCheckShutsTheProgramDownWhenReady() {
		program().run(program -> {
			// The ready event is built by hand, since the runner publishes none.
			ApplicationReadyEvent ready = new ApplicationReadyEvent(new SpringApplication(), new String[0], program, Duration.ZERO);
			assertThatThrownBy(() -> program.getBean(PluginValidator.class).onApplicationEvent(ready))
				.isInstanceOf(SquashLicenseValidatorException.class).hasMessageContaining("shutting down");
			// The check closes the context before it throws.
			assertThat(program.isActive()).isFalse();
		});
	}
}
