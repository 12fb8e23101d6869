package org.bravibex.tm.service.campaign;

import static org.assertj.core.api.Assertions.assertThat;
import static org.bravibex.tm.jooq.domain.Tables.*;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.domain.customfield.RawValue;
import org.bravibex.tm.service.campaign.export.CampaignExportService;

/**
 * The "Full" CSV export of a campaign: one line per step of an item's last execution, one line for an item
 * never run; and the test suites added to an iteration of a campaign, with their custom field values.
 */
@SpringBootTest
class CampaignExportTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		// Unlike the other classes, this database is opened with H2 identifiers case-insensitive.
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm") + ";CASE_INSENSITIVE_IDENTIFIERS=TRUE");
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	CampaignExportService exportService;

	@Autowired
	CampaignLibraryNavigationService navigationService;

	@Test
	void exportsLastExecutionStepsAndUnrunItems() throws Exception {
		// Each test makes its own project in the shared database. The names differ because the
		// info-list codes are derived from them.
		Sprint sprint = sprint("Shop");
		long projectId = sprint.projectId();
		long testPlanId = sprint.testPlanId();

		// Item order 0 then 1 gives the order of the two data lines checked below.
		long runItem = item(testPlanId, testCase(projectId, "Pay by card"), 0);
		item(testPlanId, testCase(projectId, "Refund"), 1);
		// Only the first item gets an execution, with one SUCCESS step. "Refund" stays never run.
		long executionId = dsl.insertInto(EXECUTION).set(EXECUTION.NAME, "Pay by card").set(EXECUTION.CREATED_BY, "admin")
			.set(EXECUTION.CREATED_ON, now()).set(EXECUTION.TEST_PLAN_ITEM_ID, runItem).set(EXECUTION.EXECUTION_ORDER, 0)
			.set(EXECUTION.EXECUTION_STATUS, "SUCCESS").set(EXECUTION.ATTACHMENT_LIST_ID, attachmentList())
			.set(EXECUTION.PREREQUISITE, "").set(EXECUTION.TC_STATUS, "WORK_IN_PROGRESS").set(EXECUTION.IMPORTANCE, "LOW").set(EXECUTION.REFERENCE, "")
			.returningResult(EXECUTION.EXECUTION_ID).fetchOne().value1();
		// The step comment is HTML. The export must give it as plain text, with tags dropped and
		// "&amp;" turned into "&".
		long stepId = dsl.insertInto(EXECUTION_STEP).set(EXECUTION_STEP.CREATED_BY, "admin").set(EXECUTION_STEP.CREATED_ON, now())
			.set(EXECUTION_STEP.EXECUTION_STATUS, "SUCCESS").set(EXECUTION_STEP.COMMENT, "<p>paid &amp; done</p>")
			.set(EXECUTION_STEP.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(EXECUTION_STEP.EXECUTION_STEP_ID).fetchOne().value1();
		dsl.insertInto(EXECUTION_EXECUTION_STEPS).set(EXECUTION_EXECUTION_STEPS.EXECUTION_ID, executionId)
			.set(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID, stepId).set(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ORDER, 0).execute();

		File csv = exportService.exportCampaignFull(sprint.campaignId());

		List<String> lines = Files.readAllLines(csv.toPath(), Charset.defaultCharset());
		// One header line, one line for the single step of the run item, and one line for the
		// unrun item: 3.
		assertThat(lines).hasSize(3);
		assertThat(lines.get(0)).startsWith("\"CLN_ID\";").contains("\"EXECUTION_RATE\"");
		// "NAT_Pay by card" is the label of the nature item that testCase() gives this test case.
		assertThat(lines.get(1)).contains("\"Pay by card\"", "\"Shop\"", "\"NAT_Pay by card\"", "\"100\"", "\"paid & done\"");
		// A never-run item carries no execution status.
		assertThat(lines.get(2)).contains("\"Refund\"").doesNotContain("SUCCESS");
	}

	@Test
	void addsATestSuiteWithItsCustomFieldValues() {
		Sprint sprint = sprint("Shop web");
		long projectId = sprint.projectId();
		long iterationId = sprint.iterationId();
		// The value is passed keyed by the custom field id. It must be stored under the id of the
		// binding to TEST_SUITE in this project.
		long browserId = dsl.insertInto(CUSTOM_FIELD).set(CUSTOM_FIELD.FIELD_TYPE, "CF").set(CUSTOM_FIELD.NAME, "Browser")
			.set(CUSTOM_FIELD.LABEL, "Browser").set(CUSTOM_FIELD.INPUT_TYPE, "PLAIN_TEXT").set(CUSTOM_FIELD.CODE, "BROWSER")
			.returningResult(CUSTOM_FIELD.CF_ID).fetchOne().value1();
		long bindingId = dsl.insertInto(CUSTOM_FIELD_BINDING).set(CUSTOM_FIELD_BINDING.CF_ID, browserId)
			.set(CUSTOM_FIELD_BINDING.BOUND_ENTITY, "TEST_SUITE").set(CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID, projectId)
			.set(CUSTOM_FIELD_BINDING.POSITION, 1).returningResult(CUSTOM_FIELD_BINDING.CFB_ID).fetchOne().value1();

		TestSuite suite = new TestSuite();
		suite.setName("Smoke");
		suite.setCreatedBy("admin");
		// The service sets the suite's id on this object. The assertions below read it back.
		navigationService.addTestSuiteToIteration(iterationId, suite, Map.of(browserId, new RawValue("firefox")));

		assertThat(dsl.select(ITERATION_TEST_SUITE.TEST_SUITE_ID).from(ITERATION_TEST_SUITE)
			.where(ITERATION_TEST_SUITE.ITERATION_ID.eq(iterationId)).fetch(ITERATION_TEST_SUITE.TEST_SUITE_ID)).containsExactly(suite.getId());
		assertThat(dsl.select(CUSTOM_FIELD_VALUE.CFB_ID, CUSTOM_FIELD_VALUE.VALUE).from(CUSTOM_FIELD_VALUE)
			.where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.eq(suite.getId()), CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq("TEST_SUITE"))
			.fetch(record -> record.value1() + "=" + record.value2())).containsExactly(bindingId + "=firefox");
	}

	/** Campaign "Release 1" of a new project, with its iteration "Sprint 1". */
	private Sprint sprint(String project) {
		// This project has no test case library. Test cases only point at it through PROJECT_ID.
		long projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, project).set(PROJECT.PROJECT_TYPE, "P")
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.REQ_CATEGORIES_LIST, infoList(project + "_REQ"))
			.set(PROJECT.TC_NATURES_LIST, infoList(project + "_NAT")).set(PROJECT.TC_TYPES_LIST, infoList(project + "_TYP")).set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now())
			.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
		long campaignId = dsl.insertInto(CAMPAIGN_LIBRARY_NODE).set(CAMPAIGN_LIBRARY_NODE.NAME, "Release 1")
			.set(CAMPAIGN_LIBRARY_NODE.PROJECT_ID, projectId).set(CAMPAIGN_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList())
			.set(CAMPAIGN_LIBRARY_NODE.CREATED_BY, "admin").set(CAMPAIGN_LIBRARY_NODE.CREATED_ON, now())
			.returningResult(CAMPAIGN_LIBRARY_NODE.CLN_ID).fetchOne().value1();
		dsl.insertInto(CAMPAIGN).set(CAMPAIGN.CLN_ID, campaignId).set(CAMPAIGN.ACTUAL_END_AUTO, false)
			.set(CAMPAIGN.ACTUAL_START_AUTO, false).execute();
		// The campaign reaches its items only through CAMPAIGN_ITERATION, the iteration, and then
		// this test plan. The campaign library itself is not linked to the project.
		long libraryId = dsl.insertInto(CAMPAIGN_LIBRARY).set(CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(CAMPAIGN_LIBRARY.CL_ID).fetchOne().value1();
		long testPlanId = dsl.insertInto(TEST_PLAN).set(TEST_PLAN.CL_ID, libraryId).returningResult(TEST_PLAN.TEST_PLAN_ID).fetchOne().value1();
		long iterationId = dsl.insertInto(ITERATION).set(ITERATION.NAME, "Sprint 1").set(ITERATION.CREATED_BY, "admin")
			.set(ITERATION.CREATED_ON, now()).set(ITERATION.ACTUAL_END_AUTO, false).set(ITERATION.ACTUAL_START_AUTO, false)
			.set(ITERATION.UUID, UUID.randomUUID().toString()).set(ITERATION.ATTACHMENT_LIST_ID, attachmentList())
			.set(ITERATION.TEST_PLAN_ID, testPlanId).returningResult(ITERATION.ITERATION_ID).fetchOne().value1();
		dsl.insertInto(CAMPAIGN_ITERATION).set(CAMPAIGN_ITERATION.CAMPAIGN_ID, campaignId)
			.set(CAMPAIGN_ITERATION.ITERATION_ID, iterationId).set(CAMPAIGN_ITERATION.ITERATION_ORDER, 0).execute();

		return new Sprint(projectId, campaignId, testPlanId, iterationId);
	}

	private long testCase(long projectId, String name) {
		long id = dsl.insertInto(TEST_CASE_LIBRARY_NODE).set(TEST_CASE_LIBRARY_NODE.NAME, name).set(TEST_CASE_LIBRARY_NODE.PROJECT_ID, projectId)
			.set(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList()).set(TEST_CASE_LIBRARY_NODE.CREATED_BY, "admin")
			.set(TEST_CASE_LIBRARY_NODE.CREATED_ON, now()).returningResult(TEST_CASE_LIBRARY_NODE.TCLN_ID).fetchOne().value1();
		// Nature and type each get a fresh list with one item coded from the name, e.g.
		// "NAT_Refund" and "TYP_Refund".
		dsl.insertInto(TEST_CASE).set(TEST_CASE.TCLN_ID, id).set(TEST_CASE.UUID, UUID.randomUUID().toString())
			.set(TEST_CASE.IMPORTANCE, "LOW").set(TEST_CASE.IMPORTANCE_AUTO, false).set(TEST_CASE.PREREQUISITE, "")
			.set(TEST_CASE.REFERENCE, "").set(TEST_CASE.TC_STATUS, "WORK_IN_PROGRESS")
			.set(TEST_CASE.TC_NATURE, infoListItem("NAT_" + name)).set(TEST_CASE.TC_TYPE, infoListItem("TYP_" + name)).execute();
		return id;
	}

	private long item(long testPlanId, long testCaseId, int order) {
		return dsl.insertInto(TEST_PLAN_ITEM).set(TEST_PLAN_ITEM.TEST_PLAN_ID, testPlanId).set(TEST_PLAN_ITEM.TCLN_ID, testCaseId)
			.set(TEST_PLAN_ITEM.ITEM_ORDER, order).set(TEST_PLAN_ITEM.LABEL, "item").set(TEST_PLAN_ITEM.CREATED_BY, "admin")
			.set(TEST_PLAN_ITEM.CREATED_ON, now()).returningResult(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID).fetchOne().value1();
	}

	/**
	 * A new list per item, holding only that default item.
	 */
	private long infoListItem(String code) {
		return dsl.insertInto(INFO_LIST_ITEM).set(INFO_LIST_ITEM.ITEM_TYPE, "SYS").set(INFO_LIST_ITEM.LIST_ID, infoList(code))
			.set(INFO_LIST_ITEM.ITEM_INDEX, 0).set(INFO_LIST_ITEM.LABEL, code).set(INFO_LIST_ITEM.CODE, code)
			.set(INFO_LIST_ITEM.IS_DEFAULT, true).returningResult(INFO_LIST_ITEM.ITEM_ID).fetchOne().value1();
	}

	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}

	private long infoList(String code) {
		return dsl.insertInto(INFO_LIST).set(INFO_LIST.CODE, code).set(INFO_LIST.CREATED_BY, "admin").set(INFO_LIST.CREATED_ON, now())
			.returningResult(INFO_LIST.INFO_LIST_ID).fetchOne().value1();
	}

	private record Sprint(long projectId, long campaignId, long testPlanId, long iterationId) {
	}

	private static Timestamp now() {
		return Timestamp.from(Instant.now());
	}
}
