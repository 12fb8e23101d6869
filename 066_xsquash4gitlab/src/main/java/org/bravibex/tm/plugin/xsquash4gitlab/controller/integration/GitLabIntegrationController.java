/*
 * Receives GitLab webhook POSTs on a fixed path, checks the event header and a token query
 * parameter, and queues accepted issue events. A test-hook header leads only to a token check,
 * while other events must be in WebHookController.ACCEPTED_EVENT_TYPES and pass the token check
 * before the body is converted and appended to IssueWebhookService's queue. The secret is read
 * from WebhookSecretTokenProvider on each check, and a blank secret turns the check off.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.controller.integration;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.GenericHttpErrorDto;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.webhook.WebHookController;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.webhook.model.IssueEventRequestBody;
import org.bravibex.tm.plugin.xsquash4gitlab.service.webhook.IssueWebhookService;
import org.bravibex.tm.plugin.xsquash4gitlab.service.webhook.WebhookSecretTokenProvider;

@RestController("squash.tm.plugin.xsquash4gitlab.GitLabIntegrationController")
@RequestMapping
public class GitLabIntegrationController {
	/**
	 * The security exemption component returns this same path, so requests to it skip
	 * authentication and CSRF checks and rely on the token alone.
	 */
	public static final String MAPPING = "/plugin/xsquash4gitlab/integration/issue";
	/**
	 * Requests carrying this header value skip the event-type check and are never queued.
	 */
	private static final String TEST_EVENT_TYPE = "Test Configuration Hook";
	private final IssueWebhookService issueWebhookService;
	private final WebhookSecretTokenProvider webhookSecretTokenProvider;

	@Autowired
	public GitLabIntegrationController(final IssueWebhookService issueWebhookService, final WebhookSecretTokenProvider webhookSecretTokenProvider) {
		this.issueWebhookService = issueWebhookService;
		this.webhookSecretTokenProvider = webhookSecretTokenProvider;
	}

	@PostMapping(value = MAPPING)
	public ResponseEntity<GenericHttpErrorDto> handleIssueEvent(
			@RequestHeader(value = "X-Gitlab-Event") final String gitlabEvent,
			@RequestBody final IssueEventRequestBody requestBody,
			@RequestParam final String token) {

		if (TEST_EVENT_TYPE.equals(gitlabEvent)) {
			return handleTestEvent(token);
		} else {
			return handleActualEvent(gitlabEvent, requestBody, token);
		}
	}

	/**
	 * The event type is rejected before the token is compared, so an unsupported type gets the
	 * unhandled-type response even with a wrong token; success is 200 with an empty body.
	 */
	private ResponseEntity<GenericHttpErrorDto> handleActualEvent(final String gitlabEvent, final IssueEventRequestBody requestBody, final String token) {
		if (!WebHookController.ACCEPTED_EVENT_TYPES.contains(gitlabEvent)) {
			return WebHookController.unhandledWebhookTypeResponse(gitlabEvent);
		}

		if (tokenCheckFails(token)) {
			return buildTokenCheckFailedResponse();
		}

		issueWebhookService.appendToQueue(IssueEventRequestBody.toQueuedEvent(requestBody));
		return ResponseEntity.ok(null);
	}

	private ResponseEntity<GenericHttpErrorDto> handleTestEvent(final String token) {
		return tokenCheckFails(token)
				? buildTokenCheckFailedResponse()
				: ResponseEntity.ok(null);
	}

	/**
	 * Only a non-blank registered secret is enforced, with an exact, case-sensitive match: secret
	 * "abc" with token "ABC" fails and yields 401.
	 */
	private boolean tokenCheckFails(final String testedToken) {
		if (!hasSecretTokenRegistered()) {
			return false;
		}

		// The provider is queried a second time here, after hasSecretTokenRegistered has already
		// read it.
		return !getSecretToken().equals(testedToken);
	}

	private ResponseEntity<GenericHttpErrorDto> buildTokenCheckFailedResponse() {
		return GenericHttpErrorDto.buildErrorResponse(HttpStatus.UNAUTHORIZED, "The secret token does not match.");
	}

	private boolean hasSecretTokenRegistered() {
		return !StringUtils.isBlank(getSecretToken());
	}

	private String getSecretToken() {
		return webhookSecretTokenProvider.getSecretToken();
	}
}
