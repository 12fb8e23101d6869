/*
 * Answers the forwarded index request with the view name of the single page app's HTML.
 */
package org.bravibex.tm.plugin.result.publisher.premium.controller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;

@Controller
public class ResultPublisherIndexController {

    private static final Logger LOGGER = LoggerFactory.getLogger(ResultPublisherIndexController.class);

    @GetMapping("/plugin/resultpublisher/index")
    public String index() {
        LOGGER.debug("Page request forwarded to Result publisher index controller. Single page app will be served with current context path.");
        // This is a view name rather than a redirect, so the browser keeps the project URL it
        // asked for and the app can route from it.
        return "plugin/resultpublisher/index.html";
    }

}
