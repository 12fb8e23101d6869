package org.bravibex.tm.example.report;

import static org.bravibex.tm.jooq.domain.Tables.*;
import static org.jooq.impl.DSL.inline;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;

import org.jooq.DSLContext;

/**
 * Creates a project on the program's database, as the program stores it: a test-case library arranged in folders
 * (with its tree and closure), test cases with steps, parameters and a dataset, a requirement that a test case and
 * one of its steps verify, an attachment of that step.
 * <pre>
 * Checkout/           Pay by card (2 steps, verifies "Secure payment", its first step too, with an attachment)
 *                     Apply a voucher
 * Account/            Log in (a step that uses the parameter login, a dataset)
 * Search the catalogue
 * </pre>
 */
public final class ExampleProject {

	public static final String REQUIREMENT_NAME = "Secure payment";

	public static final List<String> TEST_CASES = List.of("Pay by card", "Apply a voucher", "Log in", "Search the catalogue");

	private final DSLContext dsl;

	private final long projectId;

	private final long libraryId;

	private ExampleProject(DSLContext dsl, String name) {
		this.dsl = dsl;
		this.libraryId = dsl.insertInto(TEST_CASE_LIBRARY).set(TEST_CASE_LIBRARY.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(TEST_CASE_LIBRARY.TCL_ID).fetchSingle().value1();
		this.projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, name).set(PROJECT.PROJECT_TYPE, "P")
			.set(PROJECT.TCL_ID, libraryId).set(PROJECT.ATTACHMENT_LIST_ID, attachmentList())
			.set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now())
			.returningResult(PROJECT.PROJECT_ID).fetchSingle().value1();
	}

	/**
	 * @return the id of the project created
	 */
	public static long create(DSLContext dsl, String name) {
		ExampleProject project = new ExampleProject(dsl, name);
		long checkout = project.folder(null, 0, "Checkout");
		long payByCard = project.testCase(checkout, 0, "Pay by card", "CHK-1", "HIGH");
		long enterCard = project.step(payByCard, 0, "Enter the card number", "The card is accepted");
		project.step(payByCard, 1, "Confirm the payment", "The order is paid");
		project.testCase(checkout, 1, "Apply a voucher", "CHK-2", "MEDIUM");
		long account = project.folder(null, 1, "Account");
		long logIn = project.testCase(account, 0, "Log in", "ACC-1", "VERY_HIGH");
		project.step(logIn, 0, "Log in as ${login}", "The home page shows ${login}");
		project.dataset(logIn, "login", "A user", "jdoe");
		project.testCase(null, 2, "Search the catalogue", "SRC-1", "LOW");

		long coverage = project.requirement(REQUIREMENT_NAME, "REQ-1", payByCard);
		dsl.insertInto(VERIFYING_STEPS).set(VERIFYING_STEPS.REQUIREMENT_VERSION_COVERAGE_ID, coverage)
			.set(VERIFYING_STEPS.TEST_STEP_ID, enterCard).execute();
		long stepAttachments = dsl.select(ACTION_TEST_STEP.ATTACHMENT_LIST_ID).from(ACTION_TEST_STEP)
			.where(ACTION_TEST_STEP.TEST_STEP_ID.eq(enterCard)).fetchSingle().value1();
		dsl.insertInto(ATTACHMENT).set(ATTACHMENT.NAME, "card-form.png").set(ATTACHMENT.TYPE, "png").set(ATTACHMENT.SIZE, 2048L)
			.set(ATTACHMENT.ADDED_ON, now()).set(ATTACHMENT.ATTACHMENT_LIST_ID, stepAttachments).execute();
		return project.projectId;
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
	 */
	private void dataset(long testCaseId, String parameter, String datasetName, String value) {
		long parameterId = dsl.insertInto(PARAMETER).set(PARAMETER.NAME, parameter).set(PARAMETER.TEST_CASE_ID, testCaseId)
			.set(PARAMETER.DESCRIPTION, "The user's login").set(PARAMETER.PARAM_ORDER, 0).returningResult(PARAMETER.PARAM_ID).fetchSingle().value1();
		long datasetId = dsl.insertInto(DATASET).set(DATASET.NAME, datasetName).set(DATASET.TEST_CASE_ID, testCaseId)
			.returningResult(DATASET.DATASET_ID).fetchSingle().value1();
		dsl.insertInto(DATASET_PARAM_VALUE).set(DATASET_PARAM_VALUE.DATASET_ID, datasetId)
			.set(DATASET_PARAM_VALUE.PARAM_ID, parameterId).set(DATASET_PARAM_VALUE.PARAM_VALUE, value).execute();
	}

	/**
	 * A requirement of the project with one version, which the test case verifies.
	 *
	 * @return the id of the coverage
	 */
	private long requirement(String name, String reference, long testCaseId) {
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
			.set(REQUIREMENT_VERSION.REFERENCE, reference).set(REQUIREMENT_VERSION.CRITICALITY, "CRITICAL").execute();
		dsl.update(REQUIREMENT).set(REQUIREMENT.CURRENT_VERSION_ID, versionId)
			.where(REQUIREMENT.RLN_ID.eq(requirementId)).execute();
		return dsl.insertInto(REQUIREMENT_VERSION_COVERAGE).set(REQUIREMENT_VERSION_COVERAGE.VERIFIED_REQ_VERSION_ID, versionId)
			.set(REQUIREMENT_VERSION_COVERAGE.VERIFYING_TEST_CASE_ID, testCaseId)
			.returningResult(REQUIREMENT_VERSION_COVERAGE.REQUIREMENT_VERSION_COVERAGE_ID).fetchSingle().value1();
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
}
