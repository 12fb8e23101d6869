/*
 * Builds a display map from each requirement version link type id to a label that shows both roles
 * and both role codes. Link types are fetched from LinkedRequirementVersionManagerService on every
 * call. A role equal to one of the four built-in message keys is translated for the current
 * locale; any other role is shown as it is stored.
 */
package org.bravibex.tm.plugin.zalmetec.helpers;

import com.google.common.collect.ImmutableSet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.requirement.RequirementVersionLinkType;
import org.bravibex.tm.service.requirement.LinkedRequirementVersionManagerService;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Component
public class SquashRequirementVersionLinkTypeHelper {

	private static final Logger LOGGER = LoggerFactory.getLogger(SquashRequirementVersionLinkTypeHelper.class);

	/**
	 * Constants
	 * Token to recognise native role
	 */
	private static final String NATIVE_LINK_TYPE_RELATED = "requirement-version.link.type.related";
	private static final String NATIVE_LINK_TYPE_PARENT = "requirement-version.link.type.parent";
	private static final String NATIVE_LINK_TYPE_CHILD = "requirement-version.link.type.child";
	private static final String NATIVE_LINK_TYPE_DUPLICATE = "requirement-version.link.type.duplicate";

	/**
	 * Format to display all links together
	 */
	private static final String REGULAR_LINK_TYPE_VALUE_FORMAT = "%1s - %2s (%3s - %4s)";

	/**
	 * Only roles that equal one of these four keys go through internationalization.
	 */
	private static final Set<String> NATIVE_LINK_SET = ImmutableSet.<String>builder().add(
				NATIVE_LINK_TYPE_CHILD,
				NATIVE_LINK_TYPE_DUPLICATE,
				NATIVE_LINK_TYPE_PARENT,
				NATIVE_LINK_TYPE_RELATED
		).build();

	@Inject
	private LinkedRequirementVersionManagerService linkedRequirementVersionManagerService;

	@Inject
	private InternationalizationHelper i18nhelper;

	/**
	 * Create link type map
	 * Will create a keys The Squash link id and a value the link to display return formatted (i18n is used for native link)
	 * @return Map of [Long, String]
     */
	public Map<Long, String> createLinkTypeMap() {

		// Nothing is cached, so each call reflects the link types that exist at that moment.
		List<RequirementVersionLinkType> requirementVersionLinkTypes = linkedRequirementVersionManagerService.getAllReqVersionLinkTypes();

		Map<Long, String> types = new HashMap<Long, String>();

		for (RequirementVersionLinkType req : requirementVersionLinkTypes) {
			// Check native link role
			String role1 = tryRoleInternationalization(req.getRole1());
			String role2 = tryRoleInternationalization(req.getRole2());

			// In Java, "%1s" means a %s with minimum width 1, not argument 1, so the arguments
			// fill in order, e.g. "Parent - Child (PARENT - CHILD)".
			String typeValue = String.format(REGULAR_LINK_TYPE_VALUE_FORMAT,
						role1,
						role2,
						req.getRole1Code(),
						req.getRole2Code()
					);

			// Entries are keyed by link type id, so a repeated id would overwrite the earlier
			// label.
			types.put(req.getId(), typeValue);
		}

		return types;
	}

	private String tryRoleInternationalization(String role) {
		if (NATIVE_LINK_SET.contains(role)) {
			// LocaleContextHolder supplies the locale bound to the current thread, so the labels
			// follow the caller's locale.
			role = i18nhelper.internationalize(role, LocaleContextHolder.getLocale());
		}
		return role;
	}

}
