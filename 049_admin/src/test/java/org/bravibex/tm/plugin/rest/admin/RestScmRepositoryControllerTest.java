package org.bravibex.tm.plugin.rest.admin;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.bravibex.tm.domain.scm.ScmServer;
import org.bravibex.tm.service.internal.repository.ScmServerDao;
import org.bravibex.tm.service.scmserver.ScmRepositoryManagerService;

import tools.jackson.databind.JsonNode;

class RestScmRepositoryControllerTest extends AdminApiTestBase {

	@Autowired
	ScmServerDao scmServerDao;

	@Autowired
	ScmRepositoryManagerService scmRepositoryManagerService;

	@Test
	void readUpdateDelete() throws Exception {
		// The SCM server and repository are made through the DAO and the service. The tested
		// routes only read, change and delete.
		ScmServer server = new ScmServer();
		server.setName("forge");
		server.setUrl("http://localhost/forge");
		server.setKind("git");
		server = scmServerDao.save(server);
		long id = scmRepositoryManagerService.createNewScmRepository(server.getId(), "scripts", "main", "tests", false).getId();

		JsonNode read = json(send("GET", "/scm-repositories/" + id, null));
		assertThat(read.get("name").asString()).isEqualTo("scripts");
		assertThat(read.at("/_links/self/href").asString()).endsWith("/scm-repositories/" + id);

		// The branch goes in the query, with no body, and comes back as workingBranch.
		JsonNode patched = json(send("PATCH", "/scm-repositories/" + id + "?branch=develop", null));
		assertThat(patched.get("workingBranch").asString()).isEqualTo("develop");

		assertThat(send("DELETE", "/scm-repositories/" + id, null).statusCode()).isEqualTo(204);
		assertThat(send("GET", "/scm-repositories/" + id, null).statusCode()).isEqualTo(404);
		// Once deleted, the repository gives 404 to a patch too.
		assertThat(send("PATCH", "/scm-repositories/" + id + "?branch=x", null).statusCode()).isEqualTo(404);
	}
}
