/*
 * Reads and edits the banner message over REST. The GET handler wraps the string from
 * SystemAdministrationService in a BannerMessageDto. The PATCH handler validates the body and
 * passes its message to RestAdministrationService. It then sends back the same DTO, now holding
 * the string the service returned in place of the one that was submitted.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import jakarta.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.bravibex.tm.plugin.rest.admin.jackson.model.BannerMessageDto;
import org.bravibex.tm.plugin.rest.admin.service.RestAdministrationService;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.service.system.SystemAdministrationService;

@Validated
@RestApiController
@UseDefaultRestApiConfiguration
public class RestBannerMessageController extends BaseRestController {

	/**
	 * Used only for reading; the edit goes through restAdministrationService.
	 */
	private final SystemAdministrationService admService;
	private final RestAdministrationService restAdministrationService;

	public RestBannerMessageController(SystemAdministrationService admService,
									   RestAdministrationService restAdministrationService) {
		this.admService = admService;
		this.restAdministrationService = restAdministrationService;
	}

	@GetMapping("/banner-message")
	@DynamicFilterExpression
	public ResponseEntity<BannerMessageDto> getCurrentBannerMessage() {
		String bannerMessage = admService.findBannerMessage();
		BannerMessageDto mess = new BannerMessageDto(bannerMessage);

		return ResponseEntity.ok(mess);
	}

	@PatchMapping("/banner-message")
	@DynamicFilterExpression
	public ResponseEntity<BannerMessageDto> editBannerMessage(@Valid @RequestBody BannerMessageDto bannerMessage) {
		// The value the service returns can differ from the input, so it overwrites the submitted
		// message before the DTO is echoed back.
		String sanitizedMessage = restAdministrationService.modifyBannerMessage(bannerMessage.getMessage());
		bannerMessage.setMessage(sanitizedMessage);
		return ResponseEntity.ok(bannerMessage);
	}
}
