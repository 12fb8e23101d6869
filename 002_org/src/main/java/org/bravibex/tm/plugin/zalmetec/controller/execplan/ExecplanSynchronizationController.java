/*
 * Exposes HTTP endpoints under backend/plugin/zalmetec for building execution plans of campaigns
 * and iterations from issues in a remote tracker. Each handler passes its input to the injected
 * ExecplanSynchronizationService and only shapes the reply, wrapping results into JiraServer,
 * JiraProjects, JiraBoards or an EntityReference. Issues can be gathered by JQL, by release or by
 * sprint, turned into candidate test cases, and then sent as an ExecplanSpecification to create an
 * iteration or update a test plan. Only the designer endpoint checks that the plugin is enabled on
 * the project, and only sprint search validates its body before calling the service.
 */
package org.bravibex.tm.plugin.zalmetec.controller.execplan;

import jakarta.inject.Inject;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Controller;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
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

@Controller
@RequestMapping("backend/plugin/zalmetec")
public class ExecplanSynchronizationController {

	/**
	 * Single collaborator; every endpoint reaches the domain only through this service.
	 */
	@Inject
	private ExecplanSynchronizationService service;


	/* ---------------- Generic ---------------- */

	@GetMapping("/exec-plan-designer")
	public @ResponseBody SelectedNode getDesigner(
		@RequestParam(value="campaign", required=false) Long campaignId,
		@RequestParam(value="iteration", required=false) Long iterationId){

		// Both parameters are optional, but coerceSelectedNode rejects a call that supplies
		// neither.
		return coerceSelectedNode(campaignId, iterationId);
	}


	/* ---------------- Iterations ---------------- */

	@PostMapping("/campaigns/{id}/iterations/new")
	public @ResponseBody EntityReference createNewIteration(@RequestBody ExecplanSpecification specification){
		// The {id} path segment is not bound; the campaign to use must come from the specification
		// body.
		Iteration iter = service.createIteration(specification);
		// The reply names the new iteration by its id with type ITERATION, so the client can
		// select it.
		return toEntityReference(iter);
	}

	/* ---------------- Test plan ---------------- */

	@PostMapping("/campaigns/{id}/test-plan")
	public @ResponseBody EntityReference updateCampaignExecutionPlan(@RequestBody ExecplanSpecification specification){
		service.updateCampaignTestPlan(specification);
		// Replies with the target carried in the request body, so the client gets back the node it
		// named.
		return specification.getTarget();
	}

	@PostMapping("/iterations/{id}/test-plan")
	public @ResponseBody EntityReference updateIterationExecutionPlan(@RequestBody ExecplanSpecification specification){
		service.updateIterationTestPlan(specification);
		return specification.getTarget();
	}

	@PostMapping("/exec-plan/test-cases/search-by-issues")
	public @ResponseBody List<ExecplanTestCase> findTestCasesForIssues(@RequestBody List<ExecplanIssue> issues){

		// The issues are those returned by the JQL, release or sprint searches below.
		return service.findCandidateTestCasesForTickets(issues);
	}

	// ********************* form data ***************************

	@GetMapping(value = "/campaigns/{id}/iterations/meta")
	public @ResponseBody IterationFormMetadata getIterationMetadataForCampaign(@PathVariable("id") long campaignId)  {
		// Unlike the POST endpoints, this one reads the campaign id from the path.
		return service.findIterationMetadataForCampaign(campaignId);
	}

	@GetMapping(value = "/servers")
	public @ResponseBody List<JiraServer> findAllSyncedJiraServers()  {
		// Each server the service returns is wrapped in a JiraServer through its constructor;
		// order is kept.
		return service.findAllSyncedJiraServers()
			.stream()
			.map(bt -> new JiraServer(bt))
			.collect(Collectors.toList());
	}

	@PostMapping(value = "/exec-plan/jql-resolver/search")
	public @ResponseBody List<ExecplanIssue> getIssuesByJql(@RequestBody JqlSearch jqlSearch)  {
		return service.findIssuesForJQL(jqlSearch);
	}

	@GetMapping(value = "/exec-plan/jira-projects/{squashProjectId}")
	public @ResponseBody JiraProjects getAvailableJiraProjects(@PathVariable long squashProjectId)  {
		// Two lists are fetched: projects synced with this project, then projects synced with any
		// project.
		List<String> forSelectedProject = service.findSyncedJiraProjectForSquashProject(squashProjectId);
		List<String> forAllProjects = service.findAllSyncedJiraProject();
		return new JiraProjects(squashProjectId, forSelectedProject, forAllProjects);
	}

	@PostMapping(value = "/exec-plan/jira-projects/releases/search")
	public @ResponseBody ReleasesSearch searchAvailableReleases(@RequestBody ReleasesSearch search)  {
		return service.findReleases(search);
	}

	@PostMapping(value = "/exec-plan/jira-projects/releases/issues/search")
	public @ResponseBody List<ExecplanIssue> getIssuesByRelease(@RequestBody List<ProjectReleases> releases)  {
		return service.findIssuesForReleases(releases);
	}

	@GetMapping(value = "/exec-plan/jira-boards/{squashProjectId}")
	public @ResponseBody JiraBoards getAvailableJiraBoards(@PathVariable long squashProjectId)  {
		// Same pattern as the projects endpoint: boards for this project first, then boards for
		// all projects.
		List<String> forSelectedProject = service.findSyncedBoardForSquashProject(squashProjectId);
		List<String> forAllProjects = service.findAllSyncedBoards();
		return new JiraBoards(squashProjectId, forSelectedProject, forAllProjects);
	}

	@PostMapping(value = "/exec-plan/jira-boards/sprints/search")
	public @ResponseBody SprintSearch searchAvailableSprints(@RequestBody SprintSearch search, BindingResult validation) throws BindException {
		// validation
		SprintSearch.SprintSearchValidator validator = new SprintSearch.SprintSearchValidator();
		// The validator records its findings in the BindingResult Spring supplies for the body.
		validator.validate(search, validation);
		if(validation.hasErrors()) {
			// Throwing here stops the request before the service is asked for sprints.
			throw new BindException(validation);
		}

		return service.findSprints(search);
	}

	@PostMapping(value = "/exec-plan/jira-boards/sprints/issues/search")
	public @ResponseBody List<ExecplanIssue> getIssuesBySprints(@RequestBody List<BoardSprints> sprints)  {
		return service.findIssuesForSprints(sprints);
	}


	// *************** internal *********************

	private SelectedNode coerceSelectedNode(Long campaignId, Long iterationId){

		EntityReference reference = null;

		// Campaign is tested first, so when both ids are given the campaign wins and the iteration
		// id is ignored.
		if (campaignId != null){
			reference = new EntityReference(EntityType.CAMPAIGN, campaignId);
		}
		else if (iterationId != null){
			reference = new EntityReference(EntityType.ITERATION, iterationId);
		}
		else {
			// Reached only when both ids are null.
			throw new IllegalArgumentException("no target campaign or iteration provided");
		}

		SelectedNode selectedNode = service.createSelectedNode(reference);
		// Upper-cases the type the service reports, e.g. "campaign" becomes "CAMPAIGN".
		selectedNode.setType(selectedNode.getType().toUpperCase());
		// The check runs after the node is built because the project id is only known from the
		// node; a disabled project makes the request fail even though the node was already
		// created.
		checkPluginActivationOnProject(selectedNode.getProjectId());

		return selectedNode;
	}

	private EntityReference toEntityReference(Iteration iter){
		return new EntityReference(EntityType.ITERATION, iter.getId());
	}

	/**
	 * Package-private rather than private; throws PluginNotEnabledException carrying the project
	 * id when the wizard is off for that project.
	 */
	void checkPluginActivationOnProject(long projectId){
		if (! service.isWizardEnabledOnProject(projectId)){
			throw new PluginNotEnabledException(projectId);
		}
	}

}
