/*
 * Declares bug tracker administration: creating, updating and fetching trackers, and reading,
 * adding or removing the remote project names held by a project's bug tracker binding. The
 * tracker-level methods require ROLE_ADMIN through their PreAuthorize expressions, while the
 * binding methods also accept ROLE_TM_PROJECT_MANAGER.
 */
package org.bravibex.tm.plugin.rest.admin.service;

import java.util.List;

import org.springframework.security.access.prepost.PreAuthorize;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.rest.admin.jackson.model.BugTrackerDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.BugTrackerProjectDto;

public interface RestBugTrackerService {
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    BugTracker createBugTracker(BugTracker bt);

    @PreAuthorize("hasRole('ROLE_ADMIN')")
    BugTracker updateBugTracker(Long id, BugTrackerDto bt);

    @PreAuthorize("hasRole('ROLE_ADMIN')")
    BugTracker findById(Long bugTrackerId);

    @PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
    BugTracker getBugTrackerByProjectId(Long id);

    /**
     * The Long argument is the project id, and the DTO carries the project names to bind.
     */
    @PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
    void setBugTrackerProjectOnSquashProject(BugTrackerProjectDto bugTrackerProjectDto, Long id);

    @PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
    List<String> getBugTrackerProjectOfSquashProject(Long id);

    @PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
    void deleteBugTrackerProjectOnSquashProject(BugTrackerProjectDto bugTrackerProjectDto, Long id);
}
