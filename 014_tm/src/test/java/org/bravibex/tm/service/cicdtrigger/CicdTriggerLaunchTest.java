package org.bravibex.tm.service.cicdtrigger;

import static org.assertj.core.api.Assertions.assertThat;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CICD_TRIGGER_EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.INFO_LIST;
import static org.bravibex.tm.jooq.domain.Tables.ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.jooq.DSLContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.bravibex.tm.domain.cicdtrigger.CicdTrigger;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerExecutionStatus;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerVariableVisibility;

import stubs.cicdpipeline.CicdPipelineStub;

/**
 * A CI/CD trigger made by the administrator, associated with a project and fired from one of its iterations against
 * the pipeline stand-in: the request carries the entered values, and each attempt is recorded.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.NONE,
	properties = "squashtm.feature.experimental.PIPELINE_CI_CD=true")
class CicdTriggerLaunchTest {

	/**
	 * Static, so one folder serves the whole class and the database file starts empty on each run;
	 * the single-row read of the execution table depends on that.
	 */
	@TempDir
	static Path dataFolder;

	static CicdPipelineStub pipeline;

	@BeforeAll
	static void startPipeline() throws Exception {
		// Port 0 lets the system pick a free port; port() reads it back to build the trigger URL.
		pipeline = new CicdPipelineStub(0);
		pipeline.start();
	}

	@AfterAll
	static void stopPipeline() {
		pipeline.stop();
	}

	@DynamicPropertySource
	static void freshDatabase(DynamicPropertyRegistry registry) {
		// The supplier defers reading dataFolder until the property is resolved, rather than
		// reading it when the property is registered.
		registry.add("spring.datasource.url", () -> "jdbc:h2:file:" + dataFolder.resolve("tm"));
	}

	@Autowired
	DSLContext dsl;

	@Autowired
	CicdTriggerCreator creator;

	@Autowired
	CicdTriggerModifier modifier;

	@Autowired
	CicdTriggerHeaderCreator headerCreator;

	@Autowired
	CicdTriggerVariableCreator variableCreator;

	@Autowired
	CicdTriggerProjectAssociator associator;

	@Autowired
	CicdTriggerLauncher launcher;

	@Test
	void triggerFiredFromIterationReachesPipelineAndIsRecorded() {
		// The login set here is what the execution row records as USER_LOGIN_AT_RUN.
		SecurityContextHolder.getContext().setAuthentication(UsernamePasswordAuthenticationToken.authenticated(
			"admin", null, AuthorityUtils.createAuthorityList("ROLE_ADMIN")));
		// The attachment list and the three info lists are filled in so the project row is
		// complete.
		long projectId = dsl.insertInto(PROJECT).set(PROJECT.NAME, "Shop").set(PROJECT.PROJECT_TYPE, "P")
			.set(PROJECT.ATTACHMENT_LIST_ID, attachmentList()).set(PROJECT.REQ_CATEGORIES_LIST, infoList("REQ"))
			.set(PROJECT.TC_NATURES_LIST, infoList("NAT")).set(PROJECT.TC_TYPES_LIST, infoList("TYP")).set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, now())
			.returningResult(PROJECT.PROJECT_ID).fetchOne().value1();
		long iterationId = iterationOf(projectId);

		CicdTrigger trigger = creator.createTrigger("Nightly", "runs the suite");
		// ${branch} in the query is replaced by the variable's value: with "release" entered, the
		// query becomes ref=release.
		modifier.changeUrl(trigger.getId(), "http://localhost:" + pipeline.port() + "/pipelines/shop?ref=${branch}");
		modifier.changeRequestBody(trigger.getId(), "{\"token\":\"${token}\",\"suite\":\"${suite}\"}");
		headerCreator.createHeader(trigger.getId(), new CicdTriggerHeaderCreator.CicdTriggerHeaderCreationRequest("Content-Type", "application/json"));
		variableCreator.createVariable(trigger.getId(), new CicdTriggerVariableCreator.CicdTriggerVariableCreationRequest(
			"branch", "main", "branch to build", CicdTriggerVariableVisibility.PUBLIC));
		variableCreator.createVariable(trigger.getId(), new CicdTriggerVariableCreator.CicdTriggerVariableCreationRequest(
			"suite", "smoke", null, CicdTriggerVariableVisibility.PUBLIC));
		// A MASKED variable keeps its stored default in the request ("s3cret" in the body),
		// ignores any entered value, and is left out of the recorded public values.
		variableCreator.createVariable(trigger.getId(), new CicdTriggerVariableCreator.CicdTriggerVariableCreationRequest(
			"token", "s3cret", null, CicdTriggerVariableVisibility.MASKED));
		// The launch below comes from an iteration of this project, so the trigger is associated
		// with it first.
		associator.associateTriggersToProject(projectId, List.of(trigger.getId()));

		// an entered blank value keeps the default; a value for an undeclared or masked variable is dropped
		CicdTriggerExecutionStatus status = launcher.launch(iterationId, trigger.getId(),
			Map.of("branch", "release", "suite", " ", "token", "stolen"));

		assertThat(status).isEqualTo(CicdTriggerExecutionStatus.ACCEPTED);
		// Only the most recent request is checked; the stub keeps every request it has received.
		CicdPipelineStub.Received sent = pipeline.received().getLast();
		assertThat(sent.method()).isEqualTo("POST");
		assertThat(sent.query()).isEqualTo("ref=release");
		assertThat(sent.body()).isEqualTo("{\"token\":\"s3cret\",\"suite\":\"smoke\"}");
		// fetchOne expects exactly one execution row, and only one launch has run so far. 201 is
		// the stub's reply; only branch and suite appear in the public values.
		assertThat(dsl.select(CICD_TRIGGER_EXECUTION.STATUS, CICD_TRIGGER_EXECUTION.HTTP_STATUS_CODE,
				CICD_TRIGGER_EXECUTION.PROJECT_NAME_AT_RUN, CICD_TRIGGER_EXECUTION.USER_LOGIN_AT_RUN,
				CICD_TRIGGER_EXECUTION.PUBLIC_VARIABLE_VALUES)
			.from(CICD_TRIGGER_EXECUTION).fetchOne().intoList())
			.containsExactly("ACCEPTED", 201, "Shop", "admin", "{\"branch\":\"release\",\"suite\":\"smoke\"}");

		// a refusal of the platform is returned and recorded, not thrown
		modifier.changeUrl(trigger.getId(), "http://localhost:" + pipeline.port() + "/pipelines/refuse");
		// An empty map means every variable takes its default.
		assertThat(launcher.launch(iterationId, trigger.getId(), Map.of())).isEqualTo(CicdTriggerExecutionStatus.REJECTED);
		// The first execution keeps ACCEPTED; each attempt adds a row instead of replacing one.
		assertThat(dsl.fetchCount(CICD_TRIGGER_EXECUTION, CICD_TRIGGER_EXECUTION.STATUS.eq("REJECTED"))).isEqualTo(1);
	}

	/**
	 * The campaign shares its library node's id, and the link row ties the iteration to the
	 * campaign and, through it, to the project.
	 */
	private long iterationOf(long projectId) {
		long campaignId = dsl.insertInto(CAMPAIGN_LIBRARY_NODE).set(CAMPAIGN_LIBRARY_NODE.NAME, "Release 1")
			.set(CAMPAIGN_LIBRARY_NODE.PROJECT_ID, projectId).set(CAMPAIGN_LIBRARY_NODE.ATTACHMENT_LIST_ID, attachmentList())
			.set(CAMPAIGN_LIBRARY_NODE.CREATED_BY, "admin").set(CAMPAIGN_LIBRARY_NODE.CREATED_ON, now())
			.returningResult(CAMPAIGN_LIBRARY_NODE.CLN_ID).fetchOne().value1();
		dsl.insertInto(CAMPAIGN).set(CAMPAIGN.CLN_ID, campaignId).set(CAMPAIGN.ACTUAL_END_AUTO, false)
			.set(CAMPAIGN.ACTUAL_START_AUTO, false).execute();
		long iterationId = dsl.insertInto(ITERATION).set(ITERATION.NAME, "Sprint 1").set(ITERATION.CREATED_BY, "admin")
			.set(ITERATION.CREATED_ON, now()).set(ITERATION.ACTUAL_END_AUTO, false).set(ITERATION.ACTUAL_START_AUTO, false)
			.set(ITERATION.UUID, UUID.randomUUID().toString()).set(ITERATION.ATTACHMENT_LIST_ID, attachmentList())
			.returningResult(ITERATION.ITERATION_ID).fetchOne().value1();
		dsl.insertInto(CAMPAIGN_ITERATION).set(CAMPAIGN_ITERATION.CAMPAIGN_ID, campaignId)
			.set(CAMPAIGN_ITERATION.ITERATION_ID, iterationId).set(CAMPAIGN_ITERATION.ITERATION_ORDER, 0).execute();
		return iterationId;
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
