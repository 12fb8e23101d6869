/*
 * Checks bug tracker DTOs for REST create and update requests, collecting each problem as a field
 * rejection in one BindingResult and then handing any errors to ErrorHandlerHelper.throwIfError.
 * Creation requires type, a registered kind, an authentication policy and a protocol; update
 * checks that the name is not used by another tracker and that a kind comes with a protocol. Both
 * paths end with a compatibility check that asks the bug tracker modification service which
 * protocols the given kind supports. Every check runs before the single throw, so a client sees
 * all rejected fields at once.
 */
package org.bravibex.tm.plugin.rest.admin.validators;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;
import org.bravibex.csp.core.bugtracker.core.UnknownConnectorKindException;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.plugin.rest.admin.jackson.model.BugTrackerDto;
import org.bravibex.tm.plugin.rest.controller.helper.ErrorHandlerHelper;
import org.bravibex.tm.service.bugtracker.BugTrackerManagerService;
import org.bravibex.tm.service.bugtracker.CustomBugTrackerModificationService;
import org.bravibex.tm.service.internal.repository.BugTrackerDao;

@Component()
public class BugTrackerValidator implements Validator {

    private static final Logger LOGGER = LoggerFactory.getLogger(BugTrackerValidator.class);
    /**
     * Object name for the create BindingResult, also passed to throwIfError.
     */
    private static final String POST_BUGTRACKER = "post-bugtracker";
    /**
     * Object name for the update BindingResult, also passed to throwIfError.
     */
    private static final String PATCH_BUGTRACKER = "patch-bugtracker";
    /**
     * Field name shared by every protocol rejection, so errors attach to the same DTO property.
     */
    private static final String AUTHENTICATION_PROTOCOL = "authenticationProtocol";

    @Inject
    private HelpValidator helpValidator;

    @Inject
    private BugTrackerDao btDao;

    @Inject
    private BugTrackerManagerService btManagerService;

    @Inject
    private CustomBugTrackerModificationService customBugTrackerModificationService;

    @Override
    public boolean supports(Class<?> clazz) {
        return false;
    }

    @Override
    public void validate(Object target, Errors errors) {

    }

    public void bugtrackerPostValidator(Long bugtrackerId, BugTrackerDto btDto) throws BindException {
        List<Errors> errors = new ArrayList<>();

        BindingResult validation = new BeanPropertyBindingResult(btDto, POST_BUGTRACKER);
        // validate adds no errors, so every rejection in this method comes from the checks below.
        validate(btDto, validation);

        // A missing _type is rejected as well, since it never equals "bug-tracker".
        if (!"bug-tracker".equalsIgnoreCase(btDto.get_type())) {
            String message = "type' must be 'bug-tracker'";
            validation.rejectValue("_type", "invalid type", message);
        }

        // we check if the typed kind is in the list of available kinds
        Set<String> existingKinds = btManagerService.findBugTrackerKinds();
        // Example: with registered kinds k1 and k2, kind k3 is rejected with "invalid kind.
        // available values :'k1,k2"; the join follows the set's iteration order.
        if(!existingKinds.contains(btDto.getKind())){
            String message = "invalid kind. available values :'" + String.join(",", existingKinds);
            validation.rejectValue("kind", "invalid kind", message);
        }

        validateAuthenticationRequired(validation, btDto);
        // Passing true skips the compatibility check when the DTO carries no protocol.
        validateAuthenticationProtocolCompatibility(validation, btDto, true);

        // Only a result that has errors is added, so throwIfError gets an empty list when all
        // checks pass.
        if (validation.hasErrors()) {
            errors.add(validation);
        }

        ErrorHandlerHelper.throwIfError(btDto, errors, POST_BUGTRACKER);
    }

    public void bugtrackerPatchValidator(Long bugtrackerId, BugTrackerDto btDto) throws BindException {
        List<Errors> errors = new ArrayList<>();

        BindingResult validation = new BeanPropertyBindingResult(btDto, PATCH_BUGTRACKER);
        validate(btDto, validation);

        BugTracker bugtracker = btDao.findByName(btDto.getName());
        // A match whose id equals the tracker being patched is that same tracker, not a name
        // clash; Objects.equals also copes with a null id.
        if (bugtracker != null && !Objects.equals(bugtracker.getId(), bugtrackerId)) {
            validation.rejectValue("name", "generated value", "The name is already used by another server. ");
        }
        validateKindRequiredWhenAuthenticationProtocolIsSet(validation, btDto);
        validateAuthenticationProtocolCompatibility(validation, btDto, true);

        if (validation.hasErrors()) {
            errors.add(validation);
        }

        ErrorHandlerHelper.throwIfError(btDto, errors, PATCH_BUGTRACKER);
    }

    /**
     * The compatibility check returns early on a blank kind, so without this rule an update could
     * set a protocol that is never checked against any kind.
     */
    private void validateKindRequiredWhenAuthenticationProtocolIsSet(BindingResult validation, BugTrackerDto btDto) {
        if (btDto.isHasAuthenticationProtocol() && StringUtils.isBlank(btDto.getKind())) {
            validation.rejectValue(
                "kind",
                "required",
                "This attribute can't be empty"
            );
        }
    }

    /**
     * A null policy is rejected through helpValidator. For the protocol, a false presence flag
     * gives a "required" rejection here, while a set flag with a null value goes to helpValidator
     * instead.
     */
    private void validateAuthenticationRequired(BindingResult validation, BugTrackerDto btDto) {
        if (btDto.getAuthenticationPolicy() == null) {
            helpValidator.validateAttributes("authenticationPolicy", validation);
        }

        if (!btDto.isHasAuthenticationProtocol()) {
            validation.rejectValue(AUTHENTICATION_PROTOCOL, "required", "This attribute can't be empty");
        } else if (btDto.getAuthenticationProtocol() == null) {
            helpValidator.validateAttributes(AUTHENTICATION_PROTOCOL, validation);
        }
    }

    /**
     * Returns without a rejection when the flag says no protocol (if explicitProtocolOnly is
     * true), when the kind is blank or when the protocol is null; both callers pass true.
     */
    private void validateAuthenticationProtocolCompatibility(
        BindingResult validation,
        BugTrackerDto btDto,
        boolean explicitProtocolOnly
    ) {
        if (explicitProtocolOnly && !btDto.isHasAuthenticationProtocol()) {
            return;
        }

        String kind = btDto.getKind();
        if (StringUtils.isBlank(kind)) {
            return;
        }

        AuthenticationProtocol protocol = btDto.getAuthenticationProtocol();
        if (protocol == null) {
            return;
        }

        // A transient tracker carrying only the kind is built just to query supported protocols;
        // it is not saved here.
        BugTracker bugTracker = new org.bravibex.csp.core.bugtracker.domain.BugTracker();
        bugTracker.setKind(kind);

        try {
            AuthenticationProtocol[] supportedProtocols =
                customBugTrackerModificationService.getSupportedProtocols(bugTracker);

            // An empty array places no limit on the protocol. Example: if the supported protocols
            // were A and B and the DTO held C, the message would end "Allowed values: A, B.".
            if (supportedProtocols.length > 0 && !Arrays.asList(supportedProtocols).contains(protocol)) {
                String allowedProtocols = Arrays.stream(supportedProtocols)
                    .map(Enum::name)
                    .collect(Collectors.joining(", "));

                validation.rejectValue(
                    AUTHENTICATION_PROTOCOL,
                    "invalid value",
                    "Authentication protocol '" + protocol.name()
                        + "' is not supported for kind '" + kind
                        + "'. Allowed values: " + allowedProtocols + "."
                );
            }
        } catch (UnknownConnectorKindException e) {
            // An unknown kind is logged and reported on the kind field rather than the protocol
            // field.
            LOGGER.error("Unknown bug tracker connector kind '{}'.", kind, e);
            validation.rejectValue(
                "kind",
                "invalid kind",
                "No registered BugTrackerConnectorProvider is of type '" + kind + "'."
            );
        }
    }
}
