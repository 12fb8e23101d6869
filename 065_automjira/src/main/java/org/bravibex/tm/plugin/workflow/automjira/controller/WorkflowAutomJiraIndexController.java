/*
 * Serves the plugin's single-page app. A GET on the index path returns the view name of the
 * bundled index page and logs a debug line on each request.
 */
package org.bravibex.tm.plugin.workflow.automjira.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;

@Controller
public class WorkflowAutomJiraIndexController {

	private static final Logger LOGGER = LoggerFactory.getLogger(WorkflowAutomJiraIndexController.class);

	@GetMapping("/plugin/waj/index")
	public String index() {
		LOGGER.debug("Page request forwarded to workflow-autom-jira index controller. " +
				"Single page app will be served with current context path.");
		// This is a view name, not response content; the application's view resolution turns it
		// into the page that is sent.
		return "plugin/waj/index.html";
	}
}
