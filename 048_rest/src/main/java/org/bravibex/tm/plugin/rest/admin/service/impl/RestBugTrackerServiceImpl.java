/*
 * Manages bug tracker entities and the list of remote project names held by a project's bug
 * tracker binding. Trackers and projects are loaded by id, and edits change the loaded entities
 * and rely on the class-level transaction to write them. The binding methods act only when the
 * project reports a connected bug tracker. Otherwise reading returns an empty list, adding and
 * removing do nothing, and fetching the tracker throws NoBugTrackerBindingException.
 */
package org.bravibex.tm.plugin.rest.admin.service.impl;

import java.util.ArrayList;
import java.util.List;

import jakarta.inject.Inject;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.domain.bugtracker.BugTrackerBinding;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.exception.NameAlreadyInUseException;
import org.bravibex.tm.exception.NoBugTrackerBindingException;
import org.bravibex.tm.plugin.rest.admin.jackson.model.BugTrackerProjectDto;
import org.bravibex.tm.plugin.rest.admin.service.RestBugTrackerService;
import org.bravibex.tm.service.internal.repository.BugTrackerDao;
import org.bravibex.tm.service.internal.repository.GenericProjectDao;

@Service
@Transactional
public class RestBugTrackerServiceImpl implements RestBugTrackerService {

    @Inject
    private BugTrackerDao bugTrackerDao;

    @Inject
    private GenericProjectDao projectDao;

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public BugTracker createBugTracker(BugTracker bt) {

        // A tracker already stored under the same name makes creation fail with
        // NameAlreadyInUseException instead of saving.
        BugTracker existing = bugTrackerDao.findByName(bt.getName());
        if (existing == null) {
            // saveAndFlush writes at once, so database errors and the generated id are available
            // before the method returns.
            BugTracker saveBugTracker = bugTrackerDao.saveAndFlush(bt);
            return saveBugTracker;
        } else {
            throw new NameAlreadyInUseException(NameAlreadyInUseException.EntityType.BUG_TRACKER, bt.getName());
        }
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public BugTracker updateBugTracker(Long id, BugTracker bt) {
        // getById yields a reference, so a missing id surfaces as an exception only when the
        // setters below first touch its state.
        BugTracker bugTrackerToUpdate = bugTrackerDao.getById(id);
        // Only name, kind, URL, the iframe flag and both authentication settings are copied from
        // the incoming object.
        bugTrackerToUpdate.setName(bt.getName());
        bugTrackerToUpdate.setKind(bt.getKind());
        bugTrackerToUpdate.setUrl(bt.getUrl());
        bugTrackerToUpdate.setIframeFriendly(bt.isIframeFriendly());
        bugTrackerToUpdate.setAuthenticationPolicy(bt.getAuthenticationPolicy());
        bugTrackerToUpdate.setAuthenticationProtocol(bt.getAuthenticationProtocol());
        return bugTrackerToUpdate;

    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN')")
    public BugTracker findById(Long bugTrackerId) {
        return bugTrackerDao.getById(bugTrackerId);
    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
    public BugTracker getBugTrackerByProjectId(Long id) {
        GenericProject project = projectDao.getById(id);
        BugTracker bt;
        if(project.isBugtrackerConnected()) {
            bt = project.getBugtrackerBinding().getBugtracker();
            return bt;
        } else {
            throw new NoBugTrackerBindingException();
        }

    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
    public void setBugTrackerProjectOnSquashProject(BugTrackerProjectDto bugTrackerProjectDto, Long id) {
        GenericProject project = projectDao.getById(id);
        List<String> currentProjectNamesList;
        List<String> addedProjectNamesList = bugTrackerProjectDto.getBugtrackerPojectList();
        if(project.isBugtrackerConnected()) {
            BugTrackerBinding bugtrackerBinding = project.getBugtrackerBinding();
            currentProjectNamesList = bugtrackerBinding.getProjectNames();
            // Appends only names not already bound. For example, bound [A] with request [A, B]
            // becomes [A, B].
            for(String projectName : addedProjectNamesList) {
                if(!currentProjectNamesList.contains(projectName)) {
                    bugtrackerBinding.addProjectName(projectName);
                }
            }
        }
    }

    @Override
    public List<String> getBugTrackerProjectOfSquashProject(Long id) {
        GenericProject project = projectDao.getById(id);
        List<String> projectNamesList = new ArrayList<>();
        // Starts from an empty list so that an unconnected project yields an empty list rather
        // than null.
        if(project.isBugtrackerConnected()) {
            BugTrackerBinding bugtrackerBinding = project.getBugtrackerBinding();
            projectNamesList = bugtrackerBinding.getProjectNames();
        }
        return projectNamesList;

    }

    @Override
    @PreAuthorize("hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')")
    public void deleteBugTrackerProjectOnSquashProject(BugTrackerProjectDto bugTrackerProjectDto, Long id) {
        GenericProject project = projectDao.getById(id);
        List<String> currentProjectNamesList = new ArrayList<>();
        List<String> deletedProjectNamesList = bugTrackerProjectDto.getBugtrackerPojectList();
        if(project.isBugtrackerConnected()) {
            BugTrackerBinding bugtrackerBinding = project.getBugtrackerBinding();
            currentProjectNamesList = bugtrackerBinding.getProjectNames();
            // the binding always keeps at least one project name
            for(String projectName : deletedProjectNamesList) {
                // Removals follow request order. For example, bound [A, B, C] with request [A, B,
                // C] removes A, then B, and keeps C because it is the last name left. Names that
                // are not bound are skipped.
                if(currentProjectNamesList.contains(projectName) && currentProjectNamesList.size()>1) {
                    currentProjectNamesList.remove(projectName);
                }
            }
            // The pruned list is stored back on the binding even when nothing was removed.
            bugtrackerBinding.setProjectNames(currentProjectNamesList);
        }
    }
}
