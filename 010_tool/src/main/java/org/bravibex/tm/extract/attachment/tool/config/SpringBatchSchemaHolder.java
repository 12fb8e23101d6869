/*
 * Hides which database's Spring Batch drop and create scripts are used.
 */
package org.bravibex.tm.extract.attachment.tool.config;

import org.springframework.core.io.Resource;

public interface SpringBatchSchemaHolder {
    Resource getCleanSchema();
    Resource getPopulateSchema();
}
