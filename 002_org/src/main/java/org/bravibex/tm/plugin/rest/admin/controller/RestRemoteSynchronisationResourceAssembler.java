/*
 * Turns a synchronisation model into an EntityModel that carries one self link to the read-by-id
 * endpoint, prefixed by the base path link service. The synchronisation controller uses it for
 * single results and, through PagedResourcesAssembler, for each element of a page.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.linkTo;
import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.methodOn;

import jakarta.inject.Inject;

import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.Link;
import org.springframework.hateoas.server.RepresentationModelAssembler;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.zalmetec.controller.model.JiraRemoteSynchronisationModel;
import org.bravibex.tm.plugin.rest.core.web.BasePathAwareLinkBuildingService;

@Component
public class RestRemoteSynchronisationResourceAssembler implements RepresentationModelAssembler<JiraRemoteSynchronisationModel, EntityModel<JiraRemoteSynchronisationModel>> {

	@Inject
	private BasePathAwareLinkBuildingService linkService;

	@Override
	public EntityModel<JiraRemoteSynchronisationModel> toModel(JiraRemoteSynchronisationModel entity) {
		final EntityModel<JiraRemoteSynchronisationModel> resource = EntityModel.of(entity);
		// methodOn only records the call to getSynchronisationById with the model's id, so no
		// lookup runs while the link is built. Id 12 yields a link ending in /synchronisations/12.
		final Link self = linkService
				.fromBasePath(linkTo(methodOn(RestRemoteSynchronisationController.class).getSynchronisationById(entity.getId())))
				.withSelfRel();
		resource.add(self);
		return resource;
	}
}
