/*
 * Registers a view controller so that Spring MVC resolves client-side route paths to the
 * /plugin/resultpublisher/index view, which ResultPublisherIndexController answers. The ** pattern
 * matches any depth, such as project/7/configuration.
 */
package org.bravibex.tm.plugin.result.publisher.premium.configuration;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.ViewControllerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class ResultPublisherWebMvcConfig implements WebMvcConfigurer {

    // Forwards every project page to the single page app index.
    @Override
    public void addViewControllers(ViewControllerRegistry registry) {
        registry.addViewController("/plugin/resultpublisher/project/**").setViewName("/plugin/resultpublisher/index");
    }
}
