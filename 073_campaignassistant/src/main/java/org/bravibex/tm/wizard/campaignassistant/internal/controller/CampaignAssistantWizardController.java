/*
 * Builds the option data for a campaign assistant wizard from one GET request that names exactly
 * one campaign or one iteration. The selection is turned into an entity reference, and that
 * entity's project drives the activation check, the execution statuses, the users and the bug
 * tracker details. The iterations offered are those of the owning campaign, each paired with its
 * test suites. Nature, type and category lists come from the projects of the test cases, and of
 * the requirements those test cases cover, in the test plan. The checks run before any model data
 * is gathered: a bad selection, a disabled wizard or a campaign with no iterations ends the
 * request with an exception.
 */
package org.bravibex.tm.wizard.campaignassistant.internal.controller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.tm.api.plugin.EntityReference;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.NamedReference;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.campaign.IterationTestPlanItem;
import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.domain.infolist.InfoListItem;
import org.bravibex.tm.domain.library.GenericLibraryNode;
import org.bravibex.tm.domain.library.TreeNode;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.requirement.RequirementCriticality;
import org.bravibex.tm.domain.requirement.RequirementStatus;
import org.bravibex.tm.domain.requirement.RequirementVersion;
import org.bravibex.tm.domain.servers.AuthenticationPolicy;
import org.bravibex.tm.domain.servers.AuthenticationStatus;
import org.bravibex.tm.domain.testcase.RequirementVersionCoverage;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.domain.testcase.TestCaseExecutionMode;
import org.bravibex.tm.domain.testcase.TestCaseImportance;
import org.bravibex.tm.domain.testcase.TestCaseStatus;
import org.bravibex.tm.internal.service.UserAccessService;
import org.bravibex.tm.service.campaign.CampaignModificationService;
import org.bravibex.tm.service.campaign.IterationModificationService;
import org.bravibex.tm.service.internal.display.dto.BugTrackerDto;
import org.bravibex.tm.service.project.CustomGenericProjectManager;
import org.bravibex.tm.service.project.GenericProjectFinder;
import org.bravibex.tm.service.servers.CredentialsProvider;
import org.bravibex.tm.web.i18n.InternationalizationHelper;
import org.bravibex.tm.wizard.campaignassistant.internal.exception.MultipleSelectionException;
import org.bravibex.tm.wizard.campaignassistant.internal.exception.NoAvailableIterationException;
import org.bravibex.tm.wizard.campaignassistant.internal.exception.NoSelectionException;
import org.bravibex.tm.wizard.campaignassistant.internal.exception.PluginNotEnabledException;
import org.bravibex.tm.wizard.campaignassistant.internal.model.NamedReferenceList;
import org.bravibex.tm.wizard.campaignassistant.internal.model.WizardModel;
import org.bravibex.tm.wizard.campaignassistant.internal.service.CampaignAssistantWizardService;

/**
 * Every field is final and set once in the constructor, so the controller keeps no per-request
 * state, and each call to startWizard builds and returns its own WizardModel.
 */
@Controller
@RequestMapping("backend/plugin/campaign-assistant")
public class CampaignAssistantWizardController {

	/**
	 * Turns i18n keys and info list labels into text for the request locale; each call passes a
	 * fallback string, which is used when the key has no translation.
	 */
	private final InternationalizationHelper messageSource;
	private final GenericProjectFinder projectFinder;
	private final CustomGenericProjectManager projectManager;
	private final UserAccessService userAccessService;
	private final CampaignAssistantWizardService wizardService;
	private final IterationModificationService iterationModificationService;
	private final CampaignModificationService campaignModificationService;
	private final CredentialsProvider credentialsProvider;

	public CampaignAssistantWizardController(InternationalizationHelper messageSource,
											 GenericProjectFinder projectFinder,
											 CustomGenericProjectManager projectManager,
											 UserAccessService userAccessService,
											 CampaignAssistantWizardService wizardService,
											 IterationModificationService iterationModificationService,
											 CampaignModificationService campaignModificationService,
											 CredentialsProvider credentialsProvider) {
		this.messageSource = messageSource;
		this.projectFinder = projectFinder;
		this.projectManager = projectManager;
		this.userAccessService = userAccessService;
		this.wizardService = wizardService;
		this.iterationModificationService = iterationModificationService;
		this.campaignModificationService = campaignModificationService;
		this.credentialsProvider = credentialsProvider;
	}

	/**
	 * Both request parameters are optional, but together they must hold exactly one id, or
	 * coerceSelectedNode throws before any lookup is done.
	 */
	@GetMapping
	@ResponseBody
	public WizardModel startWizard(@RequestParam(value = "campaigns", required = false) List<Long> campaignsIds,
								   @RequestParam(value = "iterations", required = false) List<Long> iterationsIds,
								   Locale locale
	) {
		WizardModel model = new WizardModel();

		// Everything below depends on a single reference, so the selection is validated first.
		EntityReference selectedNode = coerceSelectedNode(campaignsIds, iterationsIds);

		// This project is the selected entity's own project; it is not the project of the test
		// cases or requirements used further down.
		long projectId = getEntityRefProjectId(selectedNode);

		// check that the feature is activated on the project
		checkPluginActivationOnProject(projectId);

		// check available iterations
		List<NamedReference> availableIterations = getAvailableIterations(selectedNode);
		// A model is never returned without at least one iteration to choose from.
		if (availableIterations.isEmpty()) {
			throw new NoAvailableIterationException();
		}

		// now fill the model
		model.setAvailableIterations(availableIterations);
		// The map key is each iteration id; Collectors.toMap would throw IllegalStateException if
		// the same id appeared twice in the list.
		model.setTestSuitesByIteration(getTestSuitesByIterations(availableIterations));
		model.setSelectedNodeId(selectedNode.getId());
		// The enum constant name is sent as is, so the value is "CAMPAIGN" or "ITERATION".
		model.setSelectedNodeType(selectedNode.getType().name());

		// all-project available data
		model.setExecutionStatuses(getAvailableExecutionStatuses(projectId, locale));
		model.setExecutionModes(getAvailableExecutionModes(locale));
		model.setExecutionUsers(getAvailableExecutionUsers(projectId));
		model.setRequirementCriticalities(getRequirementCriticalities(locale));
		model.setRequirementStatuses(getRequirementStatuses(locale));

		// These three lists come from the projects reached through the test plan, which may differ
		// from the selected node's project.
		model.setRequirementCategories(getRequirementCategories(locale, selectedNode));
		model.setTestCaseStatuses(getTestCaseStatuses(locale));
		model.setTestCaseImportances(getTestCaseImportances(locale));
		model.setTestCaseNatures(getTestCaseNatures(locale, selectedNode));
		model.setTestCaseTypes(getTestCaseTypes(locale, selectedNode));

		// extract bugtracker info if any
		appendBugtrackerInfo(model, projectId);

		return model;
	}

	/**
	 * One service call is made per iteration, so three available iterations mean three test suite
	 * lookups.
	 */
	private Map<Long, List<NamedReference>> getTestSuitesByIterations(List<NamedReference> availableIterations) {
		return availableIterations.stream()
			.collect(Collectors.toMap(NamedReference::getId, ref -> iterationModificationService.findAllTestSuitesAsNamedReferences(ref.getId())));
	}

	private void appendBugtrackerInfo(WizardModel model, long projectId) {
		Project currentProject = (Project) projectFinder.findById(projectId);
		// Bug tracker and server status are set only when the project is bound and the tracker is
		// non-null; otherwise those model fields stay unset.
		if (currentProject.isBoundToBugtracker()) {
			BugTracker bt = currentProject.getBugTracker();
			if (bt != null) {
				model.setBugTracker(BugTrackerDto.from(bt));
				model.setServerStatus(checkAuthenticationStatus(bt));
			}
		}
	}

	/**
	 * Under the USER policy, the credentials checked are those available through hasCredentials;
	 * any other policy falls back to the application-level credentials. Either way, the result is
	 * mapped to AUTHENTICATED or NON_AUTHENTICATED.
	 */
	private AuthenticationStatus checkAuthenticationStatus(BugTracker bt) {
		boolean hasCreds;
		if (bt.getAuthenticationPolicy() == AuthenticationPolicy.USER) {
			hasCreds = credentialsProvider.hasCredentials(bt);
		} else {
			hasCreds = credentialsProvider.hasAppLevelCredentials(bt);
		}

		return hasCreds ? AuthenticationStatus.AUTHENTICATED : AuthenticationStatus.NON_AUTHENTICATED;
	}

	private List<NamedReference> getAvailableExecutionUsers(long projectId) {
		// The service takes a list of projects, so the single id is wrapped in a one-element list.
		return userAccessService.getUsersWhoCanAccessProjects(Collections.singletonList(projectId));
	}

	/**
	 * Null lists count as empty through size. For example, campaigns=[5] with iterations absent
	 * gives a total of 1 and a CAMPAIGN reference to 5. Campaigns=[5] with iterations=[7] gives a
	 * total of 2 and a MultipleSelectionException.
	 */
	private EntityReference coerceSelectedNode(List<Long> campaignsIds, List<Long> iterationsIds) throws NoSelectionException, MultipleSelectionException {
		EntityReference ref = null;
		int totalSize = size(campaignsIds) + size(iterationsIds);
		if (totalSize == 0)  {
			final NoSelectionException noSelectionException = new NoSelectionException();
			throw noSelectionException;
		} else if (totalSize > 1) {
			throw new MultipleSelectionException(campaignsIds, iterationsIds);
		} else {
			// With a total of exactly one, only one of these two branches can match, so ref is
			// always set by the time it is returned.
			if (CollectionUtils.isNotEmpty(campaignsIds)) {
				ref = new EntityReference(EntityType.CAMPAIGN, campaignsIds.getFirst());
			}
			if (CollectionUtils.isNotEmpty(iterationsIds)) {
				ref  = new EntityReference(EntityType.ITERATION, iterationsIds.getFirst());
			}
		}
		return ref;
	}

	/**
	 * Loads the campaign or iteration and reads its project id. Any other entity type is rejected
	 * with IllegalArgumentException, although coerceSelectedNode only builds these two types.
	 */
	private long getEntityRefProjectId(EntityReference entityRef) {
		long longValue;
		switch (entityRef.getType()) {
			case CAMPAIGN: {
				TreeNode node = campaignModificationService.findById(entityRef.getId());
				longValue = node.getProject().getId();
			}
			break;
			case ITERATION: {
				TreeNode node = iterationModificationService.findById(entityRef.getId());
				longValue = node.getProject().getId();
			}
			break;
			default:
				throw new IllegalArgumentException(entityRef.toString());
		}

		return longValue;
	}

	/**
	 * Return all test case projects related to the current item being an Iteration or a Campaign.
	 *
	 * @param ref an entity reference must be Iteration or a Campaign
	 * @return a set of {@link Project}
	 */
	private Set<Project> getTestCaseProjects(EntityReference ref) {
		// For a campaign, the test plan items of every iteration are flattened; for an iteration,
		// only its own items are used. Items whose referenced test case is null are dropped, and
		// the set removes duplicate projects.
		Set<Project> set;
		switch (ref.getType()) {
			case CAMPAIGN: {
				set = campaignModificationService.findById(ref.getId())
					.getIterations()
					.stream()
					.map(Iteration::getTestPlanItems)
					.flatMap(Collection::stream)
					.map(IterationTestPlanItem::getReferencedTestCase)
					.filter(Objects::nonNull)
					.map(GenericLibraryNode::getProject)
					.collect(Collectors.toSet());
			}
			break;
			case ITERATION: {
				set = iterationModificationService.findById(ref.getId())
					.getTestPlanItems()
					.stream()
					.map(IterationTestPlanItem::getReferencedTestCase)
					.filter(Objects::nonNull)
					.map(GenericLibraryNode::getProject)
					.collect(Collectors.toSet());
			}
			break;
			default:
				throw new IllegalArgumentException("The entity must either be an Iteration or a Campaign to fetch available Iterations. Found type was: " + ref.getType());
		}

		return set;
	}

	/**
	 * Return all requirement projects related to the current item being an Iteration or a Campaign.
	 *
	 * @param ref an entity reference must be Iteration or a Campaign
	 * @return a set of {@link Project}
	 */
	private Set<Project> getRequirementProjects(EntityReference ref) {
		// Follows the same path as getTestCaseProjects, then goes one step further through each
		// test case's requirement version coverages, collecting the project of every verified
		// requirement version.
		Set<Project> set;
		switch (ref.getType()) {
			case CAMPAIGN: {
				set = campaignModificationService.findById(ref.getId())
					.getIterations()
					.stream()
					.map(Iteration::getTestPlanItems)
					.flatMap(Collection::stream)
					.map(IterationTestPlanItem::getReferencedTestCase)
					.filter(Objects::nonNull)
					.map(TestCase::getRequirementVersionCoverages)
					.flatMap(Collection::stream)
					.map(RequirementVersionCoverage::getVerifiedRequirementVersion)
					.map(RequirementVersion::getProject)
					.collect(Collectors.toSet());
			}
			break;
			case ITERATION: {
				set = iterationModificationService.findById(ref.getId())
					.getTestPlanItems()
					.stream()
					.map(IterationTestPlanItem::getReferencedTestCase)
					.filter(Objects::nonNull)
					.map(TestCase::getRequirementVersionCoverages)
					.flatMap(Collection::stream)
					.map(RequirementVersionCoverage::getVerifiedRequirementVersion)
					.map(RequirementVersion::getProject)
					.collect(Collectors.toSet());
			}
			break;
			default:
				throw new IllegalArgumentException("The entity must either be an Iteration or a Campaign to fetch available Iterations. Found type was: " + ref.getType());
		}

		return set;
	}

	/**
	 * Treats a missing request parameter, which arrives as null, as a list of size zero.
	 */
	private int size(List<Long> collection) {
		return collection == null ? 0 : collection.size();
	}

	private List<NamedReference> getAvailableExecutionStatuses(long projectId, Locale locale) {
		// Only the statuses enabled on the project are offered. Each status level becomes the
		// option id, and the localized i18n key, with the constant name as fallback, becomes its
		// label.
		Set<ExecutionStatus> statuses = projectManager.enabledExecutionStatusesUnsecured(projectId);
		return statuses.stream()
			.map(status -> new NamedReference((long) status.getLevel(),
				messageSource.getMessage(status.getI18nKey(), null, status.toString(), locale)))
			.collect(Collectors.toList());
	}

	private List<NamedReference> getAvailableExecutionModes(Locale locale) {
		// Only these two modes are offered, and always in this order: automated, then manual.
		TestCaseExecutionMode[] modes = new TestCaseExecutionMode[] {TestCaseExecutionMode.AUTOMATED, TestCaseExecutionMode.MANUAL};
		return Arrays.stream(modes)
			.map(mode -> new NamedReference((long) mode.getLevel(),
				messageSource.getMessage(mode.getI18nKey(), null, mode.toString(), locale)))
			.collect(Collectors.toList());
	}

	/**
	 * Every TestCaseStatus constant is offered, keyed by its level.
	 */
	private List<NamedReference> getTestCaseStatuses(Locale locale) {
		return Arrays.stream(TestCaseStatus.values())
			.map(mode -> new NamedReference((long) mode.getLevel(),
				messageSource.getMessage(mode.getI18nKey(), null, mode.toString(), locale)))
			.collect(Collectors.toList());
	}

	/**
	 * Every TestCaseImportance constant is offered, keyed by its level and labelled through its
	 * i18n key.
	 */
	private List<NamedReference> getTestCaseImportances(Locale locale) {
		return Arrays.stream(TestCaseImportance.values())
			.map(mode -> new NamedReference((long) mode.getLevel(),
				messageSource.getMessage(mode.getI18nKey(), null, mode.toString(), locale)))
			.collect(Collectors.toList());
	}

	/**
	 * Produces one option list per test case project, keyed by the id of that project's nature
	 * info list. Each item label is tried as a message key and used as is when no translation
	 * exists.
	 */
	private List<NamedReferenceList> getTestCaseNatures(Locale locale, EntityReference ref) {
		Set<Project> projects = getTestCaseProjects(ref);
		List<NamedReferenceList> optionLists = new ArrayList<>();

		for (Project project : projects) {
			// The info list items are copied into a new list before streaming, so the stream works
			// on that copy.
			List<InfoListItem> testCaseNatures = new ArrayList<>(project.getTestCaseNatures().getItems());
			optionLists.add(new NamedReferenceList(
				project.getTestCaseNatures().getId().toString(),
				project.getTestCaseNatures().getLabel(),
				testCaseNatures.stream()
					.map(nature -> new NamedReference(nature.getId(),
						messageSource.getMessage(nature.getLabel(), null, nature.getLabel(), locale)))
					.collect(Collectors.toList())
			));
		}
		return optionLists;
	}

	/**
	 * Follows the same pattern as getTestCaseNatures, but reads each project's test case type info
	 * list.
	 */
	private List<NamedReferenceList> getTestCaseTypes(Locale locale, EntityReference ref) {
		Set<Project> projects = getTestCaseProjects(ref);
		List<NamedReferenceList> optionLists = new ArrayList<>();

		for (Project project : projects) {
			List<InfoListItem> testCaseTypes = new ArrayList<>(project.getTestCaseTypes().getItems());
			optionLists.add(new NamedReferenceList(
				project.getTestCaseTypes().getId().toString(),
				project.getTestCaseTypes().getLabel(),
				testCaseTypes.stream()
					.map(nature -> new NamedReference(nature.getId(),
						messageSource.getMessage(nature.getLabel(), null, nature.getLabel(), locale)))
					.collect(Collectors.toList())
			));
		}
		return optionLists;
	}

	private List<NamedReference> getRequirementCriticalities(Locale locale) {
		// The fallback label here is the criticality code rather than the constant name used by
		// the other enum lists.
		return Arrays.stream(RequirementCriticality.values())
			.map(criticality -> new NamedReference((long) criticality.getLevel(),
				messageSource.getMessage(criticality.getI18nKey(), null, criticality.getCode(), locale)))
			.collect(Collectors.toList());
	}

	/**
	 * Every RequirementStatus constant is offered, keyed by its level and labelled through its
	 * i18n key.
	 */
	private List<NamedReference> getRequirementStatuses(Locale locale) {
		return Arrays.stream(RequirementStatus.values())
			.map(criticality -> new NamedReference((long) criticality.getLevel(),
				messageSource.getMessage(criticality.getI18nKey(), null, criticality.toString(), locale)))
			.collect(Collectors.toList());
	}

	/**
	 * Category lists come from the projects of the requirement versions covered by the test plan,
	 * found through getRequirementProjects, with one list per project.
	 */
	private List<NamedReferenceList> getRequirementCategories(Locale locale, EntityReference ref) {
		Set<Project> projects = getRequirementProjects(ref);
		List<NamedReferenceList> optionLists = new ArrayList<>();

		for (Project project : projects) {
			List<InfoListItem> categoryList = new ArrayList<>(project.getRequirementCategories().getItems());
			optionLists.add(new NamedReferenceList(
				project.getRequirementCategories().getId().toString(),
				project.getRequirementCategories().getLabel(),
				categoryList.stream()
					.map(nature -> new NamedReference(nature.getId(),
						messageSource.getMessage(nature.getLabel(), null, nature.getLabel(), locale)))
					.collect(Collectors.toList())
			));
		}
		return optionLists;
	}

	/**
	 * A campaign is used directly, while an iteration is replaced by its parent campaign, so
	 * selecting one iteration still offers all iterations of that campaign.
	 */
	List<NamedReference> getAvailableIterations(EntityReference campaignOrIteration) {
		Long id;
		switch (campaignOrIteration.getType()) {
			case CAMPAIGN:
				id = campaignOrIteration.getId();
				break;
			case ITERATION:
				id = iterationModificationService.findById(campaignOrIteration.getId()).getCampaign().getId();
				break;
			default:
				throw new IllegalArgumentException("The entity must either be an Iteration or a Campaign to fetch available Iterations. Found type was: " + campaignOrIteration.getType());
		}

		final Long campaignId = id;
		return wizardService.getIterationsByCampaignId(campaignId);
	}

	/**
	 * Throws PluginNotEnabledException carrying the project id when the wizard is not enabled on
	 * that project, which stops startWizard before any model data is loaded.
	 */
	void checkPluginActivationOnProject(long projectId) {
		if (! wizardService.isWizardEnabledOnProject(projectId)) {
			throw new PluginNotEnabledException(projectId);
		}
	}
}
