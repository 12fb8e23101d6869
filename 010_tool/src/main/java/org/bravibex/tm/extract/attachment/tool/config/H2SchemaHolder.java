/*
 * Active only under the h2 profile, this bean hands out the H2 scripts bundled with Spring Batch
 * as classpath resources: one drops the batch metadata tables and one creates them.
 */
package org.bravibex.tm.extract.attachment.tool.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Profile;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Component;

@Component
@Profile("h2")
public class H2SchemaHolder implements SpringBatchSchemaHolder{

	
	@Value("classpath:/org/springframework/batch/core/schema-drop-h2.sql")
	private Resource cleanSchema;
	
	@Value("classpath:/org/springframework/batch/core/schema-h2.sql")
	private Resource createSchema;
	
	
	@Override
	public Resource getCleanSchema() {
		return cleanSchema;
	}

	@Override
	public Resource getPopulateSchema() {
		// Returns the table-creation script, not a data-loading one, despite the populate name.
		return createSchema;
	}
}
