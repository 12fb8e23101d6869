/*
 * Serves the single page app's entry page when WorkflowAutomJiraWebMvcConfig forwards a
 * configuration path here, logging each forwarded request at debug level.
 */
package org.bravibex.tm.plugin.workflow.automjira.controller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;

@Controller
public class WorkflowAutomJiraIndexController {

	private static final Logger LOGGER = LoggerFactory.getLogger(WorkflowAutomJiraIndexController.class);

	/**
	 * @see WorkflowAutomJiraWebMvcConfig for the forwarded viewControler
	 */
	@GetMapping("/plugin/waj/index")
	public String index(){
		LOGGER.debug("Page request forwarded to workflow-autom-jira index controller. " +
			"Single page app will be served with current context path.");
		// The view name includes the .html suffix and has no leading slash, unlike the view name
		// set in the forwarding configuration.
		return "plugin/waj/index.html";
	}
}
