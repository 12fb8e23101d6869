/*
 * Exposes HTTP endpoints for administering bug trackers: listing, reading, creating, patching and
 * deleting them, plus reading and storing their credentials and OAuth2 authentication
 * configuration. Each read or write goes through the injected bug-tracker services, and the
 * returned domain BugTracker is copied into a BugTrackerDto by the private mappers at the bottom
 * of the class. The DTO is then wrapped in an EntityModel that carries a self link. Writes are
 * validated first, and the OAuth2 and credentials endpoints also check the tracker's
 * authentication protocol, so each of those two endpoints only applies to one kind of server.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import org.springframework.beans.NotReadablePropertyException;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.Link;
import org.springframework.hateoas.PagedModel;
import org.springframework.hateoas.server.LinkBuilder;
import org.springframework.hateoas.server.RepresentationModelAssembler;
import org.springframework.hateoas.server.mvc.WebMvcLinkBuilder;
import org.springframework.http.HttpStatus;
import org.springframework.http.HttpStatusCode;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.Errors;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;
import org.springframework.web.util.UriComponentsBuilder;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.ThirdPartyServer;
import org.bravibex.tm.plugin.rest.admin.jackson.model.BugTrackerDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ManageableCredentialsDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.RestServerOAuth2ConfigurationDto;
import org.bravibex.tm.plugin.rest.admin.service.RestBugTrackerService;
import org.bravibex.tm.plugin.rest.admin.validators.BugTrackerValidator;
import org.bravibex.tm.plugin.rest.admin.validators.CredentialsValidator;
import org.bravibex.tm.plugin.rest.admin.validators.ServerOAuth2ConfigurationValidator;
import org.bravibex.tm.plugin.rest.controller.helper.ErrorHandlerHelper;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BasePathAwareLinkBuildingService;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.service.bugtracker.BugTrackerManagerService;
import org.bravibex.tm.service.bugtracker.BugTrackerModificationService;
import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.servers.ServerAuthConfiguration;

/**
 * The RestBugTrackerController provides an API resource to manage bugtrackers.
 *
 */
@RestApiController
@UseDefaultRestApiConfiguration
public class RestBugTrackerController extends RestAdminBaseController {

    /**
     * Serves as the object name of the binding result built during OAuth2 validation and is passed
     * again to ErrorHandlerHelper, so both refer to the same validated object.
     */
    private static final String POST_AUTHENTICATION_CONFIGURATION = "post-authentication-configuration";
    /**
     * Message thrown when an OAuth2 configuration is posted for a tracker whose protocol is not
     * OAUTH_2; the endpoint's catch block returns it as the details text.
     */
    private static final String INCOMPATIBLE_PROTOCOL_ERROR = "The target bug tracker authentication protocol is not OAuth. It is not possible to set a configuration.";
    @Inject
    private BugTrackerManagerService btManagerService;

    @Inject
    private BugTrackerModificationService btModificationService;

    @Inject
    private RestBugTrackerService btService;

    @Inject
    protected BasePathAwareLinkBuildingService linkService;

    @Inject
    private ServerOAuth2ConfigurationValidator serverOAuth2ConfigurationValidator;

    /**
     * Turns each BugTrackerDto of a page into an EntityModel with a self link. It is an inner
     * class so that it can read the outer controller's injected linkService when toModel runs.
     */
    private class BugTrackerResourceAssembler implements RepresentationModelAssembler<BugTrackerDto, EntityModel<BugTrackerDto>> {

        @Override
        public EntityModel<BugTrackerDto> toModel(BugTrackerDto entity) {
            EntityModel<BugTrackerDto> res = EntityModel.of(entity);
            // methodOn records the call to findBugTrackerById on a proxy instead of running it,
            // and linkTo turns that call into the mapped URL, e.g. /bug-trackers/5. linkService
            // then rebases that URL on the API base path.
            LinkBuilder builder = linkService.fromBasePath(WebMvcLinkBuilder
                    .linkTo(WebMvcLinkBuilder.methodOn(RestBugTrackerController.class).findBugTrackerById(entity.getId())));
            res.add(Link.of(builder.toString(), "self"));
            return res;
        }
    }

    /**
     * Created when the controller is built, before injection; this works because linkService is
     * only read later, inside toModel.
     */
    private BugTrackerResourceAssembler btResourceAssembler = new BugTrackerResourceAssembler();

    @Inject
    private BugTrackerValidator btValidator;

    @Inject
    private CredentialsValidator credentialsValidator;

    /**
     * <p>
     * Retrieves all the bugtrackers sorted and paged by the given parameters.
     *</p>
     * @param pageable
     * @return bugtrackers paged and sorted
     */
    @GetMapping(value = "/bug-trackers")
    @DynamicFilterExpression("*")
    public ResponseEntity<PagedModel<EntityModel<BugTrackerDto>>> findAllBugtrackers(Pageable pageable) {

        // Page and sort come straight from the request's Pageable, so an out-of-range page number
        // yields an empty page rather than an error.
        Page<BugTracker> pageBugtracker = btManagerService.findSortedBugtrackers(pageable);
        // Page.map keeps the total count and paging metadata while converting each element.
        Page<BugTrackerDto> pageBugtrackerDto = pageBugtrackerToPageBugtrackerDto(pageBugtracker);

        // pageAssembler comes from the base controller; passing btResourceAssembler gives every
        // element its own self link in addition to the page links.
        PagedModel<EntityModel<BugTrackerDto>> res = pageAssembler.toModel(pageBugtrackerDto, btResourceAssembler);
        return ResponseEntity.ok(res);
    }

    /**
     * Retrieves a Bugtracker for the given ID.
     *
     * @param bugtrackerId (id of the bugtracker)
     * @return a ResponseEntity containing the bugtracker
     */
    @GetMapping(value = "/bug-trackers/{bugtrackerId}")
    @DynamicFilterExpression("*")
    public ResponseEntity<EntityModel<BugTrackerDto>> findBugTrackerById(@PathVariable(value = "bugtrackerId") Long bugtrackerId) {
        BugTracker bt = btService.findById(bugtrackerId);
        // customToResource adds no links, so each caller attaches its own self link afterwards.
        EntityModel<BugTrackerDto> res = customToResource(bt);

        // The self link reuses the URI of the current request, so it matches exactly what the
        // client called.
        UriComponentsBuilder builder = ServletUriComponentsBuilder.fromCurrentRequestUri();
        res.add(Link.of(builder.toUriString(), "self"));

        return ResponseEntity.ok(res);
    }

    /**
     * Retrieves all the bugtrackers by kind.
     *
     * @param bugtrackerKind (kind of the bugtracker)
     * @return a ResponseEntity containing the bugtrackers
     */
    @GetMapping(value = "/bug-trackers/kind/{bugtrackerKind}")
    @DynamicFilterExpression("*")
    public ResponseEntity<List<BugTrackerDto>> findAllBugtrackersByKind(@PathVariable(value = "bugtrackerKind") String bugtrackerKind) {
        // The kind is passed through as given; the result is a plain list with no paging or links.
        List<BugTracker> bugtrackerList = btManagerService.findByKind(bugtrackerKind);
        return ResponseEntity.ok(listBugtrackerToListBugtrackerDto(bugtrackerList));
    }

    /**
     *  Creates a bugtracker from the given properties, once they have been validated.
     *
     * @param bugTrackerDto
     * @return ResponseEntity<EntityModel<BugTrackerDto>>
     * @throws BindException
     */
    @PostMapping(value = "/bug-trackers")
    @DynamicFilterExpression("*")
    public ResponseEntity<EntityModel<BugTrackerDto>> createBugtracker(@RequestBody BugTrackerDto bugTrackerDto) throws BindException {

        // Validation runs before any conversion or persistence, so an invalid body never reaches
        // the service.
        btValidator.bugtrackerPostValidator(bugTrackerDto.getId(),bugTrackerDto);
        // Only the editable fields are copied; the id and audit fields are left for the service to
        // set.
        BugTracker bugTracker =  bugTrackerDtoToBugTracker(bugTrackerDto);
        BugTracker saveBt = btService.createBugTracker(bugTracker);
        EntityModel<BugTrackerDto> res = customToResource(saveBt);

        // The self link is built from the id of the saved tracker, since the request URI
        // (/bug-trackers) does not name the new resource.
        LinkBuilder builder = linkService.fromBasePath(WebMvcLinkBuilder
                .linkTo(WebMvcLinkBuilder.methodOn(RestBugTrackerController.class).findBugTrackerById(saveBt.getId())));
        res.add(Link.of(builder.toString(), "self"));

        // Returns 201 Created with the new tracker, unlike the other endpoints, which answer 200.
        return ResponseEntity.status(HttpStatus.CREATED).body(res);
    }

    /**
     * Updates the bugtracker of the given ID with the given properties, once they have been validated.
     *
     * @param bugtrackerId
     * @param bugTrackerDto
     * @return ResponseEntity<EntityModel<BugTrackerDto>>
     * @throws BindException
     */
    @PatchMapping(value = "/bug-trackers/{id}")
    @DynamicFilterExpression("*")
    public ResponseEntity<EntityModel<BugTrackerDto>> updateBugtrackers(
            @PathVariable(value = "id") Long bugtrackerId,
            @RequestBody BugTrackerDto bugTrackerDto) throws BindException {

        // The path id is validated together with the body, so a patch on an unknown or conflicting
        // tracker stops here.
        btValidator.bugtrackerPatchValidator(bugtrackerId,bugTrackerDto);
        // The service applies the DTO to the stored tracker and returns the updated entity, which
        // is mapped back so the response shows the persisted state.
        BugTracker bt = btService.updateBugTracker(bugtrackerId,bugTrackerDto);
        EntityModel<BugTrackerDto> res = customToResource(bt);

        UriComponentsBuilder builder = ServletUriComponentsBuilder.fromCurrentRequestUri();
        res.add(Link.of(builder.toUriString(), "self"));
        return ResponseEntity.ok(res);

    }

    /**
     * <p>
     *     Delete one or many bug-trackers by providing an array of IDs.
     * </p>
     * @param bugtrackerIds
     * @return an empty response with no content status
     */
    @DeleteMapping(value = "/bug-trackers/{ids}")
    public ResponseEntity<Void> deleteBugtrackerById(
            @PathVariable(value = "ids") List<Long> bugtrackerIds) {
        // Spring converts a comma-separated path segment into the list, e.g. /bug-trackers/3,7
        // becomes [3, 7].
        btManagerService.deleteBugTrackers(bugtrackerIds);
        return ResponseEntity.noContent().build();
    }

    /**
     * Fetches the credentials of a bug-tracker that correspond to the given id
     *
     * @param bugtrackerId
     * @return returns the requested credentials
     */
    @GetMapping(value = "/bug-trackers/{id}/credentials")
    @DynamicFilterExpression("*")
    public ResponseEntity<EntityModel<ManageableCredentials>> getCredential(@PathVariable(value = "id") Long bugtrackerId) {
        ManageableCredentials cred = btModificationService.findCredentials(bugtrackerId);
        // A tracker without stored credentials answers 204 No Content instead of an empty body
        // with 200.
        if(Objects.isNull(cred)) {
            return ResponseEntity.noContent().build();
        }
        EntityModel<ManageableCredentials> res = customResource(cred);
        return ResponseEntity.ok(res);
    }

    /**
     * <p>
     * Fetches the bug-tracker authentication configuration that corresponds to the given id.
     * </p>
     *
     * @param bugtrackerId
     * @return http status, server AuthConfiguration
     */
    @GetMapping(value = "/bug-trackers/{id}/auth-configuration")
    @DynamicFilterExpression("*, -client_secret")
    public ResponseEntity<EntityModel<ServerAuthConfiguration>> getBugtrackersOauthAuthentication(@PathVariable(value = "id") Long bugtrackerId) {

        ServerAuthConfiguration requestedConfiguration = btModificationService.findAuthConfiguration(bugtrackerId);
        // Same rule as for credentials: a missing configuration gives 204, a present one gives 200
        // with the configuration.
        if (requestedConfiguration != null) {
            EntityModel<ServerAuthConfiguration> res = customResource(requestedConfiguration);
            return ResponseEntity.ok(res);
        }
        return ResponseEntity.noContent().build();
    }

    /**
     * Builds required configuration to connect a server using OAuth 2 authentication protocol.<br>
     * Each request to this endpoint must embed :
     * <ul>
     *     <li>A <b>clientId</b> and <b>clientSecret</b>, that must have been previously generated by
     *     the target server at the moment of register Squash as a valid client for this service</li>
     *     <li>An <b>authorisationUrl</b> to reach the authorisation granter service</li>
     *     <li>An <b>access token URL</b> to reach the token granter server</li>
     *     <li>A <b>redirectUri</b> where response will be redirected when using CODE grant type(only supported grant type)</li>
     * </ul>
     * Validation failures are answered with a bad request describing the faulty attribute.
     * @param configurationDto The target server {@link RestServerOAuth2ConfigurationDto representation}.
     */
    @ResponseBody
    @PostMapping(value = "/bug-trackers/{id}/auth-configuration")
    @DynamicFilterExpression("*, -client_secret")
    public ResponseEntity<?> configureBugtrackersOauthAuthentification(@PathVariable(value = "id") Long bugtrackerId,
                                                        @RequestBody RestServerOAuth2ConfigurationDto configurationDto) {
        // Every failure in validation, conversion or storage is caught below and turned into a 400
        // response, so this endpoint never lets an exception escape.
        try {
            // Validation must come before conversion and storage so that nothing is stored for a
            // non-OAuth2 tracker or an incomplete configuration.
            validatePostServerAuthConfiguration(bugtrackerId, configurationDto);
            ServerAuthConfiguration configuration = configurationDto.convertDto();
            btModificationService.storeAuthConfiguration(bugtrackerId, configuration);
            // The configuration is read back after storing, so the response shows what the service
            // kept rather than the converted request.
            EntityModel<ServerAuthConfiguration> res = customResource(btModificationService.findAuthConfiguration(bugtrackerId));
            return ResponseEntity.ok(res);
        } catch (Exception e) {
            // Chooses a readable details text from the exception message: the first of clientId,
            // clientSecret and scope found in it gives, e.g., "This attribute can't be empty:
            // clientSecret". clientId is checked first, so it wins when several names appear.
            // Otherwise the raw message is kept.
            String detailedMessage = Stream.of("clientId", "clientSecret", "scope")
                    .filter(e.getMessage()::contains)
                    .map(field -> "This attribute can't be empty: " + field)
                    .findFirst()
                    .orElse(e.getMessage());

            // This check is case-sensitive and comes after the field lookup, so any message
            // containing lowercase "url" replaces the text chosen above.
            if (e.getMessage().contains("url")) {
                detailedMessage= "One of the urls is empty or has an invalid format ";
            }
            // The error body is a fixed map with status 400, so the JSON shape does not depend on
            // the exception type.
            return ResponseEntity.badRequest()
                    .body(Map.of(
                            "status", 400,
                            "error", "Bad Request",
                            "message", "Validation failed for OAuth2 configuration",
                            "details", detailedMessage
                    ));

        }
    }

    /**
     * Checks a posted OAuth2 configuration in three steps: field validation into a binding result,
     * then the tracker's protocol, then raising any collected field errors.
     */
    private void validatePostServerAuthConfiguration(Long bugtrackerId, RestServerOAuth2ConfigurationDto configurationDto) throws BindException, IllegalArgumentException, NotReadablePropertyException {
        List<Errors> errors =  new ArrayList<>();
        // Validation errors collect in this binding result instead of being thrown, so the
        // protocol check still runs even when fields are invalid.
        final BindingResult validationBean = new BeanPropertyBindingResult(configurationDto, POST_AUTHENTICATION_CONFIGURATION);
        // The grant type is forced to "code" before validation, replacing whatever the client
        // sent, because that is the only grant type the validator is given.
        configurationDto.setGrantType("CODE".toLowerCase());
        this.serverOAuth2ConfigurationValidator.validate(configurationDto, validationBean);
        ThirdPartyServer bugTracker = btService.findById(bugtrackerId);
        // The protocol check throws before the field errors are raised, so for a non-OAuth2
        // tracker the client sees the protocol message even when fields are also invalid.
        if(!AuthenticationProtocol.OAUTH_2.equals(bugTracker.getAuthenticationProtocol())){
            throw new IllegalArgumentException(INCOMPATIBLE_PROTOCOL_ERROR);
        }
        // Only a binding result that actually holds errors is added, so an empty list means the
        // configuration passed.
        if (validationBean.hasErrors()) {
            errors.add(validationBean);
        }
        // Any exception raised here propagates to the endpoint's catch block and becomes a 400
        // response.
        ErrorHandlerHelper.throwIfError(configurationDto, errors, POST_AUTHENTICATION_CONFIGURATION);
    }

    /**
     * Stores the credentials provided for the bug-tracker that match the given id
     * @param bugtrackerId
     * @param credentialsDto
     * @return returns the stored credentials
     */
    @PostMapping(value = "/bug-trackers/{id}/credentials")
    @DynamicFilterExpression("*")
    public ResponseEntity<EntityModel<ManageableCredentials>> setBugtrackerCredentials(@PathVariable(value = "id") Long bugtrackerId,
                                                       @RequestBody ManageableCredentialsDto credentialsDto) throws BindException {

        ThirdPartyServer bugTracker = btService.findById(bugtrackerId);
        // OAuth2 trackers are rejected before validation, so their credentials can only be set
        // through the auth-configuration endpoint.
        if(AuthenticationProtocol.OAUTH_2.equals(bugTracker.getAuthenticationProtocol())) { throw
                        new AccessDeniedException("This endpoint cannot be used to modify servers configured with OAuth2."); }

        // Credentials are validated against the target tracker's id before conversion and storage.
        credentialsValidator.validatePostCredentialsForBugTracker(bugtrackerId,credentialsDto);
        ManageableCredentials credentials= credentialsDto.convertDto();
        btModificationService.storeCredentials(bugtrackerId,credentials);
        // The response wraps the converted credentials that were just stored, with a self link to
        // the GET credentials endpoint for the same id.
        EntityModel<ManageableCredentials> res = customToResourceForCredential(bugtrackerId,credentials);
        return ResponseEntity.ok(res);
    }

    //========================== Private methods ==========================
    //Convert an instance of BugtrackerDto to an instance of BugTracker
    private BugTracker bugTrackerDtoToBugTracker (BugTrackerDto bugTrackerDto){
        // The concrete BugTracker implementation is instantiated directly; the id and the audit
        // fields (created and modified by and on) stay unset here.
        BugTracker bugTracker = new org.bravibex.csp.core.bugtracker.domain.BugTracker();
        bugTracker.setName(bugTrackerDto.getName());
        bugTracker.setUrl(bugTrackerDto.getUrl());
        bugTracker.setKind(bugTrackerDto.getKind());
        bugTracker.setIframeFriendly(bugTrackerDto.getIframeFriendly());
        bugTracker.setAuthenticationPolicy(bugTrackerDto.getAuthenticationPolicy());
        bugTracker.setAuthenticationProtocol(bugTrackerDto.getAuthenticationProtocol());
        bugTracker.setDescription(bugTrackerDto.getDescription());
        return bugTracker;
    }

    // Convert a Page<BugTracker> to a Page<BugtrackerDto>
    private Page<BugTrackerDto> pageBugtrackerToPageBugtrackerDto(Page<BugTracker> pageBt) {
        // This mapping copies the same twelve fields as bugtrackerToBugtrackerDto, in the same
        // constructor order, so a field added to the DTO has to be added in both places.
        return pageBt.map(bt -> new BugTrackerDto(
                bt.getId(),
                bt.getName(),
                bt.getUrl(),
                bt.getKind(),
                bt.isIframeFriendly(),
                bt.getAuthenticationPolicy(),
                bt.getAuthenticationProtocol(),
                bt.getDescription(),
                bt.getCreatedBy(),
                bt.getCreatedOn(),
                bt.getLastModifiedBy(),
                bt.getLastModifiedOn()));
    }

    //Convert List<BugTracker> to List<BugtrackerDto>
    private List<BugTrackerDto> listBugtrackerToListBugtrackerDto(List<BugTracker> listBt){
        // Returns an empty list for an empty input; the order of the input list is kept.
        List<BugTrackerDto> listBtDto = new ArrayList<>();
        for (BugTracker bugTracker : listBt) {
            BugTrackerDto btDto = bugtrackerToBugtrackerDto(bugTracker);
            listBtDto.add(btDto);
        }
        return listBtDto;
    }

    //Convert Bugtracker to Bugtracker Dto
    private BugTrackerDto bugtrackerToBugtrackerDto(BugTracker bt) {
        return new BugTrackerDto(
                bt.getId(),
                bt.getName(),
                bt.getUrl(),
                bt.getKind(),
                bt.isIframeFriendly(),
                bt.getAuthenticationPolicy(),
                bt.getAuthenticationProtocol(),
                bt.getDescription(),
                bt.getCreatedBy(),
                bt.getCreatedOn(),
                bt.getLastModifiedBy(),
                bt.getLastModifiedOn());
    }

    //Convert a ManageableCredentials to EntityModel of ManageableCredentials
    private EntityModel<ManageableCredentials> customToResourceForCredential(long bugTrackerId, ManageableCredentials credentials) {
        EntityModel<ManageableCredentials> res = EntityModel.of(credentials);
        // The link targets getCredential through a proxy call, giving
        // /bug-trackers/{id}/credentials for the given id.
        LinkBuilder builder = linkService.fromBasePath(WebMvcLinkBuilder
                .linkTo(WebMvcLinkBuilder.methodOn(RestBugTrackerController.class).getCredential(bugTrackerId)));
        res.add(builder.withSelfRel());
        return res;
    }

    //Convert a BugTracker to EntityModel of BugTrackerDto
    private EntityModel<BugTrackerDto> customToResource(BugTracker bugTracker) {
        // Used by the single-tracker endpoints; the model starts without links and callers add the
        // self link.
        BugTrackerDto bugTrackerDto = bugtrackerToBugtrackerDto(bugTracker);
        return EntityModel.of(bugTrackerDto);
    }
}
