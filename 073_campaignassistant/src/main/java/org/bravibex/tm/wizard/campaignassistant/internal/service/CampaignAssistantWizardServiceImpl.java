/*
 * Serves the campaign assistant wizard: it lists a campaign's iterations, filters an iteration's
 * test plan items through the criteria into DTOs, and replicates an iteration into the same
 * campaign with a chosen subset of its items. replicateIteration validates the name, persists the
 * new iteration, attaches it to the source campaign and then copies each selected item, optionally
 * keeping its assignee and its test suites matched by name. The issue lookups gather remote issue
 * keys, either from the wizard DAO or from each item's latest execution, and fetch them through
 * the bug tracker connector. The class is transactional, so each public call runs in one
 * transaction.
 */
package org.bravibex.tm.wizard.campaignassistant.internal.service;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.transaction.Transactional;

import org.springframework.stereotype.Service;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.api.plugin.EntityReference;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.core.foundation.collection.PagedCollectionHolder;
import org.bravibex.tm.core.foundation.collection.PagingAndSorting;
import org.bravibex.tm.core.foundation.collection.PagingBackedPagedCollectionHolder;
import org.bravibex.tm.domain.NamedReference;
import org.bravibex.tm.domain.bugtracker.Issue;
import org.bravibex.tm.domain.campaign.Campaign;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.campaign.IterationTestPlanItem;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.domain.execution.Execution;
import org.bravibex.tm.domain.servers.AuthenticationStatus;
import org.bravibex.tm.exception.DuplicateNameException;
import org.bravibex.tm.service.bugtracker.BugTrackerFinderService;
import org.bravibex.tm.service.bugtracker.BugTrackersLocalService;
import org.bravibex.tm.service.campaign.CustomCampaignModificationService;
import org.bravibex.tm.service.campaign.IterationModificationService;
import org.bravibex.tm.service.campaign.IterationTestPlanManagerService;
import org.bravibex.tm.service.internal.customfield.PrivateCustomFieldValueService;
import org.bravibex.tm.service.internal.repository.IterationDao;
import org.bravibex.tm.wizard.campaignassistant.internal.exception.InvalidModelException;
import org.bravibex.tm.wizard.campaignassistant.internal.repository.WizardDao;
import org.bravibex.tm.wizard.campaignassistant.internal.service.dto.IterationReplicationCriteria;
import org.bravibex.tm.wizard.campaignassistant.internal.service.dto.IterationReplicationModel;
import org.bravibex.tm.wizard.campaignassistant.internal.service.dto.IterationTestPlanItemDto;

@Service
@Transactional
public class CampaignAssistantWizardServiceImpl implements CampaignAssistantWizardService {

	@Inject
	private WizardDao wizardDao;

	@Inject
	private IterationModificationService iterationService;

	@Inject
	private IterationTestPlanManagerService testPlanService;

	@Inject
	private CustomCampaignModificationService customCampaignModificationService;

	@Inject
	private IterationDao iterationDao;

	/**
	 * Bug tracker connector, used both to fetch remote issues by key and to check a project's bug
	 * tracker authentication status.
	 */
	@Inject
	private BugTrackersLocalService connector;

	@Inject
	private BugTrackerFinderService bugTrackerFinderService;

	@Inject
	private PrivateCustomFieldValueService customFieldValueService;

	@Override
	public List<NamedReference> getIterationsByCampaignId(long campaignId){
		return wizardDao.getIterationsByCampaignId(campaignId);
	}

	/**
	 * Builds the whole filtered list in memory and lets the holder page it; the total passed is
	 * the size after filtering, so paging counts only matching items. Items whose referenced test
	 * case is null are dropped before the criteria ever see them.
	 */
	@Override
	public PagedCollectionHolder<List<IterationTestPlanItemDto>> getReplicatedITPI(IterationReplicationCriteria criteria,
																				  PagingAndSorting pas) {
		Iteration sourceIteration = iterationService.findById(criteria.getIterationId());
		List<IterationTestPlanItem> sourceTestPlan = sourceIteration.getTestPlans();
		List<IterationTestPlanItemDto> targetTestPlan = new ArrayList<>();

		//Keep only the ITPIs referencing a test case and matching the criteria, as DTOs
		for (IterationTestPlanItem itpi : sourceTestPlan) {
			if (itpi.getReferencedTestCase() != null) {
				if (criteria.itpiComplies(itpi)) {
					IterationTestPlanItemDto itpiDto = new IterationTestPlanItemDto(itpi, criteria.isKeepTestSuites(), criteria.isKeepAssignees());
					targetTestPlan.add(itpiDto);
				}
			}
		}
		return new PagingBackedPagedCollectionHolder<>(pas, targetTestPlan.size(), targetTestPlan);
	}

	/**
	 * Same filtering as the paged variant, without paging; each DTO carries the criteria's
	 * keep-suites and keep-assignees flags.
	 */
	@Override
	public List<IterationTestPlanItemDto> getReplicatedITPI(IterationReplicationCriteria criteria) {
		Iteration sourceIteration = iterationService.findById(criteria.getIterationId());
		List<IterationTestPlanItem> sourceTestPlan = sourceIteration.getTestPlans();
		List<IterationTestPlanItemDto> targetTestPlan = new ArrayList<>();
		//Keep only the ITPIs referencing a test case and matching the criteria, as DTOs
		for (IterationTestPlanItem itpi : sourceTestPlan) {
			if (itpi.getReferencedTestCase() != null) {
				if (criteria.itpiComplies(itpi)) {
					IterationTestPlanItemDto itpiDto = new IterationTestPlanItemDto(itpi, criteria.isKeepTestSuites(), criteria.isKeepAssignees());
					targetTestPlan.add(itpiDto);
				}
			}
		}
		return targetTestPlan;
	}

	@Override
	public Long replicateIteration(IterationReplicationModel replicationModel){
		//Check if name is valid (must not be empty)
		String targetName = replicationModel.getIterationName();
		// Only an empty name is rejected here; a name made only of spaces passes this check.
		if (targetName.isEmpty()) {
			throw new InvalidModelException();
		}
		//Retrieve the source Iteration
		Iteration sourceIteration = iterationService.findById(replicationModel.getSourceIterationId());
		// The replica goes into the source iteration's campaign, so that campaign is where name
		// uniqueness is checked.
		Campaign sourceCampaign = sourceIteration.getCampaign();
		//Check for name uniqueness in parent campaign.
		if (!sourceCampaign.isContentNameAvailable(targetName)) {
			throw new DuplicateNameException(targetName, targetName);
		}
		//Extract the target iteration
		Iteration targetIteration = replicationModel.extractIteration();
		//Retrieve CopiedTestPlan
		List<IterationTestPlanItem> copiedTestPlan = testPlanService.findTestPlanItems(replicationModel.getItpiIds());
		//Persist the target iteration and create its custom field values:
			iterationDao.persist(targetIteration);
			// Custom field values are created for the source iteration's project; the iteration
			// was persisted first, which also gives it the id later used when adding test suites
			// and returned to the caller.
			customFieldValueService.createAllCustomFieldValues(targetIteration, sourceIteration.getProject());
		//Bind the target iteration to the source campaign:
			sourceCampaign.addIteration(targetIteration);
		//Replicate the test plans.
		replicateTestPlan(
			targetIteration,
			copiedTestPlan,
			replicationModel.isKeepAssignees(),
			replicationModel.isKeepTestSuites()
		);
		return targetIteration.getId();
	}

	/**
	 * Creates one new item per selected source item, referencing the same test case and dataset;
	 * items whose test case is deleted are skipped. Example: three selected items, one with a
	 * deleted test case, give the new iteration two items.
	 */
	private void replicateTestPlan(Iteration targetIteration,
		List<IterationTestPlanItem> testPlan, boolean copyAssignees, boolean copyTestSuites) {
		for (IterationTestPlanItem sourceItpi : testPlan) {
			if (!sourceItpi.isTestCaseDeleted()) {
				IterationTestPlanItem targetItpi = new IterationTestPlanItem(
					sourceItpi.getReferencedTestCase(),
					sourceItpi.getReferencedDataset()
				);
				copyAssigneesIfNeeded(copyAssignees, sourceItpi, targetItpi);
				// The item joins the target iteration before its suites are bound, so it already
				// belongs to that iteration when bindTestPlanItem runs.
				targetIteration.addTestPlan(targetItpi);
				copyTestSuitesIfNeeded(copyTestSuites, targetIteration, sourceItpi, targetItpi);
			}
		}
	}

	/**
	 * Suites are matched by name within the target iteration: the first item referring to a suite
	 * name creates a copy of that suite and adds it to the iteration, and later items with the
	 * same name reuse it, because getTestSuiteByName then finds it instead of throwing
	 * NoSuchElementException.
	 */
	private void copyTestSuitesIfNeeded(boolean copyTestSuites, Iteration targetIteration,
		IterationTestPlanItem sourceItpi, IterationTestPlanItem targetItpi) {
		if (copyTestSuites) {
			for (TestSuite sourceSuite : sourceItpi.getTestSuites()) {
				TestSuite targetSuite = null;
				try {
					targetSuite = targetIteration.getTestSuiteByName(sourceSuite.getName());
				} catch (NoSuchElementException e) {
					targetSuite = sourceSuite.createCopy();
					iterationService.addTestSuite(targetIteration.getId(), targetSuite);
				} finally {
					// Runs on both paths, so the item is bound whether the suite was found or just
					// created.
					targetSuite.bindTestPlanItem(targetItpi);
				}
			}
		}
	}

	private void copyAssigneesIfNeeded(boolean copyAssignees, IterationTestPlanItem sourceItpi,
		IterationTestPlanItem targetItpi) {
		if (copyAssignees) {
			// Only the reference to the source item's user is set on the new item.
			targetItpi.setUser(sourceItpi.getUser());
		}
	}

	@Override
	public <NODE> NODE coerceIntoNode(EntityReference ref) {
		return wizardDao.coerceIntoNode(ref);
	}

	@Override
	public List<RemoteIssue> findIssues(long iterationId, long serverId){
		// The DAO gives the stored remote keys for this iteration and server; the connector then
		// fetches them from that server's bug tracker, with null as its first argument.
		List<String> issueKeys = wizardDao.findIssues(iterationId, serverId);
		BugTracker bt = bugTrackerFinderService.findById(serverId);
		return connector.getIssues(null, issueKeys, bt);
	}

	@Override
	public List<RemoteIssue> findIssuesOnlyLastExec(long iterationId, long serverId) {
		List<String> issueKeys = new ArrayList<>();
		BugTracker bt = bugTrackerFinderService.findById(serverId);
		Iteration iter = iterationService.findById(iterationId);
		List<IterationTestPlanItem> plans = iter.getTestPlans();
		// Collects keys only from each item's latest execution, and only when that execution has
		// at least one issue and still references a test case; issues lacking a local id or a
		// remote id are skipped. A key met on several items is added once per occurrence.
		for (IterationTestPlanItem plan: plans) {
			Execution lastExec = plan.getLatestExecution();
			if (lastExec != null && lastExec.getIssues() != null && lastExec.getIssues().size() != 0 && lastExec.getReferencedTestCase() != null) {
				for (Issue issue : lastExec.getIssues()) {
					if (issue.getId() != null && issue.getRemoteIssueId() != null) {
						issueKeys.add(issue.getRemoteIssueId());
					}
				}
			}
		}


		return connector.getIssues(null, issueKeys, bt);
	}

	@Override
	public List<Long> findItpisByRemoteIssues(long iterationId, List<String> remoteIds) {
		return wizardDao.findItpisByRemoteIssues(iterationId, remoteIds);
	}

	@Override
	public AuthenticationStatus checkBugtrackerStatus(long projectId) {
		return connector.checkAuthenticationStatus(projectId);
	}

	@Override
	public Integer getNbIterations(long iterationId) {
		// The campaign is reached through the given iteration, so the count covers every iteration
		// of that campaign, the given one included.
		long campaignId = iterationService.findById(iterationId).getCampaign().getId();
		return customCampaignModificationService.countIterations(campaignId);
	}


	@Override
	public boolean isWizardEnabledOnProject(long projectId) {
		return wizardDao.isWizardEnabledOnProject(projectId);
	}
}
