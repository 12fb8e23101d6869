package org.bravibex.tm;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.service.internal.repository.UserDao;
import org.bravibex.tm.service.security.GeneratedSingleUsePassword;
import org.bravibex.tm.service.security.SingleUsePasswordIssuerService;

/**
 * In cloud mode an administrator issues single-use passwords: the newest one logs in, the one it
 * superseded no longer does.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "squash.cloud-mode-enabled=true")
class SingleUsePasswordLoginTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		// A fresh, empty database for this class, in the temp folder created before the context
		// starts.
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@LocalServerPort
	int port;

	@Autowired
	SingleUsePasswordIssuerService issuer;

	@Autowired
	UserDao userDao;

	@Test
	void newestSingleUsePasswordLogsInAndRevokesThePreviousOne() throws Exception {
		// Puts an administrator in the test thread's security context for the issuer calls below;
		// no password is needed there.
		SecurityContextHolder.getContext().setAuthentication(UsernamePasswordAuthenticationToken.authenticated(
			"admin", null, List.of(new SimpleGrantedAuthority("ROLE_ADMIN"))));
		long adminId = userDao.findUserByLogin("admin").getId();

		// Both have a lifetime of one day and are still valid, so the first can fail below only
		// because the second superseded it.
		GeneratedSingleUsePassword superseded = issuer.generate(adminId, 1);
		GeneratedSingleUsePassword newest = issuer.generate(adminId, 1);

		assertThat(basicGet("admin", newest.plaintext())).isNotEqualTo(401);
		assertThat(basicGet("admin", superseded.plaintext())).isEqualTo(401);
		// The account's own password still logs in beside the single-use ones, because the
		// stored-password provider is asked first.
		assertThat(basicGet("admin", "admin")).isNotEqualTo(401);
	}

	private int basicGet(String login, String password) throws Exception {
		String credentials = Base64.getEncoder().encodeToString((login + ":" + password).getBytes(StandardCharsets.UTF_8));
		// A new client with no cookies, so no session carries over from one call to the next.
		return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/"))
			.header("Authorization", "Basic " + credentials).build(), HttpResponse.BodyHandlers.discarding()).statusCode();
	}
}
