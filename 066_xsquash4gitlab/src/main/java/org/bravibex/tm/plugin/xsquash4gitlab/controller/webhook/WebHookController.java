package org.bravibex.tm.plugin.xsquash4gitlab.controller.webhook;

import java.util.Set;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GenericHttpErrorDto;

/** What the webhook routes accept from GitLab: the events of issues, confidential or not. */
public final class WebHookController {

	/**
	 * Set.of is immutable, and a check against it is exact and case-sensitive.
	 */
	public static final Set<String> ACCEPTED_EVENT_TYPES = Set.of("Issue Hook", "Confidential Issue Hook");

	private WebHookController() {
	}

	/**
	 * Answers 400 Bad Request and puts the received event type in the message.
	 */
	public static ResponseEntity<GenericHttpErrorDto> unhandledWebhookTypeResponse(String gitlabEvent) {
		return GenericHttpErrorDto.buildErrorResponse(HttpStatus.BAD_REQUEST, "Unhandled webhook event type: " + gitlabEvent);
	}
}
