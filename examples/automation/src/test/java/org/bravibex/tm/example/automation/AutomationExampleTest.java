package org.bravibex.tm.example.automation;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATED_SUITE;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATED_SUITE_WORKFLOWS;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ConfigurableApplicationContext;
import org.bravibex.stubs.orchestrator.OrchestratorStandIn;
import org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.exception.SquashLicenseValidatorException;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient.MessageRefusedException;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient.WorkflowClientFactory;
import org.bravibex.tm.plugin.testautomation.squashautom.commons.resultpublisher.ResultPublicationTokenGenerator;
import org.bravibex.tm.plugin.testautomation.squashautom.premium.PluginValidator;
import org.bravibex.tm.service.internal.dto.WorkflowDto;
import org.bravibex.tm.service.testautomation.model.AutomatedExecutionEnvironment;

import tools.jackson.databind.JsonNode;

/**
 * The connector's jobs in the program with the premium edition, behind its licence check (a context that publishes
 * no ready event; the check itself runs last, since it closes the context), against the orchestrator stand-in.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AutomationExampleTest {

	static final String TOKEN = "stand-in-token";

	static OrchestratorStandIn orchestrator;

	static String url;

	static ConfigurableApplicationContext context;

	static ExampleTestPlan plan;

	@BeforeAll
	static void start() throws Exception {
		orchestrator = OrchestratorStandIn.start(0, TOKEN);
		url = "http://localhost:" + orchestrator.port();
		context = AutomationExample.context("--spring.datasource.url=jdbc:h2:mem:" + UUID.randomUUID() + ";CASE_INSENSITIVE_IDENTIFIERS=TRUE",
			"--squash.path.plugins-path=target/no-licence");
		plan = ExampleTestPlan.create(context, url, TOKEN);
	}

	@AfterAll
	static void stop() {
		context.close();
		orchestrator.stop();
	}

	@Test
	@Order(1)
	void environmentsOfTheServerComeBack() throws Exception {
		List<AutomatedExecutionEnvironment> environments = AutomationExample.environments(context, plan.serverId());

		assertThat(environments).containsExactly(
			new AutomatedExecutionEnvironment("linux-cucumber", List.of("linux", "cucumber"), "IDLE"),
			new AutomatedExecutionEnvironment("windows-robot", List.of("windows", "robotframework"), "IDLE"));
	}

	@Test
	@Order(2)
	void launchSendsTheSuiteOfTheIterationAsAWorkflowAndItsExpectedResults() throws Exception {
		String workflowId = AutomationExample.launch(context, plan, "http://localhost:8080", "robot");

		JsonNode job = orchestrator.workflows().get(workflowId).at("/jobs/job-1");
		assertThat(orchestrator.workflows().get(workflowId).at("/metadata/name").asString()).isEqualTo("Sprint 1");
		assertThat(job.get("runs-on").valueStream().map(JsonNode::asString)).containsExactlyInAnyOrder("linux", "cucumber");
		assertThat(job.at("/variables/TARGET").asString()).isEqualTo("staging");
		JsonNode steps = job.get("steps");
		assertThat(steps).hasSize(5);
		assertThat(steps.get(0).at("/with/repository").asString()).isEqualTo("https://bot:s3cret@forge.example/shop-tests");
		assertThat(steps.get(0).at("/with/ref").asString()).isEqualTo("main");
		// each test: its parameters (the iteration's custom fields optimized away), then its execution
		JsonNode payByCard = steps.get(1).at("/with/data/test");
		assertThat(steps.get(1).get("uses").asString()).isEqualTo("cucumber/params@v1");
		assertThat(payByCard.get("DS_card").asString()).isEqualTo("4970");
		assertThat(payByCard.get("TC_REFERENCE").asString()).isEqualTo("PAY-BY-CARD");
		assertThat(payByCard.has("IT_CUF_BUILD")).isFalse();
		assertThat(payByCard.has("AUTOM_SOURCE_CODE_REPOSITORY_URL")).isFalse();
		assertThat(steps.get(2).get("uses").asString()).isEqualTo(ExampleTestPlan.TECHNOLOGY);
		assertThat(steps.get(2).at("/with/test").asString()).isEqualTo("checkout/pay.feature");
		assertThat(steps.get(4).at("/with/test").asString()).isEqualTo("search.feature");

		// the suite, on the bus: its tests by the ids of the steps that run them, where and how to publish the results
		DSLContext dsl = context.getBean(DSLContext.class);
		long suiteId = dsl.fetchValue(AUTOMATED_SUITE_WORKFLOWS.SUITE_ID, AUTOMATED_SUITE_WORKFLOWS.WORKFLOW_ID.eq(workflowId));
		String suiteUuid = dsl.select(DSL.field(DSL.name("UUID"), String.class)).from(AUTOMATED_SUITE)
			.where(AUTOMATED_SUITE.SUITE_ID.eq(suiteId)).fetchSingle().value1();
		assertThat(dsl.fetchValue(AUTOMATED_SUITE.ITERATION_ID, AUTOMATED_SUITE.SUITE_ID.eq(suiteId))).isEqualTo(plan.iterationId());
		JsonNode suite = orchestrator.publications().getLast();
		assertThat(suite.get("kind").asString()).isEqualTo("ExpectedSuiteDefinition");
		assertThat(suite.at("/metadata/workflow_id").asString()).isEqualTo(workflowId);
		assertThat(suite.at("/with/suiteId").asString()).isEqualTo(suiteUuid);
		assertThat(suite.at("/with/squashTMUrl").asString()).isEqualTo("http://localhost:8080");
		assertThat(suite.at("/with/automatedServerPassword").asString())
			.isEqualTo(context.getBean(ResultPublicationTokenGenerator.class).generateToken("robot", suiteUuid));
		List<String> tests = new ArrayList<>();
		suite.at("/with/testExecutions").forEach(test -> tests.add(test.get("testId").asString() + "@" + test.get("stepId").asString()));
		assertThat(tests).containsExactly(plan.payByCard() + "@" + steps.get(2).get("id").asString(),
			plan.search() + "@" + steps.get(4).get("id").asString());
	}

	@Test
	@Order(3)
	void workflowIsFollowedToWhereItStands() throws Exception {
		String workflowId = orchestrator.workflows().keySet().iterator().next();

		WorkflowDto workflow = AutomationExample.workflow(context, plan.serverId(), workflowId);

		assertThat(workflow.id()).isEqualTo(workflowId);
		assertThat(workflow.name()).isEqualTo("Sprint 1");
		assertThat(workflow.status()).isEqualTo("RUNNING");
		assertThat(workflow.created()).isNotNull();
		assertThat(AutomationExample.environments(context, plan.serverId()).getFirst().status()).isEqualTo("BUSY");
	}

	@Test
	void refusedTokenAnswersTheOrchestratorsStatus() {
		assertThatThrownBy(() -> new WorkflowClientFactory().getClient(url, null, "wrong-token", 5).getAllAccessibleEnvironments(null))
			.isInstanceOf(MessageRefusedException.class)
			.hasMessageStartingWith("401 Unauthorized:A valid token is needed");
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void licenceCheckShutsTheProgramDownWhenReady() {
		ApplicationReadyEvent ready = new ApplicationReadyEvent(new SpringApplication(), new String[0], context, Duration.ZERO);

		assertThatThrownBy(() -> context.getBean(PluginValidator.class).onApplicationEvent(ready))
			.isInstanceOf(SquashLicenseValidatorException.class).hasMessageContaining("shutting down");
		assertThat(context.isActive()).isFalse();
	}
}
