package org.bravibex.tm.plugin.bugtracker.mantis;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.bravibex.csp.core.bugtracker.core.NamespacedBugtrackerMessageSource;

/**
 * The Mantis connector's beans, and its messages.
 */
@Configuration
@ComponentScan
public class MantisBugtrackerConnectorConfig {

	/**
	 * Messages are reloaded from the classpath bundle at most every 60 seconds and looked up under the
	 * "bugtracker.mantis." namespace.
	 */
	@Bean
	public MessageSource mantisConnectorMessageSource() {
		ReloadableResourceBundleMessageSource messageSource = new ReloadableResourceBundleMessageSource();
		messageSource.setCacheSeconds(60);
		// The classpath: prefix reads the bundle from the classpath. The locale suffix and
		// ".properties" are added to this basename, as in messages_fr.properties.
		messageSource.setBasenames("classpath:/org/bravibex/tm/plugin/bugtracker/mantis/messages");

		return new NamespacedBugtrackerMessageSource(messageSource, "bugtracker.mantis.");
	}
}
