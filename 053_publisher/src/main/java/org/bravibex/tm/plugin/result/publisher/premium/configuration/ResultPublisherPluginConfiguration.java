/*
 * Declares the Spring beans the plugin contributes: the Jackson configurer, the license validation
 * chain, the workspace wizard and the security exemption end point. Beans are registered under
 * fully qualified names. The LicenseValidator is wired to the ValidationService by that name, and
 * PluginValidator injects the LicenseValidator by the same name, so renaming one side requires
 * renaming the other.
 */
package org.bravibex.tm.plugin.result.publisher.premium.configuration;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.plugin.rest.core.configuration.SquashRestApiJacksonModuleConfigurer;
import org.bravibex.tm.plugin.result.publisher.library.security.ResultPublisherSecurityExemptionEndPoint;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.LicenseValidator;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.service.ValidationService;
import org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.service.impl.ValidationServiceImpl;
import org.bravibex.tm.web.i18n.InternationalizationHelper;

@Configuration
public class ResultPublisherPluginConfiguration {

    @Inject
    private InternationalizationHelper langHelper;

    @Bean
    public SquashRestApiJacksonModuleConfigurer adminResultPublisherRestJacksonConfigurer() {
        return new ResultPublisherApiJacksonModuleConfigurerImpl();
    }

    @Bean(name = "org.bravibex.tm.plugin.result.publisher.premium.ValidationService")
    public ValidationService validationService() {
        return new ValidationServiceImpl();
    }

    @Bean(name = "org.bravibex.tm.plugin.result.publisher.premium.LicenseValidator")
    public LicenseValidator licenseValidator(@Named("org.bravibex.tm.plugin.result.publisher.premium.ValidationService") ValidationService service) {
        return new LicenseValidator(service);
    }

    @Bean(name="org.bravibex.tm.plugin.result.publisher.premium.ResultPublisherPlugin")
    public PremiumResultPublisherPlugin premiumResultPublisher() {
        PremiumResultPublisherPlugin plugin = new PremiumResultPublisherPlugin();
        // The name and type keys are message keys that the wizard resolves through langHelper, not
        // display text.
        plugin.setMessageSource(langHelper);
        plugin.setNameKey(PremiumResultPublisherPlugin.NAME_KEY);
        plugin.setTypeKey(PremiumResultPublisherPlugin.TYPE_KEY);
        plugin.setDisplayWorkspace(WorkspaceType.CAMPAIGN_WORKSPACE);
        return plugin;
    }

    @Bean("org.bravibex.tm.plugin.result.publisher.premium.ResultPublisherSecurityExemptionEndPoint")
    ResultPublisherSecurityExemptionEndPoint resultPublisherSecurityExemptionEndPoint(){
        return new ResultPublisherSecurityExemptionEndPoint();
    }

}
