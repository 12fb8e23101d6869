/*
 * Reads and replaces the login message at /login-message. GET fetches the text from
 * SystemAdministrationService and wraps it in a LoginMessageDto. PATCH hands the body's message to
 * RestAdministrationService and echoes the same DTO back. Reading and writing therefore go through
 * two different services.
 */
package org.bravibex.tm.plugin.rest.admin.controller;

import jakarta.inject.Inject;

import org.springframework.http.ResponseEntity;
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

@RestApiController
@UseDefaultRestApiConfiguration
public class RestLoginMessageController extends BaseRestController {

    /**
     * The system administration service, used to read the login message.
     */
    @Inject
    SystemAdministrationService admService;

    /**
     * Used only on the write path; reads go through admService.
     */
    @Inject
    RestAdministrationService restAdministrationService;

    @GetMapping(value = "/login-message")
    @DynamicFilterExpression("*")
    public ResponseEntity<LoginMessageDto> getCurrentLoginMessage() {
        String loginMessage = admService.findLoginMessage();
        LoginMessageDto mess = new LoginMessageDto(loginMessage);

        return ResponseEntity.ok(mess);
    }

    @PatchMapping(value = "/login-message")
    @DynamicFilterExpression("*")
    public ResponseEntity<LoginMessageDto> editLoginMessage(@RequestBody LoginMessageDto loginMessage) {

        restAdministrationService.modifyLoginMessage(loginMessage.getMessage());

        // The response echoes the request body as received rather than re-reading the stored
        // message.
        return ResponseEntity.ok(loginMessage);
    }
}
