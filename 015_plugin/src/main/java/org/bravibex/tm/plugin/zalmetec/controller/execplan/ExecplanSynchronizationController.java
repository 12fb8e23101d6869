/*
 * Exposes REST endpoints under backend/plugin/zalmetec for an execution-plan wizard, each a thin
 * pass-through to ExecplanSynchronizationService, with bodies and results bound by Spring through
 * @RequestBody and @ResponseBody. The designer entry point turns a campaign or iteration id into
 * an EntityReference, asks the service for a SelectedNode, upper-cases its type and refuses the
 * request with PluginNotEnabledException when the wizard is not enabled on that node's project.
 * Iteration creation returns a reference to the new iteration, the plan updates echo the
 * specification's target, and the lookup endpoints return issues, test cases, servers, projects,
 * boards, releases and sprints from the service. Only the sprint search validates its body before
 * calling the service.
 */
package org.bravibex.tm.plugin.zalmetec.controller.execplan;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.tm.domain.EntityReference;
import org.bravibex.tm.domain.EntityType;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.BoardSprints;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanIssue;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanSpecification;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ExecplanTestCase;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.JqlSearch;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ProjectReleases;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.ReleasesSearch;
import org.bravibex.tm.plugin.zalmetec.domain.execplan.SprintSearch;
import org.bravibex.tm.plugin.zalmetec.exception.PluginNotEnabledException;
import org.bravibex.tm.plugin.zalmetec.service.execplan.ExecplanSynchronizationService;
import org.bravibex.tm.plugin.zalmetec.service.execplan.SelectedNode;

/**
 * 
 * This controller implements the REST api for the execution plan creation wizard.
 *
 */
@Controller
@RequestMapping("backend/plugin/zalmetec")
public class ExecplanSynchronizationController {
	private static final Logger LOGGER = LoggerFactory.getLogger(ExecplanSynchronizationController.class);
		
	@Inject
	private ExecplanSynchronizationService service;
	
	// **************************** initializing ************************
	
	@RequestMapping(value="/exec-plan-designer", method = RequestMethod.GET)
	@ResponseBody
	public SelectedNode getDesigner(
			@RequestParam(value = "campaign", required = false) Long campaignId,
			@RequestParam(value = "iteration", required = false) Long iterationId) {
		
		// Both parameters are optional, but one must be present: with neither, coerceSelectedNode
		// throws IllegalArgumentException; with both, the campaign id is used and the iteration id
		// is ignored.
		return coerceSelectedNode(campaignId, iterationId);		
		
	}
	
	@RequestMapping(value="/campaigns/{id}/iterations/new", method = RequestMethod.POST)
	@ResponseBody
	public EntityReference createNewIteration(@RequestBody ExecplanSpecification specification){
		// The {id} path variable is not read by this method; only the specification body reaches
		// the service.
		Iteration iter = service.createIteration(specification);
		// Converts the saved iteration into an ITERATION reference built from its id, so the
		// client gets back only a type and an id.
		return toEntityReference(iter);
	}
	
	
	// **************************** planning ***************************
	
	@RequestMapping(value="/campaigns/{id}/test-plan", method = RequestMethod.POST)
	@ResponseBody
	public EntityReference updateCampaignExecutionPlan(@RequestBody ExecplanSpecification specification){
		// Returns the target already present in the request body rather than anything the service
		// computes; as with iteration creation, the {id} path segment is not passed on.
		service.updateCampaignTestPlan(specification);
		return specification.getTarget();
	}
	
	@RequestMapping(value="/iterations/{id}/test-plan", method = RequestMethod.POST)
	@ResponseBody
	public EntityReference updateIterationExecutionPlan(@RequestBody ExecplanSpecification specification){
		service.updateIterationTestPlan(specification);
		return specification.getTarget();
	}
	
	
	// **************************** other ***************************
	
	
	@RequestMapping(value="/exec-plan/test-cases/search-by-issues", method = RequestMethod.POST)
	@ResponseBody
	public List<ExecplanTestCase> findTestCasesForIssues(@RequestBody List<ExecplanIssue> issues){
		return service.findCandidateTestCasesForTickets(issues);
	}
	
	@RequestMapping(value="/campaigns/{id}/iterations/meta", method = RequestMethod.GET)
	@ResponseBody
	public IterationFormMetadata getIterationMetadataForCampaign(@PathVariable("id") long campaignId){
		// Here the path id is bound as a primitive long, so a non-numeric segment fails in
		// Spring's conversion before the service is called.
		return service.findIterationMetadataForCampaign(campaignId);
	}
	
	@RequestMapping(value="/servers", method = RequestMethod.GET)
	@ResponseBody
	public List<JiraServer> findAllSyncedJiraServers(){
		// Wraps each server object returned by the service in a JiraServer, keeping the service's
		// order; an empty service list yields an empty response.
		return service.findAllSyncedJiraServers().stream().map(bt -> new JiraServer(bt)).collect(Collectors.toList());
	}
	
	@RequestMapping(value="/exec-plan/jql-resolver/search", method = RequestMethod.POST)
	@ResponseBody
	public List<ExecplanIssue> getIssuesByJql(@RequestBody JqlSearch jqlSearch) {
		
		return service.findIssuesForJQL(jqlSearch);
	}
	
	@RequestMapping(value="/exec-plan/jira-projects/{squashProjectId}", method = RequestMethod.GET)
	@ResponseBody
	public JiraProjects getAvailableJiraProjects(@PathVariable long squashProjectId){

		// The first list is looked up for the given project id and the second without any project;
		// both are returned side by side in a single JiraProjects.
		List<String> forSelectedProject = service.findSyncedJiraProjectForSquashProject(squashProjectId);
		List<String> forAllProjects = service.findAllSyncedJiraProject();
		return new JiraProjects(squashProjectId, forSelectedProject, forAllProjects);
	}
	
	@RequestMapping(value="/exec-plan/jira-projects/releases/search", method = RequestMethod.POST)
	@ResponseBody
	public ReleasesSearch searchAvailableReleases(@RequestBody ReleasesSearch search) {
		return service.findReleases(search);
	}
	
	@RequestMapping(value="/exec-plan/jira-projects/releases/issues/search", method = RequestMethod.POST)
	@ResponseBody
	public List<ExecplanIssue> getIssuesByRelease(@RequestBody List<ProjectReleases> releases) {
		return service.findIssuesForReleases(releases);
	}
	
	@RequestMapping(value="/exec-plan/jira-boards/{squashProjectId}", method = RequestMethod.GET)
	@ResponseBody
	public JiraBoards getAvailableJiraBoards(@PathVariable long squashProjectId){

		// Same two-list shape as the project lookup, built from the board lookups instead.
		List<String> forSelectedProject = service.findSyncedBoardForSquashProject(squashProjectId);
		List<String> forAllProjects = service.findAllSyncedBoards();
		return new JiraBoards(squashProjectId, forSelectedProject, forAllProjects);
	}
	
	@RequestMapping(value="/exec-plan/jira-boards/sprints/search", method = RequestMethod.POST)
	@ResponseBody
	public SprintSearch searchAvailableSprints(@RequestBody SprintSearch search, BindingResult validation) throws BindException {
		// The body carries no annotation for Spring's automatic validation, so SprintSearch's own
		// validator is run by hand; any error is thrown as a BindException carrying the
		// BindingResult, and findSprints is never reached.
		SprintSearch.SprintSearchValidator validator = new SprintSearch.SprintSearchValidator();
		validator.validate(search, validation);
		if(validation.hasErrors()){
			throw new BindException(validation);
		}
		return service.findSprints(search);
	}
	
	@RequestMapping(value="/exec-plan/jira-boards/sprints/issues/search", method = RequestMethod.POST)
	@ResponseBody
	public List<ExecplanIssue> getIssuesBySprints(@RequestBody List<BoardSprints> sprints) {
		return service.findIssuesForSprints(sprints);
	}


	// ************************************ private methods ****************************************

	private SelectedNode coerceSelectedNode(Long campaignId, Long iterationId){
		// The campaign id is checked first, so when both ids are passed the node is resolved as a
		// campaign.
		EntityReference reference = null;
		if (campaignId != null) {
			reference = new EntityReference(EntityType.CAMPAIGN, campaignId);
		} else if (iterationId != null) {
			reference = new EntityReference(EntityType.ITERATION, iterationId);
		} else {
			// Reached only when both ids are null.
			throw new IllegalArgumentException("no target campaign or iteration provided");
		}	
		
		SelectedNode selectedNode = service.createSelectedNode(reference);
		// Upper-cases the node's type in place before it is returned; a null type would throw
		// NullPointerException here.
		selectedNode.setType(selectedNode.getType().toUpperCase());
		
		// The check runs after the node is built because the project id comes from the node, not
		// from the request; a project where the wizard is disabled stops the request with
		// PluginNotEnabledException.
		checkPluginActivationOnProject(selectedNode.getProjectId());		
		return selectedNode;
	}
		
	private EntityReference toEntityReference(Iteration iter){
		return new  EntityReference(EntityType.ITERATION, iter.getId());
	}
	
	/**
	 * Throws instead of returning a flag, so every caller is stopped on a project where the wizard
	 * is disabled; being package-private, it can also be called from this package.
	 */
	void checkPluginActivationOnProject(long projectId){
		if (! service.isWizardEnabledOnProject(projectId)){
			throw new PluginNotEnabledException(projectId);
		}
	}

}
