/*
 * Exposes administration endpoints for a single project: deleting projects, binding and unbinding
 * custom fields, environment variables, info lists, milestones, bug trackers and their remote
 * projects, an SCM repository, a test automation server and a legacy AI server. It also manages AI
 * configurations, prompt language, automation settings and plugin activation. Write handlers hand
 * the change to a service, sometimes after a validator call, then reload the project with
 * projectDao.getReferenceById and wrap it in an EntityModel. That model gets HATEOAS links that
 * linkService rebases from methodOn proxies of other controllers. Before any handler runs, a
 * @ModelAttribute hook checks the automation feature for automation-related paths.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.linkTo;
import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.methodOn;

import jakarta.inject.Inject;
import jakarta.persistence.EntityNotFoundException;
import jakarta.servlet.http.HttpServletRequest;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.Link;
import org.springframework.hateoas.PagedModel;
import org.springframework.hateoas.server.LinkBuilder;
import org.springframework.hateoas.server.RepresentationModelAssembler;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;
import org.springframework.web.util.UriComponentsBuilder;
import org.bravibex.tm.domain.aiserver.AiServer;
import org.bravibex.tm.domain.artificialintelligence.ProjectAiConfiguration;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariableBinding;
import org.bravibex.tm.domain.milestone.Milestone;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.plugin.rest.admin.jackson.model.AiPromptLanguageDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.AiUseDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.BugTrackerDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.BugTrackerProjectDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ProjectAiConfigurationDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ProjectAutomationConfigurationDto;
import org.bravibex.tm.plugin.rest.admin.service.RestAiServerService;
import org.bravibex.tm.plugin.rest.admin.service.RestBugTrackerService;
import org.bravibex.tm.plugin.rest.admin.service.RestCustomFieldService;
import org.bravibex.tm.plugin.rest.admin.service.RestEnvironmentVariableService;
import org.bravibex.tm.plugin.rest.admin.service.RestInfoListService;
import org.bravibex.tm.plugin.rest.admin.service.RestMilestoneAdminService;
import org.bravibex.tm.plugin.rest.admin.service.RestProjectAdminService;
import org.bravibex.tm.plugin.rest.admin.validators.ProjectValidator;
import org.bravibex.tm.plugin.rest.controller.RestProjectController;
import org.bravibex.tm.plugin.rest.controller.RestTestAutomationServerController;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.plugin.rest.service.RestTestAutomationServerService;
import org.bravibex.tm.service.internal.repository.GenericProjectDao;
import org.bravibex.tm.service.project.GenericProjectManagerService;

/**
 * Relies on linkService, pageAssembler, toEntityModel and toPagedModel, which are not declared
 * here and so come from BaseRestController. The only per-instance state is injected services and a
 * stateless assembler, so concurrent requests share nothing mutable.
 */
@RestApiController
@UseDefaultRestApiConfiguration
public class RestProjectAdminController extends BaseRestController {

    /**
     * Rel name for the link back to the project resource, added by both response-building helpers.
     */
    private static final String PROJECT = "project";
    /**
     * Matched as a substring of the request URI, so any URI containing this fragment is gated,
     * including the bind and unbind endpoints below.
     */
    private static final String TEST_AUTOMATION_SERVER_PATH = "/test-automation-server";
    /**
     * The trailing slash means only URIs with something after the segment match, such as
     * "/projects/5/environment-variables/3" or ".../3/value". A URI that ends exactly at
     * "environment-variables" would not be gated.
     */
    private static final String ENVIRONMENT_VARIABLES_PATH = "/environment-variables/";
    /**
     * Created once and shared across requests, which is possible because toModel keeps no state;
     * getProjectAiConfigurations uses it to wrap each page element.
     */
    private final ProjectAiConfigurationResourceAssembler projectAiConfigurationResourceAssembler = new ProjectAiConfigurationResourceAssembler();

    @Inject
    private RestMilestoneAdminService restMilestoneService;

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

    @Inject
    private RestEnvironmentVariableService environmentVariableService;

    @Inject
    private RestAiServerService aiServerService;


    @Inject
    private RestTestAutomationServerService restTestAutomationServerService;

    @ModelAttribute
    public void checkFeatureActivation(HttpServletRequest request) {
        // automation-related endpoints require the automation feature to be enabled
        String path = request.getRequestURI();
        // getRequestURI includes the context path and excludes the query string, so a query
        // parameter carrying either fragment does not trigger the check.
        if (path.contains(TEST_AUTOMATION_SERVER_PATH) || path.contains(ENVIRONMENT_VARIABLES_PATH)) {
            restTestAutomationServerService.validateAutomationFeatureEnabled();
        }
    }

    @DeleteMapping(value = "projects/{ids}")
    @ResponseBody
    public ResponseEntity<Void> deleteProjectByIds(@PathVariable(value = "ids") List<Long> projectIds) {
        // The path segment is a comma-separated list converted by Spring, so "projects/3,7" passes
        // [3, 7] to the service in a single call.
        restProjectAdminService.deleteProjectByIds(projectIds);
        return ResponseEntity.noContent().build();
    }

    @PostMapping(value = "projects/{id}/custom-fields/{entity-type}")
    @DynamicFilterExpression("*") // No data returned
    public ResponseEntity<Void> bindCustomFieldtoProject(
        @PathVariable(value = "id")
        Long projectId,
        @PathVariable(value = "entity-type")
        String entity,
        @RequestParam(value = "cufId") Long cufId) {
        // Enum valueOf matches the constant name exactly and case-sensitively; an unknown
        // entity-type segment throws IllegalArgumentException before the service is reached.
        cufService.bindCustomFieldToProject(projectId, BindableEntity.valueOf(entity), cufId);
        return ResponseEntity.ok().build();
    }

    @DeleteMapping(value = "projects/{id}/custom-fields/{entity-type}")
    @DynamicFilterExpression("*") // No data returned
    public ResponseEntity<Void> unbindCustomFieldtoProject(
        @PathVariable(value = "id")
        Long projectId,
        @PathVariable(value = "entity-type")
        String entity,
        @RequestParam(value = "cufId") Long cufId) {
        // Same enum parsing as the bind endpoint, but success returns 204 with no body, whereas
        // binding returns 200.
        cufService.unbindCustomFieldToProject(projectId, BindableEntity.valueOf(entity), cufId);
        return ResponseEntity.noContent().build();
    }

    @PostMapping(value = "projects/{id}/environment-variables/{evIds}")
    @DynamicFilterExpression("*") // No data returned
    public ResponseEntity<Void> bindEnvironmentVariablesToProject(@PathVariable(value = "id") Long projectId, @PathVariable(value = "evIds") List<Long> evIds) {
        // evIds is a comma-separated path segment, so "projects/4/environment-variables/10,11"
        // binds both variables in one service call.
        environmentVariableService.bindEnvironmentVariableToProject(projectId, evIds);
        return ResponseEntity.ok().build();
    }

    @DeleteMapping(value = "projects/{id}/environment-variables/{evIds}")
    @DynamicFilterExpression("*") // No data returned
    public ResponseEntity<Void> unbindEnvironmentVariablesToProject(@PathVariable(value = "id") Long projectId, @PathVariable(value = "evIds") List<Long> evIds) {
        environmentVariableService.unbindEnvironmentVariableToProject(projectId, evIds);
        return ResponseEntity.noContent().build();
    }

    @PostMapping(value = "projects/{id}/environment-variables/{evId}/value")
    @DynamicFilterExpression("*")
    public ResponseEntity<EnvironmentVariableBinding> setDefaultValueOfAnEnvironmentVariableToProject(@PathVariable(value = "id") Long projectId, @PathVariable(value = "evId") Long evId,
                                                                                                     @RequestBody EnvironmentVariableBinding evb) {
        // Only the value field of the request body is used; the project and variable ids come from
        // the path, so any ids in the body are ignored.
        final EnvironmentVariableBinding environmentVariableBinding = environmentVariableService.setDefaultValueOfAnEnvironmentVariableToProject(projectId, evId, evb.getValue());
        return ResponseEntity.ok(environmentVariableBinding);
    }

    @PostMapping(value = {"/projects/{id}/info-lists/{list-type}"})
    @DynamicFilterExpression("*")
    public ResponseEntity<String> setRequirementCategoryInfoListByProject(
        @PathVariable(value = "id")
        Long projectId,
        @PathVariable(value = "list-type") String listType,
        @RequestParam(value = "infolist-id") Long infoListId
    ) {
        // Dispatches on the path segment to one of three service methods. Each service method
        // takes the list id first and the project id second, the reverse of the order in the URL.
        switch (listType) {
            case "requirement-category":
                infoListService.bindListToProjectReqCategory(infoListId, projectId);
                break;
            case "test-case-nature":
                infoListService.bindListToProjectTcNature(infoListId, projectId);
                break;

            case "test-case-type":
                infoListService.bindListToProjectTcType(infoListId, projectId);
                break;
            default:
                // An unknown list type fails before any service call, so nothing is bound.
                throw new IllegalArgumentException("List type can only have three values : requirement-category, test-case-nature, test-case-type");
        }
        // Returns a plain text confirmation rather than a resource model, for example "infolist
        // '8' bind to project 2 for test-case-type".
        return ResponseEntity.ok("infolist '" + infoListId + "' bind to project " + projectId + " for " + listType);
    }

    @PostMapping(value = {"/projects/{id}/milestones"})
    @ResponseBody
    @DynamicFilterExpression
    public ResponseEntity<EntityModel<GenericProject>> bindMilestonesToProject(
            @PathVariable(value = "id") Long projectId,
            @RequestParam(value = "milestoneIds") List<Long> milestoneIds) {
        // The service returns the updated project, which is wrapped directly instead of being
        // reloaded through projectDao as the other bind endpoints do.
        GenericProject project = restMilestoneService.bindMilestonesToProject(projectId, milestoneIds);
        EntityModel<GenericProject> res = toEntityModel(project);
        // methodOn records the call only to build a URI, so the null Pageable is never used; the
        // link points at the milestone listing of the same project.
        res.add(linkService.fromBasePath(
                linkTo(methodOn(RestProjectAdminController.class).findMilestonesByProject(project.getId(), null))).withRel("milestones"));

        return ResponseEntity.ok(res);
    }

    @PostMapping(value = {"/projects/{id}/bug-trackers"})
    @DynamicFilterExpression("*")
    public ResponseEntity<EntityModel<GenericProject>> bindBugtrackerToProject(
        @PathVariable(value = "id") Long projectId,
        @RequestParam(value = "bugtrackerId") Long bugtrackerId) {
        // The bug tracker is changed before the project is loaded, so the returned model reflects
        // the new binding.
        restProjectAdminService.changeBugTracker(projectId, bugtrackerId);
        // getReferenceById may return a lazy JPA proxy, so the lookup for the id can be deferred
        // until a field is read during serialization.
        GenericProject project = projectDao.getReferenceById(projectId);
        EntityModel<GenericProject> res = toEntityModel(project);

        // add link to the bugtracker
        LinkBuilder builder = linkService.fromBasePath(linkTo(methodOn(RestBugTrackerController.class).findBugTrackerById(bugtrackerId)));
        // Unlike the SCM and automation server endpoints, the link is built with Link.of from the
        // builder's string form and the rel "bug-tracker".
        res.add(Link.of(builder.toString(), "bug-tracker"));
        return ResponseEntity.ok(res);
    }

    @GetMapping(value = {"/projects/{id}/milestones"})
    @ResponseBody
    @DynamicFilterExpression
    public ResponseEntity<PagedModel<EntityModel<Milestone>>> findMilestonesByProject(
            @PathVariable(value = "id") Long projectId, Pageable pageable) {

        // The service returns the whole milestone list; pagination is applied here in memory
        // rather than in the query.
        List<Milestone> milestones = restMilestoneService.findMilestonesByProject(projectId);
        // Builds a page from the slice of the milestone list that the pageable asks for; the total
        // is the size of the whole list.
        List<Milestone> pageContent = milestones;
        // An unpaged request keeps the full list as the page content.
        if (pageable.isPaged()) {
            // Offset is clamped to the list size before narrowing to int. With 12 milestones, page
            // 1 of size 5 gives start 5 and end 10; page 3 gives offset 15, clamped to start 12
            // and end 12, so the result is an empty slice instead of an IndexOutOfBoundsException.
            int start = (int) Math.min(pageable.getOffset(), milestones.size());
            // Widening start to long before adding the page size keeps the sum from overflowing
            // int when a very large size is requested.
            int end = (int) Math.min((long) start + pageable.getPageSize(), milestones.size());
            pageContent = milestones.subList(start, end);
        }
        // The total passed is the full list size, so page metadata reports the real element and
        // page counts even when the slice is empty.
        Page<Milestone> milestonePage = new PageImpl<>(pageContent, pageable, milestones.size());

        PagedModel<EntityModel<Milestone>> res = toPagedModel(milestonePage);

        return ResponseEntity.ok(res);
    }

    @DeleteMapping(value = {"/projects/{id}/bug-tracker"})
    public ResponseEntity<EntityModel<GenericProject>> unbindBugTrackerFromProject(
        @PathVariable(value = "id") long projectId) {
        // Unbinding happens before the reload, so the returned project no longer carries the
        // tracker.
        restProjectAdminService.unbindBugTracker(projectId);
        GenericProject project = projectDao.getReferenceById(projectId);
        EntityModel<GenericProject> res = toEntityModel(project);
        return ResponseEntity.ok(res);
    }

    @GetMapping(value = {"/projects/{id}/bug-trackers"})
    @DynamicFilterExpression("*") // No pagination
    public ResponseEntity<EntityModel<BugTrackerDto>> getBugtrackerForProject(@PathVariable(value = "id") Long projectId) {

        // Looks up the tracker bound to the project; its id is then used for both the DTO and the
        // link.
        BugTracker bt = btService.getBugTrackerByProjectId(projectId);
        EntityModel<BugTrackerDto> res = customToResource(bt);

        // add link to the bugtracker
        LinkBuilder builder = linkService.fromBasePath(
            linkTo(
                methodOn(RestBugTrackerController.class)
                    .findBugTrackerById(bt.getId())
            )
        );
        // The self link points at the bug tracker resource itself, not at this project
        // sub-resource URL.
        res.add(Link.of(builder.toString(), "self"));

        return ResponseEntity.ok(res);
    }

    @GetMapping(value = {"/projects/{id}/bug-trackers-projects"})
    @DynamicFilterExpression("*") // No pagination
    public ResponseEntity<BugTrackerProjectDto> getAllBugtrackerProjectBindToGivenSquashProject(@PathVariable(value = "id") Long projectId) {

        // The response combines the project's bound tracker with the list of remote tracker
        // projects attached to this project.
        BugTrackerProjectDto btProjDto = new BugTrackerProjectDto();
        btProjDto.setBugtracker(bugtrackerToBugtrackerDto(btService.getBugTrackerByProjectId(projectId)));
        btProjDto.setBugtrackerPojectList(btService.getBugTrackerProjectOfSquashProject(projectId));
        return ResponseEntity.ok(btProjDto);
    }

    @PostMapping(value = {"/projects/{id}/bug-trackers-projects"})
    @DynamicFilterExpression("*") // No pagination
    public ResponseEntity<BugTrackerProjectDto> bindProjectFromBugtrackerToSquashProject(
        @RequestBody BugTrackerProjectDto bugTrackerProjectDto,
        @PathVariable(value = "id") Long projectId) {
        // After the change, the handler calls the GET handler directly so the response shows the
        // full resulting binding state.
        btService.setBugTrackerProjectOnSquashProject(bugTrackerProjectDto, projectId);
        return getAllBugtrackerProjectBindToGivenSquashProject(projectId);
    }

    @DeleteMapping(value = {"/projects/{id}/bug-trackers-projects"})
    @DynamicFilterExpression("*") // No pagination
    public ResponseEntity<BugTrackerProjectDto> deleteBugtrackerProjectBindToGivenSquashProject(
        @RequestBody BugTrackerProjectDto bugTrackerProjectDto,
        @PathVariable(value = "id") Long projectId) {
        // Mirrors the POST endpoint: the projects named in the body are removed, and the remaining
        // state is returned through the same GET handler.
        btService.deleteBugTrackerProjectOnSquashProject(bugTrackerProjectDto, projectId);
        return getAllBugtrackerProjectBindToGivenSquashProject(projectId);
    }

    @GetMapping(value = {"/projects/{id}/automation-conf"})
    @DynamicFilterExpression
    public ResponseEntity<EntityModel<ProjectAutomationConfigurationDto>> getProjectAutomationConfiguration(@PathVariable(value = "id") long projectId) {
        // GET and PATCH share buildAutomConfigResponseEntity, so both return the same shape with
        // self and project links.
        ProjectAutomationConfigurationDto automSettingsDto = restProjectAdminService.getProjectAutomationSettings(projectId);
        return buildAutomConfigResponseEntity(projectId, automSettingsDto);
    }

    @PatchMapping(value = {"/projects/{id}/automation-conf"})
    @DynamicFilterExpression
    public ResponseEntity<EntityModel<ProjectAutomationConfigurationDto>> patchProjectAutomationConfiguration(@RequestBody ProjectAutomationConfigurationDto automConfDtoPatch,
                                                                                                              @PathVariable(value = "id") long projectId) throws BindException {

        // The service applies the partial DTO and returns the resulting full configuration, which
        // is what the response shows.
        ProjectAutomationConfigurationDto automConfDto = restProjectAdminService.patchProjectAutomationConfiguration(automConfDtoPatch, projectId);
        return buildAutomConfigResponseEntity(projectId, automConfDto);
    }

    @PostMapping(value = {"/projects/{id}/plugins/{pluginName}/activate"})
    @DynamicFilterExpression
    public ResponseEntity<Void> activateOrDeactivatePluginOnProject(
        @PathVariable(value = "id") long projectId,
        @PathVariable(value = "pluginName") String pluginId,
        @RequestParam(value = "enabled") Boolean pluginEnable,
        @RequestParam(name = "saveConfig", required = false, defaultValue = "true") Boolean saveConfig
    ) {
        // Unboxing the required enabled parameter picks the branch; saveConfig, which defaults to
        // true, is only passed when deactivating.
        if (pluginEnable) {
            restProjectAdminService.activateProjectPluginById(projectId, pluginId);
        } else {
            restProjectAdminService.deactivateProjectPluginById(projectId, pluginId, saveConfig);
        }
        return ResponseEntity.noContent().build();
    }

    @PostMapping(value = {"/projects/{id}/scm-repository"})
    public ResponseEntity<EntityModel<GenericProject>> bindScmRepositoryToProject(
        @PathVariable(value = "id") long projectId,
        @RequestParam(value = "scmRepositoryId") long scmRepositoryId) {
        // The binding is done first, then the project is reloaded and linked to the bound
        // repository through the SCM repository controller.
        restProjectAdminService.bindScmRepository(projectId, scmRepositoryId);
        GenericProject project = projectDao.getReferenceById(projectId);
        EntityModel<GenericProject> res = toEntityModel(project);
        LinkBuilder builder = linkService.fromBasePath(linkTo(methodOn(RestScmRepositoryController.class).findScmRepositoryById(scmRepositoryId)));
        res.add(builder.withRel("scm-repository"));
        return ResponseEntity.ok(res);
    }

    @DeleteMapping(value = {"/projects/{id}/scm-repository"})
    public ResponseEntity<EntityModel<GenericProject>> unbindScmRepositoryFromProject(
        @PathVariable(value = "id") long projectId) {
        restProjectAdminService.unbindScmRepository(projectId);
        GenericProject project = projectDao.getReferenceById(projectId);
        EntityModel<GenericProject> res = toEntityModel(project);
        return ResponseEntity.ok(res);
    }

    @PostMapping(value = {"/projects/{id}/test-automation-server"})
    public ResponseEntity<EntityModel<GenericProject>> bindTestAutomationServerToProject(
        @PathVariable(value = "id") long projectId,
        @RequestParam(value = "testAutomationServerId") long testAutomationServerId
    ) throws BindException {
        // The validator runs before genericProjectManager changes anything, and its checked
        // BindException is declared to propagate out of the handler.
        projectValidator.validateBindTestAutomationServerToProject(projectId, testAutomationServerId);
        // The project is bound through the generic manager service rather than the REST admin
        // service, then reloaded for the response.
        genericProjectManager.bindTestAutomationServer(projectId, testAutomationServerId);
        GenericProject project = projectDao.getReferenceById(projectId);
        EntityModel<GenericProject> res = toEntityModel(project);
        LinkBuilder builder = linkService.fromBasePath(linkTo(methodOn(RestTestAutomationServerController.class).findTestAutomationServer(testAutomationServerId)));
        res.add(builder.withRel("test-automation-server"));
        return ResponseEntity.ok(res);
    }

    @DeleteMapping(value = {"/projects/{id}/test-automation-server"})
    public ResponseEntity<EntityModel<GenericProject>> unbindTestAutomationServerFromProject(
        @PathVariable(value = "id") long projectId
    ) throws BindException {
        projectValidator.validateUnbindTestAutomationServerFromProject(projectId);
        // Unbinding is expressed as binding a null server id.
        genericProjectManager.bindTestAutomationServer(projectId, null);
        GenericProject project = projectDao.getReferenceById(projectId);
        EntityModel<GenericProject> res = toEntityModel(project);
        return ResponseEntity.ok(res);
    }

    @PostMapping(value = {"/projects/{projectId}/ai-servers/{aiServerId}"})
    @DynamicFilterExpression("*")
    public ResponseEntity bindAiServerToProject(
            @PathVariable(value = "projectId") Long projectId,
            @PathVariable(value = "aiServerId") Long aiServerId) {
        // Validation precedes the legacy AI server change; the response links to the server
        // through the legacy lookup endpoint under the rel "ai-server".
        projectValidator.validateBindAiServerToProject(projectId,aiServerId);
        genericProjectManager.changeAiServerForLegacy(projectId,aiServerId);
        GenericProject project = projectDao.getReferenceById(projectId);
        EntityModel<GenericProject> res = toEntityModel(project);
        LinkBuilder builder = linkService.fromBasePath(linkTo(methodOn(RestAiServerController.class).findLegacyAiServerById(aiServerId)));
        res.add(Link.of(builder.toString(),"ai-server"));
        return ResponseEntity.ok(res);
    }

    @GetMapping(value = {"/projects/{id}/ai-servers"})
    @DynamicFilterExpression("*, -provider,"
            + "-model_name, "
            + "-options")
    public ResponseEntity<EntityModel<AiServer>> getAiServerFromProject(@PathVariable(value = "id") Long projectId ){
        // The validator call runs before the legacy server id is read, so a rejected project never
        // reaches the lookup.
        projectValidator.validateNoNewProjectAiConfigurationExists(projectId);
        Long aiServerId = restProjectAdminService.getAiServerId(projectId);
        // A project with no legacy server id results in EntityNotFoundException rather than an
        // empty body.
        if(aiServerId != null) {
            final var server = aiServerService.findAiServerById(aiServerId);
            // The self link is the current request URI, not the AI server's own resource URL.
            EntityModel<AiServer> res = customResource(server);
            return ResponseEntity.ok(res);
        }else{
            throw new EntityNotFoundException("There is no AiServer bound to project with id " + projectId);
        }
    }

    @DeleteMapping(value = {"/projects/{id}/ai-servers"})
    public ResponseEntity<EntityModel<GenericProject>> unbindAiServerFromProject(
            @PathVariable(value = "id") long projectId) {
        // Validation comes first, then the legacy server binding is cleared and the reloaded
        // project is returned.
        projectValidator.validateUnbindAiServerFromProject(projectId);
        genericProjectManager.unbindLegacyAiServer(projectId);
        GenericProject project = projectDao.getReferenceById(projectId);
        EntityModel<GenericProject> res = toEntityModel(project);
        return ResponseEntity.ok(res);
    }

    @GetMapping(value = {"/projects/{id}/ai-conf"})
    @ResponseBody
    @DynamicFilterExpression("*, ai_server[*,"
            + "-json_path,"
            + "-payload_template], "
            + "prompt_set[*,"
            + "-prompts]")
    public ResponseEntity<PagedModel<EntityModel<ProjectAiConfiguration>>> getProjectAiConfigurations(@PathVariable(value = "id") long projectId, Pageable pageable) {
            // Validation runs first; the service then returns a Page already sliced by the
            // database-backed pageable.
            projectValidator.validateGetProjectAiConfigurations(projectId);
            Page<ProjectAiConfiguration> projectAiConfigurations = restProjectAdminService.getProjectAiConfigurations(projectId, pageable);
            // Each configuration is wrapped without links by the shared assembler, while
            // pageAssembler adds the paging links and metadata.
            PagedModel<EntityModel<ProjectAiConfiguration>> res = pageAssembler.toModel(projectAiConfigurations, projectAiConfigurationResourceAssembler);
            return ResponseEntity.ok(res);
    }

    @PostMapping(value = {"/projects/{id}/ai-conf"})
    @ResponseBody
    @DynamicFilterExpression("*, ai_server[*,"
            + "-json_path,"
            + "-payload_template], "
            + "prompt_set[*,"
            + "-prompts]")
    @ResponseStatus(HttpStatus.CREATED)
    public ResponseEntity<EntityModel<ProjectAiConfiguration>> addProjectAiConfiguration(
        @PathVariable(value = "id") long projectId,
        @RequestBody ProjectAiConfigurationDto projectAiConfigurationDto
    ) throws BindException {
        // POST and PATCH call the same createOrUpdate service method and differ only in the
        // validator used and in the status returned: 201 here, 200 for PATCH.
        this.projectValidator.validatePostAiConfiguration(projectId, projectAiConfigurationDto);
        ProjectAiConfiguration projectAiConfiguration = restProjectAdminService.createOrUpdateProjectAiConfiguration(projectId, projectAiConfigurationDto);
        EntityModel<ProjectAiConfiguration> res = customResource(projectAiConfiguration);
        // The status is set explicitly as well as through @ResponseStatus, so the response is 201
        // either way.
        return ResponseEntity.status(HttpStatus.CREATED).body(res);
    }

    @PatchMapping(value = {"/projects/{id}/ai-conf"})
    @ResponseBody
    @DynamicFilterExpression("*, ai_server[*,"
            + "-json_path,"
            + "-payload_template], "
            + "prompt_set[*,"
            + "-prompts]")
    public ResponseEntity<EntityModel<ProjectAiConfiguration>> patchProjectAiConfiguration(
            @PathVariable(value = "id") long projectId,
            @RequestBody ProjectAiConfigurationDto projectAiConfigurationDto
    ) throws BindException {
        this.projectValidator.validatePatchProjectAiConfiguration(projectId, projectAiConfigurationDto);
        // Uses the same service path as creation; the PATCH-specific validator decides what input
        // is accepted.
        ProjectAiConfiguration projectAiConfiguration = restProjectAdminService.createOrUpdateProjectAiConfiguration(projectId, projectAiConfigurationDto);
        EntityModel<ProjectAiConfiguration> res = customResource(projectAiConfiguration);
        return ResponseEntity.ok(res);
    }

    @ResponseBody
    @DeleteMapping(value = {"/projects/{id}/ai-conf"})
    public ResponseEntity<EntityModel<ProjectAiConfiguration>> deleteProjectAiConfigurationByUse(@PathVariable(value = "id") long projectId, @RequestBody AiUseDto aiUseDto) throws BindException {
        // The AI use to delete comes from the request body of the DELETE request, and validation
        // comes before deletion.
        this.projectValidator.validateDeleteProjectAiConfiguration(projectId, aiUseDto);
        restProjectAdminService.deleteProjectAiConfiguration(projectId, aiUseDto);
        return ResponseEntity.noContent().build();
    }

    @GetMapping(value = {"/projects/{id}/ai-language"})
    @DynamicFilterExpression
    public ResponseEntity<EntityModel<AiPromptLanguageDto>> getAiLanguage(@PathVariable(value = "id") long projectId) {
        // Only existence is checked before reading the language; the response has self and project
        // links.
        this.projectValidator.validateProjectExists(projectId);
        AiPromptLanguageDto aiPromptLanguage = restProjectAdminService.getProjectAiPromptLanguage(projectId);
        return buildAiPromptLanguageResponseEntity(projectId, aiPromptLanguage);
    }

    @PatchMapping(value = {"/projects/{id}/ai-language"})
    @DynamicFilterExpression
    public ResponseEntity<EntityModel<AiPromptLanguageDto>> patchAiLanguage(@RequestBody AiPromptLanguageDto aiPromptLanguagePatch, @PathVariable(value = "id") long projectId) throws BindException {
        // The patch is validated against the project before the service applies it and returns the
        // resulting language.
        this.projectValidator.validatePatchProjectAiPromptLanguage(projectId, aiPromptLanguagePatch);
        AiPromptLanguageDto aiPromptLanguage = restProjectAdminService.patchProjectAiPromptLanguage(aiPromptLanguagePatch, projectId);
        return buildAiPromptLanguageResponseEntity(projectId, aiPromptLanguage);
    }

    /**
     * Copies tracker fields positionally into the DTO constructor, so the argument order must
     * match the constructor's parameter order.
     */
    private BugTrackerDto bugtrackerToBugtrackerDto(BugTracker bt) {
        return new BugTrackerDto(bt.getId(), bt.getName(), bt.getUrl(), bt.getKind(), bt.isIframeFriendly(),
            bt.getAuthenticationPolicy(), bt.getAuthenticationProtocol(),
            bt.getDescription(), bt.getCreatedBy(), bt.getCreatedOn(), bt.getLastModifiedBy(), bt.getLastModifiedOn());
    }

    /**
     * Wraps the DTO with no links; callers add any links they need.
     */
    private EntityModel<BugTrackerDto> customToResource(BugTracker bugTracker) {
        BugTrackerDto bugTrackerDto = bugtrackerToBugtrackerDto(bugTracker);
        return EntityModel.of(bugTrackerDto);
    }

    private ResponseEntity<EntityModel<ProjectAutomationConfigurationDto>> buildAutomConfigResponseEntity(@PathVariable(value = "id") long projectId, ProjectAutomationConfigurationDto automConfDto) {
        EntityModel<ProjectAutomationConfigurationDto> res = EntityModel.of(automConfDto);
        // The self link always targets the GET automation-conf endpoint, so PATCH responses also
        // advertise the GET URL as self.
        res.add(linkService.fromBasePath(linkTo(methodOn(RestProjectAdminController.class).getProjectAutomationConfiguration(projectId))).withSelfRel());
        res.add(linkService.fromBasePath(linkTo(methodOn(RestProjectController.class).findProject(projectId))).withRel(PROJECT));
        return ResponseEntity.ok(res);
    }

    /**
     * The self link is taken from the request bound to the current thread and excludes the query
     * string. Unlike the other links, it is not passed through linkService.fromBasePath.
     */
    private  <ENTITY> EntityModel<ENTITY> customResource(ENTITY object) {
        EntityModel<ENTITY> res = EntityModel.of(object);
        UriComponentsBuilder builder = ServletUriComponentsBuilder.fromCurrentRequestUri();
        res.add(Link.of(builder.toUriString(), "self"));
        return res;
    }

    private ResponseEntity<EntityModel<AiPromptLanguageDto>> buildAiPromptLanguageResponseEntity(long projectId, AiPromptLanguageDto aiPromptLanguageDto) {
        EntityModel<AiPromptLanguageDto> res = EntityModel.of(aiPromptLanguageDto);
        // The self link always targets GET ai-language, so PATCH responses point back to the read
        // endpoint.
        res.add(linkService.fromBasePath(linkTo(methodOn(RestProjectAdminController.class).getAiLanguage(projectId))).withSelfRel());
        res.add(linkService.fromBasePath(linkTo(methodOn(RestProjectController.class).findProject(projectId))).withRel(PROJECT));
        return ResponseEntity.ok(res);
    }

    /**
     * Maps each configuration to a bare EntityModel with no links; it holds no fields, which is
     * why one instance can be shared.
     */
    private static class ProjectAiConfigurationResourceAssembler implements RepresentationModelAssembler<ProjectAiConfiguration, EntityModel<ProjectAiConfiguration>> {

        @Override
        public EntityModel<ProjectAiConfiguration> toModel(ProjectAiConfiguration projectAiConfiguration) {
            return EntityModel.of(projectAiConfiguration);
        }
    }
}
