package org.bravibex.tm.plugin.rest.admin;

import static org.assertj.core.api.Assertions.assertThat;
import static org.bravibex.tm.jooq.domain.Tables.ATTACHMENT_LIST;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;

import java.net.http.HttpResponse;

import org.jooq.DSLContext;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.bravibex.tm.domain.scm.ScmServer;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.domain.testautomation.TestAutomationServerKind;
import org.bravibex.tm.service.feature.FeatureManager;
import org.bravibex.tm.service.internal.repository.ScmServerDao;
import org.bravibex.tm.service.internal.repository.TestAutomationServerDao;
import org.bravibex.tm.service.scmserver.ScmRepositoryManagerService;

import tools.jackson.databind.JsonNode;

class RestProjectAdminControllerTest extends AdminApiTestBase {

	@Autowired
	DSLContext dsl;

	@Autowired
	ScmServerDao scmServerDao;

	@Autowired
	ScmRepositoryManagerService scmRepositoryManagerService;

	@Autowired
	TestAutomationServerDao testAutomationServerDao;

	@Autowired
	FeatureManager featureManager;

	@Test
	void bindingsAndDeletion() throws Exception {
		// The project is inserted straight with jOOQ. Its attachment list row is made first,
		// because PROJECT.ATTACHMENT_LIST_ID takes that row's id.
		long id = dsl.insertInto(PROJECT).set(PROJECT.NAME, "Shop").set(PROJECT.PROJECT_TYPE, "P")
			.set(PROJECT.ATTACHMENT_LIST_ID, dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1())
			.set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, java.sql.Timestamp.from(java.time.Instant.now()))
			.returning(PROJECT.PROJECT_ID).fetchOne().getProjectId();
		String project = "/projects/" + id;

		// The SCM server and repository are made through the DAO and the service, so the route
		// only binds an existing repository.
		ScmServer scm = new ScmServer();
		scm.setName("project-admin-forge");
		scm.setUrl("http://localhost/forge");
		scm.setKind("git");
		long repository = scmRepositoryManagerService.createNewScmRepository(scmServerDao.save(scm).getId(), "scripts", "main", "tests", false).getId();
		JsonNode bound = json(send("POST", project + "/scm-repository?scmRepositoryId=" + repository, null));
		assertThat(bound.get("name").asString()).isEqualTo("Shop");
		assertThat(bound.at("/_links/scm-repository/href").asString()).endsWith("/scm-repositories/" + repository);
		// The binding is checked in the PROJECT row, not only in the answer.
		assertThat(column(id, PROJECT.SCM_REPOSITORY_ID)).isEqualTo(repository);
		// Unbinding answers 200, not 204.
		assertThat(send("DELETE", project + "/scm-repository", null).statusCode()).isEqualTo(200);
		assertThat(column(id, PROJECT.SCM_REPOSITORY_ID)).isNull();

		// REMOTE_WORKFLOW sent alone is refused. The fault names the Java field
		// automationWorkflowType, not the snake_case key of the body.
		HttpResponse<String> refused = send("PATCH", project + "/automation-conf", "{\"automation_workflow_type\": \"REMOTE_WORKFLOW\"}");
		assertThat(refused.statusCode()).isEqualTo(400);
		assertThat(json(refused).findValuesAsString("field_name")).contains("automationWorkflowType");
		// ROBOT with NATIVE is accepted. The script language reads ENGLISH although it was not
		// sent.
		send("PATCH", project + "/automation-conf", "{\"bdd_implementation_technology\": \"ROBOT\", \"automation_workflow_type\": \"NATIVE\"}");
		JsonNode conf = json(send("GET", project + "/automation-conf", null));
		assertThat(conf.get("bdd_script_language").asString()).isEqualTo("ENGLISH");
		assertThat(conf.get("automation_workflow_type").asString()).isEqualTo("NATIVE");

		// The feature is switched on first: the link target, RestTestAutomationServerController,
		// checks that the automation feature is enabled before it reads a server.
		featureManager.setEnabled(FeatureManager.Feature.TEST_AUTOMATION_SERVER, true);
		TestAutomationServer orchestrator = new TestAutomationServer("project-admin-orchestrator", TestAutomationServerKind.squashAutom);
		orchestrator.setUrl("http://localhost/orchestrator");
		long server = testAutomationServerDao.save(orchestrator).getId();
		JsonNode withServer = json(send("POST", project + "/test-automation-server?testAutomationServerId=" + server, null));
		assertThat(withServer.at("/_links/test-automation-server/href").asString()).endsWith("/test-automation-servers/" + server);
		assertThat(column(id, PROJECT.TA_SERVER_ID)).isEqualTo(server);
		// The server id is a query parameter, so an unknown one gives 400 with the entity named,
		// not 404.
		HttpResponse<String> unknown = send("POST", project + "/test-automation-server?testAutomationServerId=999", null);
		assertThat(unknown.statusCode()).isEqualTo(400);
		assertThat(unknown.body()).contains("No entity known for type test-automation-server and id 999");
		send("DELETE", project + "/test-automation-server", null);
		assertThat(column(id, PROJECT.TA_SERVER_ID)).isNull();

		// The project is deleted only after its SCM repository and server are unbound.
		assertThat(send("DELETE", project, null).statusCode()).isEqualTo(204);
		assertThat(send("GET", project, null).statusCode()).isEqualTo(404);
	}

	@Test
	void milestonesOfAProjectComeOnePageAtATime() throws Exception {
		// Three milestones are bound to the project. Pages of 2 then hold 2 and 1 of them, out of
		// 3 in all.
		long id = dsl.insertInto(PROJECT).set(PROJECT.NAME, "Till").set(PROJECT.PROJECT_TYPE, "P")
			.set(PROJECT.ATTACHMENT_LIST_ID, dsl.insertInto(ATTACHMENT_LIST).defaultValues().returningResult(ATTACHMENT_LIST.ATTACHMENT_LIST_ID).fetchOne().value1())
			.set(PROJECT.CREATED_BY, "admin").set(PROJECT.CREATED_ON, java.sql.Timestamp.from(java.time.Instant.now()))
			.returning(PROJECT.PROJECT_ID).fetchOne().getProjectId();
		send("POST", "/milestones/activate?enabled=true", null);
		StringBuilder milestoneIds = new StringBuilder();
		for (String label : new String[] {"till-1", "till-2", "till-3"}) {
			HttpResponse<String> created = send("POST", "/milestones", "{\"label\": \"" + label + "\", \"endDate\": \"2030-01-31\"}");
			// The ids are joined with a comma only between them, e.g. "5,6,7".
			milestoneIds.append(milestoneIds.isEmpty() ? "" : ",").append(json(created).get("id").asLong());
		}
		send("POST", "/projects/" + id + "/milestones?milestoneIds=" + milestoneIds, null);

		JsonNode firstPage = json(send("GET", "/projects/" + id + "/milestones?page=0&size=2", null));
		JsonNode secondPage = json(send("GET", "/projects/" + id + "/milestones?page=1&size=2", null));
		assertThat(firstPage.findValuesAsString("label")).hasSize(2);
		assertThat(secondPage.findValuesAsString("label")).hasSize(1);
		assertThat(secondPage.at("/page/totalElements").asInt()).isEqualTo(3);
	}

	/**
	 * Gives null when the column is null, or when no project has this id.
	 */
	private Long column(long id, org.jooq.TableField<?, Long> field) {
		return dsl.select(field).from(PROJECT).where(PROJECT.PROJECT_ID.eq(id)).fetchOne(field);
	}
}
