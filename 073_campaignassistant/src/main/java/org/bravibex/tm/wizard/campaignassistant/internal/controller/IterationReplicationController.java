/*
 * Serves the iteration replication wizard over HTTP: listing a campaign's iterations, fetching
 * remote issues linked to an iteration, counting, previewing the replicated test plan and creating
 * the replica. Every handler delegates to the wizard service, and most wrap the result in a
 * one-key map ("remoteIssues", "testPlan" or "id") so the JSON body is an object. The advanced
 * preview is the one handler with its own logic. It turns the DTO into criteria, then optionally
 * matches remote issues against status, priority and assignee filters. It stores the matching test
 * plan item ids on the criteria before the service builds the preview.
 */
package org.bravibex.tm.wizard.campaignassistant.internal.controller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jakarta.inject.Inject;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.tm.bugtracker.definition.RemoteIssue;
import org.bravibex.tm.domain.NamedReference;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.service.campaign.IterationModificationService;
import org.bravibex.tm.wizard.campaignassistant.internal.service.CampaignAssistantWizardService;
import org.bravibex.tm.wizard.campaignassistant.internal.service.dto.AdvancedIterationReplicationCriteria;
import org.bravibex.tm.wizard.campaignassistant.internal.service.dto.AdvancedIterationReplicationCriteriaDto;
import org.bravibex.tm.wizard.campaignassistant.internal.service.dto.IterationReplicationModel;
import org.bravibex.tm.wizard.campaignassistant.internal.service.dto.IterationTestPlanItemDto;
import org.bravibex.tm.wizard.campaignassistant.internal.service.dto.SimpleIterationReplicationCriteria;

@Controller
@RequestMapping("backend/plugin/campaign-assistant/iteration-replication")
public class IterationReplicationController {

    @Inject
    private IterationModificationService iterationService;

    @Inject
    private CampaignAssistantWizardService wizardService;

    @RequestMapping("/available-iterations")
    @ResponseBody
    public List<NamedReference> getAvailableIterations(@RequestParam long entityId,
                                                       @RequestParam String entityType) {
        // Resolves the campaign to list from either kind of entity. For "ITERATION" with entityId
        // 12, iteration 12 is loaded and its campaign id is used. For "CAMPAIGN" the id is used as
        // is. Any other type string ends in an IllegalArgumentException before the service is
        // called.
        Long campaignId = null;
        switch (entityType) {
            case "ITERATION":
                Iteration iteration = iterationService.findById(entityId);
                campaignId = iteration.getCampaign().getId();
                break;
            case "CAMPAIGN":
                campaignId = entityId;
                break;
            default:
                throw new IllegalArgumentException("The entity must either be an Iteration or a Camapaign to fetch available Iterations. Found type was: " + entityType);
        }
        return wizardService.getIterationsByCampaignId(campaignId);
    }



    /**
     * Wraps the service's issue list under "remoteIssues"; the /remote-issues-last-exec endpoint
     * returns the same shape through findIssuesOnlyLastExec instead.
     */
    @GetMapping(value = "/remote-issues")
    @ResponseBody
    public Map<String, List<RemoteIssue>> getRemoteIssues(@RequestParam long iterationId, @RequestParam long serverId) {
        List<RemoteIssue> issues = wizardService.findIssues(iterationId, serverId);
        return Collections.singletonMap("remoteIssues", issues);
    }

    @GetMapping(value = "/remote-issues-last-exec")
    @ResponseBody
    public Map<String, List<RemoteIssue>> getRemoteIssuesOnlyLastExec(@RequestParam long iterationId, @RequestParam long serverId) {
        List<RemoteIssue> issues = wizardService.findIssuesOnlyLastExec(iterationId, serverId);
        return Collections.singletonMap("remoteIssues", issues);
    }

    /**
     * Unlike the other endpoints, the service's Integer is returned bare rather than wrapped in a
     * map.
     */
    @RequestMapping(value = "/count-iterations", produces = "application/json", method = RequestMethod.GET)
    @ResponseBody
    public Integer getNbIterations(@RequestParam long iterationId) {

        return wizardService.getNbIterations(iterationId);
    }

    /**
     * Simple preview: the JSON body binds straight to the criteria, which go to the service
     * untouched.
     */
    @PostMapping(value = "/preview")
    @ResponseBody
    public Map<String, List<IterationTestPlanItemDto>> getTestPlanPreviewModel(@RequestBody SimpleIterationReplicationCriteria criteria) {

        return Collections.singletonMap("testPlan", wizardService.getReplicatedITPI(criteria));
    }

    /**
     * Same Java name as the simple preview; Spring tells them apart by path and body type.
     */
    @PostMapping(value = "/advanced-preview")
    @ResponseBody
    public Map<String, List<IterationTestPlanItemDto>> getTestPlanPreviewModel(@RequestBody AdvancedIterationReplicationCriteriaDto criteriaDto) {

        AdvancedIterationReplicationCriteria criteria = criteriaDto.toCriteria();

        // Issue-based filtering runs only when both flags are true; otherwise the criteria reach
        // the service exactly as converted.
        if (criteria.isKeepIssued() && criteria.isJiraServer()) {
            List<RemoteIssue> issues;
            // isIssuesAllExecs picks which service lookup supplies the candidate issues.
            if (criteria.isIssuesAllExecs()) {
                issues = wizardService.findIssues(criteria.getIterationId(), criteria.getServerId());
            } else {
                issues = wizardService.findIssuesOnlyLastExec(criteria.getIterationId(), criteria.getServerId());
            }
            List<String> remoteIds = new ArrayList<>();
            Map<String, List<String>> keepIssuedCriteriaMap = criteria.getKeepIssuedCriteria();
            // A null filter map leaves remoteIds empty, so nothing is kept on the criteria.
            if (keepIssuedCriteriaMap != null) {
                for (RemoteIssue issue : issues) {
                    boolean issueHasCriteria = issueHasCriteria(keepIssuedCriteriaMap, issue);
                    if (issueHasCriteria) {
                        remoteIds.add(issue.getId());
                    }
                }
            }
            // The kept items are set only when at least one issue matched; with no match the
            // criteria's own value stays as converted.
            if (remoteIds.size() != 0) {
                criteria.setItpiKeepIssued(wizardService.findItpisByRemoteIssues(criteria.getIterationId(), remoteIds));
            }
        }
        return Collections.singletonMap("testPlan", wizardService.getReplicatedITPI(criteria));
    }

    /**
     * An issue matches when any one filter accepts it, so the three are combined with OR. A filter
     * counts as false when its key is absent, its list is null or the issue's field is null. For
     * example, with {"status":["Open"]}, an issue in status Open matches whatever its priority.
     * Comparison uses List.contains on the value's name, so it is exact string equality.
     */
    private boolean issueHasCriteria(Map<String, List<String>> keepIssuedCriteriaMap, RemoteIssue issue) {
        boolean hasStatus = keepIssuedCriteriaMap.get("status") != null
            && issue.getStatus() != null
            && keepIssuedCriteriaMap.get("status").contains(issue.getStatus().getName());

        boolean hasPriority = keepIssuedCriteriaMap.get("priority") != null
            && issue.getPriority() != null
            && keepIssuedCriteriaMap.get("priority").contains(issue.getPriority().getName());

        boolean hasAssignee = keepIssuedCriteriaMap.get("assignee") != null
            && issue.getAssignee() != null
            && keepIssuedCriteriaMap.get("assignee").contains(issue.getAssignee().getName());

        if (!hasStatus && !hasPriority && !hasAssignee) {
            return false;
        } else {
            return true;
        }
    }


    @RequestMapping(value = "/create", method = RequestMethod.POST)
    @ResponseBody
    public Map<String, Long> replicateIteration(@RequestBody IterationReplicationModel iterationModel) {
        return Collections.singletonMap("id", wizardService.replicateIteration(iterationModel));
    }

}
