/*
 * Maps every request path under /plugin/actionword/action-word-workspace/ to the single view
 * /plugin/actionword/index, so any client-side route of the workspace app opens the same page.
 */
package org.bravibex.tm.plugin.workspace.actionword.configuration;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.ViewControllerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Manages keywords workspace url.
 */
@Configuration
public class ActionWordSpringMvcConfig implements WebMvcConfigurer {

    @Override
    public void addViewControllers(ViewControllerRegistry registry) {
        registry.addViewController("/plugin/actionword/action-word-workspace/**").setViewName("/plugin/actionword/index");
    }
}
