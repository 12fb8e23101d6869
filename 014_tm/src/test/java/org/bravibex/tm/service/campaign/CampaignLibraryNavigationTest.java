package org.bravibex.tm.service.campaign;

import static org.assertj.core.api.Assertions.assertThat;
import static org.bravibex.tm.jooq.domain.Tables.*;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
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

/** Test suites added to an iteration of a campaign, with their custom field values. */
@SpringBootTest
class CampaignLibraryNavigationTest {

	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	CampaignLibraryNavigationService navigationService;

	@Test
	void addsATestSuiteWithItsCustomFieldValues() {
		long projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, "Shop").set(PROJECT.PROJECT_TYPE, "P")
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.REQ_CATEGORIES_LIST, infoList("REQ"))
			.set(PROJECT.TC_NATURES_LIST, infoList("NAT")).set(PROJECT.TC_TYPES_LIST, infoList("TYP")).set(PROJECT.CREATED_BY, "admin")
			.set(PROJECT.CREATED_ON, now()).returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
		long campaignId = dsl.insertInto(CAMPAIGN_LIBRARY_NODE).set(CAMPAIGN_LIBRARY_NODE.NAME, "Release 1")
			.set(CAMPAIGN_LIBRARY_NODE.PROJECT_ID, projectId).set(CAMPAIGN_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList())
			.set(CAMPAIGN_LIBRARY_NODE.CREATED_BY, "admin").set(CAMPAIGN_LIBRARY_NODE.CREATED_ON, now())
			.returningResult(CAMPAIGN_LIBRARY_NODE.CLN_ID).fetchOne().value1();
		dsl.insertInto(CAMPAIGN).set(CAMPAIGN.CLN_ID, campaignId).set(CAMPAIGN.ACTUAL_END_AUTO, false)
			.set(CAMPAIGN.ACTUAL_START_AUTO, false).execute();
		long libraryId = dsl.insertInto(CAMPAIGN_LIBRARY).set(CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(CAMPAIGN_LIBRARY.CL_ID).fetchOne().value1();
		long testPlanId = dsl.insertInto(TEST_PLAN).set(TEST_PLAN.CL_ID, libraryId).returningResult(TEST_PLAN.TEST_PLAN_ID).fetchOne().value1();
		long iterationId = dsl.insertInto(ITERATION).set(ITERATION.NAME, "Sprint 1").set(ITERATION.CREATED_BY, "admin")
			.set(ITERATION.CREATED_ON, now()).set(ITERATION.ACTUAL_END_AUTO, false).set(ITERATION.ACTUAL_START_AUTO, false)
			.set(ITERATION.UUID, UUID.randomUUID().toString()).set(ITERATION.ATTACHMENT_LIST_ID, attachmentList())
			.set(ITERATION.TEST_PLAN_ID, testPlanId).returningResult(ITERATION.ITERATION_ID).fetchOne().value1();
		dsl.insertInto(CAMPAIGN_ITERATION).set(CAMPAIGN_ITERATION.CAMPAIGN_ID, campaignId)
			.set(CAMPAIGN_ITERATION.ITERATION_ID, iterationId).set(CAMPAIGN_ITERATION.ITERATION_ORDER, 0).execute();
		long browserId = dsl.insertInto(CUSTOM_FIELD).set(CUSTOM_FIELD.FIELD_TYPE, "CF").set(CUSTOM_FIELD.NAME, "Browser")
			.set(CUSTOM_FIELD.LABEL, "Browser").set(CUSTOM_FIELD.INPUT_TYPE, "PLAIN_TEXT").set(CUSTOM_FIELD.CODE, "BROWSER")
			.returningResult(CUSTOM_FIELD.CF_ID).fetchOne().value1();
		long bindingId = dsl.insertInto(CUSTOM_FIELD_BINDING).set(CUSTOM_FIELD_BINDING.CF_ID, browserId)
			.set(CUSTOM_FIELD_BINDING.BOUND_ENTITY, "TEST_SUITE").set(CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID, projectId)
			.set(CUSTOM_FIELD_BINDING.POSITION, 1).returningResult(CUSTOM_FIELD_BINDING.CFB_ID).fetchOne().value1();

		TestSuite suite = new TestSuite();
		suite.setName("Smoke");
		suite.setCreatedBy("admin");
		navigationService.addTestSuiteToIteration(iterationId, suite, Map.of(browserId, new RawValue("firefox")));

		assertThat(dsl.select(ITERATION_TEST_SUITE.TEST_SUITE_ID).from(ITERATION_TEST_SUITE)
			.where(ITERATION_TEST_SUITE.ITERATION_ID.eq(iterationId)).fetch(ITERATION_TEST_SUITE.TEST_SUITE_ID)).containsExactly(suite.getId());
		assertThat(dsl.select(CUSTOM_FIELD_VALUE.CFB_ID, CUSTOM_FIELD_VALUE.VALUE).from(CUSTOM_FIELD_VALUE)
			.where(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID.eq(suite.getId()), CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE.eq("TEST_SUITE"))
			.fetch(record -> record.value1() + "=" + record.value2())).containsExactly(bindingId + "=firefox");
	}

	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}

	private long infoList(String code) {
		return dsl.insertInto(INFO_LIST).set(INFO_LIST.CODE, code).set(INFO_LIST.CREATED_BY, "admin").set(INFO_LIST.CREATED_ON, now())
			.returningResult(INFO_LIST.INFO_LIST_ID).fetchOne().value1();
	}

	private static Timestamp now() {
		return Timestamp.from(Instant.now());
	}
}
