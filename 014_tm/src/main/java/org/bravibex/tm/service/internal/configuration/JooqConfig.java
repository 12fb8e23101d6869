package org.bravibex.tm.service.internal.configuration;

import org.jooq.SQLDialect;
import org.jooq.conf.RenderNameCase;
import org.jooq.conf.Settings;
import org.springframework.boot.jooq.autoconfigure.DefaultConfigurationCustomizer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The data model was generated from H2 with upper-case names in schema PUBLIC. Rendered unqualified,
 * and in lower case on PostgreSQL, which folds JPA's unquoted names so, its names reach the same
 * tables as JPA's do.
 */
@Configuration
public class JooqConfig {

	/**
	 * Names are rendered without a schema, so they work whatever the schema is. Only the
	 * PostgreSQL family gets lower case; other dialects keep the generated upper case.
	 */
	public static Settings portableSettings(SQLDialect dialect) {
		return new Settings().withRenderSchema(false)
			.withRenderNameCase(dialect.family() == SQLDialect.POSTGRES ? RenderNameCase.LOWER : RenderNameCase.AS_IS);
	}

	@Bean
	public DefaultConfigurationCustomizer portableNamesCustomizer() {
		// Sets the configuration's settings as a whole, keeping none that were set before.
		return configuration -> configuration.set(portableSettings(configuration.dialect()));
	}
}
