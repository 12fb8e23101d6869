package org.bravibex.tm.example.report;

import static org.bravibex.tm.jooq.domain.Tables.*;
import static org.bravibex.tm.jooq.domain.tables.ItemTestPlanExecution.ITEM_TEST_PLAN_EXECUTION;
import static org.bravibex.tm.jooq.domain.tables.ItemTestPlanList.ITEM_TEST_PLAN_LIST;
import static org.jooq.impl.DSL.inline;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.jooq.DSLContext;

/**
 * Creates a project on the program's database, as the program stores it: a test-case library arranged in folders
 * (with its tree and closure), test cases with steps, parameters and a dataset, requirements that test cases (and a
 * step) verify, an attachment of that step; a milestone, a bug tracker, and campaigns whose iterations plan the test
 * cases, in test suites, with executions of several statuses and an issue.
 * <pre>
 * Checkout/           Pay by card (2 steps, verifies "Secure payment", its first step too, with an attachment)
 *                     Apply a voucher (verifies "Customer account")
 * Account/            Log in (a step that uses the parameter login, a dataset; verifies "Customer account")
 * Search the catalogue
 *
 * Release 1.0 (milestone "&lt;project&gt; 1.0")
 *   Sprint 1          Pay by card: SUCCESS, Apply a voucher: FAILURE (issue 42), Log in: BLOCKED
 *                     suites Payment (Pay by card, Apply a voucher), Account (Log in)
 *   Sprint 2          Pay by card: READY, Log in: SUCCESS, Search the catalogue: RUNNING; suite Regression (all three)
 * Hotfix
 *   Patch 1           Pay by card: SUCCESS
 * </pre>
 */
public final class ExampleProject {

	public static final String REQUIREMENT_NAME = "Secure payment";

	public static final List<String> TEST_CASES = List.of("Pay by card", "Apply a voucher", "Log in", "Search the catalogue");

	private final DSLContext dsl;

	private final long projectId;

	private final long libraryId;

	private final long campaignLibraryId;

	private final long bugTrackerId;

	private long milestoneId;

	private final Map<String, Long> campaigns = new HashMap<>();

	private final Map<String, Long> iterations = new HashMap<>();

	private ExampleProject(DSLContext dsl, String name) {
		this.dsl = dsl;
		this.libraryId = dsl.insertInto(TEST_CASE_LIBRARY).set(TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(TEST_CASE_LIBRARY.TCL_ID).fetchSingle().value1();
		this.campaignLibraryId = dsl.insertInto(CAMPAIGN_LIBRARY).set(CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(CAMPAIGN_LIBRARY.CL_ID).fetchSingle().value1();
		this.bugTrackerId = dsl.insertInto(THIRD_PARTY_SERVER).set(THIRD_PARTY_SERVER.NAME, name + " bugs")
			.set(THIRD_PARTY_SERVER.URL, "http://localhost/bugs").set(THIRD_PARTY_SERVER.CREATED_BY, "admin")
			.set(THIRD_PARTY_SERVER.CREATED_ON, now()).returningResult(THIRD_PARTY_SERVER.SERVER_ID).fetchSingle().value1();
		dsl.insertInto(BUGTRACKER).set(BUGTRACKER.BUGTRACKER_ID, bugTrackerId).set(BUGTRACKER.KIND, "mantis").execute();
		this.projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, name).set(PROJECT.PROJECT_TYPE, "P")
			.set(PROJECT.TCL_ID, libraryId).set(PROJECT.CL_ID, campaignLibraryId).set(PROJECT.BUGTRACKER_ID, bugTrackerId)
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now())
			.returningResult(PROJECT.PROJECT_ID).fetchSingle().value1();
	}

	/**
	 * @return the project created
	 */
	public static ExampleProject create(DSLContext dsl, String name) {
		ExampleProject project = new ExampleProject(dsl, name);
		long checkout = project.folder(null, 0, "Checkout");
		long payByCard = project.testCase(checkout, 0, "Pay by card", "CHK-1", "HIGH");
		long enterCard = project.step(payByCard, 0, "Enter the card number", "The card is accepted");
		project.step(payByCard, 1, "Confirm the payment", "The order is paid");
		long applyVoucher = project.testCase(checkout, 1, "Apply a voucher", "CHK-2", "MEDIUM");
		long account = project.folder(null, 1, "Account");
		long logIn = project.testCase(account, 0, "Log in", "ACC-1", "VERY_HIGH");
		project.step(logIn, 0, "Log in as ${login}", "The home page shows ${login}");
		long user = project.dataset(logIn, "login", "A user", "jdoe");
		long search = project.testCase(null, 2, "Search the catalogue", "SRC-1", "LOW");

		long coverage = project.coverage(project.requirement(REQUIREMENT_NAME, "REQ-1", "CRITICAL"), payByCard);
		dsl.insertInto(VERIFYING_STEPS).set(VERIFYING_STEPS.REQUIREMENT_VERSION_COVERAGE_ID, coverage)
			.set(VERIFYING_STEPS.TEST_STEP_ID, enterCard).execute();
		long stepAttachments = dsl.select(ACTION_TEST_STEP.ATTACHMENT_LIST_ID).from(ACTION_TEST_STEP)
			.where(ACTION_TEST_STEP.TEST_STEP_ID.eq(enterCard)).fetchSingle().value1();
		dsl.insertInto(ATTACHMENT).set(ATTACHMENT.NAME, "card-form.png").set(ATTACHMENT.TYPE, "png").set(ATTACHMENT.SIZE, 2048L)
			.set(ATTACHMENT.ADDED_ON, now()).set(ATTACHMENT.ATTACHMENT_LIST_ID, stepAttachments).execute();
		long customerAccount = project.requirement("Customer account", "REQ-2", "MAJOR");
		project.coverage(customerAccount, applyVoucher);
		project.coverage(customerAccount, logIn);

		project.milestone(name + " 1.0");
		long release = project.campaign(0, "Release 1.0", "R1", true);
		long sprint1 = project.iteration(release, 0, "Sprint 1", "S1", "2024-03-04", "2024-03-15");
		long paid = project.planItem(sprint1, 0, payByCard, null, "SUCCESS");
		long refused = project.planItem(sprint1, 1, applyVoucher, null, "FAILURE");
		project.issue(refused, "42");
		long blocked = project.planItem(sprint1, 2, logIn, user, "BLOCKED");
		project.suite(sprint1, 0, "Payment", paid, refused);
		project.suite(sprint1, 1, "Account", blocked);
		long sprint2 = project.iteration(release, 1, "Sprint 2", "S2", "2024-03-18", "2024-03-29");
		project.suite(sprint2, 0, "Regression", project.planItem(sprint2, 0, payByCard, null, "READY"),
			project.planItem(sprint2, 1, logIn, user, "SUCCESS"), project.planItem(sprint2, 2, search, null, "RUNNING"));
		long hotfix = project.campaign(1, "Hotfix", "HF", false);
		project.planItem(project.iteration(hotfix, 0, "Patch 1", "P1", "2024-04-02", "2024-04-03"), 0, payByCard, null, "SUCCESS");
		return project;
	}

	public long projectId() {
		return projectId;
	}

	public long milestoneId() {
		return milestoneId;
	}

	public long campaignId(String name) {
		return campaigns.get(name);
	}

	public long iterationId(String name) {
		return iterations.get(name);
	}

	/**
	 * A folder, at a position of its parent folder (or of the library's root when the parent is null).
	 */
	private long folder(Long parentId, int position, String name) {
		long id = node(parentId, position, name);
		dsl.insertInto(TEST_CASE_FOLDER).set(TEST_CASE_FOLDER.TCLN_ID, id).execute();
		return id;
	}

	private long testCase(Long parentId, int position, String name, String reference, String importance) {
		long id = node(parentId, position, name);
		dsl.insertInto(TEST_CASE).set(TEST_CASE.TCLN_ID, id).set(TEST_CASE.REFERENCE, reference)
			.set(TEST_CASE.IMPORTANCE, importance).set(TEST_CASE.PREREQUISITE, "A browser")
			.set(TEST_CASE.TC_NATURE, item("NAT_FUNCTIONAL_TESTING")).set(TEST_CASE.TC_TYPE, item("TYP_COMPLIANCE_TESTING"))
			.set(TEST_CASE.UUID, UUID.randomUUID().toString()).execute();
		return id;
	}

	/**
	 * A node of the test-case tree: under its parent, or at the library's root, and in the closure of the tree (itself
	 * at depth 0, its ancestors above).
	 */
	private long node(Long parentId, int position, String name) {
		long id = dsl.insertInto(TEST_CASE_LIBRARY_NODE).set(TEST_CASE_LIBRARY_NODE.NAME, name)
			.set(TEST_CASE_LIBRARY_NODE.DESCRIPTION, "About " + name.toLowerCase())
			.set(TEST_CASE_LIBRARY_NODE.PROJECT_ID, projectId).set(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList())
			.set(TEST_CASE_LIBRARY_NODE.CREATED_BY, "admin").set(TEST_CASE_LIBRARY_NODE.CREATED_ON, now())
			.returningResult(TEST_CASE_LIBRARY_NODE.TCLN_ID).fetchSingle().value1();
		if (parentId == null) {
			dsl.insertInto(TEST_CASE_LIBRARY_CONTENT).set(TEST_CASE_LIBRARY_CONTENT.LIBRARY_ID, libraryId)
				.set(TEST_CASE_LIBRARY_CONTENT.CONTENT_ID, id).set(TEST_CASE_LIBRARY_CONTENT.CONTENT_ORDER, position).execute();
		} else {
			dsl.insertInto(TCLN_RELATIONSHIP).set(TCLN_RELATIONSHIP.ANCESTOR_ID, parentId)
				.set(TCLN_RELATIONSHIP.DESCENDANT_ID, id).set(TCLN_RELATIONSHIP.CONTENT_ORDER, position).execute();
		}
		dsl.insertInto(TCLN_RELATIONSHIP_CLOSURE,
				TCLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID, TCLN_RELATIONSHIP_CLOSURE.DEPTH)
			.select(dsl.select(TCLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, inline(id),
					TCLN_RELATIONSHIP_CLOSURE.DEPTH.plus((short) 1))
				.from(TCLN_RELATIONSHIP_CLOSURE).where(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(parentId)))
			.execute();
		dsl.insertInto(TCLN_RELATIONSHIP_CLOSURE).set(TCLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, id)
			.set(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID, id).set(TCLN_RELATIONSHIP_CLOSURE.DEPTH, (short) 0).execute();
		return id;
	}

	private long step(long testCaseId, int position, String action, String expectedResult) {
		long id = dsl.insertInto(TEST_STEP).defaultValues().returningResult(TEST_STEP.TEST_STEP_ID).fetchSingle().value1();
		dsl.insertInto(ACTION_TEST_STEP).set(ACTION_TEST_STEP.TEST_STEP_ID, id).set(ACTION_TEST_STEP.ACTION, action)
			.set(ACTION_TEST_STEP.EXPECTED_RESULT, expectedResult).set(ACTION_TEST_STEP.ATTACHMENT_LIST_ID, attachmentList())
			.execute();
		dsl.insertInto(TEST_CASE_STEPS).set(TEST_CASE_STEPS.TEST_CASE_ID, testCaseId).set(TEST_CASE_STEPS.STEP_ID, id)
			.set(TEST_CASE_STEPS.STEP_ORDER, position).execute();
		return id;
	}

	/**
	 * A parameter of the test case, and a dataset that gives it a value.
	 *
	 * @return the id of the dataset
	 */
	private long dataset(long testCaseId, String parameter, String datasetName, String value) {
		long parameterId = dsl.insertInto(PARAMETER).set(PARAMETER.NAME, parameter).set(PARAMETER.TEST_CASE_ID, testCaseId)
			.set(PARAMETER.DESCRIPTION, "The user's login").set(PARAMETER.PARAM_ORDER, 0).returningResult(PARAMETER.PARAM_ID).fetchSingle().value1();
		long datasetId = dsl.insertInto(DATASET).set(DATASET.NAME, datasetName).set(DATASET.TEST_CASE_ID, testCaseId)
			.returningResult(DATASET.DATASET_ID).fetchSingle().value1();
		dsl.insertInto(DATASET_PARAM_VALUE).set(DATASET_PARAM_VALUE.DATASET_ID, datasetId)
			.set(DATASET_PARAM_VALUE.PARAM_ID, parameterId).set(DATASET_PARAM_VALUE.PARAM_VALUE, value).execute();
		return datasetId;
	}

	/**
	 * A requirement of the project with one version.
	 *
	 * @return the id of the version
	 */
	private long requirement(String name, String reference, String criticality) {
		long requirementId = dsl.insertInto(REQUIREMENT_LIBRARY_NODE).set(REQUIREMENT_LIBRARY_NODE.PROJECT_ID, projectId)
			.set(REQUIREMENT_LIBRARY_NODE.CREATED_BY, "admin").set(REQUIREMENT_LIBRARY_NODE.CREATED_ON, now())
			.returningResult(REQUIREMENT_LIBRARY_NODE.RLN_ID).fetchSingle().value1();
		dsl.insertInto(REQUIREMENT).set(REQUIREMENT.RLN_ID, requirementId)
			.execute();
		long versionId = dsl.insertInto(RESOURCE).set(RESOURCE.NAME, name).set(RESOURCE.CREATED_BY, "admin")
			.set(RESOURCE.CREATED_ON, now()).set(RESOURCE.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(RESOURCE.RES_ID).fetchSingle().value1();
		dsl.insertInto(REQUIREMENT_VERSION).set(REQUIREMENT_VERSION.RES_ID, versionId)
			.set(REQUIREMENT_VERSION.REQUIREMENT_ID, requirementId).set(REQUIREMENT_VERSION.VERSION_NUMBER, 1)
			.set(REQUIREMENT_VERSION.REFERENCE, reference).set(REQUIREMENT_VERSION.CRITICALITY, criticality).execute();
		dsl.update(REQUIREMENT).set(REQUIREMENT.CURRENT_VERSION_ID, versionId)
			.where(REQUIREMENT.RLN_ID.eq(requirementId)).execute();
		return versionId;
	}

	/**
	 * The test case verifies the requirement version.
	 *
	 * @return the id of the coverage
	 */
	private long coverage(long versionId, long testCaseId) {
		return dsl.insertInto(REQUIREMENT_VERSION_COVERAGE).set(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID, versionId)
			.set(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID, testCaseId)
			.returningResult(REQUIREMENT_VERSION_COVERAGE.REQUIREMENT_VERSION_COVERAGE_ID).fetchSingle().value1();
	}

	/**
	 * A milestone of the project, which the campaigns created next may be bound to.
	 */
	private void milestone(String label) {
		milestoneId = dsl.insertInto(MILESTONE).set(MILESTONE.LABEL, label).set(MILESTONE.STATUS, "IN_PROGRESS")
			.set(MILESTONE.END_DATE, date("2024-04-30")).set(MILESTONE.M_RANGE, "GLOBAL").set(MILESTONE.CREATED_BY, "admin")
			.set(MILESTONE.CREATED_ON, now()).set(MILESTONE.USER_ID, dsl.select(CORE_USER.PARTY_ID).from(CORE_USER)
				.where(CORE_USER.LOGIN.eq("admin")))
			.returningResult(MILESTONE.MILESTONE_ID).fetchSingle().value1();
		dsl.insertInto(MILESTONE_BINDING).set(MILESTONE_BINDING.MILESTONE_ID, milestoneId)
			.set(MILESTONE_BINDING.PROJECT_ID, projectId).execute();
	}

	/**
	 * A campaign at a position of the campaign library's root, bound to the milestone or not.
	 */
	private long campaign(int position, String name, String reference, boolean inMilestone) {
		long id = dsl.insertInto(CAMPAIGN_LIBRARY_NODE).set(CAMPAIGN_LIBRARY_NODE.NAME, name)
			.set(CAMPAIGN_LIBRARY_NODE.DESCRIPTION, "The tests of " + name).set(CAMPAIGN_LIBRARY_NODE.PROJECT_ID, projectId)
			.set(CAMPAIGN_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList()).set(CAMPAIGN_LIBRARY_NODE.CREATED_BY, "admin")
			.set(CAMPAIGN_LIBRARY_NODE.CREATED_ON, now()).returningResult(CAMPAIGN_LIBRARY_NODE.CLN_ID).fetchSingle().value1();
		dsl.insertInto(CAMPAIGN).set(CAMPAIGN.CLN_ID, id).set(CAMPAIGN.REFERENCE, reference)
			.set(CAMPAIGN.SCHEDULED_START_DATE, date("2024-03-01")).set(CAMPAIGN.SCHEDULED_END_DATE, date("2024-04-05"))
			.set(CAMPAIGN.ACTUAL_START_DATE, date("2024-03-04")).set(CAMPAIGN.ACTUAL_START_AUTO, false)
			.set(CAMPAIGN.ACTUAL_END_AUTO, false).execute();
		dsl.insertInto(CAMPAIGN_LIBRARY_CONTENT).set(CAMPAIGN_LIBRARY_CONTENT.LIBRARY_ID, campaignLibraryId)
			.set(CAMPAIGN_LIBRARY_CONTENT.CONTENT_ID, id).set(CAMPAIGN_LIBRARY_CONTENT.CONTENT_ORDER, position).execute();
		if (inMilestone) {
			dsl.insertInto(MILESTONE_CAMPAIGN).set(MILESTONE_CAMPAIGN.MILESTONE_ID, milestoneId)
				.set(MILESTONE_CAMPAIGN.CAMPAIGN_ID, id).execute();
		}
		campaigns.put(name, id);
		return id;
	}

	/**
	 * An iteration of the campaign, at a position, with its own test plan, scheduled between two days.
	 */
	private long iteration(long campaignId, int position, String name, String reference, String start, String end) {
		long testPlanId = dsl.insertInto(TEST_PLAN).set(TEST_PLAN.CL_ID, campaignLibraryId)
			.returningResult(TEST_PLAN.TEST_PLAN_ID).fetchSingle().value1();
		long id = dsl.insertInto(ITERATION).set(ITERATION.NAME, name).set(ITERATION.REFERENCE, reference)
			.set(ITERATION.SCHEDULED_START_DATE, date(start)).set(ITERATION.SCHEDULED_END_DATE, date(end))
			.set(ITERATION.ACTUAL_START_AUTO, false).set(ITERATION.ACTUAL_END_AUTO, false)
			.set(ITERATION.UUID, UUID.randomUUID().toString()).set(ITERATION.ATTACHMENT_LIST_ID, attachmentList())
			.set(ITERATION.TEST_PLAN_ID, testPlanId).set(ITERATION.CREATED_BY, "admin").set(ITERATION.CREATED_ON, now())
			.returningResult(ITERATION.ITERATION_ID).fetchSingle().value1();
		dsl.insertInto(CAMPAIGN_ITERATION).set(CAMPAIGN_ITERATION.CAMPAIGN_ID, campaignId)
			.set(CAMPAIGN_ITERATION.ITERATION_ID, id).set(CAMPAIGN_ITERATION.ITERATION_ORDER, position).execute();
		iterations.put(name, id);
		return id;
	}

	/**
	 * An item of the iteration's test plan in a status; unless it is READY, an execution of the test case in that
	 * status, run on the iteration's start date.
	 *
	 * @return the id of the item
	 */
	private long planItem(long iterationId, int position, long testCaseId, Long datasetId, String status) {
		var iteration = dsl.select(ITERATION.TEST_PLAN_ID, ITERATION.SCHEDULED_START_DATE).from(ITERATION)
			.where(ITERATION.ITERATION_ID.eq(iterationId)).fetchSingle();
		var testCase = dsl.select(TEST_CASE_LIBRARY_NODE.NAME, TEST_CASE.REFERENCE, TEST_CASE.IMPORTANCE)
			.from(TEST_CASE).join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TEST_CASE.TCLN_ID))
			.where(TEST_CASE.TCLN_ID.eq(testCaseId)).fetchSingle();
		boolean run = !"READY".equals(status);
		long id = dsl.insertInto(TEST_PLAN_ITEM).set(TEST_PLAN_ITEM.TEST_PLAN_ID, iteration.value1())
			.set(TEST_PLAN_ITEM.ITEM_ORDER, position).set(TEST_PLAN_ITEM.TCLN_ID, testCaseId)
			.set(TEST_PLAN_ITEM.DATASET_ID, datasetId).set(TEST_PLAN_ITEM.LABEL, testCase.value1())
			.set(TEST_PLAN_ITEM.EXECUTION_STATUS, status).set(TEST_PLAN_ITEM.LAST_EXECUTED_BY, run ? "admin" : null)
			.set(TEST_PLAN_ITEM.LAST_EXECUTED_ON, run ? iteration.value2() : null).set(TEST_PLAN_ITEM.CREATED_BY, "admin")
			.set(TEST_PLAN_ITEM.CREATED_ON, now()).returningResult(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID).fetchSingle().value1();
		dsl.insertInto(ITEM_TEST_PLAN_LIST).set(ITEM_TEST_PLAN_LIST.ITERATION_ID, iterationId)
			.set(ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ID, id).set(ITEM_TEST_PLAN_LIST.ITEM_TEST_PLAN_ORDER, position).execute();
		if (run) {
			long issues = dsl.insertInto(ISSUE_LIST).defaultValues().returningResult(ISSUE_LIST.ISSUE_LIST_ID)
				.fetchSingle().value1();
			long execution = dsl.insertInto(EXECUTION).set(EXECUTION.NAME, testCase.value1()).set(EXECUTION.TCLN_ID, testCaseId)
				.set(EXECUTION.REFERENCE, testCase.value2()).set(EXECUTION.IMPORTANCE, testCase.value3())
				.set(EXECUTION.PREREQUISITE, "A browser").set(EXECUTION.TC_STATUS, "WORK_IN_PROGRESS")
				.set(EXECUTION.EXECUTION_STATUS, status).set(EXECUTION.LAST_EXECUTED_BY, "admin")
				.set(EXECUTION.LAST_EXECUTED_ON, iteration.value2()).set(EXECUTION.TEST_PLAN_ITEM_ID, id)
				.set(EXECUTION.EXECUTION_ORDER, 0).set(EXECUTION.ATTACHMENT_LIST_ID, attachmentList())
				.set(EXECUTION.ISSUE_LIST_ID, issues).set(EXECUTION.CREATED_BY, "admin").set(EXECUTION.CREATED_ON, now())
				.returningResult(EXECUTION.EXECUTION_ID).fetchSingle().value1();
			dsl.insertInto(ITEM_TEST_PLAN_EXECUTION).set(ITEM_TEST_PLAN_EXECUTION.ITEM_TEST_PLAN_ID, id)
				.set(ITEM_TEST_PLAN_EXECUTION.EXECUTION_ID, execution).set(ITEM_TEST_PLAN_EXECUTION.EXECUTION_ORDER, 0).execute();
		}
		return id;
	}

	/**
	 * An issue of the project's bug tracker, declared on the execution of the item.
	 */
	private void issue(long itemId, String remoteId) {
		dsl.insertInto(ISSUE).set(ISSUE.REMOTE_ISSUE_ID, remoteId).set(ISSUE.BUGTRACKER_ID, bugTrackerId)
			.set(ISSUE.ISSUE_LIST_ID, dsl.select(EXECUTION.ISSUE_LIST_ID).from(EXECUTION)
				.where(EXECUTION.TEST_PLAN_ITEM_ID.eq(itemId)))
			.execute();
	}

	/**
	 * A test suite of the iteration, at a position, which holds the items in their order.
	 */
	private void suite(long iterationId, int position, String name, long... itemIds) {
		long id = dsl.insertInto(TEST_SUITE).set(TEST_SUITE.NAME, name).set(TEST_SUITE.ATTACHMENT_LIST_ID, attachmentList())
			.set(TEST_SUITE.UUID, UUID.randomUUID().toString()).set(TEST_SUITE.CREATED_BY, "admin")
			.set(TEST_SUITE.CREATED_ON, now()).returningResult(TEST_SUITE.ID).fetchSingle().value1();
		dsl.insertInto(ITERATION_TEST_SUITE).set(ITERATION_TEST_SUITE.ITERATION_ID, iterationId)
			.set(ITERATION_TEST_SUITE.TEST_SUITE_ID, id).set(ITERATION_TEST_SUITE.ITERATION_TEST_SUITE_ORDER, position).execute();
		for (int order = 0; order < itemIds.length; order++) {
			dsl.insertInto(TEST_SUITE_TEST_PLAN_ITEM).set(TEST_SUITE_TEST_PLAN_ITEM.TPI_ID, itemIds[order])
				.set(TEST_SUITE_TEST_PLAN_ITEM.SUITE_ID, id).set(TEST_SUITE_TEST_PLAN_ITEM.TEST_PLAN_ORDER, order).execute();
		}
	}

	private long item(String code) {
		return dsl.select(INFO_LIST_ITEM.ITEM_ID).from(INFO_LIST_ITEM).where(INFO_LIST_ITEM.CODE.eq(code)).fetchSingle().value1();
	}

	private long attachmentList() {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID)
			.fetchSingle().value1();
	}

	private static Timestamp now() {
		return new Timestamp(System.currentTimeMillis());
	}

	private static Timestamp date(String day) {
		return Timestamp.valueOf(day + " 09:00:00");
	}
}
