/*
 * Exposes GET and POST endpoints under /projects/{projectId}/automated-execution-type. They read
 * and change the project's automated execution type. GET reads the stored Configuration through
 * ConfigurationService and falls back to a default. POST checks the requested name against the
 * AutomatedExecutionType constants and then saves through RestConfigurationService. Both map the
 * type to and from AutomatedExecutionTypeDto by the enum constant's name.
 */
package org.bravibex.tm.plugin.rest.controller;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.jooq.tools.StringUtils;
import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.server.LinkBuilder;
import org.springframework.hateoas.server.mvc.WebMvcLinkBuilder;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.bravibex.tm.plugin.rest.core.web.BasePathAwareLinkBuildingService;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.plugin.rest.jackson.model.AutomatedExecutionTypeDto;
import org.bravibex.tm.plugin.rest.service.RestConfigurationService;
import org.bravibex.tm.plugin.result.publisher.premium.domain.AutomatedExecutionType;
import org.bravibex.tm.plugin.result.publisher.premium.domain.Configuration;
import org.bravibex.tm.plugin.result.publisher.premium.service.ConfigurationService;

/**
 * REST endpoints to read and update the automated execution type configured for a project.
 */
@RestApiController
@UseDefaultRestApiConfiguration
public class RestResultPublisherPremiumController {
	private final ConfigurationService configurationService;
	private final BasePathAwareLinkBuildingService linkService;
	private final RestConfigurationService restConfigurationService;

	public RestResultPublisherPremiumController(ConfigurationService configurationService, BasePathAwareLinkBuildingService linkService,
												RestConfigurationService restConfigurationService) {
		this.configurationService = configurationService;
		this.linkService = linkService;
		this.restConfigurationService = restConfigurationService;
	}

	@GetMapping("/projects/{projectId}/automated-execution-type")
	public ResponseEntity<EntityModel<AutomatedExecutionTypeDto>> getAutomatedExecutionType(@PathVariable Long projectId) {
		// A missing configuration and one with a null type are treated alike: both get the LIGHT
		// default from Configuration.defaultConfiguration(). The default is only used for this
		// response and is not saved.
		Configuration configuration = configurationService.getConfigurationForProject(projectId);
		if(configuration == null || configuration.isEmpty()) {
			configuration = Configuration.defaultConfiguration();
		}
		// The enum constant's name() is the value sent to clients, and POST accepts the same
		// values.
		EntityModel<AutomatedExecutionTypeDto> resource = EntityModel.of(new AutomatedExecutionTypeDto((
			configuration.getAutomatedExecutionType().name())));
		// methodOn records a call to this same handler so linkTo can derive its URL, and
		// linkService then rebuilds that URL from the API base path for the self link.
		LinkBuilder linkBuilder = linkService.fromBasePath(WebMvcLinkBuilder.linkTo(
			WebMvcLinkBuilder.methodOn(RestResultPublisherPremiumController.class).getAutomatedExecutionType(projectId)));
		resource.add(linkBuilder.withSelfRel());
		return ResponseEntity.ok(resource);
	}

	@PostMapping("/projects/{projectId}/automated-execution-type")
	public ResponseEntity<String> updateAutomatedExecutionType(@PathVariable Long projectId, @RequestBody AutomatedExecutionTypeDto body) {
		// The accepted names are taken from the enum's constants on each request, so a new
		// constant is accepted without changing this method.
		List<String> acceptedValues =
			Arrays.stream(AutomatedExecutionType.values())
				.map(AutomatedExecutionType::name)
				.collect(Collectors.toList());
		// The match is exact and case-sensitive: "light" is rejected while "LIGHT" passes. A
		// missing field gives null, and contains(null) is false because no constant name is null,
		// so that also ends in 400.
		boolean isValueLegal = acceptedValues.contains(body.getAutomatedExecutionType());
		if(!isValueLegal) {
			// The error body lists every constant name joined by ", ", so with constants LIGHT and
			// X the body ends "Accepted values are LIGHT, X."
			return ResponseEntity.status(HttpStatus.BAD_REQUEST)
				.body(String.format("Unhandled automated execution type. Accepted values are %s.", StringUtils.join(acceptedValues.toArray(), ", ")));
		}
		// valueOf cannot fail here because the name was checked against the same enum above.
		restConfigurationService.updateAutomatedExecutionType(projectId, AutomatedExecutionType.valueOf(body.getAutomatedExecutionType()));
		// Success answers 204 with no body, unlike the GET, which returns the resource.
		return ResponseEntity.noContent().build();
	}
}
