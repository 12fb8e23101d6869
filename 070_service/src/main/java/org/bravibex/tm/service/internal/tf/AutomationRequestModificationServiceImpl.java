package org.bravibex.tm.service.internal.tf;

import static org.bravibex.tm.jooq.domain.Tables.AUTOMATION_REQUEST;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;

import java.util.List;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.domain.testcase.KeywordTestCase;
import org.bravibex.tm.domain.testcase.ScriptedTestCase;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.tf.automationrequest.AutomationRequestStatus;
import org.bravibex.tm.service.testcase.scripted.KeywordTestCaseToFileStrategy;
import org.bravibex.tm.service.tf.AutomationRequestModificationService;

@Service
@Transactional
public class AutomationRequestModificationServiceImpl implements AutomationRequestModificationService {

	private final DSLContext dsl;

	@PersistenceContext
	private EntityManager entityManager;

	public AutomationRequestModificationServiceImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public void changeAutomationRequestStatus(List<Long> testCaseIds, AutomationRequestStatus status) {
		// The flush writes pending entity changes first, so the SQL subquery on TEST_CASE sees
		// them.
		entityManager.flush();
		// A test case with no automation request matches no row. An empty id list updates nothing.
		dsl.update(AUTOMATION_REQUEST).set(AUTOMATION_REQUEST.REQUEST_STATUS, status.name())
			.where(AUTOMATION_REQUEST.AUTOMATION_REQUEST_ID.in(dsl.select(TEST_CASE.AUTOMATION_REQUEST_ID).from(TEST_CASE)
				.where(TEST_CASE.TCLN_ID.in(testCaseIds))))
			.execute();
	}

	@Override
	public void updateTAScript(List<Long> testCaseIds) {
		for (Long testCaseId : testCaseIds) {
			TestCase testCase = entityManager.find(TestCase.class, testCaseId);
			// An unknown id gives a null test case and no repository, so it is skipped.
			ScmRepository repository = testCase == null ? null : testCase.getProject().getScmRepository();
			String file = null;
			// Only scripted and keyword test cases have a file name. Other kinds keep their
			// current reference.
			if (testCase instanceof ScriptedTestCase scripted) {
				file = scripted.createFilename();
			} else if (testCase instanceof KeywordTestCase keyword) {
				file = KeywordTestCaseToFileStrategy.strategyFor(keyword.getProject().getBddImplementationTechnology())
					.createFilenameFor(keyword);
			}
			if (repository != null && file != null) {
				// Repository "repo", working folder "tests" and file "a.feature" give
				// "repo/tests/a.feature". Without a working folder the result is "repo/a.feature".
				String folder = repository.getWorkingFolderPath() == null ? "" : repository.getWorkingFolderPath() + "/";
				dsl.update(TEST_CASE).set(TEST_CASE.AUTOMATED_TEST_REFERENCE, repository.getName() + "/" + folder + file)
					.where(TEST_CASE.TCLN_ID.eq(testCaseId)).execute();
			}
		}
	}
}
