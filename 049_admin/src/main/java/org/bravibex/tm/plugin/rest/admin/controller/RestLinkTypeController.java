/*
 * Exposes REST endpoints for requirement version link types: a paged listing, lookup by id or by
 * the codeRole query parameter, creation, partial update and deletion of several at once. Every
 * handler delegates the work to RestLinkTypeService and wraps the returned entity with the
 * toEntityModel or toPagedModel helpers inherited from BaseRestController. Before the service is
 * called, the create and update handlers run RequirementVersionLinkTypeValidator, which can throw
 * BindException and stop the request. Two GET mappings share one path, and Spring routes to the
 * codeRole lookup only when that parameter is present.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import jakarta.inject.Inject;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.PagedModel;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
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

  @Inject private RestLinkTypeService restLinkTypeService;
  @Inject private RequirementVersionLinkTypeValidator linkTypeValidator;

  /**
   * Handles GET on this path only when no codeRole parameter is sent, because the mapping with
   * params = "codeRole" is more specific and wins when that parameter is present.
   */
  @GetMapping("/requirement-link-types")
  @ResponseBody
  @DynamicFilterExpression("*")
  public ResponseEntity<PagedModel<EntityModel<RequirementVersionLinkType>>> findAllLinkTypes(
      Pageable pageable) {

    // The service applies the page number, size and sort carried by the Pageable, and the result
    // keeps the total count needed for the paging metadata of the PagedModel.
    Page<RequirementVersionLinkType> pagedLinkTypes = restLinkTypeService.findAllLinkTypes(pageable);
    PagedModel<EntityModel<RequirementVersionLinkType>> res = toPagedModel(pagedLinkTypes);

    return ResponseEntity.ok(res);
  }

  @GetMapping("/requirement-link-types/{id}")
  @ResponseBody
  @EntityGetter
  @DynamicFilterExpression("*")
  public ResponseEntity<EntityModel<RequirementVersionLinkType>> findLinkTypeById(
      @PathVariable("id") Long linkTypeId) {

    RequirementVersionLinkType linkType = restLinkTypeService.findLinkTypeById(linkTypeId);
    EntityModel<RequirementVersionLinkType> res = toEntityModel(linkType);

    return ResponseEntity.ok(res);
  }

  /**
   * Example: GET /requirement-link-types?codeRole=X lands here rather than in findAllLinkTypes and
   * returns one entity model instead of a page.
   */
  @GetMapping(value = "/requirement-link-types", params = "codeRole")
  @ResponseBody
  @DynamicFilterExpression("*")
  public ResponseEntity<EntityModel<RequirementVersionLinkType>> findLinkTypeByCode(
          @RequestParam("codeRole") String codeRole) {

    RequirementVersionLinkType linkType = restLinkTypeService.findLinkTypeByCodeRole(codeRole);
    EntityModel<RequirementVersionLinkType> res = toEntityModel(linkType);

    return ResponseEntity.ok(res);
  }

  @PostMapping("/requirement-link-types")
  @ResponseBody
  @ResponseStatus(HttpStatus.CREATED)
  public ResponseEntity<EntityModel<RequirementVersionLinkType>> addLinkType(
          @RequestBody RequirementVersionLinkTypeDto linkTypeDto) throws BindException {

    // Validation must come first: if it throws BindException, addLinkType is never reached and
    // nothing is created.
    linkTypeValidator.linkTypePostValidator(linkTypeDto);
    RequirementVersionLinkType linkType = restLinkTypeService.addLinkType(linkTypeDto);
    EntityModel<RequirementVersionLinkType> res = toEntityModel(linkType);

    // The status set on the ResponseEntity is what the client receives, and it matches the 201
    // declared on the annotation.
    return ResponseEntity.status(HttpStatus.CREATED).body(res);
  }

  @PatchMapping("/requirement-link-types/{id}")
  @ResponseBody
  @DynamicFilterExpression
  public ResponseEntity<EntityModel<RequirementVersionLinkType>> patchMilestone(
          @PathVariable("id") Long linkTypeId, @RequestBody RequirementVersionLinkTypeDto linkTypeDto)
          throws BindException {

    // The validator gets the id as well as the body, so its checks can depend on the link type
    // being patched; a BindException here leaves the stored link type untouched.
    linkTypeValidator.linkTypePatchValidator(linkTypeId, linkTypeDto);
    // The service returns the updated entity, so the response shows the state after the patch
    // rather than echoing the request body.
    RequirementVersionLinkType linkType = restLinkTypeService.updateLinkType(linkTypeId, linkTypeDto);
    EntityModel<RequirementVersionLinkType> res = toEntityModel(linkType);

    return ResponseEntity.ok(res);
  }

  /**
   * The ids segment is a comma-separated list converted by Spring, so /requirement-link-types/3,7
   * gives [3, 7]; a single id gives a one-element list.
   */
  @ResponseBody
  @DeleteMapping("/requirement-link-types/{ids}")
  public ResponseEntity<Void> removeLinkType(@PathVariable("ids") List<Long> linkTypeIds) {
    restLinkTypeService.deleteLinkType(linkTypeIds);
    // On success the response is 204 with no body.
    return ResponseEntity.noContent().build();
  }
}
