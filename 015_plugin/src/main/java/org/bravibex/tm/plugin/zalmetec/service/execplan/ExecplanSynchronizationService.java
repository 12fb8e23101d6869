/*
 * Gives controllers one entry point for execution-plan synchronization: each public method logs
 * and delegates to the dao or to one of five injected sub-services. The three issue lookups (by
 * JQL, by releases, by sprints) fetch issues first and then run them through partitionJiraIssues,
 * so each returned issue carries its sync flags. Lookups run in read-only transactions, while the
 * test plan and iteration methods and the wizard check use the class-level read-write transaction.
 */
package org.bravibex.tm.plugin.zalmetec.service.execplan;

import java.util.List;

import jakarta.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.EntityReference;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.plugin.zalmetec.controller.execplan.IterationFormMetadata;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.BoardSprints;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanIssue;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanSpecification;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanTestCase;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.JqlSearch;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ProjectReleases;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ReleasesSearch;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.SprintSearch;

/**
 * Service accessed from controllers
 */
@Service("squash.tm.plugin.zalmetec.explanSyncService")
@Transactional
public class ExecplanSynchronizationService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExecplanSynchronizationService.class);

	@Inject
	private ExecplanSynchronizationDao dao;

	@Inject
	private ExecplanJqlService jqlService;

	@Inject
	private ExecplanProjectReleaseService releaseService;

	@Inject
	private ExecplanSprintsService sprintService;

	@Inject
	private ExecplanTestCaseService testcaseService;

	@Inject
	private ExecplanTestplanService testplanService;

	/**
	 * Runs in the class-level read-write transaction, which wraps the whole test plan update.
	 */
	public void updateCampaignTestPlan(ExecplanSpecification specification){
		LOGGER.debug("updating campaign test plan");
		testplanService.updateCampaignTestPlan(specification);
	}

	public void updateIterationTestPlan(ExecplanSpecification specification){
		LOGGER.debug("updating iteration test plan");
		testplanService.updateIterationTestPlan(specification);
	}

	public Iteration createIteration(ExecplanSpecification specification){
		LOGGER.debug("creating iteration");
		return testplanService.createIteration(specification);
	}

	/**
	 * Unlike the lookups below, this takes issues already fetched and returns the matching local
	 * test cases rather than the issues.
	 */
	@Transactional(readOnly = true)
	public List<ExecplanTestCase> findCandidateTestCasesForTickets(List<ExecplanIssue> issues) {

		LOGGER.debug("retrieving test cases for issues");
		return testcaseService.findTestCasesForIssues(issues);
	}

	// *********************  crud code *********************

	@Transactional(readOnly = true)
	public List<BugTracker> findAllSyncedJiraServers() {
		LOGGER.debug("retrieving every synchronized jira servers");
		return dao.findAllJiraServers();
	}

	/**
	 * The partition returned by partitionJiraIssues is discarded; the call is kept for its side
	 * effect of resetting and setting the sync flags on each issue, which reach the caller through
	 * the returned list.
	 */
	@Transactional(readOnly = true)
	public List<ExecplanIssue> findIssuesForJQL(JqlSearch jsearch) {
		LOGGER.debug("retrieving issues by jql");
		List<ExecplanIssue> issues = jqlService.findTicketsByJql(jsearch);
		testcaseService.partitionJiraIssues(issues);
		return issues;
	}

	@Transactional(readOnly = true)
	public List<String> findAllSyncedJiraProject(){
		LOGGER.debug("retrieving every synchronized jira projects");
		return dao.findAllSyncedJiraProjects();
	}

	/**
	 * Same as findAllSyncedJiraProject but narrowed to the Jira projects linked with one Squash
	 * project.
	 */
	@Transactional(readOnly = true)
	public List<String> findSyncedJiraProjectForSquashProject(long squashProjectId){
		LOGGER.debug("retrieving the jira projects synchronized with Squash project '{}'", squashProjectId);
		return dao.findAllSyncedJiraProjects(squashProjectId);
	}

	/**
	 * Debug parameters are only built when debug logging is enabled; the search returned is
	 * whatever the release service returns.
	 */
	@Transactional(readOnly = true)
	public ReleasesSearch findReleases(ReleasesSearch vsearch) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("searching for jira project releases : {}", vsearch.logParameters());
		}
		return releaseService.findReleases(vsearch);
	}

	@Transactional(readOnly = true)
	public List<ExecplanIssue> findIssuesForReleases(List<ProjectReleases> releases) {
		LOGGER.debug("retrieving issues by project release");
		List<ExecplanIssue> issues = releaseService.findReleasedTickets(releases);
		testcaseService.partitionJiraIssues(issues);
		return issues;
	}

	@Transactional(readOnly = true)
	public List<String> findAllSyncedBoards() {
		LOGGER.debug("retrieving every synchronized jira board");
		return dao.findAllSyncedBoards();
	}

	@Transactional(readOnly = true)
	public List<String> findSyncedBoardForSquashProject(long squashProjectId) {
		LOGGER.debug("retrieving the jira board synchronized with Squash project '{}'", squashProjectId);
		return dao.findAllSyncedBoards(squashProjectId);
	}

	/**
	 * Returns the same SprintSearch it receives, filled with the sprints found per board.
	 */
	@Transactional(readOnly = true)
	public SprintSearch findSprints(SprintSearch ssearch) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("searching for jira sprints : {}", ssearch.logParameters());
		}
		return sprintService.findSprints(ssearch);
	}

	@Transactional(readOnly = true)
	public List<ExecplanIssue> findIssuesForSprints(List<BoardSprints> boardSprints) {
		LOGGER.debug("retrieving issues by sprints");
		List<ExecplanIssue> issues = sprintService.findTicketsInSprints(boardSprints);
		testcaseService.partitionJiraIssues(issues);
		return issues;
	}


	@Transactional(readOnly = true)
	public IterationFormMetadata findIterationMetadataForCampaign(Long campaignId) {
		LOGGER.debug("retrieving iteration creation metadata");
		return testplanService.getIterationMetadata(campaignId);
	}

	/**
	 * Builds the selected-node model straight from the dao inside a read-only transaction.
	 */
	@Transactional(readOnly = true)
	public SelectedNode createSelectedNode(EntityReference reference) {
		return dao.loadSelectedNode(reference);
	}

	/**
	 * No read-only flag here, so the lookup runs in the class-level read-write transaction.
	 */
	public boolean isWizardEnabledOnProject(long projectId) {
		return dao.isWizardEnabledOnProject(projectId);
	}


}
