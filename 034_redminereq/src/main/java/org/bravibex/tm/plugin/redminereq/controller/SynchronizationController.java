/*
 * Runs a requirement synchronization for one project on request: the POST handler maps the
 * requirement library id in its path to the owning project and passes that id to
 * SynchronizationService. The resulting ImportStatus is returned as the response body.
 */
package org.bravibex.tm.plugin.redminereq.controller;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.bravibex.tm.plugin.redminereq.domain.ImportStatus;
import org.bravibex.tm.plugin.redminereq.service.SynchronizationService;
import org.bravibex.tm.service.project.ProjectFinder;

@RestController("squash.tm.plugin.redminereq.synchronizationController")
@RequestMapping("backend/plugin/redminereq/synchronizator")
public class SynchronizationController {

	private final SynchronizationService syncService;
	private final ProjectFinder projectFinder;

	public SynchronizationController(SynchronizationService syncService, ProjectFinder projectFinder) {
		this.syncService = syncService;
		this.projectFinder = projectFinder;
	}

	@PostMapping(value = "/newjob/project/{requirementLibraryId}")
	public ImportStatus synchronize(@PathVariable("requirementLibraryId") long requirementLibraryId) {
		// The path carries a requirement library id, not a project id, so this lookup must run
		// first; synchronizeProject takes the project id.
		long projectId = projectFinder.findByRequirementLibraryId(requirementLibraryId);
		return syncService.synchronizeProject(projectId);
	}

}
