/*
 * Exposes REST endpoints that attach and detach project-level settings: custom fields, info lists,
 * milestones, bug trackers and their remote projects, automation configuration, plugins, SCM
 * repositories and test automation servers. Each handler hands the change to an injected service
 * or manager, and path ids always name the project. The bug tracker, SCM repository and test
 * automation server handlers then read the project again through projectDao. They wrap it in a
 * HATEOAS EntityModel and, when binding, add a link to the bound resource, built through
 * linkService. The bug-tracker-project POST and DELETE handlers call the GET handler to return the
 * resulting state. Both automation configuration handlers share one response builder.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.linkTo;
import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.methodOn;

import java.util.List;

import jakarta.inject.Inject;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.Link;
import org.springframework.hateoas.PagedModel;
import org.springframework.hateoas.server.LinkBuilder;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.csp.core.bugtracker.domain.BugTracker;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.milestone.Milestone;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.plugin.rest.admin.jackson.model.BugTrackerDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.BugTrackerProjectDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ProjectAutomationConfigurationDto;
import org.bravibex.tm.plugin.rest.admin.service.RestBugTrackerService;
import org.bravibex.tm.plugin.rest.admin.service.RestCustomFieldService;
import org.bravibex.tm.plugin.rest.admin.service.RestInfoListService;
import org.bravibex.tm.plugin.rest.admin.service.RestMilestoneService;
import org.bravibex.tm.plugin.rest.admin.service.RestProjectAdminService;
import org.bravibex.tm.plugin.rest.admin.validators.ProjectValidator;
import org.bravibex.tm.plugin.rest.controller.RestProjectController;
import org.bravibex.tm.plugin.rest.controller.RestTestAutomationServerController;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.service.internal.repository.GenericProjectDao;
import org.bravibex.tm.service.project.GenericProjectManagerService;

/**
 * Handlers rely on linkService, toEntityModel and toPagedModel, inherited from BaseRestController
 * since none of them is declared here.
 */
@RestApiController
@UseDefaultRestApiConfiguration
public class RestProjectAdminController extends BaseRestController {

	/**
	 * Relation name of the link to the project resource added to automation configuration
	 * responses.
	 */
	private static final String PROJECT = "project";
	@Inject
	private RestMilestoneService restMilestoneService;
	@Inject
	private GenericProjectDao projectDao;
	@Inject
	private RestCustomFieldService cufService;
	@Inject
	private RestBugTrackerService btService;
	@Inject
	private RestInfoListService infoListService;
	@Inject
	private RestProjectAdminService restProjectAdminService;
	@Inject
	private GenericProjectManagerService genericProjectManager;
	@Inject
	private ProjectValidator projectValidator;


	@PostMapping(value = "projects/{id}/custom-fields/{entity-type}")
	@DynamicFilterExpression("*")
	public ResponseEntity<Void> bindCustomFieldtoProject(@PathVariable("id") Long projectId,
													 @PathVariable("entity-type") String entity,
													 @RequestParam("cufId") Long cufId) {
		// BindableEntity.valueOf needs the path segment to match a constant name exactly,
		// including case; any other value throws IllegalArgumentException before the service is
		// called.
		cufService.bindCustomFieldToProject(projectId,BindableEntity.valueOf(entity),cufId,null);
		return ResponseEntity.ok().build();
	}

	@DeleteMapping(value = "projects/{id}/custom-fields/{entity-type}")
	@DynamicFilterExpression("*")
	public ResponseEntity<Void> unbindCustomFieldtoProject(@PathVariable("id") Long projectId,
													 @PathVariable("entity-type") String entity,
													 @RequestParam("cufId") Long cufId) {
		// Same enum lookup as binding; on success this replies 204 with no body, whereas binding
		// replies 200.
		cufService.unbindCustomFieldToProject(projectId, BindableEntity.valueOf(entity),cufId);
		return ResponseEntity.noContent().build();
	}

	@PostMapping(value="/projects/{id}/info-lists/{list-type}")
	@DynamicFilterExpression("*")
	public ResponseEntity<String> setRequirementCategoryInfoListByProject(@PathVariable("id") Long projectId,
														   @PathVariable("list-type") String listType,
														   @RequestParam("infolist-id") Long infoListId){
		// The list type selects which of three project info-list slots receives the list; the
		// match is exact and case-sensitive, so "Test-Case-Type" falls to the default branch and
		// nothing is bound.
		switch (listType){
			case "requirement-category" : infoListService.bindListToProjectReqCategory(infoListId, projectId);
				break;
			case "test-case-nature" : infoListService.bindListToProjectTcNature(infoListId, projectId);
				break;
			case "test-case-type" : infoListService.bindListToProjectTcType(infoListId, projectId);
				break;
			default: throw new IllegalArgumentException("List type can only have three values : requirement-category, test-case-nature, test-case-type");
		}
		// The body is a plain text confirmation echoing the ids and list type, not a project
		// resource.
		return ResponseEntity.ok("infolist '"+ infoListId + "' bind to project "+projectId+ " for "+listType);
	}

	@RequestMapping(value = "/projects/{id}/milestones", method = RequestMethod.POST)
	@ResponseBody
	@DynamicFilterExpression
	public ResponseEntity<EntityModel<GenericProject>> bindMilestonesToProject(
		@PathVariable("id") Long projectId,
		@RequestParam("milestoneIds") List<Long> milestoneIds
	) {
		// The service returns the project after binding, so no reload through projectDao is needed
		// here.
		GenericProject project = restMilestoneService.bindMilestonesToProject(projectId, milestoneIds);
		EntityModel<GenericProject> res = toEntityModel(project);

		// Adds a "milestones" link to the GET endpoint below; methodOn only records the call to
		// build the URL, so passing null for the pageable runs no query.
		res.add(
			linkService
			.fromBasePath(
				linkTo(methodOn(RestProjectAdminController.class).findMilestonesByProject(project.getId(), null))
			)
			.withRel("milestones")
		);
		return ResponseEntity.ok(res);
	}

	@RequestMapping(value = "/projects/{id}/milestones", method = RequestMethod.GET)
	@ResponseBody
	@DynamicFilterExpression
	public ResponseEntity<PagedModel<EntityModel<Milestone>>> findMilestonesByProject(
		@PathVariable("id") Long projectId,
		Pageable pageable
	) {
		// All milestones are loaded in one call; the page holds the slice that the pageable asks
		// for, and the total equals the list size.
		List<Milestone> milestones = restMilestoneService.findMilestonesByProject(projectId);
		List<Milestone> pageContent = milestones;
		if (pageable.isPaged()) {
			// Clamping the start to the list size keeps subList from throwing when the offset is
			// past the end: with 25 milestones, page size 10 and offset 40, start and end are both
			// 25, giving an empty page whose total still reads 25.
			int start = (int) Math.min(pageable.getOffset(), milestones.size());
			// The start is widened to long before adding the page size so a very large size cannot
			// overflow int; with 25 milestones, offset 20 and size 10 the end is min(30, 25) = 25,
			// a five-item last page.
			int end = (int) Math.min((long) start + pageable.getPageSize(), milestones.size());
			pageContent = milestones.subList(start, end);
		}
		// When the pageable is unpaged the whole list is the content; passing the full size as the
		// total lets the paged model report correct page counts either way.
		Page<Milestone> milestonePage = new PageImpl<>(pageContent, pageable, milestones.size());
		PagedModel<EntityModel<Milestone>> res = toPagedModel(milestonePage);
		return ResponseEntity.ok(res);
	}

	/**
	 * Bind a bugtracker to a project
	 *
	 * @param projectId	id of the project
	 * @param bugtrackerId	id of the bugtracker
	 * @return a response with the updated project and a link to the bugtracker
	 */
	@PostMapping("/projects/{id}/bug-trackers")
	@DynamicFilterExpression("*")
	public ResponseEntity<EntityModel<GenericProject>> bindBugtrackerToProject(@PathVariable("id") Long projectId,
																				@RequestParam("bugtrackerId") Long bugtrackerId) {

		// The change goes through the admin service, and the project is then fetched again so the
		// response shows the new binding.
		restProjectAdminService.changeBugTracker(projectId, bugtrackerId);
		GenericProject project = projectDao.getById(projectId);
		EntityModel<GenericProject> res = toEntityModel(project);
		// The bug-tracker link targets the id given in the request, not one read back from the
		// project.
		LinkBuilder builder = linkService.fromBasePath(linkTo(methodOn(RestBugTrackerController.class).findBugTrackerById(bugtrackerId)));
		res.add(Link.of(builder.toString(), "bug-tracker"));
		return ResponseEntity.ok(res);
	}

	/**
	 * Unbind a bugtracker from a project
	 *
	 * @param projectId	id of the project
	 * @return a response with the updated project
	 */
	@DeleteMapping("/projects/{id}/bug-tracker")
	public ResponseEntity<EntityModel<GenericProject>> unbindBugTrackerFromProject(@PathVariable("id") long projectId) {
		// This mapping only accepts DELETE on this path. Note
		// the singular "bug-tracker" path, unlike the plural used by the binding endpoints.
		restProjectAdminService.unbindBugTracker(projectId);
		// Reads the project after unbinding so the returned resource reflects the removed bug
		// tracker.
		GenericProject project = projectDao.getById(projectId);

		EntityModel<GenericProject> res = toEntityModel(project);
		return ResponseEntity.ok(res);
	}

	/**
	 * Find the bugtracker bind to a project
	 *
	 * @param projectId	id of the project
	 * @return a response with the bugtracker
	 */
	@GetMapping("/projects/{id}/bug-trackers")
	@DynamicFilterExpression("*")
	public ResponseEntity<EntityModel<BugTrackerDto>> getBugtrackerForProject(@PathVariable("id") Long projectId) {

		// The bug tracker is turned into a DTO by hand rather than through toEntityModel, and its
		// self link points to the bug tracker endpoint rather than to this project path.
		BugTracker bt = btService.getBugTrackerByProjectId(projectId);
		EntityModel<BugTrackerDto> res = customToResource(bt);
		LinkBuilder builder = linkService.fromBasePath(linkTo(methodOn(RestBugTrackerController.class).findBugTrackerById(bt.getId())));
		res.add(Link.of(builder.toString(), "self"));
		return ResponseEntity.ok(res);
	}

	/**
	 * Find all bugtracker project bind to a squash project
	 *
	 * @param projectId	id of the project
	 * @return a response whih contains a DTO with the bugtracker and his bind bugtracker project
	 */
	@GetMapping("/projects/{id}/bug-trackers-projects")
	@DynamicFilterExpression("*")
	public ResponseEntity<BugTrackerProjectDto> getAllBugtrackerProjectBindToGivenSquashProject(@PathVariable("id") Long projectId) {
		BugTrackerProjectDto btProjDto = new BugTrackerProjectDto();
		// Combines two service reads: the project's bug tracker, copied into a DTO, and the remote
		// bug tracker projects bound to this project.
		btProjDto.setBugtracker(bugtrackerToBugtrackerDto(btService.getBugTrackerByProjectId(projectId)));
		btProjDto.setBugtrackerPojectList(btService.getBugTrackerProjectOfSquashProject(projectId));
		return ResponseEntity.ok(btProjDto);
	}

	@PostMapping("/projects/{id}/bug-trackers-projects")
	@DynamicFilterExpression("*")
	public ResponseEntity<BugTrackerProjectDto> bindProjectFromBugtrackerToSquashProject(@RequestBody BugTrackerProjectDto bugTrackerProjectDto,
																					 @PathVariable("id") Long projectId) {

		// After the change the handler calls the GET handler directly, so the reply is the full
		// bound list, not only the projects sent in the body.
		btService.setBugTrackerProjectOnSquashProject(bugTrackerProjectDto, projectId);
		return getAllBugtrackerProjectBindToGivenSquashProject(projectId);
	}

	@DeleteMapping("/projects/{id}/bug-trackers-projects")
	@DynamicFilterExpression("*")
	public ResponseEntity<BugTrackerProjectDto> deleteBugtrackerProjectBindToGivenSquashProject(@RequestBody BugTrackerProjectDto bugTrackerProjectDto,
																					 @PathVariable("id") Long projectId) {

		// Removes the projects given in the body, then returns what is still bound, built exactly
		// as the GET endpoint does.
		btService.deleteBugTrackerProjectOnSquashProject(bugTrackerProjectDto, projectId);
		return getAllBugtrackerProjectBindToGivenSquashProject(projectId);
	}

	@GetMapping("/projects/{id}/automation-conf")
	@DynamicFilterExpression
	public ResponseEntity<EntityModel<ProjectAutomationConfigurationDto>> getProjectAutomationConfiguration(@PathVariable("id") long projectId) {
		// Read and patch both return through the same builder, so their responses carry the same
		// self and project links.
		ProjectAutomationConfigurationDto automSettingsDto = restProjectAdminService.getProjectAutomationSettings(projectId);
		return buildAutomConfigResponseEntity(projectId, automSettingsDto);
	}

	@PatchMapping("/projects/{id}/automation-conf")
	@DynamicFilterExpression
	public ResponseEntity<EntityModel<ProjectAutomationConfigurationDto>> patchProjectAutomationConfiguration(@RequestBody ProjectAutomationConfigurationDto automConfPath,
																				 @PathVariable("id") long projectId) throws BindException {

		// The service returns the configuration after applying the body; the handler declares
		// BindException so one raised by this call reaches the caller unchanged.
		ProjectAutomationConfigurationDto automConfDto = restProjectAdminService.patchProjectAutomationConfiguration(automConfPath, projectId);
		return buildAutomConfigResponseEntity(projectId, automConfDto);
	}

	@PostMapping("/projects/{id}/plugins/{pluginName}/activate")
	@DynamicFilterExpression
	public ResponseEntity<Void> activateOrDeactivatePluginOnProject(@PathVariable("id") long projectId,
																	@PathVariable("pluginName") String pluginId,
																	@RequestParam("enabled") Boolean pluginEnable,
																	@RequestParam(name = "saveConfig", required = false, defaultValue = "true") Boolean saveConfig) {
		// The enabled parameter is required and unboxed here; saveConfig, which defaults to true,
		// is only passed on when deactivating.
		if (pluginEnable){
			restProjectAdminService.activateProjectPluginById(projectId, pluginId);
		} else {
			restProjectAdminService.deactivateProjectPluginById(projectId, pluginId, saveConfig);
		}
		return ResponseEntity.noContent().build();
	}

	/**
	 * Bind a {@link org.bravibex.tm.domain.scm.ScmRepository} to a project
	 *
	 * @param projectId	id of the project
	 * @param scmRepositoryId	id of the repository
	 * @return a response with the updated project and a link to the repository
	 */
	@RequestMapping(value = "/projects/{id}/scm-repository", method = RequestMethod.POST)
	public ResponseEntity<EntityModel<GenericProject>> bindScmRepositoryToProject(@PathVariable("id") long projectId,
																			@RequestParam("scmRepositoryId") long scmRepositoryId) {

		// Same bind-then-reload pattern as for bug trackers; the link to the repository is built
		// from the requested repository id.
		restProjectAdminService.bindScmRepository(projectId, scmRepositoryId);
		GenericProject project = projectDao.getById(projectId);
		EntityModel<GenericProject> res = toEntityModel(project);
		LinkBuilder builder = linkService.fromBasePath(linkTo(methodOn(RestScmRepositoryController.class).findScmRepositoryById(scmRepositoryId)));
		res.add(builder.withRel("scm-repository"));
		return ResponseEntity.ok(res);
	}

	/**
	 * Unbind a {@link org.bravibex.tm.domain.scm.ScmRepository} from a project
	 *
	 * @param projectId	id of the project
	 * @return a response with the updated project
	 */
	@RequestMapping(value = "/projects/{id}/scm-repository", method = RequestMethod.DELETE)
	public ResponseEntity<EntityModel<GenericProject>> unbindScmRepositoryFromProject(@PathVariable("id") long projectId) {
		restProjectAdminService.unbindScmRepository(projectId);
		// Reloads the project after unbinding so the response reflects the removed repository.
		GenericProject project = projectDao.getById(projectId);

		EntityModel<GenericProject> res = toEntityModel(project);
		return ResponseEntity.ok(res);
	}

	/**
	 * Bind a {@link org.bravibex.tm.domain.testautomation.TestAutomationServer} to a project
	 *
	 * @param projectId	id of the project
	 * @param testAutomationServerId	id of the test automation server
	 * @return a response with the updated project and a link to the test automation server
	 */
	@PostMapping(value = "/projects/{id}/test-automation-server")
	public ResponseEntity<EntityModel<GenericProject>> bindTestAutomationServerToProject(@PathVariable("id") long projectId,
																			@RequestParam("testAutomationServerId") long testAutomationServerId) throws BindException {

		// Validation runs first, so a BindException raised by it ends the request before the
		// manager binds anything.
		projectValidator.validateBindTestAutomationServerToProject(projectId, testAutomationServerId);
		genericProjectManager.bindTestAutomationServer(projectId, testAutomationServerId);
		GenericProject project = projectDao.getById(projectId);
		EntityModel<GenericProject> res = toEntityModel(project);
		LinkBuilder builder = linkService.fromBasePath(linkTo(methodOn(RestTestAutomationServerController.class).findTestAutomationServer(testAutomationServerId)));
		res.add(builder.withRel("test-automation-server"));
		return ResponseEntity.ok(res);
	}

	/**
	 * Unbind a {@link org.bravibex.tm.domain.testautomation.TestAutomationServer} from a project
	 *
	 * @param projectId id of the project
	 * @return a response with the updated project
	 */
	@DeleteMapping(value = "/projects/{id}/test-automation-server")
	public ResponseEntity<EntityModel<GenericProject>> unbindTestAutomationServerFromProject(@PathVariable("id") long projectId) throws BindException {
		projectValidator.validateUnbindTestAutomationServerFromProject(projectId);
		// Unbinding reuses the bind method with a null server id, once the unbind validation has
		// passed.
		genericProjectManager.bindTestAutomationServer(projectId, null);
		GenericProject project = projectDao.getById(projectId);
		EntityModel<GenericProject> res = toEntityModel(project);
		return ResponseEntity.ok(res);
	}

	/**
	 * Copies seven fields from the bug tracker into a new DTO; both bug tracker GET endpoints
	 * build their payload through it.
	 */
	private BugTrackerDto bugtrackerToBugtrackerDto(BugTracker bt) {
		BugTrackerDto btDto = new BugTrackerDto();
		btDto.setId(bt.getId());
		btDto.setName(bt.getName());
		btDto.setUrl(bt.getUrl());
		btDto.setKind(bt.getKind());
		btDto.setIframeFriendly(bt.isIframeFriendly());
		btDto.setAuthenticationPolicy(bt.getAuthenticationPolicy());
		btDto.setAuthenticationProtocol(bt.getAuthenticationProtocol());
		return btDto;
	}

	private EntityModel<BugTrackerDto> customToResource(BugTracker bugTracker) {
		BugTrackerDto bugTrackerDto = bugtrackerToBugtrackerDto(bugTracker);
		return EntityModel.of(bugTrackerDto);
	}

	/**
	 * Builds the response for both automation configuration handlers: a self link to the GET
	 * handler and a link with rel "project" to the project resource, both for the given project
	 * id.
	 */
	private ResponseEntity<EntityModel<ProjectAutomationConfigurationDto>> buildAutomConfigResponseEntity(@PathVariable("id") long projectId, ProjectAutomationConfigurationDto automConfDto) {
		EntityModel<ProjectAutomationConfigurationDto> res = EntityModel.of(automConfDto);
		res.add(linkService.fromBasePath(linkTo(methodOn(RestProjectAdminController.class).getProjectAutomationConfiguration(projectId))).withSelfRel());
		res.add(linkService.fromBasePath(linkTo(methodOn(RestProjectController.class).findProject(projectId))).withRel(PROJECT));
		return ResponseEntity.ok(res);
	}
}
