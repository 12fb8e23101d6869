/*
 * Receives results pushed by an automation run over the REST API: a status update for one test,
 * and an Allure report for a whole suite. Each call first passes the Authorization header, suite
 * id and request to ResultPublisherAuthenticationService. Only on success is work delegated to
 * SuiteManagerService and, for test status, to ResultPublicationService. Both write paths
 * synchronize on the controller instance, so updates are processed one at a time.
 */
package org.bravibex.tm.plugin.result.publisher.premium.controller;

import jakarta.inject.Inject;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.validation.Valid;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.bravibex.tm.plugin.result.publisher.library.model.Attachment;
import org.bravibex.tm.plugin.result.publisher.library.model.AutomatedExecutionState;
import org.bravibex.tm.plugin.result.publisher.library.security.ResultPublisherAuthenticationService;
import org.bravibex.tm.plugin.result.publisher.library.service.SuiteManagerService;
import org.bravibex.tm.plugin.result.publisher.premium.service.ResultPublicationService;

@RestController
public class SuiteUpdateController {

    @Inject
    private ResultPublicationService publicationService;

    @Inject
    private SuiteManagerService suiteManagerService;

    @Inject
    private ResultPublisherAuthenticationService resultPublisherAuthenticationService;


    @ResponseBody
    @PostMapping("/api/rest/latest/resultpublisher/{suiteId}/automated-executions/{testId}/test-status")
    public void updateITPIState(@PathVariable("suiteId") String suiteId, @PathVariable("testId") long testId, @RequestBody AutomatedExecutionState stateChange, @RequestHeader("Authorization") String credentials, HttpServletRequest request) throws IllegalAccessException {
        // When access is refused, the method simply returns and nothing is written.
        if (resultPublisherAuthenticationService.hasValidAccess(credentials, suiteId, request)) {
            doUpdateITPIState(suiteId, testId, stateChange);
        }
    }

    /**
     * Only this step is synchronized, not the public handler, so authentication can run
     * concurrently while the renaming and publishing for different tests never interleave.
     */
    private synchronized void doUpdateITPIState(String suiteId, long testId, @Valid AutomatedExecutionState stateChange) {
        suiteManagerService.addItpiLabelAndIdToAttachmentName(testId, stateChange);
        // publishResult receives the same stateChange object after
        // addItpiLabelAndIdToAttachmentName has handled it, so these two calls must stay in this
        // order.
        publicationService.publishResult(suiteId, testId, stateChange);
    }

    /**
     * Unlike the test-status handler, the whole method is synchronized, so authentication for
     * report uploads also waits for the lock.
     */
    @ResponseBody
    @RequestMapping(value = "/api/rest/latest/resultpublisher/{suiteId}/automated-executions/allureReport", method = RequestMethod.POST)
    public synchronized void attachAllureReport(@PathVariable("suiteId") String suiteId, @RequestBody @Valid Attachment allureAttachment, @RequestHeader("Authorization") String credentials, HttpServletRequest request) throws IllegalAccessException {
        if (resultPublisherAuthenticationService.hasValidAccess(credentials, suiteId, request)) {
            // The suite id from the path both selects the suite and is the one the token check was
            // bound to.
            suiteManagerService.attachAllureReportToAutomatedSuite(suiteId, allureAttachment);
        }
    }

}
