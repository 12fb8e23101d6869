/*
 * Serves SCM repositories over REST: read one by id, change its working branch, and delete several
 * at once. Read and patch delegate to RestScmRepositoryService and wrap the result with
 * customResource. They turn an EntityNotFoundException into a 404 whose body is a
 * JsonExceptionAdmin; delete has no such handling.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import java.io.IOException;
import java.util.List;

import jakarta.inject.Inject;
import jakarta.persistence.EntityNotFoundException;

import org.springframework.hateoas.EntityModel;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.plugin.rest.admin.exception.JsonExceptionAdmin;
import org.bravibex.tm.plugin.rest.admin.service.RestScmRepositoryService;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;

@RestApiController
@UseDefaultRestApiConfiguration
public class RestScmRepositoryController extends RestAdminBaseController {

	@Inject
	private RestScmRepositoryService scmRepositoryService;

	/**
	 * Find a {@link ScmRepository} by id
	 *
	 * @param repoId id of the requested repository
	 * @return a response with the requested repository
	 */
	@RequestMapping(value = "/scm-repositories/{id}", method = RequestMethod.GET)
	@ResponseBody
	@DynamicFilterExpression("_type, id, name, repository_path, working_folder_path, working_branch,scm_server[*]")
	public ResponseEntity<EntityModel<ScmRepository>> findScmRepositoryById(@PathVariable(value = "id") Long repoId) {
		ScmRepository scmRepository = null;
		// The raw ResponseEntity type lets the same variable hold either the repository model or
		// the error body, which the declared return type would not accept.
		ResponseEntity response;
		try {
			scmRepository = scmRepositoryService.findScmRepositoryById(repoId);
			EntityModel<ScmRepository> res = customResource(scmRepository);
			response = ResponseEntity.ok(res);
		} catch (EntityNotFoundException e) {
			response = ResponseEntity
				.status(HttpStatus.NOT_FOUND)
				.body(new JsonExceptionAdmin(e));
		}
		return response;
	}

	@RequestMapping(value = "/scm-repositories/{id}", method = RequestMethod.PATCH)
	@ResponseBody
	@DynamicFilterExpression("*, scm_server[*]")
	public ResponseEntity<EntityModel<ScmRepository>> patchScmRepository(
		@PathVariable(value = "id") Long repoId,
		@RequestParam(value = "branch") String newBranch
	) throws BindException, IOException {

		ResponseEntity response;
		try {
			// Only the branch changes here, and the branch parameter is required; the response
			// shows the repository as the service returns it after the update.
			ScmRepository scmRepository = scmRepositoryService.updateBranch(repoId, newBranch);
			EntityModel<ScmRepository> res = customResource(scmRepository);
			response = ResponseEntity.ok(res);

		} catch (EntityNotFoundException e) {
			response = ResponseEntity
				.status(HttpStatus.NOT_FOUND)
				.body(new JsonExceptionAdmin(e));
		}
		return response;
	}

	@RequestMapping(value = "/scm-repositories/{ids}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> removeScmRepository(@PathVariable(value = "ids") List<Long> scmRepositoriesIds) {
		scmRepositoryService.deleteRepository(scmRepositoriesIds);
		return ResponseEntity.noContent().build();
	}
}
