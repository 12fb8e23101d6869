package org.bravibex.tm.service.internal.testautomation;

import static org.bravibex.tm.jooq.domain.Tables.AUTOMATED_EXECUTION_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATED_TEST;
import static org.bravibex.tm.jooq.domain.Tables.ENVIRONMENT_VARIABLE_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_AUTOMATION_PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;

import java.util.List;

import jakarta.persistence.EntityNotFoundException;

import org.jooq.DSLContext;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.environmentvariable.EVBindableEntity;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.service.internal.repository.TestAutomationServerDao;
import org.bravibex.tm.service.servers.StoredCredentialsManager;
import org.bravibex.tm.service.testautomation.TestAutomationServerManagerService;

@Service
@Transactional
public class TestAutomationServerManagerServiceImpl implements TestAutomationServerManagerService {

	/**
	 * SpEL: in cloud mode only the infrastructure admin role may change servers, otherwise the
	 * admin role. The property is compared with the string "true".
	 */
	private static final String ADMIN = "(@environment.getProperty('squash.cloud-mode-enabled') == 'true') ? "
		+ "hasRole('ROLE_INFRASTRUCTURE_ADMIN') : hasRole('ROLE_ADMIN')";

	private final TestAutomationServerDao serverDao;
	private final StoredCredentialsManager storedCredentialsManager;
	private final DSLContext dsl;

	public TestAutomationServerManagerServiceImpl(TestAutomationServerDao serverDao,
			StoredCredentialsManager storedCredentialsManager, DSLContext dsl) {
		this.serverDao = serverDao;
		this.storedCredentialsManager = storedCredentialsManager;
		this.dsl = dsl;
	}

	@Override
	@Transactional(readOnly = true)
	public TestAutomationServer findById(long serverId) {
		return serverDao.findById(serverId).orElseThrow(() -> new EntityNotFoundException(
			"Unable to find " + TestAutomationServer.class.getName() + " with id " + serverId));
	}

	@Override
	@PreAuthorize(ADMIN)
	public void persist(TestAutomationServer server) {
		serverDao.save(server);
	}

	@Override
	@PreAuthorize(ADMIN)
	public void changeManualSlaveSelection(long serverId, boolean manualSlaveSelection) {
		// findById is called on this, not on the proxy, so its readOnly setting does not apply.
		// The managed entity is written at commit without a save call.
		findById(serverId).setManualSlaveSelection(manualSlaveSelection);
	}

	@Override
	@PreAuthorize(ADMIN)
	public void deleteServers(List<Long> serverIds) {
		// Order matters. Ids are gathered before their rows go, references are nulled before the
		// rows they point to are deleted, and the servers go last.
		List<Long> taProjects = dsl.select(TEST_AUTOMATION_PROJECT.TA_PROJECT_ID).from(TEST_AUTOMATION_PROJECT)
			.where(TEST_AUTOMATION_PROJECT.SERVER_ID.in(serverIds)).fetch(TEST_AUTOMATION_PROJECT.TA_PROJECT_ID);
		List<Long> tests = dsl.select(AUTOMATED_TEST.TEST_ID).from(AUTOMATED_TEST)
			.where(AUTOMATED_TEST.PROJECT_ID.in(taProjects)).fetch(AUTOMATED_TEST.TEST_ID);
		// Test cases and execution extenders keep their rows; they only lose the link to the
		// deleted tests.
		dsl.update(TEST_CASE).setNull(TEST_CASE.TA_TEST).where(TEST_CASE.TA_TEST.in(tests)).execute();
		dsl.update(AUTOMATED_EXECUTION_EXTENDER).setNull(AUTOMATED_EXECUTION_EXTENDER.TEST_ID)
			.where(AUTOMATED_EXECUTION_EXTENDER.TEST_ID.in(tests)).execute();
		dsl.deleteFrom(AUTOMATED_TEST).where(AUTOMATED_TEST.TEST_ID.in(tests)).execute();
		dsl.deleteFrom(TEST_AUTOMATION_PROJECT).where(TEST_AUTOMATION_PROJECT.TA_PROJECT_ID.in(taProjects)).execute();
		dsl.update(PROJECT).setNull(PROJECT.TA_SERVER_ID).where(PROJECT.TA_SERVER_ID.in(serverIds)).execute();
		// Bindings are matched by entity type as well as id, so bindings of other entity types
		// with the same ids stay.
		dsl.deleteFrom(ENVIRONMENT_VARIABLE_BINDING)
			.where(ENVIRONMENT_VARIABLE_BINDING.ENTITY_TYPE.eq(EVBindableEntity.TEST_AUTOMATION_SERVER.name()))
			.and(ENVIRONMENT_VARIABLE_BINDING.ENTITY_ID.in(serverIds)).execute();
		serverIds.forEach(storedCredentialsManager::deleteAllServerCredentials);
		serverDao.deleteAllById(serverIds);
	}
}
