/*
 * Registers view controllers so that request paths under the plugin's project and synchronize
 * prefixes render the same index view, with no dedicated controller method.
 */
package org.bravibex.tm.plugin.redminereq;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.ViewControllerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class RedmineReqWebMvcConfig implements WebMvcConfigurer {

	@Override
	public void addViewControllers(ViewControllerRegistry registry) {
		// The ** pattern matches any number of further segments, such as
		// /plugin/redminereq/project/42/configuration.
		registry.addViewController("/plugin/redminereq/project/**").setViewName("/plugin/redminereq/index");
		registry.addViewController("/plugin/redminereq/synchronize/**").setViewName("/plugin/redminereq/index");
	}
}
