package org.bravibex.tm.service.internal.batchimport.instruction.container;

import static org.bravibex.tm.jooq.domain.Tables.PARAMETER;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jakarta.persistence.EntityManager;

import org.jooq.DSLContext;
import org.jooq.Record2;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.service.importer.ImportLog;
import org.bravibex.tm.service.importer.LogEntry;
import org.bravibex.tm.service.importer.Target;
import org.bravibex.tm.service.internal.batchimport.testcase.ParameterBatchImportService;
import org.bravibex.tm.service.internal.batchimport.testcase.TestCaseImportService;
import org.bravibex.tm.service.internal.batchimport.testcase.TestStepBatchImportService;
import org.bravibex.tm.service.internal.batchimport.instruction.targets.TestCaseTarget;

/**
 * Runs the containers of one import in the order that they were added, with the services that
 * write, and keeps the log and the ids of the test cases that the import creates.
 */
public class Importer {

	private final List<InstructionContainer<?>> containers = new ArrayList<>();
	/**
	 * Keyed by the path exactly as written. "/p/t" and "p/t" name the same test case but are two
	 * different keys here.
	 */
	private final Map<String, Long> createdTestCaseIds = new HashMap<>();
	private final ImportLog log = new ImportLog();

	final TestCaseImportService testCaseImportService;
	final TestStepBatchImportService testStepBatchImportService;
	final ParameterBatchImportService parameterBatchImportService;
	final EntityManager entityManager;
	final DSLContext dsl;

	public Importer(TestCaseImportService testCaseImportService, TestStepBatchImportService testStepBatchImportService,
		ParameterBatchImportService parameterBatchImportService, EntityManager entityManager, DSLContext dsl) {
		this.testCaseImportService = testCaseImportService;
		this.testStepBatchImportService = testStepBatchImportService;
		this.parameterBatchImportService = parameterBatchImportService;
		this.entityManager = entityManager;
		this.dsl = dsl;
	}

	public void addContainer(InstructionContainer<?> container) {
		containers.add(container);
	}

	public ImportLog performImport() {
		// Each container runs to its end before the next one starts, so a later container sees the
		// ids that earlier ones recorded through created(). An exception stops the remaining
		// containers, and no log is returned.
		containers.forEach(container -> container.execute(this));
		return log;
	}

	/** The project's id and test case library id, by its name; null when there is none. */
	Record2<Long, Long> findProject(String name) {
		// With jOOQ, fetchOne throws when more than one project has that name.
		return dsl.select(PROJECT.PROJECT_ID, PROJECT.TCL_ID).from(PROJECT).where(PROJECT.NAME.eq(name)).fetchOne();
	}

	Project loadProject(long projectId) {
		return entityManager.find(Project.class, projectId);
	}

	/** The test case at the path: created by this import, or found at its library root; null when none. */
	Long findTestCase(TestCaseTarget target) {
		Long created = createdTestCaseIds.get(target.path());
		// A path inside a folder that this import did not create is never looked up in the
		// database, so it gives null.
		if (created != null || !target.isRootOfLibrary()) {
			return created;
		}
		// With limit(1) and no ordering, any one of several root test cases that share the name
		// may be returned.
		return dsl.select(TEST_CASE.TCLN_ID).from(TEST_CASE)
			.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_CASE.TCLN_ID))
			.join(TEST_CASE_LIBRARY_CONTENT).on(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID.eq(TEST_CASE.TCLN_ID))
			.join(PROJECT).on(PROJECT.TCL_ID.eq(TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID))
			.where(PROJECT.NAME.eq(target.getProject()))
			.and(TEST_CASE_LIBRARY_NODE.NAME.eq(target.getName()))
			.limit(1).fetchOne(TEST_CASE.TCLN_ID);
	}

	boolean hasParameter(long testCaseId, String name) {
		return dsl.fetchExists(PARAMETER, PARAMETER.TEST_CASE_ID.eq(testCaseId).and(PARAMETER.NAME.eq(name)));
	}

	/**
	 * Null when no library node has that id.
	 */
	Long projectOf(long testCaseId) {
		return dsl.select(TEST_CASE_LIBRARY_NODE.PROJECT_ID).from(TEST_CASE_LIBRARY_NODE)
			.where(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(testCaseId)).fetchOne(TEST_CASE_LIBRARY_NODE.PROJECT_ID);
	}

	/**
	 * A later call for the same path replaces the id. The test case container first stores -1,
	 * then the real id after the write.
	 */
	void created(TestCaseTarget target, Long id) {
		createdTestCaseIds.put(target.path(), id);
	}

	void ok(Target target, int line) {
		log.addLogEntry(LogEntry.ok().forTarget(target).atLine(line).build());
	}

	/**
	 * Every failure carries the impact that its line is ignored. args are passed along with the
	 * message key.
	 */
	void failure(Target target, int line, String message, Object... args) {
		log.addLogEntry(LogEntry.failure().forTarget(target).atLine(line).withMessage(message, args)
			.withImpact("message.import.log.impact.line.ignored").build());
	}
}
