/*
 * Forwards every request under /plugin/waj/configuration/, at any depth, to the /plugin/waj/index
 * view, so deep links into the single page app's configuration screens reach its index.
 */
package org.bravibex.tm.plugin.workflow.automjira.configuration;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.ViewControllerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WorkflowAutomJiraWebMvcConfig implements WebMvcConfigurer {
	@Override
	public void addViewControllers(ViewControllerRegistry registry) {
		// The ** pattern covers paths like /plugin/waj/configuration/project/42 that come from
		// URL_TEMPLATE.
		registry.addViewController("/plugin/waj/configuration/**").setViewName("/plugin/waj/index");
	}
}
