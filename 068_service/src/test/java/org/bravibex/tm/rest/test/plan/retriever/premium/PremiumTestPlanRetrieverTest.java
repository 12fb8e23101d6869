package org.bravibex.tm.rest.test.plan.retriever.premium;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATED_SUITE;
import static org.bravibex.tm.rest.test.plan.retriever.library.TestPlanRetrieverProgram.ROBOT;
import static org.bravibex.tm.rest.test.plan.retriever.library.TestPlanRetrieverProgram.json;

import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import org.jooq.Field;
import org.jooq.impl.DSL;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.bravibex.tm.plugin.rest.test.plan.retriever.premium.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.rest.test.plan.retriever.library.TestPlanRetrieverProgram;

import tools.jackson.databind.JsonNode;

/**
 * The premium edition's routes over HTTP, in the program behind its licence check (one context; the check itself
 * runs last, since it closes the context).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PremiumTestPlanRetrieverTest {

	/**
	 * One program serves every test. Rows such as automated suites pile up across the tests, so no
	 * test may count on an empty table.
	 */
	static TestPlanRetrieverProgram program;

	/** The column that JPA's schema update adds to the data model's table. */
	static final Field<String> SUITE_UUID = DSL.field(DSL.name("UUID"), String.class);

	@BeforeAll
	static void start() {
		program = new TestPlanRetrieverProgram();
	}

	@AfterAll
	static void stop() {
		program.context.close();
	}

	/**
	 * For example, "iteration" gives the path /premium-trigger-iteration-automated-test.
	 */
	static HttpResponse<String> trigger(String target, String body) throws Exception {
		return program.post(ROBOT, "/premium-trigger-" + target + "-automated-test", body);
	}

	@Test
	void iterationTriggerAnswersItsAutomatedTestsInOrderWithTheirParameters() throws Exception {
		HttpResponse<String> response = trigger("iteration", "{\"targetUUID\":\"" + program.iterationUuid + "\"}");

		assertThat(response.statusCode()).isEqualTo(200);
		JsonNode plan = json(response);
		JsonNode tests = plan.at("/executionOrder/testList");
		// "Log in" is manual, so only the two automated items come back, in the iteration's order.
		assertThat(tests.findValuesAsString("id")).containsExactly(String.valueOf(program.payByCard), String.valueOf(program.search));
		JsonNode payByCard = tests.get(0).get("paramMap");
		assertThat(payByCard.get("TC_AUTOMATED_TEST_REFERENCE").asString()).isEqualTo("checkout/pay.feature");
		assertThat(payByCard.get("TC_REFERENCE").asString()).isEqualTo("PAY-BY-CARD");
		assertThat(payByCard.get("DS_card").asString()).isEqualTo("4970");
		assertThat(payByCard.get("TC_CUF_TAGS").asString()).isEqualTo("smoke|nightly");
		assertThat(payByCard.get("IT_CUF_BUILD").asString()).isEqualTo("1.2");
		assertThat(payByCard.get("CPG_CUF_TARGET").asString()).isEqualTo("prod");
		assertThat(payByCard.get("AUTOM_SOURCE_CODE_REPOSITORY_URL").asString()).isEqualTo("https://forge.example/shop-tests");
		assertThat(payByCard.get("AUTOM_SOURCE_CODE_REPOSITORY_BRANCH").asString()).isEqualTo("main");
		assertThat(payByCard.get("AUTOM_SOURCE_CODE_REPOSITORY_AUTHENTICATION_TYPE").asString()).isEqualTo("BASIC_AUTH");
		// Login, a colon, then the Base64 of the stored password.
		assertThat(payByCard.get("AUTOM_SOURCE_CODE_REPOSITORY_AUTHENTICATION").asString())
			.isEqualTo("bot:" + Base64.getEncoder().encodeToString("s3cret".getBytes(StandardCharsets.UTF_8)));
		// The second test is "Search", which has no repository.
		assertThat(tests.get(1).get("paramMap").has("AUTOM_SOURCE_CODE_REPOSITORY_URL")).isFalse();
		// the run's automated suite, by its UUID, linked to the iteration
		assertThat(program.dsl.fetchValue(AUTOMATED_SUITE.ITERATION_ID, SUITE_UUID.eq(plan.get("suiteId").asString()))).isNotNull();
	}

	@Test
	void testSuiteTriggerAnswersInTheSuiteOrderWithItsCustomFields() throws Exception {
		HttpResponse<String> response = trigger("test-suite", "{\"targetUUID\":\"" + program.testSuiteUuid + "\"}");

		assertThat(response.statusCode()).isEqualTo(200);
		JsonNode tests = json(response).at("/executionOrder/testList");
		assertThat(tests.findValuesAsString("id")).containsExactly(String.valueOf(program.search), String.valueOf(program.payByCard));
		assertThat(tests.get(0).at("/paramMap/TS_CUF_BROWSER").asString()).isEqualTo("firefox");
		// Exactly one suite is made for this run, found by the UUID in the answer and linked to a
		// test suite.
		assertThat(program.dsl.fetchCount(AUTOMATED_SUITE, AUTOMATED_SUITE.TEST_SUITE_ID.isNotNull()
			.and(SUITE_UUID.eq(json(response).get("suiteId").asString())))).isOne();
	}

	@Test
	void unknownTargetIsRefusedAndMakesNoSuite() throws Exception {
		// Counted first, because the other tests leave suites behind.
		int suites = program.dsl.fetchCount(AUTOMATED_SUITE);

		HttpResponse<String> response = trigger("iteration", "{\"targetUUID\":\"no-such-uuid\"}");

		assertThat(response.statusCode()).isEqualTo(400);
		assertThat(json(response).at("/field_validation_errors/0/field_name").asString()).isEqualTo("targetUUID");
		assertThat(program.dsl.fetchCount(AUTOMATED_SUITE)).isEqualTo(suites);
	}

	@Test
	void tagSelectsTheTestsThatHoldIt() throws Exception {
		String iteration = "{\"targetUUID\":\"" + program.iterationUuid + "\"";

		HttpResponse<String> tagged = trigger("iteration", iteration + ",\"tag-label\":\"Tags\",\"tag-value\":\"nightly\"}");
		assertThat(json(tagged).at("/executionOrder/testList").findValuesAsString("id")).containsExactly(String.valueOf(program.payByCard));

		// An unmatched tag answers a message. A tag label without a tag value is refused.
		assertThat(trigger("iteration", iteration + ",\"tag-label\":\"Tags\",\"tag-value\":\"weekly\"}").body()).contains("No automated test");
		assertThat(trigger("iteration", iteration + ",\"tag-label\":\"Tags\"}").statusCode()).isEqualTo(400);
	}

	@Test
	void callerWithoutTheAutomationRoleIsRefused() throws Exception {
		// "admin" logs in with the configured admin password but is not in the automation group.
		HttpResponse<String> response = program.post("admin", "/premium-trigger-iteration-automated-test",
			"{\"targetUUID\":\"" + program.iterationUuid + "\"}");

		assertThat(response.statusCode()).isEqualTo(403);
	}

	@Test
	void communityRoutesAnswer405() throws Exception {
		String body = "{\"targetUUID\":\"" + program.iterationUuid + "\"}";
		// The premium edition refuses the community routes with 405.
		assertThat(program.post(ROBOT, "/community-trigger-iteration-automated-test", body).statusCode()).isEqualTo(405);
		assertThat(program.post(ROBOT, "/community-trigger-test-suite-automated-test", body).statusCode()).isEqualTo(405);
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void licenceCheckShutsTheProgramDownWhenReady() {
		// Built by hand, since the context never publishes a ready event of its own.
		ApplicationReadyEvent ready = new ApplicationReadyEvent(new SpringApplication(), new String[0], program.context, Duration.ZERO);

		assertThatThrownBy(() -> program.context.getBean(PluginValidator.class).onApplicationEvent(ready))
			.isInstanceOf(SquashLicenseValidatorException.class).hasMessageContaining("shutting down");
		assertThat(program.context.isActive()).isFalse();
	}
}
