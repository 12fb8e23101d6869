/*
 * Builds a map from each requirement-version link type's id to a display string made of its two
 * role names and its two role codes. Role names that are one of the four built-in message keys are
 * translated with a locale fixed when the object is created. Other role names are used as stored.
 */
package org.bravibex.tm.plugin.zalmetec.helpers;

import com.google.common.collect.ImmutableSet;

import jakarta.inject.Inject;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.requirement.RequirementVersionLinkType;
import org.bravibex.tm.plugin.zalmetec.LocaleWithFallback;
import org.bravibex.tm.service.requirement.LinkedRequirementVersionManagerService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Component
public class SquashRequirementVersionLinkTypeHelper {
    private static final String NATIVE_LINK_TYPE_RELATED = "requirement-version.link.type.related";
    private static final String NATIVE_LINK_TYPE_PARENT = "requirement-version.link.type.parent";
    private static final String NATIVE_LINK_TYPE_CHILD = "requirement-version.link.type.child";
    private static final String NATIVE_LINK_TYPE_DUPLICATE = "requirement-version.link.type.duplicate";
    private static final String REGULAR_LINK_TYPE_VALUE_FORMAT = "%1s - %2s (%3s - %4s)";

    private static final Set<String> NATIVE_LINK_SET = ImmutableSet.<String>builder()
        .add(NATIVE_LINK_TYPE_CHILD, NATIVE_LINK_TYPE_DUPLICATE, NATIVE_LINK_TYPE_PARENT, NATIVE_LINK_TYPE_RELATED)
        .build();

    /**
     * Read once at construction, so every later call to createLinkTypeMap uses this same locale.
     */
    private final Locale locale = LocaleWithFallback.getLocaleWithFallback();

    @Inject
    private LinkedRequirementVersionManagerService linkedRequirementVersionManagerService;

    @Inject
    private InternationalizationHelper i18nhelper;

    /**
     * Fetches all link types from the service on each call and returns a new map. Two types with
     * the same id would leave only the last one in the map.
     */
    public Map<Long, String> createLinkTypeMap() {
        List<RequirementVersionLinkType> requirementVersionLinkTypes = linkedRequirementVersionManagerService.getAllReqVersionLinkTypes();
        Map<Long, String> types = new HashMap<>();
        // let's companion each reqlink type its combined name
        for (RequirementVersionLinkType req : requirementVersionLinkTypes) {
            // role must be internationalized
            String role1 = tryRoleInternationalization(req.getRole1());
            String role2 = tryRoleInternationalization(req.getRole2());
            // The %1s-style fields only set a minimum width of one character, so each acts like
            // %s. For example, custom roles "Blocks" and "Blocked by" with codes "BLK" and "BLKD"
            // give "Blocks - Blocked by (BLK - BLKD)".
            String typeValue = REGULAR_LINK_TYPE_VALUE_FORMAT
                .formatted(role1, role2, req.getRole1Code(), req.getRole2Code());
            types.put(req.getId(), typeValue);
        }
        return types;
    }

    /**
     * Only the four built-in keys in NATIVE_LINK_SET are passed to the i18n helper. Any other role
     * text is returned unchanged.
     */
    private String tryRoleInternationalization(String role) {
        if (NATIVE_LINK_SET.contains(role)) {
            role = i18nhelper.internationalize(role, locale);
        }
        return role;
    }
}
