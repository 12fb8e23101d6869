/*
 * Entry point of the single page app: a GET on the index path returns the view name of its static
 * HTML page.
 */
package org.bravibex.tm.wizard.campaignassistant.internal.controller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;

@Controller
public class CampaignAssistantIndexController {

	private static final Logger LOGGER = LoggerFactory.getLogger(CampaignAssistantIndexController.class);

	@GetMapping(value = "/plugin/campaign-assistant/index")
	public String index() {
		LOGGER.debug("Page request forwarded to CampaignAssistant index controller. Single page app will be served with current context path.");
		// Resolved as a view name by the configured view resolver.
		return "plugin/campaign-assistant/index.html";
	}
}
