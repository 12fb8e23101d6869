package org.bravibex.tm.rest.test.plan.retriever.ultimate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.rest.test.plan.retriever.library.TestPlanRetrieverProgram.ROBOT;
import static org.bravibex.tm.rest.test.plan.retriever.library.TestPlanRetrieverProgram.json;

import java.net.http.HttpResponse;
import java.time.Duration;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.bravibex.tm.plugin.rest.test.plan.retriever.ultimate.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.rest.test.plan.retriever.library.TestPlanRetrieverProgram;

import tools.jackson.databind.JsonNode;

/**
 * The ultimate edition's routes over HTTP, in the program behind its licence check (one context; the check itself
 * runs last, since it closes the context).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class UltimateTestPlanRetrieverTest {

	/**
	 * One program and one Spring context, shared by every test: started once and closed after all
	 * of them.
	 */
	static TestPlanRetrieverProgram program;

	@BeforeAll
	static void start() {
		program = new TestPlanRetrieverProgram();
	}

	@AfterAll
	static void stop() {
		program.context.close();
	}

	/**
	 * Within the test suite, search comes before payByCard. The second entry carries both its
	 * automated test reference and the suite's BROWSER field.
	 */
	@Test
	void testSuiteTriggerAnswersItsAutomatedTestsInOrderWithTheirParameters() throws Exception {
		HttpResponse<String> response = program.post(ROBOT, "/premium-trigger-test-suite-automated-test",
			"{\"targetUUID\":\"" + program.testSuiteUuid + "\"}");

		assertThat(response.statusCode()).isEqualTo(200);
		JsonNode tests = json(response).at("/executionOrder/testList");
		assertThat(tests.findValuesAsString("id")).containsExactly(String.valueOf(program.search), String.valueOf(program.payByCard));
		assertThat(tests.get(1).at("/paramMap/TC_AUTOMATED_TEST_REFERENCE").asString()).isEqualTo("checkout/pay.feature");
		assertThat(tests.get(1).at("/paramMap/TS_CUF_BROWSER").asString()).isEqualTo("firefox");
	}

	/**
	 * The iteration lists the same two test cases in the reverse order. This shows that each route
	 * follows its own target's order.
	 */
	@Test
	void iterationTriggerAnswersItsAutomatedTests() throws Exception {
		HttpResponse<String> response = program.post(ROBOT, "/premium-trigger-iteration-automated-test",
			"{\"targetUUID\":\"" + program.iterationUuid + "\"}");

		assertThat(json(response).at("/executionOrder/testList").findValuesAsString("id"))
			.containsExactly(String.valueOf(program.payByCard), String.valueOf(program.search));
	}

	/**
	 * In this edition, the community routes answer POST with 405 Method Not Allowed.
	 */
	@Test
	void communityRoutesAnswer405() throws Exception {
		String body = "{\"targetUUID\":\"" + program.iterationUuid + "\"}";
		assertThat(program.post(ROBOT, "/community-trigger-iteration-automated-test", body).statusCode()).isEqualTo(405);
		assertThat(program.post(ROBOT, "/community-trigger-test-suite-automated-test", body).statusCode()).isEqualTo(405);
	}

	/**
	 * Unannotated methods get JUnit's default order of Integer.MAX_VALUE / 2, so MAX_VALUE makes
	 * this test run after all the others.
	 */
	@Test
	@Order(Integer.MAX_VALUE)
	void licenceCheckShutsTheProgramDownWhenReady() {
		// The event is built by hand against the running context. The elapsed time plays no part,
		// hence Duration.ZERO.
		ApplicationReadyEvent ready = new ApplicationReadyEvent(new SpringApplication(), new String[0], program.context, Duration.ZERO);

		assertThatThrownBy(() -> program.context.getBean(PluginValidator.class).onApplicationEvent(ready))
			.isInstanceOf(SquashLicenseValidatorException.class).hasMessageContaining("shutting down");
		// The check closes the context before throwing. That is why it runs last, and why stop()
		// then closes a context that is already closed.
		assertThat(program.context.isActive()).isFalse();
	}
}
