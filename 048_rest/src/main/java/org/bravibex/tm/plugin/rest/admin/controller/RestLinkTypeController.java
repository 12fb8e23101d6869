/*
 * Exposes the /requirement-link-types endpoints for RequirementVersionLinkType: paged listing,
 * lookup by id or by the codeRole query parameter, creation, partial update and bulk delete. Both
 * write handlers first call RequirementVersionLinkTypeValidator, which may throw BindException
 * before RestLinkTypeService is reached. After a successful check they call the service. Every
 * result is wrapped by the toEntityModel or toPagedModel helpers inherited from
 * BaseRestController. The controller holds no state beyond its two injected collaborators.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import java.util.List;

import jakarta.inject.Inject;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.PagedModel;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.bravibex.tm.domain.requirement.RequirementVersionLinkType;
import org.bravibex.tm.plugin.rest.admin.jackson.model.RequirementVersionLinkTypeDto;
import org.bravibex.tm.plugin.rest.admin.service.RestLinkTypeService;
import org.bravibex.tm.plugin.rest.admin.validators.RequirementVersionLinkTypeValidator;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.EntityGetter;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;

@RestApiController(RequirementVersionLinkType.class)
@UseDefaultRestApiConfiguration
public class RestLinkTypeController extends BaseRestController {
    /**
     * Performs every lookup and write; the handlers only turn its return values into HTTP
     * responses.
     */
    @Inject
    private RestLinkTypeService restLinkTypeService;

    /**
     * Checks the bodies of POST and PATCH requests; its methods declare BindException, which those
     * handlers let propagate.
     */
    @Inject
    private RequirementVersionLinkTypeValidator linkTypeValidator;

    // +---------------------------------------+
    // |                   GET                 |
    // +---------------------------------------+

    /**
     * Find all link types, with pagination.
     *
     * @return a paginated response.
     */
    @RequestMapping(value = "/requirement-link-types", method = RequestMethod.GET)
    @ResponseBody
    @DynamicFilterExpression("*")
    public ResponseEntity<PagedModel<EntityModel<RequirementVersionLinkType>>> findAllLinkTypes(
            Pageable pageable
    ) {
        // get a page of link types.
        Page<RequirementVersionLinkType> pagedLinkTypes = restLinkTypeService.findAllLinkTypes(pageable);

        // Map all to JSON resources.
        PagedModel<EntityModel<RequirementVersionLinkType>> res = toPagedModel(pagedLinkTypes);

        return ResponseEntity.ok(res);
    }

    /**
     * Find one link type, given its id.
     *
     * @return a {@link ResponseEntity} with code 200.
     */
    @RequestMapping(value = "/requirement-link-types/{id}", method = RequestMethod.GET)
    @ResponseBody
    @EntityGetter
    @DynamicFilterExpression(value = "*")
    public ResponseEntity<EntityModel<RequirementVersionLinkType>> findLinkTypeById(
            @PathVariable("id") Long linkTypeId
    ) {

        // There is no null check here, so whatever the service returns for an unknown id is handed
        // as-is to toEntityModel.
        RequirementVersionLinkType linkType = restLinkTypeService.findLinkTypeById(linkTypeId);

        // create and return the response entity
        EntityModel<RequirementVersionLinkType> res = toEntityModel(linkType);

        return ResponseEntity.ok(res);
    }

    /**
     * Find one link type, given its codeRole.
     *
     * @return a {@link ResponseEntity} with code 200.
     */
    @RequestMapping(value = "/requirement-link-types", params = "codeRole", method = RequestMethod.GET)
    @ResponseBody
    @DynamicFilterExpression(value = "*")
    public ResponseEntity<EntityModel<RequirementVersionLinkType>> findLinkTypeByCode(
            @RequestParam("codeRole") String codeRole
    ) {

        // This handler shares its path with findAllLinkTypes. The params = "codeRole" condition
        // makes Spring route a GET here only when that parameter is present; without it, the paged
        // listing answers.
        RequirementVersionLinkType linkType = restLinkTypeService.findLinkTypeByCodeRole(codeRole);

        // create and return the response entity
        EntityModel<RequirementVersionLinkType> res = toEntityModel(linkType);

        return ResponseEntity.ok(res);
    }

    // +-----------------------------------------------------+
    // |                       POST                          |
    // +-----------------------------------------------------+

    @RequestMapping(value = "/requirement-link-types", method = RequestMethod.POST)
    @ResponseBody
    @ResponseStatus(HttpStatus.CREATED)
    public ResponseEntity<EntityModel<RequirementVersionLinkType>> addLinkType(
            @RequestBody RequirementVersionLinkTypeDto linkTypeDto
    ) throws BindException {
        // Validation runs before the service call, so an invalid DTO raises BindException and
        // nothing is created.
        linkTypeValidator.linkTypePostValidator(linkTypeDto);

        RequirementVersionLinkType linkType = restLinkTypeService.addLinkType(linkTypeDto);

        // create and return the response entity
        EntityModel<RequirementVersionLinkType> res = toEntityModel(linkType);

        // Answers 201 Created with the new link type as the body.
        return ResponseEntity.status(HttpStatus.CREATED).body(res);
    }

    // +-----------------------------------------------------+
    // |                       PATCH                         |
    // +-----------------------------------------------------+

    @RequestMapping(value = "/requirement-link-types/{id}", method = RequestMethod.PATCH)
    @ResponseBody
    @DynamicFilterExpression()
    public ResponseEntity<EntityModel<RequirementVersionLinkType>> patchMilestone(
            @PathVariable("id") Long linkTypeId,
            @RequestBody RequirementVersionLinkTypeDto linkTypeDto) throws BindException {
        // The id is passed along with the DTO. A BindException thrown here stops the request
        // before updateLinkType runs.
        linkTypeValidator.linkTypePatchValidator(linkTypeId, linkTypeDto);

        RequirementVersionLinkType linkType = restLinkTypeService.updateLinkType(linkTypeId, linkTypeDto);

        // create and return the response entity
        EntityModel<RequirementVersionLinkType> res = toEntityModel(linkType);

        // The updated link type returned by the service is sent back with status 200.
        return ResponseEntity.ok(res);
    }

    // +-----------------------------------------------------+
    // |                       DELETE                        |
    // +-----------------------------------------------------+

    /**
     * Delete one or several link types.
     */
    @ResponseBody
    @RequestMapping(value = "/requirement-link-types/{ids}", method = RequestMethod.DELETE)
    public ResponseEntity<Void> removeLinkType(@PathVariable("ids") List<Long> linkTypeIds) {

        // The {ids} segment binds to List<Long>, so a path such as /requirement-link-types/3,7
        // yields [3, 7]. The whole list goes to the service in a single call.
        restLinkTypeService.deleteLinkType(linkTypeIds);

        // Success answers 204 with no body.
        return ResponseEntity.noContent().build();
    }
}
