/*
 * Serves the plugin's single-page client: an authenticated GET on the index path returns the view
 * name of its HTML page.
 */
package org.bravibex.tm.plugin.redminereq.controller;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;

@Controller
public class RedmineReqIndexController {


	private static final Logger LOGGER = LoggerFactory.getLogger(RedmineReqIndexController.class);

	@PreAuthorize("isAuthenticated()")
	@GetMapping("/plugin/redminereq/index")
	public String index() {
		LOGGER.debug("Page request forwarded to redminereq index controller. Single page app will be served with current context path.");
		// Returned as a view name, not a response body, since this is a plain @Controller rather
		// than a REST one.
		return "plugin/redminereq/index.html";
	}

}
