package org.bravibex.tm.service.pivot;

import static org.assertj.core.api.Assertions.assertThat;
import static org.bravibex.tm.jooq.domain.Tables.ACTION_TEST_STEP;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION_EXECUTION_STEPS;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION_STEP;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_FOLDER;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_STEPS;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.TEST_STEP;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.service.internal.pivot.projectexporter.ProjectPivotExporter;
import org.bravibex.tm.service.internal.pivot.projectimporter.ProjectPivotImporter;

/** A project's test case tree exported to a pivot archive and imported back into a new project. */
@SpringBootTest
@Transactional
class PivotProjectExportImportTest {

	/**
	 * JUnit creates this folder once for the whole class, because the field is static, and deletes
	 * it after the last test.
	 */
	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		// The URL is passed as a supplier, so dataFolder is read when the context resolves the
		// property, not when this method runs. Each test class gets its own H2 file under its own
		// temp folder.
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	ProjectPivotExporter exporter;

	@Autowired
	ProjectPivotImporter importer;

	/**
	 * This runs inside the class-level test transaction, which Spring rolls back afterwards, so
	 * rows inserted here never reach the next test.
	 */
	@Test
	void exportsAProjectAndImportsItBackIntoANewProject() throws Exception {
		// A folder needs three rows: its library node, a TEST_CASE_FOLDER row giving it its kind,
		// and a TEST_CASE_LIBRARY_CONTENT row placing it at the root of the project's library at
		// position 0.
		long source = project("Shop");
		long folder = node(source, "Checkout");
		dsl.insertInto(TEST_CASE_FOLDER).set(TEST_CASE_FOLDER.TCLN_ID, folder).execute();
		dsl.insertInto(TEST_CASE_LIBRARY_CONTENT).set(TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID, library(source))
			.set(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID, folder).set(TEST_CASE_LIBRARY_CONTENT.CONTENT_ORDER, 0).execute();
		// TC_NATURE and TC_TYPE hold INFO_LIST_ITEM ids, so they are looked up by code instead of
		// being written as fixed numbers.
		long testCase = node(source, "Pay by card");
		dsl.insertInto(TEST_CASE).set(TEST_CASE.TCLN_ID, testCase).set(TEST_CASE.REFERENCE, "PAY-1")
			.set(TEST_CASE.IMPORTANCE, "HIGH").set(TEST_CASE.PREREQUISITE, "A cart")
			.set(TEST_CASE.TC_NATURE, item("NAT_ATDD")).set(TEST_CASE.TC_TYPE, item("TYP_UNDEFINED"))
			.set(TEST_CASE.UUID, "5d1c0f57-6a4e-4a52-9d36-3c0e2b1d7a10").execute();
		// The test case is not a library root. It hangs under the folder through an
		// ancestor-to-descendant relationship row at position 0.
		dsl.insertInto(TCLN_RELATIONSHIP).set(TCLN_RELATIONSHIP.ANCESTOR_ID, folder)
			.set(TCLN_RELATIONSHIP.DESCENDANT_ID, testCase).set(TCLN_RELATIONSHIP.CONTENT_ORDER, 0).execute();
		// Step orders 0 and 1 fix the order that the step assertion below expects.
		step(testCase, 0, "Enter the card", "Card accepted");
		step(testCase, 1, "Confirm", "Paid");

		ByteArrayOutputStream archive = new ByteArrayOutputStream();
		exporter.exportProject(source, archive);
		// A second, empty project with its own library receives the import, so every row found
		// under it came from the archive.
		long target = project("Shop copy");
		importer.importProject(target, new MockMultipartFile("file", "shop.zip", "application/zip", archive.toByteArray()));

		// These are two aliases of the same node table: one for the imported test case, and one
		// for the folder above it, reached through TCLN_RELATIONSHIP.
		var imported = TEST_CASE_LIBRARY_NODE.as("IMPORTED");
		var parent = TEST_CASE_LIBRARY_NODE.as("PARENT");
		// fetchSingle fails on zero rows or on several, so this also checks that the test case was
		// imported exactly once into the target project.
		var copy = dsl.select(imported.TCLN_ID, parent.NAME, TEST_CASE.REFERENCE, TEST_CASE.IMPORTANCE, INFO_LIST_ITEM.CODE)
			.from(imported).join(TEST_CASE).on(TEST_CASE.TCLN_ID.eq(imported.TCLN_ID))
			.join(TCLN_RELATIONSHIP).on(TCLN_RELATIONSHIP.DESCENDANT_ID.eq(imported.TCLN_ID))
			.join(parent).on(parent.TCLN_ID.eq(TCLN_RELATIONSHIP.ANCESTOR_ID))
			.join(INFO_LIST_ITEM).on(INFO_LIST_ITEM.ITEM_ID.eq(TEST_CASE.TC_NATURE))
			.where(imported.PROJECT_ID.eq(target).and(imported.NAME.eq("Pay by card"))).fetchSingle();
		// The parent's name shows that the folder hierarchy was rebuilt, not only the test case.
		assertThat(copy.value2()).isEqualTo("Checkout");
		assertThat(copy.value3()).isEqualTo("PAY-1");
		assertThat(copy.value4()).isEqualTo("HIGH");
		// The nature is compared by code, read back through the join on INFO_LIST_ITEM, because
		// the item is referenced by id.
		assertThat(copy.value5()).isEqualTo("NAT_ATDD");
		assertThat(dsl.select(ACTION_TEST_STEP.ACTION).from(TEST_CASE_STEPS)
			.join(ACTION_TEST_STEP).on(ACTION_TEST_STEP.TEST_STEP_ID.eq(TEST_CASE_STEPS.STEP_ID))
			.where(TEST_CASE_STEPS.TEST_CASE_ID.eq(copy.value1())).orderBy(TEST_CASE_STEPS.STEP_ORDER).fetch(ACTION_TEST_STEP.ACTION))
			.containsExactly("Enter the card", "Confirm");
		// Only the folder sits at the library root. The test case must stay under it and must not
		// be added as a second root entry.
		assertThat(dsl.fetchCount(TEST_CASE_LIBRARY_CONTENT, TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID.eq(library(target)))).isEqualTo(1);
	}

	@Test
	void exportsTheExecutionsOfTheProjectsCampaigns() throws Exception {
		long source = project("Bank");
		// Campaigns reach the project only through the campaign library set on PROJECT.CL_ID, and
		// the plan hangs directly off that library.
		long campaigns = dsl.insertInto(CAMPAIGN_LIBRARY).set(CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(CAMPAIGN_LIBRARY.CL_ID).fetchSingle().value1();
		dsl.update(PROJECT).set(PROJECT.CL_ID, campaigns).where(PROJECT.PROJECT_ID.eq(source)).execute();
		long plan = dsl.insertInto(TEST_PLAN).set(TEST_PLAN.CL_ID, campaigns).returningResult(TEST_PLAN.TEST_PLAN_ID).fetchSingle().value1();
		long testCase = node(source, "Transfer");
		dsl.insertInto(TEST_CASE).set(TEST_CASE.TCLN_ID, testCase).set(TEST_CASE.IMPORTANCE, "HIGH").set(TEST_CASE.PREREQUISITE, "")
			.set(TEST_CASE.REFERENCE, "").set(TEST_CASE.TC_NATURE, item("NAT_ATDD"))
			.set(TEST_CASE.TC_TYPE, item("TYP_UNDEFINED")).set(TEST_CASE.UUID, "0b7a4c52-1f0e-4d9a-8a61-2f1c9e3d4b21").execute();
		long item = dsl.insertInto(TEST_PLAN_ITEM).set(TEST_PLAN_ITEM.TEST_PLAN_ID, plan).set(TEST_PLAN_ITEM.TCLN_ID, testCase)
			.set(TEST_PLAN_ITEM.ITEM_ORDER, 0).set(TEST_PLAN_ITEM.LABEL, "Transfer").set(TEST_PLAN_ITEM.CREATED_BY, "admin")
			.set(TEST_PLAN_ITEM.CREATED_ON, now()).returningResult(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID).fetchSingle().value1();
		// The execution points at the plan item, which points at the test case. This chain links
		// the run back to a test case of the source project.
		long execution = dsl.insertInto(EXECUTION).set(EXECUTION.NAME, "Transfer").set(EXECUTION.CREATED_BY, "admin")
			.set(EXECUTION.CREATED_ON, now()).set(EXECUTION.TEST_PLAN_ITEM_ID, item).set(EXECUTION.EXECUTION_ORDER, 0)
			.set(EXECUTION.EXECUTION_STATUS, "FAILURE").set(EXECUTION.ATTACHMENT_LIST_ID, attachmentList())
			.set(EXECUTION.TC_STATUS, "APPROVED").set(EXECUTION.IMPORTANCE, "HIGH").set(EXECUTION.PREREQUISITE, "").set(EXECUTION.REFERENCE, "")
			.returningResult(EXECUTION.EXECUTION_ID).fetchSingle().value1();
		// The step reaches its execution only through EXECUTION_EXECUTION_STEPS, at position 0.
		long step = dsl.insertInto(EXECUTION_STEP).set(EXECUTION_STEP.CREATED_BY, "admin").set(EXECUTION_STEP.CREATED_ON, now())
			.set(EXECUTION_STEP.EXECUTION_STATUS, "FAILURE").set(EXECUTION_STEP.ACTION, "Send 10").set(EXECUTION_STEP.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(EXECUTION_STEP.EXECUTION_STEP_ID).fetchSingle().value1();
		dsl.insertInto(EXECUTION_EXECUTION_STEPS).set(EXECUTION_EXECUTION_STEPS.EXECUTION_ID, execution)
			.set(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID, step).set(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ORDER, 0).execute();

		ByteArrayOutputStream archive = new ByteArrayOutputStream();
		exporter.exportProject(source, archive);

		String executions = null;
		// Only executions.json is read. If the archive lacks it, executions stays null and the
		// assertion below fails.
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(archive.toByteArray()))) {
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
				if (entry.getName().equals("executions.json")) {
					executions = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
		}
		// Ids are written as strings made of a prefix and the database id: execution 7 becomes
		// "EX7" and plan item 4 becomes "TPI4". These substrings assume compact JSON, with no
		// space after each colon.
		assertThat(executions).contains("\"id\":\"EX" + execution + "\"", "\"test_plan_item_id\":\"TPI" + item + "\"",
			"\"test_case_kind\":\"STANDARD\"", "\"action\":\"Send 10\"", "\"status\":\"FAILURE\"");
	}

	/**
	 * A project needs its own test case library and its own attachment list. The library is
	 * inserted first because the project row refers to it.
	 */
	private long project(String name) {
		long libraryId = dsl.insertInto(TEST_CASE_LIBRARY).set(TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(TEST_CASE_LIBRARY.TCL_ID).fetchSingle().value1();
		return dsl.insertInto(PROJECT).set(PROJECT.NAME, name).set(PROJECT.PROJECT_TYPE, "P").set(PROJECT.TCL_ID, libraryId)
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now())
			.returningResult(PROJECT.PROJECT_ID).fetchSingle().value1();
	}

	/**
	 * This returns the id of the project's test case library. fetchSingle fails if no project has
	 * this id.
	 */
	private long library(long projectId) {
		return dsl.select(PROJECT.TCL_ID).from(PROJECT).where(PROJECT.PROJECT_ID.eq(projectId)).fetchSingle().value1();
	}

	/**
	 * This inserts only the node row. The caller adds the TEST_CASE or TEST_CASE_FOLDER row that
	 * gives the node its kind.
	 */
	private long node(long projectId, String name) {
		return dsl.insertInto(TEST_CASE_LIBRARY_NODE).set(TEST_CASE_LIBRARY_NODE.NAME, name)
			.set(TEST_CASE_LIBRARY_NODE.PROJECT_ID, projectId).set(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList())
			.set(TEST_CASE_LIBRARY_NODE.CREATED_BY, "admin").set(TEST_CASE_LIBRARY_NODE.CREATED_ON, now())
			.returningResult(TEST_CASE_LIBRARY_NODE.TCLN_ID).fetchSingle().value1();
	}

	/**
	 * A step is three rows: the base TEST_STEP, an ACTION_TEST_STEP sharing its id, and the link
	 * to the test case, which carries the order.
	 */
	private void step(long testCaseId, int order, String action, String expected) {
		long stepId = dsl.insertInto(TEST_STEP).defaultValues().returningResult(TEST_STEP.TEST_STEP_ID).fetchSingle().value1();
		dsl.insertInto(ACTION_TEST_STEP).set(ACTION_TEST_STEP.TEST_STEP_ID, stepId).set(ACTION_TEST_STEP.ACTION, action)
			.set(ACTION_TEST_STEP.EXPECTED_RESULT, expected).execute();
		dsl.insertInto(TEST_CASE_STEPS).set(TEST_CASE_STEPS.TEST_CASE_ID, testCaseId).set(TEST_CASE_STEPS.STEP_ID, stepId)
			.set(TEST_CASE_STEPS.STEP_ORDER, order).execute();
	}

	/**
	 * fetchSingle fails unless exactly one list item has this code.
	 */
	private long item(String code) {
		return dsl.select(INFO_LIST_ITEM.ITEM_ID).from(INFO_LIST_ITEM).where(INFO_LIST_ITEM.CODE.eq(code)).fetchSingle().value1();
	}

	/**
	 * Each call inserts a new, empty list, so no two rows created by these helpers share one.
	 */
	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchSingle().value1();
	}

	private static Timestamp now() {
		return Timestamp.from(Instant.now());
	}
}
