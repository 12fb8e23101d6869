/*
 * Spring component that adds a link to the owning project onto an action word's HATEOAS resource,
 * built by the base-path-aware link service.
 */
package org.bravibex.tm.plugin.rest.controller;

import jakarta.inject.Inject;

import org.springframework.hateoas.EntityModel;
import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.bdd.ActionWord;
import org.bravibex.tm.plugin.rest.core.web.BasePathAwareLinkBuildingService;

@Component
public class ActionWordResourceLinksHelper {

	@Inject
	private BasePathAwareLinkBuildingService linkService;

	public void addAllLinksForActionWord(EntityModel<ActionWord> resource) {
		ActionWord dto = resource.getContent();
		// A resource with no content gets no link, so a null action word is never dereferenced.
		if (dto != null){
			resource.add(linkService.createLinkTo(dto.getProject()));
		}
	}

}
