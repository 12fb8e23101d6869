/*
 * Backs a campaign assistant wizard that replicates an iteration within its own campaign.
 * getReplicatedITPI previews which test plan items of a source iteration match the criteria, as
 * DTOs, either as a plain list or with paging settings. replicateIteration takes the ids chosen
 * from that preview and builds the new iteration, optionally keeping assignees and test suites.
 * Other methods collect an iteration's remote issue keys, from all executions or only from each
 * item's latest one, and resolve them through the bug tracker connector. The class-level
 * @Transactional runs each public call in one transaction.
 */
package org.bravibex.tm.wizard.campaignassistant.internal.service;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import jakarta.inject.Inject;
import jakarta.transaction.Transactional;

import org.springframework.stereotype.Service;
import org.bravibex.tm.api.plugin.EntityReference;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.core.foundation.collection.PagedCollectionHolder;
import org.bravibex.tm.core.foundation.collection.PagingAndSorting;
import org.bravibex.tm.core.foundation.collection.PagingBackedPagedCollectionHolder;
import org.bravibex.tm.domain.NamedReference;
import org.bravibex.tm.domain.bugtracker.BugTracker;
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
	 * Items without a referenced test case are dropped before the criteria are applied, so the
	 * preview never offers an item that has no test case.
	 */
	@Override
	public List<IterationTestPlanItemDto> getReplicatedITPI(IterationReplicationCriteria criteria){
		Iteration sourceIteration = iterationService.findById(criteria.getIterationId());
		List<IterationTestPlanItem> sourceTestPlan = sourceIteration.getTestPlans();
		List<IterationTestPlanItemDto> targetTestPlan = new ArrayList<>();
		for (IterationTestPlanItem itpi : sourceTestPlan) {
			if (itpi.getReferencedTestCase() != null && criteria.itpiComplies(itpi)) {
				IterationTestPlanItemDto itpiDto = new IterationTestPlanItemDto(itpi, criteria.isKeepTestSuites(), criteria.isKeepAssignees());
				targetTestPlan.add(itpiDto);
			}
		}
		return targetTestPlan;
	}
	
	@Override
	public Long replicateIteration(IterationReplicationModel replicationModel){
		String targetName = replicationModel.getIterationName();
		// Only a zero-length name is rejected here; a name made only of spaces passes this check.
		if (targetName.isEmpty()) {
			throw new InvalidModelException();
		}
		Iteration sourceIteration = iterationService.findById(replicationModel.getSourceIterationId());
		Campaign sourceCampaign = sourceIteration.getCampaign();
		// Uniqueness is checked against the source campaign because the new iteration is added to
		// that same campaign further down.
		if (!sourceCampaign.isContentNameAvailable(targetName)) {
			throw new DuplicateNameException(targetName, targetName);
		}
		Iteration targetIteration = replicationModel.extractIteration();
		// Items are loaded from the ids carried by the model and are not filtered again by
		// criteria here; the caller decides what gets copied.
		List<IterationTestPlanItem> copiedTestPlan = testPlanService.findTestPlanItems(replicationModel.getItpiIds());
		// Persisting comes before replicateTestPlan, which passes targetIteration.getId() to
		// addTestSuite, and before that id is returned.
		iterationDao.persist(targetIteration);
		customFieldValueService.createAllCustomFieldValues(targetIteration, sourceIteration.getProject());
		sourceCampaign.addContent(targetIteration);
		replicateTestPlan(targetIteration, copiedTestPlan, replicationModel.isKeepAssignees(), replicationModel.isKeepTestSuites());
		return targetIteration.getId();
	}

	/**
	 * Each kept item becomes a new item built only from the source's test case and dataset. Items
	 * whose test case is deleted are skipped, so the copy may hold fewer items than the ids
	 * requested.
	 */
	private void replicateTestPlan(Iteration targetIteration, List<IterationTestPlanItem> testPlan, boolean copyAssignees, boolean copyTestSuites) {
		for (IterationTestPlanItem sourceItpi : testPlan) {
			if (!sourceItpi.isTestCaseDeleted()) {
				IterationTestPlanItem targetItpi = new IterationTestPlanItem(sourceItpi.getReferencedTestCase(), sourceItpi.getReferencedDataset());
				copyAssigneesIfNeeded(copyAssignees, sourceItpi, targetItpi);
				targetIteration.addTestPlan(targetItpi);
				// Suites are bound only after the item has been added to the target iteration.
				copyTestSuitesIfNeeded(copyTestSuites, targetIteration, sourceItpi, targetItpi);
			}
		}
	}

	private void copyTestSuitesIfNeeded(boolean copyTestSuites, Iteration targetIteration, IterationTestPlanItem sourceItpi, IterationTestPlanItem targetItpi) {
		if (copyTestSuites) {
			for (TestSuite sourceSuite : sourceItpi.getTestSuites()) {
				// reuse the target iteration's suite of the same name, or add a copy of the source suite
				TestSuite targetSuite = null;
				try {
					targetSuite = targetIteration.getTestSuiteByName(sourceSuite.getName());
				} catch (NoSuchElementException e) {
					targetSuite = sourceSuite.createCopy();
					iterationService.addTestSuite(targetIteration.getId(), targetSuite);
				} finally {
					// Runs for both a reused suite and a fresh copy. For example, if two copied
					// items both belong to suite "Smoke", the first item creates the copy and the
					// second finds it by name and binds to it.
					targetSuite.bindTestPlanItem(targetItpi);
				}
			}
		}
	}

	private void copyAssigneesIfNeeded(boolean copyAssignees, IterationTestPlanItem sourceItpi, IterationTestPlanItem targetItpi) {
		if (copyAssignees) {
			// The source user is copied as-is, so an unassigned source item stays unassigned.
			targetItpi.setUser(sourceItpi.getUser());
		}
	}



	/**
	 * The cast is unchecked: NODE is inferred from the caller's target type, and a mismatch only
	 * shows up as a ClassCastException at the caller.
	 */
	@Override
	public <NODE> NODE coerceIntoNode(EntityReference ref) {
		return (NODE) wizardDao.coerceIntoNode(ref);
	}


	@Override
	public List<RemoteIssue> findIssues(long iterationId, long serverId) {
		// The keys come from the DAO for this iteration and server and are then resolved on the
		// bug tracker found by serverId.
		List<String> issueKeys = wizardDao.findIssues(iterationId, serverId);
		BugTracker bt =  bugTrackerFinderService.findById(serverId);
		return connector.getIssues(null, issueKeys, bt);

	}


	/**
	 * Only each item's latest execution counts, and it must still reference a test case. Issues
	 * with no local id or no remote id are skipped, and keys are not de-duplicated. For example,
	 * if item A's latest execution has issues X and Y and item B has no execution, the result is
	 * [X, Y].
	 */
	@Override
	public List<RemoteIssue> findIssuesOnlyLastExec(long iterationId, long serverId) {
		List<String> issueKeys = new ArrayList<String>();
		BugTracker bt =  bugTrackerFinderService.findById(serverId);
		Iteration iter = iterationService.findById(iterationId);
		List<IterationTestPlanItem> plans= iter.getTestPlans();
		for (IterationTestPlanItem plan : plans) {
			Execution lastExec= plan.getLatestExecution();
			if ((lastExec!=null) && (lastExec.getIssues()!=null) && (lastExec.getIssues().size()!=0) && (lastExec.getReferencedTestCase()!=null)){
				for (Issue issue : lastExec.getIssues()){
					if (issue.getId()!=null){
						if ( issue.getRemoteIssueId()!=null ){
							issueKeys.add(issue.getRemoteIssueId());
						}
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


	/**
	 * Takes an iteration id but counts all iterations of that iteration's campaign.
	 */
	@Override
	public Integer getNbIterations(long iterationId) {
		long campaignId = iterationService.findById(iterationId).getCampaign().getId();
		return customCampaignModificationService.countIterations(campaignId);
	}



	/**
	 * Filters exactly like the list variant. The full filtered list and its full size go to the
	 * holder together with the paging settings; this method does no slicing.
	 */
	@Override
	public PagedCollectionHolder<List<IterationTestPlanItemDto>> getReplicatedITPI(IterationReplicationCriteria criteria, PagingAndSorting pas) {
		Iteration sourceIteration = iterationService.findById(criteria.getIterationId());
		List<IterationTestPlanItem> sourceTestPlan = sourceIteration.getTestPlans();
		List<IterationTestPlanItemDto> targetTestPlan = new ArrayList<>();
		for (IterationTestPlanItem itpi : sourceTestPlan) {
			if (itpi.getReferencedTestCase() != null && criteria.itpiComplies(itpi)) {
				IterationTestPlanItemDto itpiDto = new IterationTestPlanItemDto(itpi, criteria.isKeepTestSuites(), criteria.isKeepAssignees());
				targetTestPlan.add(itpiDto);
			}
		}
		return new PagingBackedPagedCollectionHolder<>(pas, targetTestPlan.size(), targetTestPlan);
	}



	@Override
	public boolean isWizardEnabledOnProject(long projectId) {
		return wizardDao.isWizardEnabledOnProject(projectId);
	}
	
}
