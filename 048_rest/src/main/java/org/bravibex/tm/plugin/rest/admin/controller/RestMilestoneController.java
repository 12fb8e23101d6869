/*
 * Serves the milestone administration endpoints: switching the milestone feature on or off, paged
 * listing, lookup by id, creation, partial update and bulk deletion. The feature switch updates
 * FeatureManager and a servlet-context attribute while holding a private monitor, so switch calls
 * on this bean run one at a time. If the manager throws, the attribute gets its previous value
 * back. The remaining handlers delegate to RestMilestoneService, with MilestoneValidator checked
 * before a PATCH. They wrap results through the inherited toEntityModel and toPagedModel helpers.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import java.util.List;

import jakarta.inject.Inject;
import jakarta.servlet.ServletContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.PagedModel;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.annotation.Secured;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.bravibex.tm.domain.milestone.Milestone;
import org.bravibex.tm.plugin.rest.admin.helper.ResourceLinksHelperAdmin;
import org.bravibex.tm.plugin.rest.admin.jackson.model.MilestoneDto;
import org.bravibex.tm.plugin.rest.admin.service.RestMilestoneService;
import org.bravibex.tm.plugin.rest.admin.validators.MilestoneValidator;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.EntityGetter;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.RestApiExceptionHandler;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.service.feature.FeatureManager;
import org.bravibex.tm.service.milestone.MilestoneFinderService;

/**
 * REST API controller for managing {@link Milestone}.
 */
@RestApiController(Milestone.class)
@UseDefaultRestApiConfiguration
public class RestMilestoneController extends BaseRestController {

	private static final Logger LOGGER = LoggerFactory.getLogger(RestApiExceptionHandler.class);
	private static final String ENABLED = "enabled";
	/**
	 * Public name of the servlet-context attribute that mirrors whether the milestone feature is
	 * on. activateMilestoneMode stores it as a boxed Boolean.
	 */
	public static final String MILESTONE_FEATURE_ENABLED_CONTEXT_ATTR = "milestoneFeatureEnabled";

	/**
	 * Lock object private to this controller instance. Only activateMilestoneMode synchronizes on
	 * it.
	 */
	private final Object monitor = new Object();

	/**
	 * The application-wide ServletContext, whose attributes are shared by every request in the web
	 * application.
	 */
	@Inject
	private ServletContext applicationScope;
	@Inject
	private FeatureManager featureManager;
	@Inject
	private ResourceLinksHelperAdmin linksHelper;
	@Inject
	private RestMilestoneService restMilestoneService;
	@Inject
	private MilestoneFinderService milestoneFinderService;
	@Inject
	private MilestoneValidator milestoneValidator;

	// +-----------------------------------------------------+
	// |                       POST                          |
	// +-----------------------------------------------------+

	@RequestMapping(value = "/milestones/activate", method = RequestMethod.POST, params = ENABLED)
	@ResponseBody
	@ResponseStatus(HttpStatus.OK)
	@Secured({ "ROLE_ADMIN" })
	public ResponseEntity<Void> activateMilestoneMode(@RequestParam(ENABLED) boolean enabled) {
		LOGGER.debug(new StringBuilder("API-REST-ADMIN: Milestone activation value").append(enabled).toString());

		// The save, switch and restore steps all run under the monitor, so two concurrent calls
		// cannot interleave their reads and restores of prevState.
		synchronized (monitor) {
			// the feature is marked disabled while switching; the previous state is restored on failure
			Object prevState = applicationScope.getAttribute(MILESTONE_FEATURE_ENABLED_CONTEXT_ATTR);
			// While the switch is in progress the attribute reads false, so anyone reading it sees
			// the feature off rather than a half-applied state.
			applicationScope.setAttribute(MILESTONE_FEATURE_ENABLED_CONTEXT_ATTR, false);
			try {
				// If setEnabled throws, the catch puts prevState back. For example, with prevState
				// true and a failing request to disable, the attribute goes true, then false, then
				// true again. If the attribute had never been set, prevState is null, and
				// setAttribute with null removes the attribute, as the Servlet API defines.
				featureManager.setEnabled(FeatureManager.Feature.MILESTONE, enabled);
				applicationScope.setAttribute(MILESTONE_FEATURE_ENABLED_CONTEXT_ATTR, enabled);
			} catch (RuntimeException ex) {
				applicationScope.setAttribute(MILESTONE_FEATURE_ENABLED_CONTEXT_ATTR, prevState);
				// Rethrowing after the restore lets the failure still reach the caller.
				throw ex;
			}
		}

		// Success answers 204 with no body.
		return ResponseEntity.noContent().build();
	}

	// +---------------------------------------+
	// |                   GET                 |
	// +---------------------------------------+

	@RequestMapping(value = "/milestones", method = RequestMethod.GET)
	@ResponseBody
	@DynamicFilterExpression("*, -created_by, -created_on , -last_modified_by, -last_modified_on")
	public ResponseEntity<PagedModel<EntityModel<Milestone>>> findAllReadableMilestones(Pageable pageable) {

		// The Pageable argument decides which page is returned. This handler's filter expression
		// lists the created and modified fields with a minus sign, while the lookup by id uses
		// plain "*".
		Page<Milestone> pagedMilestones = restMilestoneService.findAllMilestone(pageable);

		// Map all to JSON resources.
		PagedModel<EntityModel<Milestone>> res = toPagedModel(pagedMilestones);
		return ResponseEntity.ok(res);

	}

	/**
	 * Find one milestone, given its id.
	 *
	 * @return a {@link ResponseEntity} with code 200.
	 */
	@RequestMapping(value = "/milestones/{id}", method = RequestMethod.GET)
	@ResponseBody
	@EntityGetter
	@DynamicFilterExpression(value = "*")
	public ResponseEntity<EntityModel<Milestone>> findMilestoneById(@PathVariable("id") Long milestoneId) {

		// No null check is made; the service's result for any id goes straight to toEntityModel.
		Milestone milestone = restMilestoneService.findMilestoneById(milestoneId);

		// create and return the response entity
		EntityModel<Milestone> res = toEntityModel(milestone);

		return ResponseEntity.ok(res);
	}

	@RequestMapping(value = "/milestones", method = RequestMethod.POST)
	@ResponseBody
	@ResponseStatus(HttpStatus.CREATED)
	public ResponseEntity<EntityModel<Milestone>> addMilestones(
			@RequestBody MilestoneDto milestoneDto) {

		Milestone milestone = restMilestoneService.addMilestone(milestoneDto);

		// create and return the response entity
		EntityModel<Milestone> res = toEntityModel(milestone);

		// Answers 201 Created with the new milestone as the body.
		return ResponseEntity.status(HttpStatus.CREATED).body(res);
	}

	@RequestMapping(value = "/milestones/{id}", method = RequestMethod.PATCH)
	@ResponseBody
	@DynamicFilterExpression()
	public ResponseEntity<EntityModel<Milestone>> patchMilestone(
			@PathVariable("id") Long milestoneId,
			@RequestBody MilestoneDto milestoneDto) throws BindException {
		// The validator receives both the target id and the DTO, and a BindException stops the
		// request before updateMilestone runs.
		milestoneValidator.milestonePatchValidator(milestoneId, milestoneDto);

		Milestone milestone = restMilestoneService.updateMilestone(milestoneId, milestoneDto);

		// create and return the response entity
		EntityModel<Milestone> res = toEntityModel(milestone);

		return ResponseEntity.ok(res);
	}

	// +-----------------------------------------------------+
	// |                       DELETE                        |
	// +-----------------------------------------------------+

	/**
	 * Delete one or several milestones.
	 */
	@ResponseBody
	@RequestMapping(value = "/milestones/{ids}", method = RequestMethod.DELETE)
	public ResponseEntity<Void> removeMilestones(@PathVariable("ids") List<Long> milestoneIds) {

		// Comma-separated ids in the path, e.g. /milestones/4,9, bind to [4, 9] and are deleted in
		// a single service call.
		restMilestoneService.deleteMilestone(milestoneIds);

		return ResponseEntity.noContent().build();
	}

}
