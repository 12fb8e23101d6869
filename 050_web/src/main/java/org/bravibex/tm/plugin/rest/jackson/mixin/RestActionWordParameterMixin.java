package org.bravibex.tm.plugin.rest.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A parameter of an action word in the REST API: its id, name and default value.
 */
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.NONE, isGetterVisibility = Visibility.NONE)
@JsonPropertyOrder({"id", "name", "default_value"})
public abstract class RestActionWordParameterMixin {

	// Auto-detection is off, so only these three getters are written, under these snake-case
	// names.
	@JsonProperty("id")
	abstract Long getId();

	@JsonProperty("name")
	abstract String getName();

	@JsonProperty("default_value")
	abstract String getDefaultValue();
}
