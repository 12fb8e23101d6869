package org.bravibex.tm.service.internal.configuration;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.core.io.support.ResourcePatternUtils;

/**
 * The program's messages: every bundle under i18n/ on the class path, the core's and each loaded plug-in's
 * (i18n/NAME.properties, with i18n/NAME_fr.properties and so on for other languages).
 */
@Configuration
public class MessageSourceConfig {

	private static final String BUNDLES = "i18n/";

	@Bean
	public MessageSource messageSource(ResourceLoader resourceLoader) throws IOException {
		// Keeps the class path order and drops the repeats that come from each language file and
		// each jar.
		Set<String> basenames = new LinkedHashSet<>();
		for (Resource bundle : ResourcePatternUtils.getResourcePatternResolver(resourceLoader)
			.getResources("classpath*:" + BUNDLES + "*.properties")) {
			// Strips the language and country, so messages.properties, messages_fr.properties and
			// messages_fr_FR.properties all give the one base name "messages".
			String name = bundle.getFilename().replaceFirst("(_[a-zA-Z]{2,3}(_\\w+)?)?\\.properties$", "");
			basenames.add("classpath:" + BUNDLES + name);
		}
		ReloadableResourceBundleMessageSource messageSource = new ReloadableResourceBundleMessageSource();
		messageSource.setBasenames(basenames.toArray(String[]::new));
		// The bundle files are read as UTF-8 rather than ISO-8859-1.
		messageSource.setDefaultEncoding("UTF-8");
		// A message missing in the asked language comes from the base file, never from the
		// server's locale.
		messageSource.setFallbackToSystemLocale(false);
		return messageSource;
	}
}
