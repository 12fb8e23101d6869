package org.bravibex.tm.plugin.bugtracker.gitlab;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.bravibex.csp.core.bugtracker.core.NamespacedBugtrackerMessageSource;

/**
 * The GitLab connector plug-in: its beans, and its messages (keys under the namespace {@code bugtracker.gitlab.}).
 * It checks no licence.
 */
@Configuration
@ComponentScan(basePackages = "org.bravibex.tm.plugin.bugtracker.gitlab")
public class GitLabBugtrackerConnectorConfig {

	@Bean
	public MessageSource gitlabConnectorMessageSource() {
		ReloadableResourceBundleMessageSource bundle = new ReloadableResourceBundleMessageSource();
		// Only the bundled messages; no folder outside the classpath is read.
		bundle.setBasename("classpath:/org/bravibex/tm/plugin/bugtracker/gitlab/messages");
		// Without it, properties files are read as ISO-8859-1 and non-ASCII labels come out
		// garbled.
		bundle.setDefaultEncoding("UTF-8");
		// No cache seconds are set, so the bundle is loaded once and kept.
		return new NamespacedBugtrackerMessageSource(bundle, "bugtracker.gitlab.");
	}
}
