/*
 * Spring MVC configuration that sends requests under the campaign-assistant wizard path straight
 * to one view, with no controller method.
 */
package org.bravibex.tm.wizard.campaignassistant;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.ViewControllerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class CampaignAssistantWebMvcConfig implements WebMvcConfigurer {
    @Override
    public void addViewControllers(ViewControllerRegistry registry) {
        // The ** pattern matches nested sub-paths, so deep wizard links all render the same index
        // view.
        registry
                .addViewController("/plugin/campaign-assistant/wizard/**")
                .setViewName("/plugin/campaign-assistant/index");
    }
}
