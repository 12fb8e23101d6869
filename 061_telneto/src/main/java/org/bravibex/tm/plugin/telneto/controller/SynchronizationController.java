/*
 * Exposes one POST endpoint that runs a synchronization of the given project through the
 * synchronization service and returns the resulting import status as JSON. The controller holds no
 * state and passes each request straight through, so every post calls synchronizeProject again.
 */
package org.bravibex.tm.plugin.telneto.controller;

import jakarta.inject.Inject;

import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.tm.plugin.telneto.domain.ImportStatus;
import org.bravibex.tm.plugin.telneto.service.SynchronizationService;

/**
 *
 * handles backoffice controller for the jira requirement sync plugin synchronisation page.
 *
 */
@Controller("squash.tm.plugin.telneto.synchronizationController")
@RequestMapping("backend/plugin/telneto/synchronizator")
public class SynchronizationController {

	@Inject
	private SynchronizationService syncService;

	/**
	 * The path variable projId is bound to projectId, and the response is produced only as JSON.
	 */
	@RequestMapping(value = "/newjob/project/{projId}", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody
	ImportStatus synchronize(@PathVariable("projId") Long projectId) {
		return syncService.synchronizeProject(projectId);
	}

}
