package org.bravibex.tm.service.internal.servers;

import static org.bravibex.tm.jooq.domain.tables.StoredCredentials.STORED_CREDENTIALS;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.json.JsonMapper;

/**
 * Reads the credentials of table STORED_CREDENTIALS. Their content is JSON: {@code {"type":"BASIC_AUTH",
 * "username":…, "password":…}} or {@code {"type":"TOKEN_AUTH", "token":…}}.
 */
@Service
public class StoredCredentialsManagerImpl implements StoredCredentialsManager {

	private static final JsonMapper JSON = JsonMapper.builder().build();

	private final DSLContext dsl;

	public StoredCredentialsManagerImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public ManageableCredentials findReportingCacheCredentials(long serverId) {
		String content = dsl.select(STORED_CREDENTIALS.ENC_CREDENTIALS)
			.from(STORED_CREDENTIALS)
			.where(STORED_CREDENTIALS.AUTHENTICATED_SERVER.eq(serverId))
			.and(STORED_CREDENTIALS.REPORTING_CACHE_CREDENTIALS.isTrue())
			.fetchAny(STORED_CREDENTIALS.ENC_CREDENTIALS);
		if (content == null) {
			return null;
		}
		JsonNode credentials = JSON.readTree(content);
		return (storeManager, server, username) -> "TOKEN_AUTH".equals(credentials.path("type").asString())
			? new TokenAuthCredentials(credentials.path("token").asString())
			: new BasicAuthenticationCredentials(credentials.path("username").asString(),
				credentials.path("password").asString().toCharArray());
	}
}
