package org.bravibex.tm.plugin.bugtracker.bugzilla;

import jakarta.inject.Inject;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.bravibex.csp.core.bugtracker.core.NamespacedBugtrackerMessageSource;
import org.bravibex.tm.api.config.SquashPathProperties;

/**
 * The Bugzilla connector's beans, and the message source of its labels and error messages.
 */
@Configuration
@ComponentScan(basePackages = "org.bravibex.tm.plugin.bugtracker.bugzilla")
public class BugzillaConnectorConfig {

	@Inject
	private SquashPathProperties squashPathProperties;

	@Bean
	public MessageSource bugzillaConnectorMessageSource() {
		ReloadableResourceBundleMessageSource bean = new ReloadableResourceBundleMessageSource();
		// Bundles are checked again at most once a minute, so edits in the languages folder show
		// up without a restart.
		bean.setCacheSeconds(60);
		// the bundled messages first, then those of the languages folder
		bean.setBasenames("classpath:/org/bravibex/tm/plugin/bugtracker/bugzilla/messages",
			squashPathProperties.getLanguagesPath() + "/plugin.bugtracker.bugzilla/messages");
		// The connector's message keys are looked up under the namespace bugtracker.bugzilla., as
		// the GitLab source does with its own.
		return new NamespacedBugtrackerMessageSource(bean, "bugtracker.bugzilla.");
	}
}
