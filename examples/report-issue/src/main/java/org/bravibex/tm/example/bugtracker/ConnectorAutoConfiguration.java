package org.bravibex.tm.example.bugtracker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.boot.autoconfigure.ImportAutoConfiguration;

/**
 * Imports the auto-configurations that the connector plug-ins rely on (JSON, HTTP clients, the database, task
 * scheduling), as the program has them;
 * they are listed in META-INF/spring/org.bravibex.tm.example.bugtracker.ConnectorAutoConfiguration.imports, those of
 * libraries that only some plug-ins bring as optional.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@ImportAutoConfiguration
public @interface ConnectorAutoConfiguration {
}
