package org.bravibex.tm.plugin.telneto.controller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * The purpose of this index controller is to serve a single page application to the browser.
 *
 */
@Controller
public class TelneToIndexController {

	/**
	 * The logger only records, at debug level, that a request for the page was forwarded here.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(TelneToIndexController.class);

	/**
	 * Entry point of the plugin's single page application; the app then calls the backend
	 * endpoints from the browser.
	 */
	@GetMapping("/plugin/telneto/index")
	public String index() {
		LOGGER.debug("Page request forwarded to telneto index controller. Single page app will be served with current context path.");
		// Returned as a view name, so the view resolver serves the static HTML file.
		return "plugin/telneto/index.html";
	}
}
