/*
 * Applies an execution plan to the test management model. It adds test cases to a campaign or
 * iteration test plan, or creates an iteration in a campaign and fills its test plan, and it
 * gathers the data shown on the iteration creation form. Each write method first checks that the
 * specification's action matches the operation and throws otherwise, so callers must dispatch on
 * the action. Plan updates skip test cases already planned in the target, found through
 * ExecPlanSynchronizationDao, while creation adds every listed test case to the new iteration.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.execplan;

import jakarta.inject.Inject;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.RawValue;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.execPlan.IterationFormMetadata;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.ExecPlanSpecification;
import org.bravibex.tm.service.campaign.CampaignLibraryNavigationService;
import org.bravibex.tm.service.campaign.CampaignTestPlanManagerService;
import org.bravibex.tm.service.campaign.IterationModificationService;
import org.bravibex.tm.service.campaign.IterationTestPlanManagerService;
import org.bravibex.tm.service.internal.dto.CustomFieldJsonConverter;
import org.bravibex.tm.service.internal.dto.CustomFieldModel;

/** service that knows how to update campaigns and iterations. Part of @ExecPlanSynchronizationService */
@Service("squash.tm.plugin.xsquash4gitlab.explanTestplanService")
@Transactional
class ExecPlanTestplanService {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExecPlanTestplanService.class);

	@Inject
	private ExecPlanSynchronizationDao execPlanSynchronizationDao;

	@Inject
	private CampaignLibraryNavigationService cpgService;

	@Inject
	private CampaignTestPlanManagerService cpgTestPlanService;

	@Inject
	private IterationTestPlanManagerService itTestPlanService;

	@Inject
	private CustomFieldJsonConverter jsonCufConverter;

	@Inject
	private IterationModificationService iterationModificationService;

	/**
	 * Only adds test cases: ids already planned in the campaign are removed first, and nothing
	 * already planned is taken out. Example: specification ids [1, 2, 3] with 2 already planned
	 * lead to adding [1, 3].
	 */
	public void updateCampaignTestPlan( ExecPlanSpecification specification){
		if (specification.getAction() != ExecPlanSpecification.Action.UPDATE_CPG){
			// A mismatched action raises a plain RuntimeException here, while createIteration
			// raises IllegalArgumentException.
			throw new RuntimeException("programming error : called service 'updateCampaignTestPlan' but the test plan specification indicates the desired operation is "+specification.getAction());
		}
		Long cpgId = specification.getTarget().getId();
		List<Long> newTcIds = specification.getTestCaseIds();

		LOGGER.debug("updating test plan for campaign {}", cpgId);
		LOGGER.trace("test plan will contain test cases : {}", newTcIds);

		Collection<Long> alreadyPlanned = execPlanSynchronizationDao.findTestCasesAlreadyPlannedInCampaign(cpgId);
		LOGGER.trace("discarding test cases that are already planned : {}", alreadyPlanned);
		// removeAll edits the list obtained from the specification rather than a copy made here,
		// and drops every occurrence of a planned id.
		newTcIds.removeAll(alreadyPlanned);

		LOGGER.trace("planning test cases : {}", newTcIds);
		this.cpgTestPlanService.addTestCasesToCampaignTestPlan(newTcIds, cpgId);
		LOGGER.trace("done");

	}

	/**
	 * Same flow as the campaign update, against the iteration test plan and the test cases already
	 * planned in that iteration.
	 */
	void updateIterationTestPlan( ExecPlanSpecification specification){
		if (specification.getAction() != ExecPlanSpecification.Action.UPDATE_IT){
			throw new RuntimeException("programming error : called service 'updateIterationTestPlan' but the test plan specification indicates the desired operation is "+specification.getAction());
		}
		Long iterId = specification.getTarget().getId();
		List<Long> newTcIds = specification.getTestCaseIds();

		LOGGER.debug("updating test plan for iteration {}", iterId);
		LOGGER.trace("test plan will contain test cases : {}", newTcIds);

		Collection<Long> alreadyPlanned = execPlanSynchronizationDao.findTestCasesAlreadyPlannedInIteration(iterId);
		LOGGER.trace("discarding test cases that are already planned : {}", alreadyPlanned);
		newTcIds.removeAll(alreadyPlanned);

		LOGGER.trace("planning test cases : {}", newTcIds);
		this.itTestPlanService.addTestCasesToIteration(newTcIds, iterId);
		LOGGER.trace("done");
	}


	/**
	 * Creates first, then plans. The test plan call reads iteration.getId() from the same instance
	 * after addIterationToCampaign has run on it. No filtering of already planned cases is done
	 * here.
	 */
	Iteration createIteration( ExecPlanSpecification specification ) {
		if (specification.getAction() != ExecPlanSpecification.Action.CREATE_IT){
			throw new IllegalArgumentException("programming error : called service 'createIteration' but the test plan specification indicates the desired operation is "+specification.getAction());
		}

		LOGGER.debug("creating iteration {} into campaign {}", specification.getIteration().getName(), specification.getTarget().getId()) ;
		LOGGER.trace("test plan will contain test cases : {}", specification.getTestCaseIds());


		Iteration iteration = specification.getIteration().getIteration();
		Map<Long, RawValue> customFields = specification.getIteration().getCufs();

		// The false argument is passed as is; the custom field raw values are keyed by Long id.
		this.iterationModificationService.addIterationToCampaign(iteration, specification.getTarget().getId(), false, customFields);
		LOGGER.trace("iteration created");

		this.itTestPlanService.addTestCasesToIteration(specification.getTestCaseIds(), iteration.getId());
		LOGGER.trace("test plan complete, task done");

		return iteration;

	}

	/**
	 * Collects the names of existing iterations in the campaign and the custom fields found for
	 * its iterations, the latter converted to JSON models, and returns both for the creation form.
	 */
	IterationFormMetadata getIterationMetadata(Long campaignId){
		LOGGER.debug("looking for required metadata in order to create an iteration for campaign {}", campaignId);
		List<String> siblingNames = execPlanSynchronizationDao.findIterationNamesForCampaign(campaignId);
		LOGGER.trace("sibling iteration names : {}", siblingNames);

		List<CustomField> cufs = execPlanSynchronizationDao.findIterationCutomfieldsForCampaign(campaignId) ;
		// The guard skips building the list of custom field codes when trace logging is off.
		if (LOGGER.isTraceEnabled()){
			LOGGER.trace("found custom fields : {}" , cufs.stream().map(c -> c.getCode()).collect(Collectors.toList()) );
		}
		List<CustomFieldModel<?>> jsonCufs = cufs.stream().map(cf -> jsonCufConverter.toJson(cf)).collect(Collectors.toList());

		return new IterationFormMetadata(siblingNames, jsonCufs);
	}


}
