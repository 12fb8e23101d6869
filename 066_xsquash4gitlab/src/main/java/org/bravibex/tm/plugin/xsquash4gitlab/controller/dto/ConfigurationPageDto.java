package org.bravibex.tm.plugin.xsquash4gitlab.controller.dto;

import java.util.List;
import java.util.Map;

import org.bravibex.tm.domain.NamedReference;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.UserConfiguration;

/**
 * The data of a project's configuration page: the GitLab servers, the synchronisations, the fields that mappings may
 * join, the project's configuration, the value mapping choices, the boards of the perimeters, and the webhook's
 * callback URL and secret token.
 */
public record ConfigurationPageDto(
	Long projectId,
	boolean isProjectTemplate,
	boolean isProjectConfigurationBoundToTemplate,
	List<NamedReference> availableBugtrackers,
	List<SynchronisationDto> synchronisations,
	Map<String, String> squashFields,
	Map<String, String> gitLabFields,
	UserConfiguration userConfiguration,
	Map<String, List<String>> valueMappings,
	BoardsByPerimeterByBugTrackerDto boardsByPerimeter,
	String callbackUrl,
	String webhookSecretToken,
	List<String> labelSuffixes) {
}
