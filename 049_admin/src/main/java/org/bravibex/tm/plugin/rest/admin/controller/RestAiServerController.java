/*
 * Exposes REST endpoints for AI servers in two shapes. Legacy servers live under
 * /legacy-ai-servers and can be read, listed and patched but not created. Current servers live
 * under /ai-servers and can be listed, read, created and patched, and the same path also handles
 * credential reads and writes and bulk deletion. Each write first hands the path id and request
 * DTO to a validator, then delegates to RestAiServerService, then wraps the returned AiServer in
 * an EntityModel with a self link. Paged lists go through the inherited pageAssembler with one of
 * two inner assemblers, so legacy entries link to the legacy endpoint and current ones to
 * /ai-servers/{id}.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import java.util.List;
import java.util.Objects;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.PagedModel;
import org.springframework.hateoas.server.LinkBuilder;
import org.springframework.hateoas.server.RepresentationModelAssembler;
import org.springframework.hateoas.server.mvc.WebMvcLinkBuilder;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.bravibex.tm.core.foundation.exception.ActionException;
import org.bravibex.tm.domain.aiserver.AiServer;
import org.bravibex.tm.plugin.rest.admin.jackson.model.AiServerDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.LegacyAiServerDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ManageableCredentialsDto;
import org.bravibex.tm.plugin.rest.admin.service.RestAiServerService;
import org.bravibex.tm.plugin.rest.admin.validators.AiServerValidator;
import org.bravibex.tm.plugin.rest.admin.validators.CredentialsValidator;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.EntityGetter;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.service.artificialintelligence.server.AiServerManagerService;
import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.thirdpartyserver.ThirdPartyServerCredentialsService;

/**
 * Controller used to retrieve and modify AI Servers
 */

@RestApiController(AiServer.class)
@UseDefaultRestApiConfiguration
public class RestAiServerController extends BaseRestController {

	/**
	 * Handles AI server lookup, listing, creation, update and deletion; every AiServer returned to
	 * clients comes from this service.
	 */
	private final RestAiServerService aiServerService;
	/**
	 * Used only to read credentials in getCredential, while storing credentials goes through
	 * thirdPartyServerCredentialsService.
	 */
	private final ThirdPartyServerCredentialsService serverCredentialsService;
	private final AiServerValidator aiServerValidator;
	/**
	 * Only used to force an audit once new credentials for a server have been stored.
	 */
	private final AiServerManagerService aiServerManagerService;
	private final ThirdPartyServerCredentialsService thirdPartyServerCredentialsService;
	private final CredentialsValidator credentialsValidator;

	/**
	 * Adapts each entity of a page to customToResourceForLegacyAiServer; as a non-static inner
	 * class it can call the controller's private link builders, and it takes the id from the
	 * entity itself because a page has no path id.
	 */
	private class LegacyAiServerResourceAssembler implements RepresentationModelAssembler<AiServer, EntityModel<AiServer>> {
		@Override
		public EntityModel<AiServer> toModel(AiServer entity) {
			return customToResourceForLegacyAiServer(entity.getId(), entity);
		}
	}

	/**
	 * Same bridge as the legacy assembler, but each page entry gets a self link to
	 * findAiServerById.
	 */
	private class AiServerResourceAssembler implements RepresentationModelAssembler<AiServer, EntityModel<AiServer>> {
		@Override
		public EntityModel<AiServer> toModel(AiServer entity) {
			return customToResourceForAiServer(entity.getId(), entity);
		}
	}

	/**
	 * Both assemblers hold no fields, so a single instance of each is shared by all requests.
	 */
	private RestAiServerController.LegacyAiServerResourceAssembler legacyAiServerResourceAssembler = new RestAiServerController.LegacyAiServerResourceAssembler();
	private RestAiServerController.AiServerResourceAssembler aiServerResourceAssembler = new RestAiServerController.AiServerResourceAssembler();

	public RestAiServerController(RestAiServerService aiServerService,
								  ThirdPartyServerCredentialsService serverCredentialsService,
								  AiServerValidator aiServerValidator,
								  AiServerManagerService aiServerManagerService,
								  ThirdPartyServerCredentialsService thirdPartyServerCredentialsService,
								  CredentialsValidator credentialsValidator) {
		this.aiServerService = aiServerService;
		this.serverCredentialsService = serverCredentialsService;
		this.aiServerValidator = aiServerValidator;
		this.aiServerManagerService = aiServerManagerService;
		this.thirdPartyServerCredentialsService = thirdPartyServerCredentialsService;
		this.credentialsValidator = credentialsValidator;
	}


	/* PUBLIC CRUD methods */
	@GetMapping("/legacy-ai-servers/{id}")
	@ResponseBody
	@EntityGetter
	@DynamicFilterExpression("*, -provider, -model_name, -options")
	public ResponseEntity<EntityModel<AiServer>> findLegacyAiServerById(@PathVariable("id") Long aiServerId) {

		// The id goes to the validator before the service lookup, so an id the validator rejects
		// never reaches findAiServerById or the response.
		aiServerValidator.validateIsLegacyAiServer(aiServerId);
		AiServer server = aiServerService.findAiServerById(aiServerId);
		EntityModel<AiServer> res = customToResourceForLegacyAiServer(aiServerId, server);
		return ResponseEntity.ok(res);
	}

	@GetMapping("/legacy-ai-servers")
	@ResponseBody
	@EntityGetter
	@DynamicFilterExpression("*, -provider, -model_name, -options")
	public ResponseEntity<PagedModel<EntityModel<AiServer>>> findAllLegacyAiServers(Pageable pageable) {

		Page<AiServer> pageAiServer = aiServerService.findAllLegacyAiServers(pageable);
		// Each entry's self link points to /legacy-ai-servers/{id} through
		// legacyAiServerResourceAssembler, while page navigation links come from pageAssembler.
		PagedModel<EntityModel<AiServer>> res = pageAssembler.toModel(pageAiServer, legacyAiServerResourceAssembler);
		return ResponseEntity.ok(res);
	}

	@PatchMapping("/legacy-ai-servers/{id}")
	@ResponseBody
	@DynamicFilterExpression("*, -provider, -model_name, -options")
	public ResponseEntity<EntityModel<AiServer>> patchLegacyAiServer(@PathVariable ("id") Long aiServerId, @RequestBody LegacyAiServerDto aiServerDto) throws BindException {
		// Validation gets both the path id and the body, so both are checked before
		// updateLegacyAiServer changes anything; a BindException from it propagates out of this
		// handler.
		aiServerValidator.aiServerLegacyPatchValidator(aiServerId, aiServerDto);

		AiServer aiServer = aiServerService.updateLegacyAiServer(aiServerId, aiServerDto);
		// The self link is built from the path id, not from the id of the returned entity.
		EntityModel<AiServer> res = customToResourceForLegacyAiServer(aiServerId, aiServer);
		return ResponseEntity.ok(res);
	}

	@DeleteMapping(value = "/ai-servers/{ids}")
	public ResponseEntity<Void> deleteAiServerByIds(@PathVariable("ids") List<Long> aiServerIds) {
		// Spring converts a comma-separated path segment into the list, so a request to
		// /ai-servers/3,7 deletes servers 3 and 7 in one call; success answers 204 with no body.
		aiServerService.deleteAiServers(aiServerIds);
		return ResponseEntity.noContent().build();
	}

	@PostMapping("/legacy-ai-servers")
	@ResponseBody
	public void addLegacyAiServer(@RequestBody LegacyAiServerDto aiServerDto) {
		// Creating legacy servers is refused unconditionally: the body is bound but never read,
		// and every call ends in this ActionException.
		throw new ActionException("It is not possible to create legacy AI servers.");
	}

	// ****** CREDENTIALS ********* //

	@GetMapping("/ai-servers/{id}/credentials")
	@DynamicFilterExpression
	@ResponseStatus(HttpStatus.CREATED)
	public ResponseEntity<EntityModel<ManageableCredentials>> getCredential(@PathVariable("id") Long aiServerId) {
		ManageableCredentials cred = serverCredentialsService.findCredentials(aiServerId);

		// A server with no stored credentials yields null here, which is answered with 204 No
		// Content instead of an empty model.
		if(Objects.isNull(cred)) {
			return ResponseEntity.noContent().build();
		}
		EntityModel<ManageableCredentials> res = customToResourceForCredential(aiServerId, cred);
		return ResponseEntity.ok(res);
	}

	@PostMapping("/ai-servers/{aiServerId}/credentials")
	@DynamicFilterExpression("*")
	public ResponseEntity<EntityModel<ManageableCredentials>> setAiServerCredentials( @PathVariable("aiServerId") long aiServerId, @RequestBody ManageableCredentialsDto credentialsDto) throws BindException {

		// Validation runs before conversion, so a DTO the validator rejects is never converted or
		// stored.
		credentialsValidator.validatePostCredentialsForAiServer(aiServerId, credentialsDto);

		ManageableCredentials credentials = credentialsDto.convertDto();
		thirdPartyServerCredentialsService.storeCredentials(aiServerId, credentials);
		// The audit is forced only after storeCredentials has returned for the same server id.
		aiServerManagerService.forceAuditAfterCredentialsUpdate(aiServerId);

		// The response wraps the converted credentials already in memory rather than reading them
		// back, and its self link points to getCredential for the same server.
		EntityModel<ManageableCredentials> res = customToResourceForCredential(aiServerId, credentials);
		return ResponseEntity.ok(res);
	}

	/**
	 * Will find all AI Servers
	 *
	 * @param pageable - pagination arguments
	 * @return paged representation of Ai Server
	 */
	@GetMapping("/ai-servers")
	@ResponseBody
	@EntityGetter
	@DynamicFilterExpression("*,-json_path,-payload_template")
	public ResponseEntity<PagedModel<EntityModel<AiServer>>> getAllAiServers(Pageable pageable) {
		Page<AiServer> pageAiServer = aiServerService.findAllAiServers(pageable);
		// Unlike the legacy listing, this uses findAllAiServers, and its entries link to
		// /ai-servers/{id} through aiServerResourceAssembler.
		PagedModel<EntityModel<AiServer>> res = pageAssembler.toModel(pageAiServer, aiServerResourceAssembler);
		return ResponseEntity.ok(res);
	}

	@GetMapping("/ai-servers/{id}")
	@ResponseBody
	@EntityGetter
	@DynamicFilterExpression("*,-json_path,-payload_template")
	public ResponseEntity<EntityModel<AiServer>> findAiServerById(@PathVariable("id") Long aiServerId) {
		// No legacy check is made here, unlike findLegacyAiServerById, so any server the service
		// finds is returned with the current filter expression and link.
		AiServer server = aiServerService.findAiServerById(aiServerId);
		EntityModel<AiServer> res = customToResourceForAiServer(aiServerId, server);
		return ResponseEntity.ok(res);
	}

	/**
	 * Will create a new Ai Server
	 *
	 * @return Response 201 - created Ai Server
	 */
	@PostMapping("/ai-servers")
	@ResponseBody
	@ResponseStatus(HttpStatus.CREATED)
	@DynamicFilterExpression("*,-json_path,-payload_template")
	public ResponseEntity<EntityModel<AiServer>> addAiServer(@RequestBody AiServerDto aiServerDto) throws BindException {
		aiServerValidator.aiServerPostValidator(aiServerDto);

		AiServer server = aiServerService.createNewAiServer(aiServerDto);
		// The new server's id only exists after creation, so the self link uses server.getId()
		// rather than a path variable.
		EntityModel<AiServer> res = customToResourceForAiServer(server.getId(), server);

		// The status is set explicitly on the ResponseEntity, giving 201 with the created server
		// as the body.
		return ResponseEntity.status(HttpStatus.CREATED).body(res);
	}

	@PatchMapping("/ai-servers/{id}")
	@ResponseBody
	@DynamicFilterExpression("*,-json_path,-payload_template")
	public ResponseEntity<EntityModel<AiServer>> patchAiServer(@PathVariable ("id") Long aiServerId, @RequestBody AiServerDto aiServerDto) throws BindException {
		// Same validate-then-update order as the legacy patch, but with the current-server
		// validator and AiServerDto.
		aiServerValidator.aiServerPatchValidator(aiServerId, aiServerDto);

		AiServer aiServer = aiServerService.updateAiServer(aiServerId, aiServerDto);
		EntityModel<AiServer> res = customToResourceForAiServer(aiServerId, aiServer);
		return ResponseEntity.ok(res);
	}

	/* ============= UTILS ============= */

	private EntityModel<ManageableCredentials> customToResourceForCredential(long aiServerId, ManageableCredentials credentials) {
		// Shared by the GET and POST credential handlers; the self link always targets the GET
		// credentials endpoint for the given server id.
		EntityModel<ManageableCredentials> res = EntityModel.of(credentials);

		// methodOn records the call on a proxy without running getCredential, and linkTo turns the
		// recorded call into that mapping's URI, which then passes through
		// linkService.fromBasePath before becoming the self link.
		LinkBuilder builder = linkService.fromBasePath(WebMvcLinkBuilder.linkTo(
			WebMvcLinkBuilder.methodOn(RestAiServerController.class).getCredential(aiServerId)));
		res.add(builder.withSelfRel());

		return res;
	}

	private EntityModel<AiServer> customToResourceForLegacyAiServer(long aiServerId, AiServer aiServer) {
		EntityModel<AiServer> res = EntityModel.of(aiServer);

		// Legacy resources link to /legacy-ai-servers/{id}, so any server built here advertises
		// the legacy URI even when it was loaded through a paged listing.
		LinkBuilder builder = linkService.fromBasePath(WebMvcLinkBuilder.linkTo(
			WebMvcLinkBuilder.methodOn(RestAiServerController.class).findLegacyAiServerById(aiServerId)));
		res.add(builder.withSelfRel());

		return res;
	}

	private EntityModel<AiServer> customToResourceForAiServer(long aiServerId, AiServer aiServer) {
		EntityModel<AiServer> res = EntityModel.of(aiServer);

		// The only difference from the legacy builder is the target method, findAiServerById,
		// which gives the /ai-servers/{id} URI.
		LinkBuilder builder = linkService.fromBasePath(WebMvcLinkBuilder.linkTo(
			WebMvcLinkBuilder.methodOn(RestAiServerController.class).findAiServerById(aiServerId)));
		res.add(builder.withSelfRel());

		return res;
	}

}
