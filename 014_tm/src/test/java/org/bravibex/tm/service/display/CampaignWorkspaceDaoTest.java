package org.bravibex.tm.service.display;

import static org.assertj.core.api.Assertions.assertThat;
import static org.bravibex.tm.jooq.domain.Tables.*;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;

import org.jooq.DSLContext;
import org.jooq.Record;
import org.jooq.Table;
import org.jooq.impl.DSL;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.service.internal.display.dto.campaign.CampaignDto;
import org.bravibex.tm.service.internal.display.grid.GridFilterValue;
import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.display.grid.GridSort;
import org.bravibex.tm.service.internal.repository.CustomItpiLastExecutionFilterDao;
import org.bravibex.tm.service.internal.repository.display.CampaignDisplayDao;

/**
 * A campaign's display: its header, its test plan count (all, or one user's) and the campaigns under a folder; the
 * latest test plan item of each test case in a scope.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE)
class CampaignWorkspaceDaoTest {

	/**
	 * Static, so both tests share one database file; their rows are told apart by fresh ids and
	 * random project names.
	 */
	@TempDir
	static Path dataFolder;

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		// H2 matches identifiers regardless of case here; the derived table's columns are read
		// back by name below.
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm") + ";CASE_INSENSITIVE_IDENTIFIERS=TRUE");
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	CampaignDisplayDao displayDao;

	@Autowired
	CustomItpiLastExecutionFilterDao itpiDao;

	@Test
	void displaysCampaignAndCountsItsTestPlan() {
		long projectId = project();
		// Both are campaign library nodes. Only the second gets a campaign row, so the first acts
		// as a folder and has no campaign DTO.
		long folderId = node(projectId, "Releases");
		long campaignId = node(projectId, "Login");
		campaign(campaignId, "C12");
		// Depth 1 places the campaign directly under the folder, which is what
		// findContainedCampaignIds follows.
		dsl.insertInto(CLN_RELATIONSHIP_CLOSURE).set(CLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, folderId)
			.set(CLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID, campaignId).set(CLN_RELATIONSHIP_CLOSURE.DEPTH, (short) 1).execute();
		long testCaseId = testCase(projectId);
		// The user "admin" is expected to exist already in a fresh database; the item is assigned
		// to them.
		Long adminId = dsl.select(CORE_USER.PARTY_ID).from(CORE_USER).where(CORE_USER.LOGIN.eq("admin")).fetchOne().value1();
		dsl.insertInto(CAMPAIGN_TEST_PLAN_ITEM).set(CAMPAIGN_TEST_PLAN_ITEM.CAMPAIGN_ID, campaignId)
			.set(CAMPAIGN_TEST_PLAN_ITEM.TEST_CASE_ID, testCaseId).set(CAMPAIGN_TEST_PLAN_ITEM.USER_ID, adminId)
			.set(CAMPAIGN_TEST_PLAN_ITEM.TEST_PLAN_ORDER, 0).execute();

		CampaignDto campaign = displayDao.getCampaignDtoById(campaignId);
		assertThat(campaign.getName()).isEqualTo("Login");
		assertThat(campaign.getReference()).isEqualTo("C12");
		assertThat(campaign.getHasDatasets()).isFalse();
		assertThat(displayDao.getCampaignDtoById(folderId)).isNull();
		// A null login counts every item; a login counts only the items assigned to it, and
		// "someone" has none.
		assertThat(displayDao.getNbTestPlanItem(campaignId, null)).isEqualTo(1);
		assertThat(displayDao.getNbTestPlanItem(campaignId, "someone")).isZero();
		assertThat(displayDao.findContainedCampaignIds(List.of(folderId))).containsExactly(campaignId);
		// A campaign with a reference is named "reference - name" ("C12 - Login"); the folder
		// shows only its name.
		assertThat(displayDao.retrieveFullNameByCampaignLibraryNodeIds(List.of(campaignId, folderId), List.of(projectId)))
			.containsExactly("C12 - Login", "Releases");
	}

	@Test
	void keepsTheLatestLiveItemOfEachTestCase() {
		long projectId = project();
		long campaignId = node(projectId, "Release 2");
		campaign(campaignId, "");
		// The test plan hangs off a campaign library bound to the project, and the iteration
		// points at that test plan.
		long libraryId = dsl.insertInto(CAMPAIGN_LIBRARY).set(CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(CAMPAIGN_LIBRARY.CL_ID).fetchOne().value1();
		dsl.update(PROJECT).set(PROJECT.CL_ID, libraryId).where(PROJECT.PROJECT_ID.eq(projectId)).execute();
		long testPlanId = dsl.insertInto(TEST_PLAN).set(TEST_PLAN.CL_ID, libraryId).returningResult(TEST_PLAN.TEST_PLAN_ID).fetchOne().value1();
		long iterationId = dsl.insertInto(ITERATION).set(ITERATION.NAME, "Sprint 1").set(ITERATION.CREATED_BY, "admin")
			.set(ITERATION.CREATED_ON, now()).set(ITERATION.ACTUAL_END_AUTO, false).set(ITERATION.ACTUAL_START_AUTO, false)
			.set(ITERATION.UUID, UUID.randomUUID().toString()).set(ITERATION.ATTACHMENT_LIST_ID, attachmentList())
			.set(ITERATION.TEST_PLAN_ID, testPlanId).returningResult(ITERATION.ITERATION_ID).fetchOne().value1();
		dsl.insertInto(CAMPAIGN_ITERATION).set(CAMPAIGN_ITERATION.CAMPAIGN_ID, campaignId)
			.set(CAMPAIGN_ITERATION.ITERATION_ID, iterationId).set(CAMPAIGN_ITERATION.ITERATION_ORDER, 0).execute();
		long testCaseId = testCase(projectId);
		// Three items for one test case: FAILURE first, SUCCESS second, and a later BLOCKED that
		// is deleted. So the latest live item is SUCCESS.
		item(testPlanId, testCaseId, "FAILURE", 1, false);
		long latest = item(testPlanId, testCaseId, "SUCCESS", 2, false);
		item(testPlanId, testCaseId, "BLOCKED", 3, true);

		assertThat(itpiDao.gatherLatestItpiIdsForTCInScopeForIteration(List.of(iterationId))).containsExactly(latest);

		GridRequest request = new GridRequest();
		request.setScope(List.of("Campaign-" + campaignId));
		GridFilterValue filter = new GridFilterValue();
		filter.setId("executionStatus");
		filter.setColumnPrototype("EXECUTION_STATUS");
		// The latest live item is SUCCESS, so it passes this filter.
		filter.setValues(List.of("SUCCESS", "FAILURE"));
		request.setFilterValues(List.of(filter));
		GridSort sort = new GridSort();
		sort.setProperty("label");
		sort.setColumnPrototype("TEST_CASE_NAME");
		request.setSort(List.of(sort));
		Table<Record> rows = itpiDao.getTableForTCInDynamicScope(request, List.of(projectId));
		assertThat(dsl.selectFrom(rows).orderBy(itpiDao.convertGridSortToOrderBy(rows, sort)).fetch("LATEST_EXECUTION_ID", Long.class))
			.containsExactly(latest);
		// No campaign has this id, so the scope matches nothing.
		request.setScope(List.of("Campaign-" + (campaignId + 1000)));
		assertThat(dsl.fetchCount(itpiDao.getTableForTCInDynamicScope(request, List.of(projectId)))).isZero();
	}

	private long project() {
		// The random suffix keeps names distinct across the two tests, which share the database.
		return dsl.insertInto(PROJECT).set(PROJECT.NAME, "Shop " + UUID.randomUUID()).set(PROJECT.PROJECT_TYPE, "P")
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now())
			.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
	}

	private long testCase(long projectId) {
		long testCaseId = dsl.insertInto(TEST_CASE_LIBRARY_NODE).set(TEST_CASE_LIBRARY_NODE.NAME, "Log in")
			.set(TEST_CASE_LIBRARY_NODE.PROJECT_ID, projectId).set(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList())
			.set(TEST_CASE_LIBRARY_NODE.CREATED_BY, "admin").set(TEST_CASE_LIBRARY_NODE.CREATED_ON, now())
			.returningResult(TEST_CASE_LIBRARY_NODE.TCLN_ID).fetchOne().value1();
		// The lowest existing info list item serves as both nature and type; this needs at least
		// one item in a fresh database.
		Long item = dsl.select(DSL.min(INFO_LIST_ITEM.ITEM_ID)).from(INFO_LIST_ITEM).fetchOne().value1();
		dsl.insertInto(TEST_CASE).set(TEST_CASE.TCLN_ID, testCaseId).set(TEST_CASE.UUID, UUID.randomUUID().toString())
			.set(TEST_CASE.IMPORTANCE, "LOW").set(TEST_CASE.IMPORTANCE_AUTO, false).set(TEST_CASE.PREREQUISITE, "")
			.set(TEST_CASE.REFERENCE, "").set(TEST_CASE.TC_STATUS, "WORK_IN_PROGRESS").set(TEST_CASE.TC_NATURE, item)
			.set(TEST_CASE.TC_TYPE, item).execute();
		return testCaseId;
	}

	/**
	 * The day sets both the item order and the day of month after a fixed leading zero, so only 1
	 * to 9 give a two-digit day. For example, 2 gives the 2nd at 10:00.
	 */
	private long item(long testPlanId, long testCaseId, String status, int day, boolean deleted) {
		return dsl.insertInto(TEST_PLAN_ITEM).set(TEST_PLAN_ITEM.TEST_PLAN_ID, testPlanId).set(TEST_PLAN_ITEM.TCLN_ID, testCaseId)
			.set(TEST_PLAN_ITEM.ITEM_ORDER, day).set(TEST_PLAN_ITEM.LABEL, "item").set(TEST_PLAN_ITEM.CREATED_BY, "admin")
			.set(TEST_PLAN_ITEM.CREATED_ON, now()).set(TEST_PLAN_ITEM.EXECUTION_STATUS, status)
			.set(TEST_PLAN_ITEM.LAST_EXECUTED_ON, Timestamp.valueOf("2026-01-0" + day + " 10:00:00")).set(TEST_PLAN_ITEM.DELETED, deleted)
			.returningResult(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID).fetchOne().value1();
	}

	private void campaign(long campaignId, String reference) {
		dsl.insertInto(CAMPAIGN).set(CAMPAIGN.CLN_ID, campaignId).set(CAMPAIGN.REFERENCE, reference).set(CAMPAIGN.ACTUAL_END_AUTO, false)
			.set(CAMPAIGN.ACTUAL_START_AUTO, false).execute();
	}

	/**
	 * The node becomes a campaign only if campaign() is then called with its id; otherwise it
	 * stands as a folder.
	 */
	private long node(long projectId, String name) {
		return dsl.insertInto(CAMPAIGN_LIBRARY_NODE).set(CAMPAIGN_LIBRARY_NODE.NAME, name)
			.set(CAMPAIGN_LIBRARY_NODE.PROJECT_ID, projectId).set(CAMPAIGN_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList())
			.set(CAMPAIGN_LIBRARY_NODE.CREATED_BY, "admin").set(CAMPAIGN_LIBRARY_NODE.CREATED_ON, now())
			.returningResult(CAMPAIGN_LIBRARY_NODE.CLN_ID).fetchOne().value1();
	}

	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1();
	}

	private static Timestamp now() {
		return new Timestamp(System.currentTimeMillis());
	}
}
