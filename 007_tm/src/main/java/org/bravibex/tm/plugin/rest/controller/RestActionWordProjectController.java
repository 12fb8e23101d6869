/*
 * Serves GET /projects/{id}/action-words, which returns one page of a project's action words. The
 * service loads the page for that project id, the base controller turns it into a paged HATEOAS
 * model, and the links helper then adds a project link to each entry.
 */
package org.bravibex.tm.plugin.rest.controller;

import jakarta.inject.Inject;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.PagedModel;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.tm.domain.bdd.ActionWord;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.plugin.rest.service.RestActionWordProjectService;

@UseDefaultRestApiConfiguration
@RestApiController(GenericProject.class)
public class RestActionWordProjectController extends BaseRestController {

	@Inject private RestActionWordProjectService restProjectService;

	@Inject private ActionWordResourceLinksHelper linksHelper;


	/**
	 * Spring resolves pageable from the request's paging and sorting parameters.
	 */
	@ResponseBody
	@DynamicFilterExpression("word")
	@RequestMapping(value="/projects/{id}/action-words", method = RequestMethod.GET)
	public ResponseEntity<PagedModel<EntityModel<ActionWord>>> getAllActionWordsByProject(@PathVariable("id") long projectId, Pageable pageable) {
		Page<ActionWord> actionWords = restProjectService.findAllActionWordsByProject(projectId, pageable);
		PagedModel<EntityModel<ActionWord>> res = toPagedModel(actionWords);
		// Links are added after paging, so only the entries on the returned page are visited.
		res.getContent().forEach(linksHelper::addAllLinksForActionWord);
		return ResponseEntity.ok(res);
	}
}
