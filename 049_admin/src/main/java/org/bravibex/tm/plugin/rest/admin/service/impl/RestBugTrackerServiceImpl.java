/*
 * Admin service for bug trackers and for the bug tracker project names bound to a project. Bug
 * trackers are created after a name check and updated through a patcher. The project-name
 * operations load the project together with its bug tracker projects and act only when the project
 * is bound to a bug tracker. Each public method runs in one transaction, and each is guarded by an
 * admin role or a project management permission.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import jakarta.inject.Inject;
import jakarta.persistence.EntityNotFoundException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.bugtracker.BugtrackerProject;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.exception.NameAlreadyInUseException;
import org.bravibex.tm.exception.NoBugTrackerBindingException;
import org.bravibex.tm.plugin.rest.admin.jackson.model.BugTrackerDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.BugTrackerProjectDto;
import org.bravibex.tm.plugin.rest.admin.service.RestBugTrackerService;
import org.bravibex.tm.plugin.rest.admin.service.patcher.BugTrackerPatcher;
import org.bravibex.tm.service.internal.repository.BugTrackerDao;
import org.bravibex.tm.service.internal.repository.GenericProjectDao;

@Service
@Transactional
public class RestBugTrackerServiceImpl implements RestBugTrackerService {

    @Inject
    private BugTrackerDao bugTrackerDao;

    @Inject
    private GenericProjectDao projectDao;

    @Inject
    private BugTrackerPatcher bugTrackerPatcher;

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public BugTracker createBugTracker(BugTracker bt) {
        // A null lookup result means the name is free, and any existing tracker with that name
        // leads to NameAlreadyInUseException instead of a save.
        BugTracker existing = bugTrackerDao.findByName(bt.getName());
        if (existing == null) {
            // saveAndFlush writes the insert immediately, so database errors surface inside this
            // call and the returned instance is the managed one.
            BugTracker saveBugTracker = bugTrackerDao.saveAndFlush(bt);
            return saveBugTracker;
        } else {
            throw new NameAlreadyInUseException(NameAlreadyInUseException.EntityType.BUG_TRACKER, bt.getName());
        }
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public BugTracker updateBugTracker(Long id, BugTrackerDto bt) {
        // getReferenceById gives a lazy reference, so an unknown id fails when the entity is first
        // read rather than on this line.
        BugTracker bugTrackerToUpdate = bugTrackerDao.getReferenceById(id);
        // When the DTO does not flag an authentication protocol, the current protocol is copied
        // into it, so the patch carries the existing value forward.
        if (!bt.isHasAuthenticationProtocol()) {
            bt.setAuthenticationProtocol(bugTrackerToUpdate.getAuthenticationProtocol());
        }
        bugTrackerPatcher.patch(bugTrackerToUpdate, bt);
        return bugTrackerToUpdate;
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public BugTracker findById(Long bugTrackerId) {
        // Loaded here, since the callers read it once the transaction is over.
        return bugTrackerDao.findById(bugTrackerId)
            .orElseThrow(() -> new EntityNotFoundException("No bug tracker of id " + bugTrackerId));
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public BugTracker getBugTrackerByProjectId(Long projectId) {

        // The bug tracker is returned only for a bound project, and an unbound project raises
        // NoBugTrackerBindingException rather than returning null.
        GenericProject project = projectDao.getReferenceById(projectId);
        if (project.isBoundToBugtracker()) {
            return project.getBugTracker();
        } else {
            throw new NoBugTrackerBindingException();
        }
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public void setBugTrackerProjectOnSquashProject(BugTrackerProjectDto bugTrackerProjectDto, Long projectId) {
        GenericProject project = projectDao.getProjectWithBugtrackerProjects(projectId);
        List<String> addedProjectNamesList = bugTrackerProjectDto.getBugtrackerPojectList();

        // An unbound project is left untouched and no error is raised.
        if (project.isBoundToBugtracker()) {
            List<String> currentProjectNamesList = project.getBugtrackerProjectNames();
            List<BugtrackerProject> newBugtrackerProjects = new ArrayList<>();
            // Iterating over the added bugtracker project to associate it to the squash project if they are not already associated
            for (String projectName : addedProjectNamesList) {
                // The check runs only against the names present before the loop, so a name
                // repeated in the request, for example ["A","A"] with no current names, yields two
                // new entries.
                if (!currentProjectNamesList.contains(projectName)) {
                    newBugtrackerProjects.add(new BugtrackerProject(projectName, project));
                }
            }
            // The project is changed only when at least one name is new.
            if (!newBugtrackerProjects.isEmpty()) {
                project.addBugtrackerProjects(newBugtrackerProjects);
            }
        }
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public List<String> getBugTrackerProjectOfSquashProject(Long projectId) {
        GenericProject project = projectDao.getProjectWithBugtrackerProjects(projectId);
        List<String> projectNamesList = new ArrayList<>();
        // An unbound project gives an empty list, while a bound one gives the list returned by
        // getBugtrackerProjectNames.
        if (project.isBoundToBugtracker()) {
            projectNamesList = project.getBugtrackerProjectNames();
        }
        return projectNamesList;
    }

    @Override
    @PreAuthorize("hasPermission(#projectId, 'org.bravibex.tm.domain.project.Project', 'MANAGE_PROJECT')  or hasRole('ROLE_ADMIN')")
    public void deleteBugTrackerProjectOnSquashProject(BugTrackerProjectDto bugTrackerProjectDto, Long projectId) {
        GenericProject project = projectDao.getProjectWithBugtrackerProjects(projectId);
        List<String> deletedProjectNamesList = bugTrackerProjectDto.getBugtrackerPojectList();

        // only when bound to a bugtracker and more than one bugtracker project is associated
        if (project.isBoundToBugtracker() && project.getBugtrackerProjectNames().size() > 1) {
            // Matching is by exact name, and names in the request that are not associated are
            // ignored.
            project.getBugtrackerProjects().removeIf(bp -> deletedProjectNamesList.contains(bp.getBugtrackerProjectName()));
        }
    }
}
