/*
 * Spring configuration that scans the plugin package and declares four beans: a message source, a
 * validation service, a license path provider and a license validator. The license validator is
 * built from the other two, which it receives through @Named qualifiers. Those qualifiers must
 * stay equal to the matching @Bean names, or injection fails at startup. The injected path
 * properties are read when the message source and the path provider are created.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.bravibex.csp.core.bugtracker.core.NamespacedBugtrackerMessageSource;
import org.bravibex.tm.api.config.SquashPathProperties;
import org.bravibex.tm.api.license.LicensePathProvider;
import org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.bugtracker.jirarest.licensevalidator.service.impl.ValidationServiceImpl;

@Configuration
@ComponentScan(basePackages = {"org.bravibex.tm.plugin.bugtracker.jirarest"})
public class JiraRestConnectorConfig {

    @Inject
    private SquashPathProperties squashPathProperties;

    @Bean
    public MessageSource jiraRestConnectorMessageSource() {
        ReloadableResourceBundleMessageSource bean = new ReloadableResourceBundleMessageSource();
        // Loaded bundles are checked again at most once every 60 seconds, so an edited language
        // file takes effect within about a minute without a restart.
        bean.setCacheSeconds(60);
        // Basenames are searched in the order given and the first match wins, so any key in the
        // classpath bundle overrides the same key in the two files under the languages path.
        bean.setBasenames(
            "classpath:/org/bravibex/tm/plugin/bugtracker/jirarest/messages",
            squashPathProperties.getLanguagesPath() + "/plugin.bugtracker.jirarest/messages",
            squashPathProperties.getLanguagesPath() + "/henix-tm-jira-rest-connector/jira-rest");
        // The bean exposed is the wrapper built with the prefix, not the reloadable source itself.
        return new NamespacedBugtrackerMessageSource(bean, "bugtracker.jirarest.");
    }

    @Bean(name = "org.bravibex.tm.plugin.bugtracker.jirarest.ValidationService")
    public ValidationService validationService() {
        return new ValidationServiceImpl();
    }

    @Bean(name = "org.bravibex.tm.plugin.bugtracker.jirarest.LicensePathProvider")
    public LicensePathProvider licensePathProvider() {
        return new LicensePathProvider(this.squashPathProperties);
    }

    @Bean(name = "org.bravibex.tm.plugin.bugtracker.jirarest.LicenseValidator")
    public LicenseValidator licenseValidator(
        @Named("org.bravibex.tm.plugin.bugtracker.jirarest.ValidationService") ValidationService service,
        @Named("org.bravibex.tm.plugin.bugtracker.jirarest.LicensePathProvider") LicensePathProvider licensePathProvider) {
        return new LicenseValidator(service, licensePathProvider);
    }
}
