/*
 * Exposes admin REST endpoints that switch the test automation server feature on or off, create
 * and patch servers, delete them, read and store their credentials, and manage environment
 * variable bindings on them. A model-attribute hook runs before each handler here and rejects
 * requests while the feature is off, except for the activation endpoint itself. The activation
 * endpoint keeps the last value it applied in a servlet context attribute and changes it under a
 * lock, so repeated requests for the same state do nothing. Create, patch and credential writes
 * always validate the incoming DTO before converting it and calling the service layer.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import jakarta.inject.Inject;
import jakarta.servlet.ServletContext;
import jakarta.servlet.http.HttpServletRequest;

import java.util.List;
import java.util.Objects;

import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.server.LinkBuilder;
import org.springframework.hateoas.server.mvc.WebMvcLinkBuilder;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.bravibex.tm.domain.environmentvariable.EnvironmentVariableBinding;
import org.bravibex.tm.domain.testautomation.TestAutomationServer;
import org.bravibex.tm.domain.testautomation.TestAutomationServerKind;
import org.bravibex.tm.exception.testautomation.TestAutomationServersExistException;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ManageableCredentialsDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.TestAutomationServerDto;
import org.bravibex.tm.plugin.rest.admin.service.RestAutomationServersService;
import org.bravibex.tm.plugin.rest.admin.service.RestEnvironmentVariableService;
import org.bravibex.tm.plugin.rest.admin.validators.CredentialsValidator;
import org.bravibex.tm.plugin.rest.admin.validators.TestAutomationServerValidator;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BasePathAwareLinkBuildingService;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.plugin.rest.core.web.exceptionhandler.response.DetailedJsonError;
import org.bravibex.tm.plugin.rest.service.RestTestAutomationServerService;
import org.bravibex.tm.service.internal.repository.TestAutomationServerDao;
import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.testautomation.TestAutomationServerManagerService;
import org.bravibex.tm.service.thirdpartyserver.ThirdPartyServerCredentialsService;

@RestApiController(value = TestAutomationServer.class)
@UseDefaultRestApiConfiguration
public class RestAdminTestAutomationServerController extends RestAdminBaseController {

	/**
	 * Request parameter name read by the activation endpoint and reused in its error messages.
	 */
	private static final String ENABLED = "enabled";
	
	/**
	 * Serves both as the activation endpoint mapping and as the substring the pre-handler check
	 * looks for to let requests through while the feature is off.
	 */
	private static final String UNRESTRICTED_ENDPOINT = "/test-automation-servers/activate";
	
	/**
	 * Key of the ServletContext attribute holding the last value applied through the activation
	 * endpoint, so every request sees the same cached state.
	 */
	public static final String TEST_AUTOMATION_FEATURE_ENABLED_CONTEXT_ATTR = "testAutomationServerFeatureEnabled";

	/**
	 * Lock guarding the read-compare-write of the context attribute in the activation endpoint; it
	 * is per controller instance and so only orders requests within this application.
	 */
	private final Object monitor = new Object()	;

	@Inject
	private RestAutomationServersService restAutomationServersService;

	@Inject
	private TestAutomationServerValidator serverValidator;

	@Inject
	private TestAutomationServerDao serverDao;

	@Inject
	private ThirdPartyServerCredentialsService serverCredentialsService;

	@Inject
	protected BasePathAwareLinkBuildingService linkService;

	@Inject
	private CredentialsValidator credentialsValidator;

	@Inject
	private RestEnvironmentVariableService environmentVariableService;

	@Inject
	private TestAutomationServerManagerService serverManagerService;

	@Inject
	private RestTestAutomationServerService restTestAutomationServerService;

	/**
	 * Application-wide context shared across all requests, used here as the store for the feature
	 * flag.
	 */
	@Inject
	private ServletContext applicationScope;

	@ModelAttribute
	public void checkFeatureActivation(HttpServletRequest request) {
		String path = request.getRequestURI();
		// A plain substring match on the request URI: any path containing the activation path
		// skips the feature check, so the feature can be re-enabled while it is off.
		if (path.contains(UNRESTRICTED_ENDPOINT)) {
			return;
		}
		restTestAutomationServerService.validateAutomationFeatureEnabled();
	}

	@PostMapping(
			value = UNRESTRICTED_ENDPOINT
	)
	@ResponseBody
	@PreAuthorize("(@environment.getProperty('squash.cloud-mode-enabled') == 'true') ? hasRole('ROLE_INFRASTRUCTURE_ADMIN') : hasRole('ROLE_ADMIN')")
	public ResponseEntity<DetailedJsonError> activateTestAutomationServers(
			@RequestParam(value = ENABLED, required = false) String enabledParam) {
		// Vérifier le format du paramètre 'enabled'
		if (!hasValidEnabledValue(enabledParam)) {
			// A null parameter means it was absent; any other rejected value, such as "yes" or
			// "1", was present but not a boolean.
			String message = enabledParam == null
					? "Missing mandatory argument 'enabled'."
					: "Invalid type for argument ('enabled').";
			return ResponseEntity.badRequest()
					.body(new DetailedJsonError(HttpStatus.BAD_REQUEST.value(), "Bad Request", message));
		}

		// Safe to parse here because the value was already checked to be "true" or "false" in any
		// letter case, so "TRUE" yields true.
		boolean enabled = Boolean.parseBoolean(enabledParam);
		// Sécuriser l'activation/désactivation
		synchronized (monitor) {
			// Vérifier l'état actuel dans le contexte applicatif
			Object currentState = applicationScope.getAttribute(TEST_AUTOMATION_FEATURE_ENABLED_CONTEXT_ATTR);
			// Example: the attribute holds true and enabled=true, so the method returns 204
			// without calling the service. A null attribute, meaning nothing has been set in this
			// context yet, always falls through and calls the service.
			if (currentState != null && Boolean.parseBoolean(String.valueOf(currentState)) == enabled) {
				// Si l'état demandé est déjà actif, renvoyer une réponse 204 sans effectuer d'action
				return ResponseEntity.noContent().build();
			}
			// Mettre à jour l'état via le service
			restAutomationServersService.setTestAutomationServerEnabled(enabled);
			// Mettre à jour l'état dans le contexte applicatif
			applicationScope.setAttribute(TEST_AUTOMATION_FEATURE_ENABLED_CONTEXT_ATTR, enabled);
		}
		return ResponseEntity.noContent().build();
	}

	/**
	 * Applies to handlers in this controller; any TestAutomationServersExistException escaping
	 * them becomes a 409 whose error code is FEATURE_DEACTIVATION_BLOCKED and whose message is the
	 * exception's.
	 */
	@ExceptionHandler(TestAutomationServersExistException.class)
	public ResponseEntity<DetailedJsonError> handleBlocked(TestAutomationServersExistException e) {

		return ResponseEntity
			.status(HttpStatus.CONFLICT)
			.body(new DetailedJsonError(HttpStatus.CONFLICT.value(), "FEATURE_DEACTIVATION_BLOCKED", e.getMessage()));
	}


	@PostMapping(value = "/test-automation-servers")
	@ResponseBody
	@ResponseStatus(HttpStatus.CREATED)
	@DynamicFilterExpression("*")
	@PreAuthorize("(@environment.getProperty('squash.cloud-mode-enabled') == 'true') ? hasRole('ROLE_INFRASTRUCTURE_ADMIN') : hasRole('ROLE_ADMIN')")
	public ResponseEntity<EntityModel<TestAutomationServer>> createNewAutomationServer(@RequestBody TestAutomationServerDto serverDto)
		throws BindException {
		// Validation runs before conversion, so a rejected DTO never reaches dtoToServer or the
		// service.
		serverValidator.automationServerPostValidator(serverDto);

		TestAutomationServer taServer = serverDto.dtoToServer();
		TestAutomationServer server = restAutomationServersService.createNewAutomationServer(taServer);

		// The model is built from the entity returned by the service, not from taServer, so it
		// carries the id assigned on creation.
		EntityModel<TestAutomationServer> res = customResource(server, server.getId());
		return ResponseEntity.status(HttpStatus.CREATED).body(res);
	}

	@PatchMapping(value = "/test-automation-servers/{id}")
	@ResponseBody
	@DynamicFilterExpression
	@PreAuthorize("(@environment.getProperty('squash.cloud-mode-enabled') == 'true') ? hasRole('ROLE_INFRASTRUCTURE_ADMIN') : hasRole('ROLE_ADMIN')")
	public ResponseEntity<EntityModel<TestAutomationServer>> patchAutomationServer(@PathVariable(value = "id") Long serverId, @RequestBody TestAutomationServerDto serverDto)
		throws BindException {
		// getReferenceById returns a lazy JPA proxy without querying, so an unknown id only
		// surfaces when the validator or service first touches the entity's state.
		TestAutomationServer server = serverDao.getReferenceById(serverId);

		serverValidator.automationServerPatchValidator(server, serverDto);
		// The service updates the same server instance in place, which is why the response below
		// is built from it directly.
		restAutomationServersService.updateAutomationServer(server, serverDto);

		EntityModel<TestAutomationServer> res = customResource(server);
		return ResponseEntity.ok(res);
	}

	@ResponseBody
	@DeleteMapping(value = "/test-automation-servers/{ids}")
	public ResponseEntity<Void> removeAutomationServer(@PathVariable(value = "ids") List<Long> serverIds) {

		// Spring splits a comma-separated path segment into the list, so
		// "/test-automation-servers/3,7" deletes ids 3 and 7.
		restAutomationServersService.deleteAutomationServer(serverIds);

		return ResponseEntity.noContent().build();
	}

	@GetMapping(value = "/test-automation-servers/{id}/credentials")
	@DynamicFilterExpression("*")
	public ResponseEntity<EntityModel<ManageableCredentials>> getCredential(@PathVariable(value = "id") Long testAutomationServerId) {
		ManageableCredentials cred = serverCredentialsService.findCredentials(testAutomationServerId);

		// Missing credentials give 204 with no body rather than an error status.
		if (Objects.isNull(cred)) {
			return ResponseEntity.noContent().build();
		}

		EntityModel<ManageableCredentials> res = customResource(cred);
		return ResponseEntity.ok(res);
	}

	@PostMapping(value = "/test-automation-servers/{id}/credentials")
	@DynamicFilterExpression("*")
	@PreAuthorize("(@environment.getProperty('squash.cloud-mode-enabled') == 'true') ? hasRole('ROLE_INFRASTRUCTURE_ADMIN') : hasRole('ROLE_ADMIN')")
	public ResponseEntity<EntityModel<ManageableCredentials>> setCredentials(@PathVariable(value = "id") Long testAutomationServerId,
																		@RequestBody ManageableCredentialsDto credentialsDto) throws BindException {

		// Checks the DTO against the target server before anything is converted or stored.
		credentialsValidator.validatePostCredentialsForTestAutomationServer(testAutomationServerId, credentialsDto);

		ManageableCredentials credentials = credentialsDto.convertDto();
		serverCredentialsService.storeCredentials(testAutomationServerId, credentials);

		// The response is built from the credentials just stored, with a self link pointing at the
		// GET credentials endpoint for the same server.
		EntityModel<ManageableCredentials> res = customToResourceForCredential(testAutomationServerId, credentials);
		return ResponseEntity.ok(res);
	}

	@PostMapping(value = "test-automation-servers/{id}/environment-variables/{evIds}")
	@DynamicFilterExpression("*")
	public ResponseEntity<String> bindEnvironmentVariablesToTestAutomationServer(
		@PathVariable(value = "id") Long testAutomationServerId,
		@PathVariable(value = "evIds") List<Long> evIds) {

		TestAutomationServer testAutomationServer = serverManagerService.findById(testAutomationServerId);
		// Jenkins servers are refused with a 400 and a plain text message before any binding is
		// attempted; other kinds go on to the service.
		if (testAutomationServer.getKind().equals(TestAutomationServerKind.jenkins)) {
			return ResponseEntity.status(HttpStatus.BAD_REQUEST)
				.body("Environment variables cannot be linked to the Jenkins test automation server.");
		}
		environmentVariableService.bindEnvironmentVariableToTestAutomationServer(testAutomationServerId, evIds);
		return ResponseEntity.ok().build();
	}

	@DeleteMapping(value = "test-automation-servers/{id}/environment-variables/{evIds}")
	@DynamicFilterExpression("*")
	public ResponseEntity<Void> unbindEnvironmentVariablesToTestAutomationServer(
		@PathVariable(value = "id") Long testAutomationServerId,
		@PathVariable(value = "evIds") List<Long> evIds) {

		// Unlike binding, no server kind check is made here; the ids come from the comma-separated
		// path segment.
		environmentVariableService.unbindEnvironmentVariableToTestAutomationServer(testAutomationServerId, evIds);
		return ResponseEntity.noContent().build();
	}

	@PostMapping(value = "test-automation-servers/{id}/environment-variables/{evId}/value")
	@DynamicFilterExpression("*")
	public ResponseEntity<EnvironmentVariableBinding> setDefaultValueOfAnEnvironmentVariableToTestAutomationServer(
		@PathVariable(value = "id") Long testAutomationServerId,
		@PathVariable(value = "evId") Long evId,
		@RequestBody EnvironmentVariableBinding evb) {

		// Only the value field of the request body is used; the server and variable come from the
		// path.
		EnvironmentVariableBinding environmentVariableBinding = environmentVariableService.setDefaultValueOfAnEnvironmentVariableToTestAutomationServer(testAutomationServerId, evId, evb.getValue());

		return ResponseEntity.ok(environmentVariableBinding);
	}

	// ************************** private stuffs **********************************

	private EntityModel<ManageableCredentials> customToResourceForCredential(long testAutomationServerId, ManageableCredentials credentials) {
		EntityModel<ManageableCredentials> res = EntityModel.of(credentials);
		// methodOn records the getCredential call on a proxy without running it, so the builder
		// yields that endpoint's URI, which linkService.fromBasePath turns into the builder used
		// for the self link.
		LinkBuilder builder = linkService.fromBasePath(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(RestAdminTestAutomationServerController.class).getCredential(testAutomationServerId)));
		res.add(builder.withSelfRel());
		return res;
	}

	private boolean hasValidEnabledValue(String value) {
		// Comparison ignores case and null fails at once, so "False" passes while "", "0" or a
		// missing parameter do not.
		if (value != null && ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value))) {
			return true;
		}
		return false;
	}
}
