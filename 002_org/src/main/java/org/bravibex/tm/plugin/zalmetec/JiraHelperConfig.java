/*
 * Registers three Spring beans under fixed names. Each bean is a Properties object read from a
 * classpath mapping file through the shared loadMapping helper.
 */
package org.bravibex.tm.plugin.zalmetec;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class JiraHelperConfig {

	@Bean(name = "squash.tm.plugin.zalmetec.mappings.valuefinders")
	public Properties valuefindersMapping() throws IOException {
		return loadMapping("org/bravibex/tm/plugin/zalmetec/jira-json-valuefinders.properties");
	}

	@Bean(name = "squash.tm.plugin.zalmetec.mappings.parsers")
	public Properties parsersMapping() throws IOException {
		return loadMapping("org/bravibex/tm/plugin/zalmetec/jira-cf-parsers-mapping.properties");
	}

	@Bean(name = "squash.tm.plugin.zalmetec.mappings.domain")
	public Properties domainMapping() throws IOException {
		return loadMapping("org/bravibex/tm/plugin/zalmetec/jira-cf-domain-mapping.properties");
	}

	/**
	 * Resolves the path from the classpath root, with no leading slash, using the class loader of
	 * SpringConfig. The finally block closes the stream whether loading succeeds or throws.
	 */
	private Properties loadMapping(String pptFile) throws IOException {
		InputStream pstream = null;
		try {
			Properties properties = new Properties();
			ClassLoader classLoader = SpringConfig.class.getClassLoader();
			pstream = classLoader.getResourceAsStream(pptFile);
			properties.load(pstream);
			return properties;
		} finally {
			if (pstream != null) {
				pstream.close();
			}
		}
	}

}
