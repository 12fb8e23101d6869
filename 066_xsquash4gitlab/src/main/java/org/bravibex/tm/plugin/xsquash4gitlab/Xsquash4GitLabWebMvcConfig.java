/*
 * Maps any request path under the plugin's configuration and campaign-wizard prefixes to one index
 * view, so every nested URL below either prefix resolves to that same page.
 */
package org.bravibex.tm.plugin.xsquash4gitlab;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.ViewControllerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class Xsquash4GitLabWebMvcConfig implements WebMvcConfigurer {

	@Override
	public void addViewControllers(ViewControllerRegistry registry) {
		registry.addViewController("/plugin/xsquash4gitlab/configuration/**")
				.setViewName("/plugin/xsquash4gitlab/index");
		registry.addViewController("/plugin/xsquash4gitlab/campaign-wizard/**")
				.setViewName("/plugin/xsquash4gitlab/index");
	}
}
