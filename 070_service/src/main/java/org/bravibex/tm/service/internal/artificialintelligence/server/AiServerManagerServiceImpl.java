package org.bravibex.tm.service.internal.artificialintelligence.server;

import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.THIRD_PARTY_SERVER;

import java.sql.Timestamp;
import java.util.List;
import java.util.Objects;

import org.jooq.DSLContext;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.aiserver.AiServer;
import org.bravibex.tm.security.UserContextHolder;
import org.bravibex.tm.service.annotation.IsUltimateLicenseAvailable;
import org.bravibex.tm.service.artificialintelligence.server.AiServerManagerService;
import org.bravibex.tm.service.internal.repository.AiServerDao;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

@Service
@Transactional
public class AiServerManagerServiceImpl implements AiServerManagerService {

	private final AiServerDao aiServerDao;
	private final StoredCredentialsManager storedCredentialsManager;
	private final DSLContext dsl;

	public AiServerManagerServiceImpl(AiServerDao aiServerDao, StoredCredentialsManager storedCredentialsManager, DSLContext dsl) {
		this.aiServerDao = aiServerDao;
		this.storedCredentialsManager = storedCredentialsManager;
		this.dsl = dsl;
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@IsUltimateLicenseAvailable
	public void persist(AiServer aiServer) {
		aiServerDao.saveAndFlush(aiServer);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@IsUltimateLicenseAvailable
	public void deleteAiServers(List<Long> aiServerIds) {
		// Returns early, so no query runs for an empty list.
		if (aiServerIds.isEmpty()) {
			return;
		}
		// Projects are unlinked first, so that none still points to a server deleted below.
		dsl.update(PROJECT).setNull(PROJECT.AI_SERVER_ID).where(PROJECT.AI_SERVER_ID.in(aiServerIds)).execute();
		// The credentials go before the server rows they belong to.
		aiServerIds.forEach(storedCredentialsManager::deleteAllServerCredentials);
		// Batch deletion runs one query without loading the entities, so no entity cascades or
		// listeners run.
		aiServerDao.deleteAllByIdInBatch(aiServerIds);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@IsUltimateLicenseAvailable
	public void forceAuditAfterCredentialsUpdate(long aiServerId) {
		// Saving credentials leaves the server row alone, so its audit columns are set here. The
		// user is recorded as "system" when no one is logged in.
		dsl.update(THIRD_PARTY_SERVER)
			.set(THIRD_PARTY_SERVER.LAST_MODIFIED_BY, Objects.requireNonNullElse(UserContextHolder.getUsername(), "system"))
			.set(THIRD_PARTY_SERVER.LAST_MODIFIED_ON, new Timestamp(System.currentTimeMillis()))
			.where(THIRD_PARTY_SERVER.SERVER_ID.eq(aiServerId))
			.execute();
	}
}
