/*
 * Adds hypermedia links to a single action word's resource model; for now that is only the link to
 * its owning project.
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
		ActionWord actionWord = resource.getContent();

		// Needs a non-null content holding a project.
		resource.add(linkService.createLinkTo(actionWord.getProject()));
	}

}
