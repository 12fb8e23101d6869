/*
 * Exposes admin REST endpoints for users: lookup by login, paged listing of a user's teams, adding
 * and removing team memberships by team name, and listing, creating and deleting a technical
 * account's API tokens. Each handler delegates to the party or token service and wraps the result
 * in a HATEOAS model or a bare status. Token creation validates the request DTO first, then copies
 * fields of the created token and the generated JWT back onto that DTO, which becomes the 201
 * response body.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.PagedModel;
import org.springframework.hateoas.server.RepresentationModelAssembler;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.Errors;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.bravibex.tm.domain.users.ApiToken;
import org.bravibex.tm.domain.users.Team;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.plugin.rest.admin.service.RestAdminApiTokenService;
import org.bravibex.tm.plugin.rest.admin.service.RestAdminPartyService;
import org.bravibex.tm.plugin.rest.admin.validators.ApiTokenValidator;
import org.bravibex.tm.plugin.rest.controller.helper.ErrorHandlerHelper;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.EntityGetter;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.plugin.rest.jackson.model.ApiTokenRestDto;
import org.bravibex.tm.service.internal.dto.ApiTokenDto;

@RestApiController(User.class)
@UseDefaultRestApiConfiguration
public class RestAdminUserController extends RestAdminBaseController {
	
	@Inject
	private RestAdminPartyService restAdminPartyService;

	@Inject
	private RestAdminApiTokenService restAdminApiTokenService;

	@Inject
	private ApiTokenValidator apiTokenValidator;

	/**
	 * Wraps each token in an EntityModel with no links added, used to build the paged token
	 * listing.
	 */
	private static class ApiTokenRessourceAssembler implements RepresentationModelAssembler<ApiToken, EntityModel<ApiToken>> {
		@Override
		public EntityModel<ApiToken> toModel(ApiToken entity) {
			return EntityModel.of(entity);
		}
	}

	/**
	 * Stateless, so one instance is reused for every request.
	 */
	private final ApiTokenRessourceAssembler apiTokenResourceAssembler = new ApiTokenRessourceAssembler();
	
	/**
	 * The filter expression keeps each team's fields but drops its members, so the response does
	 * not nest every member of every team.
	 */
	@GetMapping(value = "/users/login/{login}")
	@EntityGetter
	@DynamicFilterExpression("*, teams[*, -members]")
    public ResponseEntity<EntityModel<User>> findUserByLogin(@PathVariable("login") String login) {
		User user = restAdminPartyService.findUserByLogin(login);
		EntityModel<User> res = toEntityModel(user);
        return ResponseEntity.ok(res);
    }
	
	@GetMapping(value = "/users/login/{userLogin}/teams")
	@ResponseBody	
	@DynamicFilterExpression("*, -members")
	public ResponseEntity<PagedModel<EntityModel<Team>>> findTeamsByUserLogin(@PathVariable("userLogin") String userLogin,
		Pageable pageable) {
		// Paging and sorting come from the request's page parameters bound to pageable.
		Page<Team> teams = restAdminPartyService.findTeamsByUserLogin(userLogin, pageable);
		PagedModel<EntityModel<Team>> res = toPagedModel(teams);
		return ResponseEntity.ok(res);
	}
	
	@PostMapping(value = "/users/login/{userLogin}/teams")
	@ResponseBody	
	public ResponseEntity<Void> addTeamsToUser(@PathVariable("userLogin") String userLogin,
		@RequestParam("teamNames") List<String> teamNames) {
		// teamNames accepts repeated or comma-separated values, e.g. "?teamNames=qa,dev" gives two
		// names; the response is 204 with no body.
		restAdminPartyService.addTeamsToUser(userLogin, teamNames);
		return ResponseEntity.noContent().build();
	}
	
	@DeleteMapping(value = "/users/login/{userLogin}/teams")
	@ResponseBody	
	public ResponseEntity<Void> disassociateUserFromTeams(@PathVariable("userLogin") String userLogin,
		@RequestParam("teamNames") List<String> teamNames) {
		restAdminPartyService.disassociateUserFromTeams(userLogin, teamNames);
		return ResponseEntity.noContent().build();
	}

	@GetMapping("/users/{userId}/tokens")
	@ResponseBody
	@EntityGetter
	public ResponseEntity<PagedModel<EntityModel<ApiToken>>> getAllTokensByTechnicalAccount(@PathVariable("userId") long userId, Pageable pageable){
		Page<ApiToken> pagedApiTokens = restAdminApiTokenService.getAllTokensByTechnicalAccount(pageable, userId);
		// pageAssembler comes from the base controller; it turns each token through
		// apiTokenResourceAssembler and adds the page metadata.
		PagedModel<EntityModel<ApiToken>> res = pageAssembler.toModel(pagedApiTokens, apiTokenResourceAssembler);

		return ResponseEntity.ok(res);
	}

	@DeleteMapping("/users/tokens/{tokenId}")
	public ResponseEntity<String> deleteTechnicalAccountApiToken(@PathVariable("tokenId") long tokenId) {
		restAdminApiTokenService.deleteTechnicalAccountApiToken(tokenId);
		return ResponseEntity.noContent().build();
	}

	@PostMapping("/users/{userId}/tokens")
	@ResponseBody
	@DynamicFilterExpression("*,name,api_token[name]")
	public ResponseEntity<ApiTokenRestDto> postApiToken(@PathVariable("userId") long userId, @RequestBody ApiTokenRestDto apiTokenRestDto) throws BindException {
		// Validation happens before addToken, so an invalid DTO creates no token.
		this.validatePostApiToken(apiTokenRestDto);
		ApiTokenDto apiTokenDto = restAdminApiTokenService.addToken(userId, apiTokenRestDto);

		// The request DTO is reused as the response: it gets the generated JWT plus the id, owner,
		// audit fields, uuid and last usage of the token the service created.
		apiTokenRestDto.setGeneratedToken(apiTokenDto.generatedJwtToken());
		apiTokenRestDto.setId(apiTokenDto.squashApiToken().getId());
		apiTokenRestDto.setUser(apiTokenDto.squashApiToken().getUser());
		apiTokenRestDto.setCreatedOn(apiTokenDto.squashApiToken().getCreatedOn());
		apiTokenRestDto.setCreatedBy(apiTokenDto.squashApiToken().getCreatedBy());
		apiTokenRestDto.setUuid(apiTokenDto.squashApiToken().getUuid());
		apiTokenRestDto.setLastUsage(apiTokenDto.squashApiToken().getLastUsage());

		return ResponseEntity.status(HttpStatus.CREATED).body(apiTokenRestDto);
	}

	private void validatePostApiToken(ApiTokenRestDto apiTokenRestDto) throws BindException {
		List<Errors> errors = new ArrayList<>();
		// The binding result is named "post-api-token", the same name later passed to
		// throwIfError.
		BindingResult validation = new BeanPropertyBindingResult(apiTokenRestDto, "post-api-token");
		apiTokenValidator.validate(apiTokenRestDto, validation);
		// The list gets at most one entry, and only when the validator reported errors, so a clean
		// DTO hands an empty list to throwIfError.
		if (validation.hasErrors()) {
			errors.add(validation);
		}

		ErrorHandlerHelper.throwIfError(apiTokenRestDto, errors, "post-api-token");
	}
}
