package org.bravibex.tm.example.automation;

import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATED_TEST_TECHNOLOGY;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATION_ENVIRONMENT_TAG;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.CUSTOM_FIELD_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.DATASET;
import static org.bravibex.tm.jooq.domain.Tables.DATASET_PARAM_VALUE;
import static org.bravibex.tm.jooq.domain.Tables.ENVIRONMENT_VARIABLE;
import static org.bravibex.tm.jooq.domain.Tables.ENVIRONMENT_VARIABLE_BINDING;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.PARAMETER;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.SCM_REPOSITORY;
import static org.bravibex.tm.jooq.domain.Tables.SCM_SERVER;
import static org.bravibex.tm.jooq.domain.Tables.TEST_AUTOMATION_SERVER;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;
import static org.bravibex.tm.jooq.domain.Tables.THIRD_PARTY_SERVER;

import java.sql.Timestamp;
import java.util.UUID;

import org.jooq.DSLContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.bravibex.tm.domain.environmentvariable.EVBindableEntity;
import org.bravibex.tm.domain.servers.BasicAuthenticationCredentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;
import org.bravibex.tm.domain.testautomation.TestAutomationServerKind;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

/**
 * The example's test plan, made on the program's database: the project "Shop", whose tests run on the orchestrator
 * (a test automation server of kind squashAutom, with its token, on environments tagged "linux" and "cucumber", with
 * the variable TARGET=staging), and the iteration "Sprint 1" of the campaign "Release 1" (custom field BUILD=1.2),
 * which plans, in this order, the Cucumber tests "Pay by card" (checkout/pay.feature, dataset card=4970) and "Search"
 * (search.feature), both in the git repository shop-tests, whose server keeps credentials, then the manual test
 * "Log in".
 */
public record ExampleTestPlan(long projectId, long serverId, long iterationId, String iterationName, long payByCard,
		long search) {

	public static final String TECHNOLOGY = "cucumber/execute@v1";

	/**
	 * @param url   the orchestrator's address (receptionist, observer and event bus)
	 * @param token the orchestrator's token
	 */
	public static ExampleTestPlan create(ConfigurableApplicationContext context, String url, String token) {
		DSLContext dsl = context.getBean(DSLContext.class);
		StoredCredentialsManager credentials = context.getBean(StoredCredentialsManager.class);
		long projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, "Shop").set(PROJECT.ATTACHMENT_LIST_ID, attachmentList(dsl))
			.set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now()).returningResult(PROJECT.PROJECT_ID).fetchSingle().value1();

		long serverId = server(dsl, "orchestrator", url);
		dsl.insertInto(TEST_AUTOMATION_SERVER).set(TEST_AUTOMATION_SERVER.SERVER_ID, serverId)
			.set(TEST_AUTOMATION_SERVER.KIND, TestAutomationServerKind.squashAutom.name())
			.set(TEST_AUTOMATION_SERVER.OBSERVER_URL, url).set(TEST_AUTOMATION_SERVER.EVENT_BUS_URL, url).execute();
		credentials.storeAppLevelCredentials(serverId, new TokenAuthCredentials(token));
		for (String tag : new String[] {"linux", "cucumber"}) {
			dsl.insertInto(AUTOMATION_ENVIRONMENT_TAG).set(AUTOMATION_ENVIRONMENT_TAG.VALUE, tag)
				.set(AUTOMATION_ENVIRONMENT_TAG.ENTITY_TYPE, "PROJECT").set(AUTOMATION_ENVIRONMENT_TAG.ENTITY_ID, projectId).execute();
		}
		long variableId = dsl.insertInto(ENVIRONMENT_VARIABLE).set(ENVIRONMENT_VARIABLE.NAME, "TARGET")
			.set(ENVIRONMENT_VARIABLE.FIELD_TYPE, "SSF").set(ENVIRONMENT_VARIABLE.INPUT_TYPE, "PLAIN_TEXT")
			.returningResult(ENVIRONMENT_VARIABLE.EV_ID).fetchSingle().value1();
		dsl.insertInto(ENVIRONMENT_VARIABLE_BINDING).set(ENVIRONMENT_VARIABLE_BINDING.EV_ID, variableId)
			.set(ENVIRONMENT_VARIABLE_BINDING.ENTITY_TYPE, EVBindableEntity.TEST_AUTOMATION_SERVER.name())
			.set(ENVIRONMENT_VARIABLE_BINDING.ENTITY_ID, serverId).set(ENVIRONMENT_VARIABLE_BINDING.VALUE, "staging").execute();

		long scmServerId = server(dsl, "forge", "https://forge.example");
		dsl.insertInto(SCM_SERVER).set(SCM_SERVER.SERVER_ID, scmServerId).set(SCM_SERVER.KIND, "git").execute();
		credentials.storeAppLevelCredentials(scmServerId, new BasicAuthenticationCredentials("bot", "s3cret".toCharArray()));
		long repositoryId = dsl.insertInto(SCM_REPOSITORY).set(SCM_REPOSITORY.SERVER_ID, scmServerId).set(SCM_REPOSITORY.NAME, "shop-tests")
			.set(SCM_REPOSITORY.WORKING_BRANCH, "main").set(SCM_REPOSITORY.REPOSITORY_PATH, "data/scm/shop-tests")
			.returningResult(SCM_REPOSITORY.SCM_REPOSITORY_ID).fetchSingle().value1();
		long technologyId = dsl.insertInto(AUTOMATED_TEST_TECHNOLOGY).set(AUTOMATED_TEST_TECHNOLOGY.NAME, "Cucumber")
			.set(AUTOMATED_TEST_TECHNOLOGY.ACTION_PROVIDER_KEY, TECHNOLOGY)
			.returningResult(AUTOMATED_TEST_TECHNOLOGY.AT_TECHNOLOGY_ID).fetchSingle().value1();

		long payByCardCase = testCase(dsl, projectId, "Pay by card", "checkout/pay.feature", technologyId, repositoryId);
		long searchCase = testCase(dsl, projectId, "Search", "search.feature", technologyId, repositoryId);
		long logInCase = testCase(dsl, projectId, "Log in", null, null, null);
		long parameterId = dsl.insertInto(PARAMETER).set(PARAMETER.NAME, "card").set(PARAMETER.DESCRIPTION, "")
			.set(PARAMETER.TEST_CASE_ID, payByCardCase).set(PARAMETER.PARAM_ORDER, 0).returningResult(PARAMETER.PARAM_ID).fetchSingle().value1();
		long datasetId = dsl.insertInto(DATASET).set(DATASET.NAME, "visa").set(DATASET.TEST_CASE_ID, payByCardCase)
			.returningResult(DATASET.DATASET_ID).fetchSingle().value1();
		dsl.insertInto(DATASET_PARAM_VALUE).set(DATASET_PARAM_VALUE.DATASET_ID, datasetId).set(DATASET_PARAM_VALUE.PARAM_ID, parameterId)
			.set(DATASET_PARAM_VALUE.PARAM_VALUE, "4970").execute();

		long campaignId = dsl.insertInto(CAMPAIGN_LIBRARY_NODE).set(CAMPAIGN_LIBRARY_NODE.NAME, "Release 1")
			.set(CAMPAIGN_LIBRARY_NODE.PROJECT_ID, projectId).set(CAMPAIGN_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList(dsl))
			.set(CAMPAIGN_LIBRARY_NODE.CREATED_BY, "admin").set(CAMPAIGN_LIBRARY_NODE.CREATED_ON, now())
			.returningResult(CAMPAIGN_LIBRARY_NODE.CLN_ID).fetchSingle().value1();
		dsl.insertInto(CAMPAIGN).set(CAMPAIGN.CLN_ID, campaignId).set(CAMPAIGN.ACTUAL_START_AUTO, false).set(CAMPAIGN.ACTUAL_END_AUTO, false).execute();
		long libraryId = dsl.insertInto(CAMPAIGN_LIBRARY).set(CAMPAIGN_LIBRARY.ATTACHMENT_LIST_ID, attachmentList(dsl))
			.returningResult(CAMPAIGN_LIBRARY.CL_ID).fetchSingle().value1();
		long testPlanId = dsl.insertInto(TEST_PLAN).set(TEST_PLAN.CL_ID, libraryId).returningResult(TEST_PLAN.TEST_PLAN_ID).fetchSingle().value1();
		String iterationName = "Sprint 1";
		long iterationId = dsl.insertInto(ITERATION).set(ITERATION.NAME, iterationName).set(ITERATION.UUID, UUID.randomUUID().toString())
			.set(ITERATION.TEST_PLAN_ID, testPlanId).set(ITERATION.ACTUAL_START_AUTO, false).set(ITERATION.ACTUAL_END_AUTO, false)
			.set(ITERATION.CREATED_BY, "admin").set(ITERATION.CREATED_ON, now()).returningResult(ITERATION.ITERATION_ID).fetchSingle().value1();
		dsl.insertInto(CAMPAIGN_ITERATION).set(CAMPAIGN_ITERATION.CAMPAIGN_ID, campaignId).set(CAMPAIGN_ITERATION.ITERATION_ID, iterationId)
			.set(CAMPAIGN_ITERATION.ITERATION_ORDER, 0).execute();
		long payByCard = item(dsl, testPlanId, 0, payByCardCase, datasetId);
		long search = item(dsl, testPlanId, 1, searchCase, null);
		item(dsl, testPlanId, 2, logInCase, null);

		long fieldId = dsl.insertInto(CUSTOM_FIELD).set(CUSTOM_FIELD.NAME, "Build").set(CUSTOM_FIELD.LABEL, "Build")
			.set(CUSTOM_FIELD.CODE, "BUILD").set(CUSTOM_FIELD.FIELD_TYPE, "CF").set(CUSTOM_FIELD.INPUT_TYPE, "PLAIN_TEXT")
			.returningResult(CUSTOM_FIELD.CF_ID).fetchSingle().value1();
		long bindingId = dsl.insertInto(CUSTOM_FIELD_BINDING).set(CUSTOM_FIELD_BINDING.CF_ID, fieldId)
			.set(CUSTOM_FIELD_BINDING.BOUND_ENTITY, "ITERATION").set(CUSTOM_FIELD_BINDING.BOUND_PROJECT_ID, projectId)
			.set(CUSTOM_FIELD_BINDING.POSITION, 0).returningResult(CUSTOM_FIELD_BINDING.CFB_ID).fetchSingle().value1();
		dsl.insertInto(CUSTOM_FIELD_VALUE).set(CUSTOM_FIELD_VALUE.BOUND_ENTITY_TYPE, "ITERATION").set(CUSTOM_FIELD_VALUE.BOUND_ENTITY_ID, iterationId)
			.set(CUSTOM_FIELD_VALUE.CFB_ID, bindingId).set(CUSTOM_FIELD_VALUE.FIELD_TYPE, "CF").set(CUSTOM_FIELD_VALUE.VALUE, "1.2").execute();
		return new ExampleTestPlan(projectId, serverId, iterationId, iterationName, payByCard, search);
	}

	private static long server(DSLContext dsl, String name, String url) {
		return dsl.insertInto(THIRD_PARTY_SERVER).set(THIRD_PARTY_SERVER.NAME, name).set(THIRD_PARTY_SERVER.URL, url)
			.set(THIRD_PARTY_SERVER.CREATED_BY, "admin").set(THIRD_PARTY_SERVER.CREATED_ON, now())
			.returningResult(THIRD_PARTY_SERVER.SERVER_ID).fetchSingle().value1();
	}

	private static long testCase(DSLContext dsl, long projectId, String name, String automatedTestReference, Long technologyId,
			Long repositoryId) {
		long id = dsl.insertInto(TEST_CASE_LIBRARY_NODE).set(TEST_CASE_LIBRARY_NODE.NAME, name).set(TEST_CASE_LIBRARY_NODE.PROJECT_ID, projectId)
			.set(TEST_CASE_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList(dsl)).set(TEST_CASE_LIBRARY_NODE.CREATED_BY, "admin")
			.set(TEST_CASE_LIBRARY_NODE.CREATED_ON, now()).returningResult(TEST_CASE_LIBRARY_NODE.TCLN_ID).fetchSingle().value1();
		dsl.insertInto(TEST_CASE).set(TEST_CASE.TCLN_ID, id).set(TEST_CASE.REFERENCE, name.toUpperCase().replace(' ', '-'))
			.set(TEST_CASE.PREREQUISITE, "").set(TEST_CASE.UUID, UUID.randomUUID().toString())
			.set(TEST_CASE.TC_NATURE, infoListItem(dsl, "NAT_UNDEFINED")).set(TEST_CASE.TC_TYPE, infoListItem(dsl, "TYP_UNDEFINED"))
			.set(TEST_CASE.AUTOMATED_TEST_REFERENCE, automatedTestReference).set(TEST_CASE.AUTOMATED_TEST_TECHNOLOGY, technologyId)
			.set(TEST_CASE.SCM_REPOSITORY_ID, repositoryId).execute();
		return id;
	}

	private static long item(DSLContext dsl, long testPlanId, int order, long testCaseId, Long datasetId) {
		return dsl.insertInto(TEST_PLAN_ITEM).set(TEST_PLAN_ITEM.TEST_PLAN_ID, testPlanId).set(TEST_PLAN_ITEM.ITEM_ORDER, order)
			.set(TEST_PLAN_ITEM.TCLN_ID, testCaseId).set(TEST_PLAN_ITEM.DATASET_ID, datasetId).set(TEST_PLAN_ITEM.LABEL, "item " + order)
			.set(TEST_PLAN_ITEM.CREATED_BY, "admin").set(TEST_PLAN_ITEM.CREATED_ON, now())
			.returningResult(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID).fetchSingle().value1();
	}

	private static long infoListItem(DSLContext dsl, String code) {
		return dsl.select(INFO_LIST_ITEM.ITEM_ID).from(INFO_LIST_ITEM).where(INFO_LIST_ITEM.CODE.eq(code)).fetchSingle().value1();
	}

	private static long attachmentList(DSLContext dsl) {
		return dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchSingle().value1();
	}

	private static Timestamp now() {
		return new Timestamp(System.currentTimeMillis());
	}
}
