/*
 * Serves the execution-plan wizard. It loads the campaign or iteration node picked as target,
 * lists GitLab servers and the perimeters already synchronised for a project, and fetches GitLab
 * issues from a project or group perimeter, turning them into execplan issue records. It then
 * finds candidate test cases and hands the chosen plan to ExecPlanTestplanService, which updates a
 * campaign, updates an iteration or creates one. Issue and perimeter reads first require that the
 * caller can read some project bound to the given server, checked through the DAO; campaign and
 * iteration reads are guarded by method-level permission expressions. The class is transactional
 * as a whole, with read-only transactions on the lookups.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.execplan;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.EntityReference;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabPerimeterInfoDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.execPlan.IssueRequestModel;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.execPlan.IterationFormMetadata;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.DummyGitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.ExecPlanSpecification;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSelectType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.GitLabRemoteSynchronisation;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.PerimeterType;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.execplan.ExecplanGitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.execplan.ExecplanTestCase;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClientProvider;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.IssueFetchResult;
import org.bravibex.tm.plugin.xsquash4gitlab.service.GitLabPerimeterService;
import org.bravibex.tm.service.internal.repository.RemoteSynchronisationDao;

/** facade that gathers information and does the publishing part of the execplan workflow */
@Service("squash.tm.plugin.xsquash4gitlab.explanSyncService")
@Transactional
public class ExecPlanSynchronizationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExecPlanSynchronizationService.class);

	@Inject
	private ExecPlanSynchronizationDao execPlanSynchronizationDao;

    @Inject
    private RemoteSynchronisationDao remoteSynchronisationDao;

    @Inject
    private ExecPlanTestplanService execPlanTestplanService;

    @Inject
    private GitLabClientProvider gitLabClientProvider;
    
    @Inject
    private GitLabPerimeterService gitLabPerimeterService;

	/**
	 * Used twice: to classify the fetched issues and to look up test cases for the issues the user
	 * keeps.
	 */
	@Inject
	private ExecplanTestCaseService testcaseService;

	/**
	 * Same type as execPlanTestplanService above; that field serves only the iteration metadata
	 * lookup, while this one drives the three write operations.
	 */
	@Inject
	private ExecPlanTestplanService testplanService;

	/**
	 * Wraps the id in a CAMPAIGN entity reference for the DAO; the caller needs READ on that
	 * campaign or the admin role.
	 */
	@Transactional(readOnly=true)
	@PreAuthorize("hasPermission(#campaignId, 'org.bravibex.tm.domain.campaign.Campaign' , 'READ') or hasRole('ROLE_ADMIN')")
	public SelectedNode createSelectedNodeForCampaign(long campaignId) {
		return execPlanSynchronizationDao.loadSelectedNode(new EntityReference(EntityType.CAMPAIGN, campaignId));
	}

	/**
	 * Same lookup as for campaigns, with an ITERATION reference and READ required on the
	 * iteration.
	 */
	@Transactional(readOnly=true)
	@PreAuthorize("hasPermission(#iterationId, 'org.bravibex.tm.domain.campaign.Iteration' , 'READ') or hasRole('ROLE_ADMIN')")
	public SelectedNode createSelectedNodeForIteration(long iterationId) {
		return execPlanSynchronizationDao.loadSelectedNode(new EntityReference(EntityType.ITERATION, iterationId));
	}

	public boolean isWizardEnabledOnProject(long projectId) {
		return execPlanSynchronizationDao.isWizardEnabledOnProject(projectId);
	}
	
	
	

	@Transactional(readOnly=true)
	public List<BugTracker> findAllSyncedGitLabServers(){
		LOGGER.debug("retrieving every synchronized GitLab servers");
		return execPlanSynchronizationDao.findAllGitLabServers();
	}



	/**
	 * The campaign id is used both by the permission check and to find sibling iteration names and
	 * iteration custom fields.
	 */
	@Transactional(readOnly=true)
	@PreAuthorize("hasPermission(#campaignId, 'org.bravibex.tm.domain.campaign.Campaign' , 'READ') or hasRole('ROLE_ADMIN')")
	public IterationFormMetadata findIterationMetadataForCampaign(Long campaignId) {
		LOGGER.debug("retrieving iteration creation metadata");
		return execPlanTestplanService.getIterationMetadata(campaignId);
	}

	/**
	 * Reads every remote synchronisation of the project with this plugin's kind, wraps each in a
	 * GitLabRemoteSynchronisation and collects their perimeter strings. The set drops duplicates,
	 * so two synchronisations on the same perimeter yield one entry; a project with none gives an
	 * empty set.
	 */
	public Set<String> getExistingPerimetersByProjectId(Long projectId) {

        List<RemoteSynchronisation> remoteSynchronisations = remoteSynchronisationDao.findByProjectIdAndKind(projectId, "squash.tm.plugin.xsquash4gitlab");

        List<GitLabRemoteSynchronisation> gitLabRemoteSynchronisations = new ArrayList<>();

        remoteSynchronisations.forEach(remoteSync -> {
            GitLabRemoteSynchronisation gitLabSync = new GitLabRemoteSynchronisation(remoteSync);
            gitLabRemoteSynchronisations.add(gitLabSync);
        });

        Set<String> perimeters = new HashSet<>();
        gitLabRemoteSynchronisations.forEach(gitLabRemoteSynchronisation -> perimeters.add(gitLabRemoteSynchronisation.getPerimeter()));

        return perimeters;
    }

    /**
     * Throws AccessDeniedException before any GitLab call if no readable project is bound to the
     * server.
     */
    @Transactional(readOnly = true)
    public GitLabPerimeterInfoDto getPerimeterInfo(Long serverId, String perimeter){
        checkReadPermissionOnServerBoundProject(serverId);
        return gitLabPerimeterService.fetchPerimeterReferentialData(serverId, perimeter);
    }

    /**
     * Checks access, asks the server's client which kind of perimeter the path names, then fetches
     * through the project or group endpoints. Any type other than PROJECT, including null, is
     * treated as a group.
     */
    public List<ExecplanGitLabIssue> getGitLabIssuesInPerimeter(IssueRequestModel requestModel){

			checkReadPermissionOnServerBoundProject(requestModel.getServerId());

			GitLabClient client = gitLabClientProvider.getGitLabClient(requestModel.getServerId());
    		PerimeterType perimeterType = gitLabPerimeterService.getPerimeterType(client, requestModel.getPerimeter());

    		IssueFetchResult fetchResult;

    		// The client fetch methods take a synchronisation object; this one is built from the
    		// request alone rather than loaded through the DAO.
    		DummyGitLabRemoteSynchronisation dummySynchronisation = new DummyGitLabRemoteSynchronisation(requestModel);

    		if(PerimeterType.PROJECT.equals(perimeterType)){
    			fetchResult = getGitLabIssuesInProject(dummySynchronisation, client, requestModel);
			}
    		else { // This is a group
    			fetchResult = getGitLabIssuesInGroup(dummySynchronisation, client, requestModel);
			}

    		return convertToGitLabIssueDto(fetchResult);
	}

	/**
	 * Shared guard for the server-scoped reads; the exception message carries the server id.
	 */
	private void checkReadPermissionOnServerBoundProject(Long serverId) {
		if(!execPlanSynchronizationDao.hasReadableProjectBoundToServer(serverId)){
			throw new AccessDeniedException("Not allowed to read GitLab issues for server " + serverId);
		}
	}

	/**
	 * BOARD selection fetches board issues, with the false flag passed as is. Any other value,
	 * including a null select type, fetches all project issues, since equals with a null argument
	 * is false.
	 */
	private IssueFetchResult getGitLabIssuesInProject(DummyGitLabRemoteSynchronisation synchronisation, GitLabClient client, IssueRequestModel requestModel){

		boolean selectByBoard = GitLabRemoteSelectType.BOARD.name().equals(requestModel.getRemoteSelectType());
		return selectByBoard ? client.getProjectClient().getBoardIssues(synchronisation, false) : client.getProjectClient().getProjectIssues(synchronisation);
	}

	/**
	 * Same selection rule as for projects, against the group client.
	 */
	private IssueFetchResult getGitLabIssuesInGroup(DummyGitLabRemoteSynchronisation synchronisation, GitLabClient client, IssueRequestModel requestModel){

		boolean selectByBoard = GitLabRemoteSelectType.BOARD.name().equals(requestModel.getRemoteSelectType());
		return selectByBoard ? client.getGroupClient().getBoardIssues(synchronisation, false) : client.getGroupClient().getIssues(synchronisation);
	}

	/**
	 * Maps each fetched issue to an ExecplanGitLabIssue keeping the GitLab id, a path#iid
	 * reference, the URL, title, labels and assignees. It then lets the test case service classify
	 * the list and returns that same list, so any changes the call makes to the records reach the
	 * caller. An empty fetch gives an empty list.
	 */
	private List<ExecplanGitLabIssue> convertToGitLabIssueDto(IssueFetchResult fetchResult){
    		List<ExecplanGitLabIssue> execplanGitLabIssues = new ArrayList<>();
    		fetchResult.gitLabIssues.forEach(gitLabIssue -> {
    			ExecplanGitLabIssue dto = new ExecplanGitLabIssue(gitLabIssue.getId(),
					formatReference(gitLabIssue), gitLabIssue.getWebUrl(), gitLabIssue.getTitle(), gitLabIssue.getLabels(), gitLabIssue.getAssignees());
    			execplanGitLabIssues.add(dto);
			});

    		testcaseService.partitionGitLabIssues(execplanGitLabIssues);

    		return execplanGitLabIssues;
	}

	/**
	 * Example: project path team/app and iid 42 give team/app#42, unlike the global id stored in
	 * the first field.
	 */
	private String formatReference(GitLabIssue gitLabIssue) {
		return "%s#%s".formatted(gitLabIssue.getProjectPath(),gitLabIssue.getIid());
	}

	@Transactional(readOnly=true)
	public List<ExecplanTestCase> findCandidateTestCasesForIssues(List<ExecplanGitLabIssue> issues){
		LOGGER.debug("retrieving test cases for issues");
		return testcaseService.findTestCasesForIssues(issues);
	}


	/**
	 * The three write operations pass the specification unchanged; ExecPlanTestplanService throws
	 * if its action does not match the operation.
	 */
	public void updateCampaignTestPlan( ExecPlanSpecification specification){
		testplanService.updateCampaignTestPlan(specification);
	}

	public void updateIterationTestPlan( ExecPlanSpecification specification){
		testplanService.updateIterationTestPlan(specification);
	}

	public Iteration createIteration( ExecPlanSpecification specification){
		return testplanService.createIteration(specification);
	}
}
