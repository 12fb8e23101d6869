package org.bravibex.tm.plugin.rest.admin.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * A field mapping in the REST API: its id (the Squash field), the Squash field and the Jira field that fills it.
 */
@JsonTypeName("field-mapping")
@JsonPropertyOrder({"_type", "id", "squash_field", "jira_field"})
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public abstract class RestFieldMappingMixin extends RestZalmeTecIdentifiedMixin {

	// Auto-detection is off, so only annotated members are written: these two and whatever the
	// parent mixin adds, in the order listed above.
	@JsonProperty("squash_field")
	String squashField;

	@JsonProperty("jira_field")
	String jiraField;
}
