package org.bravibex.tm;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The program started on a fresh H2 database: the administrator logs in, a wrong password is refused.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class LoginTest {

	/**
	 * Static, so the folder exists before the context starts and the property source below can
	 * read it.
	 */
	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		// A file database in the temp folder, fresh and empty for this class. The tests rely on
		// its account admin with the password admin.
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@LocalServerPort
	int port;

	@Test
	void administratorLogsInWithFormAndRefusedWithWrongPassword() throws Exception {
		assertThat(formLogin("admin", "admin")).isEqualTo("/");
		assertThat(formLogin("admin", "wrong")).isEqualTo("/login?error");
	}

	@Test
	void httpBasicAcceptsAdministratorOnly() throws Exception {
		// A wrong password gives 401; the right one may answer any other status, such as 200 or a
		// redirect.
		assertThat(basicGet("admin", "admin")).isNotEqualTo(401);
		assertThat(basicGet("admin", "wrong")).isEqualTo(401);
	}

	private String formLogin(String login, String password) throws Exception {
		// The cookie manager keeps the session cookie, so the CSRF token read from the page still
		// matches at the POST.
		HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
		String page = client.send(HttpRequest.newBuilder(url("/login")).build(), HttpResponse.BodyHandlers.ofString()).body();
		// The login page carries the token in a hidden _csrf input; without it the POST is
		// refused.
		Matcher csrf = Pattern.compile("name=\"_csrf\"[^>]*value=\"([^\"]+)\"").matcher(page);
		assertThat(csrf.find()).isTrue();
		String form = "username=" + encode(login) + "&password=" + encode(password) + "&_csrf=" + encode(csrf.group(1));
		HttpResponse<Void> response = client.send(HttpRequest.newBuilder(url("/login"))
			.header("Content-Type", "application/x-www-form-urlencoded")
			.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.discarding());
		// Success and refusal both answer 302; only the Location differs, "/" or "/login?error".
		assertThat(response.statusCode()).isEqualTo(302);
		URI location = URI.create(response.headers().firstValue("Location").orElseThrow());
		return location.getRawPath() + (location.getRawQuery() == null ? "" : "?" + location.getRawQuery());
	}

	private int basicGet(String login, String password) throws Exception {
		String credentials = Base64.getEncoder().encodeToString((login + ":" + password).getBytes(StandardCharsets.UTF_8));
		// A new client with no cookies, so each call authenticates by its header alone.
		return HttpClient.newHttpClient().send(HttpRequest.newBuilder(url("/"))
			.header("Authorization", "Basic " + credentials).build(), HttpResponse.BodyHandlers.discarding()).statusCode();
	}

	private URI url(String path) {
		return URI.create("http://localhost:" + port + path);
	}

	private static String encode(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}
}
