/*
 * Serves the Spring Batch drop and create SQL scripts for PostgreSQL from the classpath, through
 * the SpringBatchSchemaHolder interface.
 */
package org.bravibex.tm.extract.attachment.tool.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Profile;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Component;

/**
 * This bean exists only while the postgresql profile is active.
 */
@Component
@Profile("postgresql")
public class PostgresqlSchemaHolder  implements SpringBatchSchemaHolder{
    @Value("classpath:/org/springframework/batch/core/schema-drop-postgresql.sql")
    private Resource cleanSchema;

    @Value("classpath:/org/springframework/batch/core/schema-postgresql.sql")
    private Resource createSchema;

    @Override
    public Resource getCleanSchema() {
        return cleanSchema;
    }

    /**
     * Returns the create-tables script, not a data script.
     */
    @Override
    public Resource getPopulateSchema() {
        return createSchema;
    }
}
