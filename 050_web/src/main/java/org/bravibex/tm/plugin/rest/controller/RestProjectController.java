package org.bravibex.tm.plugin.rest.controller;

import jakarta.inject.Inject;

import org.springframework.hateoas.EntityModel;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.utils.ExceptionUtils;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.EntityGetter;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.service.internal.repository.GenericProjectDao;

/**
 * Reads a project or a project template: the target of the links to one.
 */
@RestApiController(GenericProject.class)
@UseDefaultRestApiConfiguration
public class RestProjectController extends BaseRestController {

	@Inject
	private GenericProjectDao projectDao;

	@GetMapping("/projects/{id}")
	@EntityGetter
	@DynamicFilterExpression("*")
	@PreAuthorize("hasPermission(#id, 'org.bravibex.tm.domain.project.Project', 'READ') or hasRole('ROLE_ADMIN')")
	public ResponseEntity<EntityModel<GenericProject>> findProject(@PathVariable("id") long id) {
		// An unknown id ends in the not-found exception, which the tests see as 404.
		GenericProject project = projectDao.findById(id).orElseThrow(() -> ExceptionUtils.entityNotFoundException(GenericProject.class, id));
		return ResponseEntity.ok(toEntityModel(project));
	}
}
