/*
 * Builds the launch request of a CI/CD trigger for an iteration, along with the trace of that
 * attempt. prepare resolves the iteration's project and loads the trigger only if it is associated
 * with that project. It then loads the trigger's variables in id order, filters the entered values
 * and merges them over the defaults into one substitution map. That map feeds the header, URL and
 * body interpolation. Everything runs in one read-only transaction and ends in a PreparedLaunch
 * pairing the request with a RecordedAttempt.
 */
package org.bravibex.tm.service.internal.cicdtrigger;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.cicdtrigger.CicdTrigger;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerHeader;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerHttpMethod;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerVariable;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerVariableVisibility;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.domain.users.User;
import org.bravibex.tm.exception.UnknownEntityException;
import org.bravibex.tm.service.internal.repository.CicdTriggerDao;
import org.bravibex.tm.service.internal.repository.CicdTriggerHeaderDao;
import org.bravibex.tm.service.internal.repository.CicdTriggerVariableDao;
import org.bravibex.tm.service.internal.repository.IterationDao;
import org.bravibex.tm.service.internal.repository.ProjectDao;
import org.bravibex.tm.service.user.UserAccountService;

@Service
public class CicdTriggerRequestPreparerImpl implements CicdTriggerRequestPreparer {

    /**
     * Matched against the trigger's header names, ignoring case, to pick the content type that
     * governs body interpolation.
     */
    private static final String CONTENT_TYPE = "Content-Type";

    private final CicdTriggerDao cicdTriggerDao;
    private final CicdTriggerVariableDao cicdTriggerVariableDao;
    private final CicdTriggerHeaderDao cicdTriggerHeaderDao;
    private final IterationDao iterationDao;
    private final ProjectDao projectDao;
    private final UserAccountService userAccountService;

    public CicdTriggerRequestPreparerImpl(
            CicdTriggerDao cicdTriggerDao,
            CicdTriggerVariableDao cicdTriggerVariableDao,
            CicdTriggerHeaderDao cicdTriggerHeaderDao,
            IterationDao iterationDao,
            ProjectDao projectDao,
            UserAccountService userAccountService) {
        this.cicdTriggerDao = cicdTriggerDao;
        this.cicdTriggerVariableDao = cicdTriggerVariableDao;
        this.cicdTriggerHeaderDao = cicdTriggerHeaderDao;
        this.iterationDao = iterationDao;
        this.projectDao = projectDao;
        this.userAccountService = userAccountService;
    }

    @Override
    @Transactional(readOnly = true)
    @PreAuthorize("hasPermission(#iterationId, 'org.bravibex.tm.domain.campaign.Iteration', 'EXECUTE') "
            + "or hasRole('ROLE_ADMIN')")
    public PreparedLaunch prepare(
            long iterationId, long cicdTriggerId, Map<String, String> publicVariableValues) {
        // The project is taken from the iteration, so the permission checked on the iteration also
        // decides which project's triggers can be launched.
        Long projectId = iterationDao.getProjectId(iterationId);
        // A trigger id not found for that project raises UnknownEntityException with that id.
        CicdTrigger cicdTrigger = cicdTriggerDao
                .findAssociatedToProject(projectId, cicdTriggerId)
                .orElseThrow(() -> new UnknownEntityException(cicdTriggerId, CicdTrigger.class));
        Project project = projectDao.getReferenceById(projectId);
        User user = userAccountService.findCurrentUser();
        List<CicdTriggerVariable> variables =
                cicdTriggerVariableDao.findByCicdTriggerIdOrderById(cicdTriggerId);
        // Order matters here: entered values are filtered first, the substitutions merge them over
        // the defaults, and the headers are built before the request so that bodyOf can read their
        // Content-Type.
        Map<String, String> enteredValues = retainDeclaredPublicValues(variables, publicVariableValues);
        Map<String, String> substitutions = substitutions(variables, enteredValues);
        Map<String, String> headers = interpolatedHeaders(cicdTriggerId, substitutions);
        // The masked variable names go only to the URL interpolation; headers and body get the
        // same substitutions without that set.
        PreparedRequest request = new PreparedRequest(
                cicdTrigger.getHttpMethod().name(),
                CicdTriggerVariableInterpolator.interpolateIntoUrl(
                        cicdTrigger.getUrl(), substitutions, maskedNames(variables)),
                headers,
                bodyOf(cicdTrigger, substitutions, headers));
        // The trace holds the ids and names of the trigger, the project and the current user, plus
        // the public values only; values of other variables stay out of it.
        return new PreparedLaunch(
                request,
                new RecordedAttempt(
                        cicdTriggerId,
                        cicdTrigger.getName(),
                        projectId,
                        project.getName(),
                        user.getId(),
                        user.getLogin(),
                        publicValuesSent(variables, substitutions)));
    }

    /** Keeps trace of what was sent : the substitutions also carry the default values of variables that
     *  the user left empty, which were sent just the same and thus belong to the trace. */
    private Map<String, String> publicValuesSent(
            List<CicdTriggerVariable> variables, Map<String, String> substitutions) {
        // Follows the id order of the variables, so the trace lists public values in the order the
        // trigger declares them.
        Map<String, String> sent = new LinkedHashMap<>();
        variables.stream()
                .filter(variable -> variable.getVisibility() == CicdTriggerVariableVisibility.PUBLIC)
                .forEach(variable -> sent.put(variable.getName(), substitutions.get(variable.getName())));
        return sent;
    }

    private String bodyOf(
            CicdTrigger cicdTrigger, Map<String, String> substitutions, Map<String, String> headers) {
        // A GET request carries no body, whatever the trigger stores as its request body.
        if (cicdTrigger.getHttpMethod() == CicdTriggerHttpMethod.GET) {
            return null;
        }
        return CicdTriggerVariableInterpolator.interpolateIntoBody(
                cicdTrigger.getRequestBody(), substitutions, contentTypeOf(headers));
    }

    /** Only public variables are entered at launch time ; any posted value for another variable is
     *  dropped rather than trusted. */
    private Map<String, String> retainDeclaredPublicValues(
            List<CicdTriggerVariable> variables, Map<String, String> publicVariableValues) {
        Map<String, String> retained = new LinkedHashMap<>();
        variables.stream()
                .filter(variable -> variable.getVisibility() == CicdTriggerVariableVisibility.PUBLIC)
                .forEach(variable -> {
                    // A variable with no entry in the posted map is skipped; a blank entry is kept
                    // here and set aside later in substitutions.
                    String entered = publicVariableValues.get(variable.getName());
                    if (entered != null) {
                        retained.put(variable.getName(), entered);
                    }
                });
        return retained;
    }

    private Map<String, String> substitutions(
            List<CicdTriggerVariable> variables, Map<String, String> enteredValues) {
        // Every variable gets its default first, a null default becoming an empty string, so each
        // declared name has a value even when nothing was entered.
        Map<String, String> substitutions = new HashMap<>();
        variables.forEach(variable -> substitutions.put(variable.getName(), defaultValueOf(variable)));
        enteredValues.forEach((name, value) -> {
            // A blank entry keeps the default: with a default of main, an entered value of spaces
            // leaves main, while dev replaces it. Only names kept by retainDeclaredPublicValues
            // reach this map, so non-public variables always use their defaults.
            if (!value.isBlank()) {
                substitutions.put(name, value);
            }
        });
        return substitutions;
    }

    private Set<String> maskedNames(List<CicdTriggerVariable> variables) {
        return variables.stream()
                .filter(variable -> variable.getVisibility() == CicdTriggerVariableVisibility.MASKED)
                .map(CicdTriggerVariable::getName)
                .collect(Collectors.toUnmodifiableSet());
    }

    private String defaultValueOf(CicdTriggerVariable variable) {
        return variable.getDefaultValue() == null ? "" : variable.getDefaultValue();
    }

    private Map<String, String> interpolatedHeaders(long cicdTriggerId, Map<String, String> substitutions) {
        Map<String, String> headers = new LinkedHashMap<>();
        // Headers keep id order, and a later header with the same name replaces the earlier value
        // while keeping the first one's position.
        for (CicdTriggerHeader header : cicdTriggerHeaderDao.findByCicdTriggerIdOrderById(cicdTriggerId)) {
            headers.put(
                    header.getName(),
                    CicdTriggerVariableInterpolator.interpolate(header.getValue(), substitutions));
        }
        return headers;
    }

    /**
     * Returns the value of the first header named Content-Type in any letter case, or null when
     * the trigger sets none.
     */
    private static String contentTypeOf(Map<String, String> headers) {
        return headers.entrySet().stream()
                .filter(header -> CONTENT_TYPE.equalsIgnoreCase(header.getKey()))
                .map(Map.Entry::getValue)
                .findFirst()
                .orElse(null);
    }
}
