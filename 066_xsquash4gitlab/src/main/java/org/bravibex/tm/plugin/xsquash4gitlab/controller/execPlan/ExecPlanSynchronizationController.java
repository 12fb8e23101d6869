/*
 * Serves the HTTP endpoints of the execution-plan wizard under backend/plugin/xsquash4gitlab and
 * hands every piece of work to the injected ExecPlanSynchronizationService. The designer endpoint
 * turns a campaign or iteration id into a SelectedNode and refuses projects where the wizard is
 * not enabled. It then attaches the synced servers, sorted by name, and the project's existing
 * perimeters. The remaining endpoints search issues and candidate test cases, return perimeter and
 * iteration metadata, and update test plans or create iterations. Those write endpoints answer
 * with an EntityReference to the affected entity.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.controller.execPlan;

import jakarta.inject.Inject;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Controller;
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
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GitLabPerimeterInfoDto;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.ExecPlanSpecification;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.execplan.ExecplanGitLabIssue;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.execplan.ExecplanTestCase;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.PluginNotEnabledException;
import org.bravibex.tm.plugin.xsquash4gitlab.service.execplan.ExecPlanSynchronizationService;
import org.bravibex.tm.plugin.xsquash4gitlab.service.execplan.SelectedNode;

@Controller
@RequestMapping("backend/plugin/xsquash4gitlab")
public class ExecPlanSynchronizationController {

	@Inject
	private ExecPlanSynchronizationService execplanSynchronizationService;

	/**
	 * Campaign wins when both parameters are given, because coerceSelectedNode checks it first.
	 * With neither parameter, the request fails before any server or perimeter lookup. The plugin
	 * check also runs inside coerceSelectedNode, so servers and perimeters are only loaded for
	 * projects where the wizard is enabled.
	 */
	@GetMapping("/exec-plan-designer")
	@ResponseBody
	public WizardPageDto getDesigner(
		@RequestParam(value = "campaign", required = false) Long campaignId,
		@RequestParam(value = "iteration", required = false) Long iterationId) {
		WizardPageDto wizardPageDto = new WizardPageDto();
		SelectedNode selectedNode = coerceSelectedNode(campaignId, iterationId);
		wizardPageDto.setSelectedNode(selectedNode);
		appendExistingGitLabServers(wizardPageDto);
		appendExistingGitLabPerimeters(wizardPageDto, selectedNode.getProjectId());
		return wizardPageDto;
	}

	private void appendExistingGitLabServers(WizardPageDto wizardPageDto) {
		// Wraps each synced server in a GitLabServer and orders the list by name ignoring case. So
		// "alpha", "Beta", "gamma" keep that order, instead of "Beta" sorting first as it would
		// under plain String order.
		List<GitLabServer> availableGitLabServers = execplanSynchronizationService.findAllSyncedGitLabServers().stream()
			.map(GitLabServer::new)
			.sorted(Comparator.comparing(GitLabServer::getName, String.CASE_INSENSITIVE_ORDER))
			.collect(Collectors.toList());
		wizardPageDto.setServers(availableGitLabServers);
	}

	private void appendExistingGitLabPerimeters(WizardPageDto wizardPageDto, Long projectId) {
		// Perimeters already in use on the selected node's project, returned as a set, so each
		// value appears once.
		Set<String> perimeters = execplanSynchronizationService.getExistingPerimetersByProjectId(projectId);
		wizardPageDto.setExistingGitLabPerimeters(perimeters);
	}

	private SelectedNode coerceSelectedNode(Long campaignId, Long iterationId) {
		SelectedNode selectedNode;
		if (campaignId != null) {
			selectedNode = execplanSynchronizationService.createSelectedNodeForCampaign(campaignId);
		} else if (iterationId != null) {
			selectedNode = execplanSynchronizationService.createSelectedNodeForIteration(iterationId);
		} else {
			throw new IllegalArgumentException("no target campaign or iteration provided");
		}
		// Node type is exposed in upper case.
		selectedNode.setType(selectedNode.getType().toUpperCase());

		checkPluginActivationOnProject(selectedNode.getProjectId());

		return selectedNode;
	}

	/**
	 * Throws PluginNotEnabledException carrying the project id when the wizard is not enabled on
	 * that project, and returns normally otherwise.
	 */
	void checkPluginActivationOnProject(long projectId) {
		if (!execplanSynchronizationService.isWizardEnabledOnProject(projectId)) {
			throw new PluginNotEnabledException(projectId);
		}
	}

	@PostMapping("/exec-plan/test-cases/search-by-issues")
	@ResponseBody
	public List<ExecplanTestCase> findTestCasesForIssues(@RequestBody() List<ExecplanGitLabIssue> issues) {
		return execplanSynchronizationService.findCandidateTestCasesForIssues(issues);
	}

	@GetMapping("/campaigns/{id}/iterations/meta")
	@ResponseBody
	public IterationFormMetadata getIterationMetadataForCampaign(@PathVariable("id") long campaignId) {
		return execplanSynchronizationService.findIterationMetadataForCampaign(campaignId);
	}

	@PostMapping("exec-plan-designer/issues/search")
	@ResponseBody()
	public List<ExecplanGitLabIssue> getIssues(@RequestBody() IssueRequestModel request) {
		return execplanSynchronizationService.getGitLabIssuesInPerimeter(request);
	}

	/**
	 * Request body of the perimeter-info endpoint; only bugTrackerId and perimeter are passed on
	 * to the service.
	 */
	public static record PerimeterInfoRequestModel(
		String perimeter,
		Long bugTrackerId,
		Long projectId
	) {}

	@PostMapping("/exec-plan-designer/perimeter/info")
	@ResponseBody()
	public GitLabPerimeterInfoDto getPerimeterInfo(@RequestBody() PerimeterInfoRequestModel request) {
		return execplanSynchronizationService.getPerimeterInfo(request.bugTrackerId(), request.perimeter());
	}

	/**
	 * Applies the specification through the service and sends back the target reference held in
	 * the specification itself.
	 */
	@PostMapping("/campaigns/{id}/test-plan")
	@ResponseBody
	public EntityReference updateCampaignExecutionPlan(@PathVariable long id, @RequestBody ExecPlanSpecification specification) {
		execplanSynchronizationService.updateCampaignTestPlan(specification);
		return specification.getTarget();
	}

	@PostMapping("/iterations/{id}/test-plan")
	@ResponseBody
	public EntityReference updateIterationExecutionPlan(@PathVariable long id, @RequestBody ExecPlanSpecification specification) {
		execplanSynchronizationService.updateIterationTestPlan(specification);
		return specification.getTarget();
	}

	/**
	 * Unlike the two test-plan endpoints, this one answers with a reference built from the
	 * Iteration the service returns, typed ITERATION, so the client learns the new iteration's id.
	 */
	@PostMapping("/campaigns/{id}/iterations/new")
	@ResponseBody
	public EntityReference createNewIteration(@PathVariable long id, @RequestBody ExecPlanSpecification specification) {
		Iteration iter = execplanSynchronizationService.createIteration(specification);
		return toEntityReference(iter);
	}

	private EntityReference toEntityReference(Iteration iter) {
		return new EntityReference(EntityType.ITERATION, iter.getId());
	}
}
