/*
 * Handles GET /plugin/actionword/index, the same path as the view name set in
 * ActionWordSpringMvcConfig, and answers with the view name of the single page app's HTML page,
 * logging at debug level.
 */
package org.bravibex.tm.plugin.workspace.actionword.controller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * Just redirect index for single page app
 */
@Controller
public class ActionWordIndexController {

    private static final Logger LOGGER = LoggerFactory.getLogger(ActionWordIndexController.class);

    @GetMapping("/plugin/actionword/index")
    public String index() {
        LOGGER.debug("Page request forwarded to actionword index controller. Single page app will be served with current context path.");
        return "plugin/actionword/index.html";
    }



}
