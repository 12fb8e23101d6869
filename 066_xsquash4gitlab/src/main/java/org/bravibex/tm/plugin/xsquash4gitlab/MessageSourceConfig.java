/*
 * Registers the plugin's message source as a reloadable bundle read from the classpath files under
 * i18n/xsquash4gitlab, wrapped so that its keys are looked up under the henix.xsquash4gitlab.
 * namespace.
 */
package org.bravibex.tm.plugin.xsquash4gitlab;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.bravibex.csp.core.bugtracker.core.NamespacedBugtrackerMessageSource;

@Configuration("squash.tm.plugin.xsquash4gitlab.messages")
public class MessageSourceConfig {

    @Bean
    public MessageSource xsquash4GitLabMessageSource() {
        ReloadableResourceBundleMessageSource messageSource = new ReloadableResourceBundleMessageSource();

        // Bundle files are checked again for changes at most once every 60 seconds, so edited
        // translations can show up without a restart.
        messageSource.setCacheSeconds(60);
        messageSource.setBasenames("classpath:/i18n/xsquash4gitlab");

        return new NamespacedBugtrackerMessageSource(messageSource, "henix.xsquash4gitlab.");
    }
}
