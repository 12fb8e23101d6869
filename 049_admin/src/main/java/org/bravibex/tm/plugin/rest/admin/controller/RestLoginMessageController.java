/*
 * Reads and replaces the message shown at login. The GET handler fetches the stored text from
 * SystemAdministrationService and wraps it in a LoginMessageDto. The PATCH handler validates the
 * body with @Valid, hands the text to RestAdministrationService and answers with the same DTO
 * carrying the text the service returned.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import jakarta.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.bravibex.tm.plugin.rest.admin.jackson.model.LoginMessageDto;
import org.bravibex.tm.plugin.rest.admin.service.RestAdministrationService;
import org.bravibex.tm.plugin.rest.core.jackson.DynamicFilterExpression;
import org.bravibex.tm.plugin.rest.core.web.BaseRestController;
import org.bravibex.tm.plugin.rest.core.web.RestApiController;
import org.bravibex.tm.plugin.rest.core.web.UseDefaultRestApiConfiguration;
import org.bravibex.tm.service.system.SystemAdministrationService;

@Validated
@RestApiController
@UseDefaultRestApiConfiguration
public class RestLoginMessageController extends BaseRestController {

    private final SystemAdministrationService admService;
    private final RestAdministrationService restAdministrationService;

    public RestLoginMessageController(SystemAdministrationService admService, RestAdministrationService restAdministrationService) {
        this.admService = admService;
        this.restAdministrationService = restAdministrationService;
    }

    @GetMapping("/login-message")
    @DynamicFilterExpression
    public ResponseEntity<LoginMessageDto> getCurrentLoginMessage() {
        // The message is returned as stored, with no further processing in this controller.
        final String loginMessage = admService.findLoginMessage();
        final LoginMessageDto mess = new LoginMessageDto(loginMessage);
        return ResponseEntity.ok(mess);
    }

    @PatchMapping("/login-message")
    @DynamicFilterExpression
    public ResponseEntity<LoginMessageDto>  editLoginMessage(@RequestBody @Valid final LoginMessageDto loginMessage) {
        // The service returns the text in the form it kept, and writing it back into the DTO makes
        // the response show that stored form rather than the raw input.
        final String sanitizedMessage = restAdministrationService.modifyLoginMessage(loginMessage.getMessage());
        loginMessage.setMessage(sanitizedMessage);
        // The response reuses the request DTO, so any other fields it holds are echoed unchanged.
        return ResponseEntity.ok(loginMessage);
    }
}
