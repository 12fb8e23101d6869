package org.bravibex.tm.service.internal.servers;

import static org.bravibex.tm.jooq.domain.tables.CoreUser.CORE_USER;
import static org.bravibex.tm.jooq.domain.tables.StoredCredentials.STORED_CREDENTIALS;

import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.servers.ServerAuthConfiguration;
import org.bravibex.tm.service.servers.StoredCredentialsManager;
import org.bravibex.tm.service.spi.GenericServerOAuth2Conf;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;

/**
 * Reads the credentials of table STORED_CREDENTIALS. Their content is JSON: {@code {"type":"BASIC_AUTH",
 * "username":…, "password":…}} or {@code {"type":"TOKEN_AUTH", "token":…}}. A server's own credentials are the row of
 * no user with content type CRED, a user's the row of that user with content type CRED, its OAuth 2 client
 * configuration the row of no user with content type CONF (the fields of {@link GenericServerOAuth2Conf}).
 */
@Service
public class StoredCredentialsManagerImpl implements StoredCredentialsManager {

	/**
	 * Content type of rows that hold credentials.
	 */
	private static final String CREDENTIALS = "CRED";

	/**
	 * Content type of the row that holds a server's OAuth 2 client configuration.
	 */
	private static final String CONFIGURATION = "CONF";

	private static final JsonMapper JSON = JsonMapper.builder().build();

	private final DSLContext dsl;

	private final char[] secret;

	/**
	 * A blank setting draws 32 random bytes, written as 64 hex characters. Such a secret differs
	 * at each start, so it lasts only while this instance runs.
	 */
	public StoredCredentialsManagerImpl(DSLContext dsl, @Value("${squash.crypto.secret:}") String secret) {
		this.dsl = dsl;
		if (secret.isBlank()) {
			byte[] drawn = new byte[32];
			new SecureRandom().nextBytes(drawn);
			secret = HexFormat.of().formatHex(drawn);
		}
		this.secret = secret.toCharArray();
	}

	@Override
	public char[] getSecret() {
		// A copy, so a caller may wipe its array without changing the kept secret.
		return secret.clone();
	}

	@Override
	public ManageableCredentials findReportingCacheCredentials(long serverId) {
		// Chosen by the reporting-cache flag alone, whatever the user or content type of the row.
		// If several rows match, any one is returned.
		String content = dsl.select(STORED_CREDENTIALS.ENC_CREDENTIALS)
			.from(STORED_CREDENTIALS)
			.where(STORED_CREDENTIALS.AUTHENTICATED_SERVER.eq(serverId))
			.and(STORED_CREDENTIALS.REPORTING_CACHE_CREDENTIALS.isTrue())
			.fetchAny(STORED_CREDENTIALS.ENC_CREDENTIALS);
		if (content == null) {
			return null;
		}
		JsonNode credentials = JSON.readTree(content);
		// The JSON is parsed once, here. The returned credentials ignore the arguments given to
		// build.
		return (storeManager, server, username) -> "TOKEN_AUTH".equals(credentials.path("type").asString())
			? new TokenAuthCredentials(credentials.path("token").asString())
			: new BasicAuthenticationCredentials(credentials.path("username").asString(),
				credentials.path("password").asString().toCharArray());
	}

	@Override
	public ManageableCredentials findAppLevelCredentials(long serverId) {
		return credentials(findServerContent(serverId, CREDENTIALS));
	}

	@Override
	public ManageableCredentials findUserCredentials(long serverId, String username) {
		// The user is matched by login through CORE_USER. If several rows match, any one is
		// returned.
		return credentials(dsl.select(STORED_CREDENTIALS.ENC_CREDENTIALS)
			.from(STORED_CREDENTIALS)
			.join(CORE_USER).on(CORE_USER.PARTY_ID.eq(STORED_CREDENTIALS.AUTHENTICATED_USER))
			.where(STORED_CREDENTIALS.AUTHENTICATED_SERVER.eq(serverId))
			.and(CORE_USER.LOGIN.eq(username))
			.and(STORED_CREDENTIALS.CONTENT_TYPE.eq(CREDENTIALS))
			.fetchAny(STORED_CREDENTIALS.ENC_CREDENTIALS));
	}

	private static ManageableCredentials credentials(String content) {
		if (content == null) {
			return null;
		}
		JsonNode credentials = JSON.readTree(content);
		// Any type but TOKEN_AUTH, a missing type included, is read as basic authentication.
		return "TOKEN_AUTH".equals(credentials.path("type").asString())
			? new TokenAuthCredentials(credentials.path("token").asString())
			: new BasicAuthenticationCredentials(credentials.path("username").asString(),
				credentials.path("password").asString().toCharArray());
	}

	@Override
	@Transactional
	public void storeAppLevelCredentials(long serverId, ManageableCredentials credentials) {
		// Insertion order keeps "type" as the first field of the stored JSON.
		Map<String, String> content = new LinkedHashMap<>();
		if (credentials instanceof TokenAuthCredentials token) {
			content.put("type", "TOKEN_AUTH");
			content.put("token", token.getToken());
		} else if (credentials instanceof BasicAuthenticationCredentials basic) {
			content.put("type", "BASIC_AUTH");
			content.put("username", basic.getUsername());
			content.put("password", new String(basic.getPassword()));
		} else {
			// Other kinds are refused before anything is deleted or written.
			throw new IllegalArgumentException("Credentials of type " + credentials.getClass().getSimpleName() + " cannot be stored");
		}
		storeServerContent(serverId, CREDENTIALS, JSON.writeValueAsString(content));
	}

	@Override
	public ServerAuthConfiguration findServerAuthConfiguration(long serverId) {
		String content = findServerContent(serverId, CONFIGURATION);
		// Null when the server has no configuration row.
		return content == null ? null : JSON.readValue(content, GenericServerOAuth2Conf.class);
	}

	@Override
	@Transactional
	public void storeServerAuthConfiguration(long serverId, ServerAuthConfiguration configuration) {
		storeServerContent(serverId, CONFIGURATION, JSON.writeValueAsString(configuration));
	}

	@Override
	@Transactional
	public void deleteAllServerCredentials(long serverId) {
		// Removes every row of the server: its own credentials and configuration, and the
		// credentials of all its users.
		dsl.deleteFrom(STORED_CREDENTIALS).where(STORED_CREDENTIALS.AUTHENTICATED_SERVER.eq(serverId)).execute();
	}

	/**
	 * Rows of the server itself, not of a user, with the given content type.
	 */
	private Condition serverContent(long serverId, String contentType) {
		return STORED_CREDENTIALS.AUTHENTICATED_SERVER.eq(serverId)
			.and(STORED_CREDENTIALS.AUTHENTICATED_USER.isNull())
			.and(STORED_CREDENTIALS.CONTENT_TYPE.eq(contentType));
	}

	private String findServerContent(long serverId, String contentType) {
		return dsl.select(STORED_CREDENTIALS.ENC_CREDENTIALS)
			.from(STORED_CREDENTIALS)
			.where(serverContent(serverId, contentType))
			.fetchAny(STORED_CREDENTIALS.ENC_CREDENTIALS);
	}

	private void storeServerContent(long serverId, String contentType, String content) {
		// Deleting before inserting keeps a single row per server and content type. The callers
		// are transactional, so a failed insert also undoes the delete.
		dsl.deleteFrom(STORED_CREDENTIALS).where(serverContent(serverId, contentType)).execute();
		dsl.insertInto(STORED_CREDENTIALS)
			.set(STORED_CREDENTIALS.AUTHENTICATED_SERVER, serverId)
			.set(STORED_CREDENTIALS.CONTENT_TYPE, contentType)
			.set(STORED_CREDENTIALS.ENC_VERSION, (short) 1)
			.set(STORED_CREDENTIALS.ENC_CREDENTIALS, content)
			.execute();
	}
}
