/*
 * Serves GET /license/info, a read-only endpoint. It asks RestLicenseInfoService for the current
 * LicenseInfo and copies it into a LicenseInfoDto through toLicenseInfoDto. It then wraps that DTO
 * in a HATEOAS EntityModel and adds a self link built from the incoming request. Nothing is kept
 * between requests; the only field is the injected service.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import java.util.ArrayList;
import java.util.List;

import jakarta.inject.Inject;

import org.springframework.hateoas.EntityModel;
import org.springframework.hateoas.Link;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;
import org.springframework.web.util.UriComponentsBuilder;
import org.bravibex.tm.plugin.rest.admin.jackson.model.LicenseInfoDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.LicensePluginDto;
import org.bravibex.tm.plugin.rest.admin.licensevalidator.dto.LicenseInfo;
import org.bravibex.tm.plugin.rest.admin.service.RestLicenseInfoService;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;

/**
 * REST API controller exposing the license information.
 */
@RestApiController
@UseDefaultRestApiConfiguration
public class RestLicenseInfoController extends BaseRestController  {

	@Inject
	private RestLicenseInfoService restLicenseInfoService;

	@GetMapping(value = "/license/info")
	@DynamicFilterExpression("*,license_plugins[*]")
	public ResponseEntity<EntityModel<LicenseInfoDto>> getLicenseInfo() {

		// The service is called once per request, and its result is mapped straight away, never
		// cached in this controller.
		LicenseInfo licenseInfo = restLicenseInfoService.getLicenseInfo();

		EntityModel<LicenseInfoDto> res = customToResource(licenseInfo);
		// fromCurrentRequestUri takes the scheme, host, port and path of the current request but
		// not its query string, so the self link carries no query parameters.
		final UriComponentsBuilder builder = ServletUriComponentsBuilder.fromCurrentRequestUri();
		res.add(Link.of(builder.toUriString(), "self"));

		return ResponseEntity.ok(res);
	}

	/**
	 * Map a {@link LicenseInfo} to an {@link EntityModel}.
	 */
	private EntityModel<LicenseInfoDto> customToResource(LicenseInfo licenseInfo) {
		LicenseInfoDto license = toLicenseInfoDto(licenseInfo);
		return EntityModel.of(license);
	}

	private LicenseInfoDto toLicenseInfoDto(LicenseInfo licenseInfo){
		// Change license plugins to LicensePluginDto
		List<LicensePluginDto> licensePlugins = new ArrayList<>();
		// Each map entry becomes one LicensePluginDto built from its key and value, in the map's
		// own iteration order. An empty map gives an empty plugin list.
		licenseInfo.getLicensePlugins().forEach((key, value) -> licensePlugins.add(new LicensePluginDto(key, value)));
		// The last constructor argument is passed as null, so that DTO field stays null in every
		// response built here.
		return new LicenseInfoDto(licenseInfo.getMaxUsers(), licenseInfo.getExpirationDate(), licensePlugins,
				licenseInfo.isValidLicense(), null);
	}

}
