package org.bravibex.tm.web.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;
import org.springframework.web.servlet.ViewResolver;
import org.springframework.web.servlet.view.InternalResourceView;
import org.springframework.web.servlet.view.UrlBasedViewResolver;

/**
 * The pages of the plug-ins: a view named {@code plugin/<name>/...} (as their page controllers answer) is the static
 * resource {@code /plugin/<name>/...} that the plug-in ships.
 */
@Configuration
public class PluginPageConfig {

	@Bean
	public ViewResolver pluginPageViewResolver() {
		UrlBasedViewResolver resolver = new UrlBasedViewResolver();
		resolver.setViewClass(InternalResourceView.class);
		// With the prefix "/", the view plugin/x/index.html forwards to /plugin/x/index.html.
		resolver.setPrefix("/");
		resolver.setViewNames("plugin/*");
		resolver.setOrder(Ordered.HIGHEST_PRECEDENCE);
		return resolver;
	}
}
