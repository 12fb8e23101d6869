/*
 * Admin endpoints for milestones: a paged listing, lookup by id with links to related resources,
 * creation, patching, deletion, and a switch that turns the milestone feature on or off. The CRUD
 * handlers delegate to RestMilestoneAdminService and wrap the results with the BaseRestController
 * helpers, and the patch handler runs MilestoneValidator first. The feature switch keeps
 * FeatureManager and a servlet-context attribute in step. It runs concurrent calls one at a time
 * on a private monitor and restores the previous attribute value if the manager throws.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.linkTo;
import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.methodOn;

import jakarta.inject.Inject;
import jakarta.servlet.ServletContext;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.PagedModel;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.annotation.Secured;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.bravibex.tm.domain.milestone.Milestone;
import org.bravibex.tm.plugin.rest.admin.jackson.model.MilestoneDto;
import org.bravibex.tm.plugin.rest.admin.service.RestMilestoneAdminService;
import org.bravibex.tm.plugin.rest.admin.validators.MilestoneValidator;
import org.bravibex.tm.plugin.rest.controller.RestCampaignController;
import org.bravibex.tm.plugin.rest.controller.RestProjectController;
import org.bravibex.tm.plugin.rest.controller.RestRequirementVersionController;
import org.bravibex.tm.plugin.rest.controller.RestTestCaseController;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.EntityGetter;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.service.feature.FeatureManager;

@RestApiController(Milestone.class)
@UseDefaultRestApiConfiguration
public class RestMilestoneAdminController extends BaseRestController {

  private static final String ENABLED = "enabled";
  /**
   * Key of the servlet-context attribute that holds the current milestone feature flag; it is
   * public so the attribute can be read by key from elsewhere.
   */
  public static final String MILESTONE_FEATURE_ENABLED_CONTEXT_ATTR = "milestoneFeatureEnabled";
  /**
   * Lock for the read, set and restore sequence in activateMilestoneMode, so two toggles on this
   * instance cannot interleave and restore each other's state.
   */
  private final Object monitor = new Object();

  @Inject private ServletContext applicationScope;
  @Inject private FeatureManager featureManager;
  @Inject private RestMilestoneAdminService restMilestoneAdminService;
  @Inject private MilestoneValidator milestoneValidator;

  /**
   * The filter expression leaves out the four audit fields from every listed milestone, whereas
   * findMilestoneById uses "*" and includes them.
   */
  @GetMapping("/milestones")
  @ResponseBody
  @DynamicFilterExpression("*, -created_by, -created_on , -last_modified_by, -last_modified_on")
  public ResponseEntity<PagedModel<EntityModel<Milestone>>> findAllReadableMilestones(
      Pageable pageable) {

    Page<Milestone> pagedMilestones = restMilestoneAdminService.findAllMilestone(pageable);
    PagedModel<EntityModel<Milestone>> res = toPagedModel(pagedMilestones);

    return ResponseEntity.ok(res);
  }

  @GetMapping("/milestones/{id}")
  @ResponseBody
  @EntityGetter
  @DynamicFilterExpression("*")
  public ResponseEntity<EntityModel<Milestone>> findMilestoneById(
      @PathVariable("id") Long milestoneId) {

    // The milestone is loaded first; the related links below are built from the id alone, without
    // reading the milestone's contents.
    Milestone milestone = restMilestoneAdminService.findMilestoneById(milestoneId);
    EntityModel<Milestone> res = toEntityModel(milestone);

    // methodOn records a call on a proxy, and linkTo turns it into the URL of that handler; with
    // nulls for the other arguments, milestoneId is the only value carried into the link, and
    // linkService rebases it onto the API base path.
    res.add(
        linkService
            .fromBasePath(
                linkTo(
                    methodOn(RestProjectController.class)
                        .findAllReadableProjects(null, null, milestoneId, null)))
            .withRel("projects"));

    // Same pattern as the projects link, but the milestone id sits at a different argument
    // position for each target method, matching that method's signature.
    res.add(
        linkService
            .fromBasePath(
                linkTo(
                    methodOn(RestTestCaseController.class)
                        .getAllReadableTestCases(null, null, milestoneId, null)))
            .withRel("test-cases"));

    res.add(
        linkService
            .fromBasePath(
                linkTo(
                    methodOn(RestCampaignController.class)
                        .findCampaigns(null, milestoneId, null, null)))
            .withRel("campaigns"));

    // In findRequirementVersions the milestone id is the first argument; swapping positions would
    // put it into the wrong parameter of the generated link.
    res.add(
        linkService
            .fromBasePath(
                linkTo(
                    methodOn(RestRequirementVersionController.class)
                        .findRequirementVersions(milestoneId, null, null)))
            .withRel("requirement-versions"));

    return ResponseEntity.ok(res);
  }

  /**
   * Mapped only when the enabled parameter is present; for example, POST
   * /milestones/activate?enabled=false switches the feature off.
   */
  @PostMapping(value = "/milestones/activate", params = ENABLED)
  @ResponseBody
  @Secured("ROLE_ADMIN")
  public ResponseEntity<Void> activateMilestoneMode(@RequestParam(ENABLED) boolean enabled) {
    // The lock covers both the feature change and the attribute update, so readers of the
    // attribute see values written in the same order as the feature changes.
    synchronized (monitor) {
      // keep the old value so as to rollback if setting the feature fails
      Object prevState = applicationScope.getAttribute(MILESTONE_FEATURE_ENABLED_CONTEXT_ATTR);

      try {
        // The feature is set before the attribute. If setEnabled throws, the attribute is put back
        // to prevState; when prevState was null, setting null removes the attribute under the
        // servlet API.
        featureManager.setEnabled(FeatureManager.Feature.MILESTONE, enabled);
        // update the context attribute
        applicationScope.setAttribute(MILESTONE_FEATURE_ENABLED_CONTEXT_ATTR, enabled);
      } catch (RuntimeException ex) {
        applicationScope.setAttribute(MILESTONE_FEATURE_ENABLED_CONTEXT_ATTR, prevState);
        // The exception is rethrown after the rollback, so the 204 below is returned only when
        // both steps succeeded.
        throw ex;
      }
    }
    return ResponseEntity.noContent().build();
  }

  @PostMapping("/milestones")
  @ResponseBody
  @ResponseStatus(HttpStatus.CREATED)
  public ResponseEntity<EntityModel<Milestone>> addMilestones(
      @RequestBody MilestoneDto milestoneDto) {

    // The service builds the milestone from the DTO, and the created entity is returned with
    // status 201.
    Milestone milestone = restMilestoneAdminService.addMilestone(milestoneDto);
    EntityModel<Milestone> res = toEntityModel(milestone);

    return ResponseEntity.status(HttpStatus.CREATED).body(res);
  }

  @PatchMapping("/milestones/{id}")
  @ResponseBody
  @DynamicFilterExpression
  public ResponseEntity<EntityModel<Milestone>> patchMilestone(
      @PathVariable("id") Long milestoneId, @RequestBody MilestoneDto milestoneDto)
      throws BindException {

    // A BindException from the validator stops the request before updateMilestone runs, so a
    // rejected patch changes nothing.
    milestoneValidator.milestonePatchValidator(milestoneId, milestoneDto);
    Milestone milestone = restMilestoneAdminService.updateMilestone(milestoneId, milestoneDto);
    EntityModel<Milestone> res = toEntityModel(milestone);

    return ResponseEntity.ok(res);
  }

  @ResponseBody
  @DeleteMapping("/milestones/{ids}")
  public ResponseEntity<Void> removeMilestones(@PathVariable("ids") List<Long> milestoneIds) {
    restMilestoneAdminService.deleteMilestone(milestoneIds);
    return ResponseEntity.noContent().build();
  }
}
