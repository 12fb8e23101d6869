package org.bravibex.tm.plugin.rest.jackson.mixin;

import java.util.Date;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Who made an entity and when, who changed it last and when, in the REST API.
 */
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.NONE, isGetterVisibility = Visibility.NONE)
@JsonPropertyOrder({"created_by", "created_on", "last_modified_by", "last_modified_on"})
public abstract class RestAuditableSupportMixin {

	// Auto-detection is off, so only these four getters are written; the entity's other getters
	// stay out of responses.
	@JsonProperty("created_by")
	abstract String getCreatedBy();

	@JsonProperty("created_on")
	abstract Date getCreatedOn();

	@JsonProperty("last_modified_by")
	abstract String getLastModifiedBy();

	@JsonProperty("last_modified_on")
	abstract Date getLastModifiedOn();
}
