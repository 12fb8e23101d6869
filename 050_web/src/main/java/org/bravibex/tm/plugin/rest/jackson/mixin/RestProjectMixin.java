package org.bravibex.tm.plugin.rest.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A project or project template in the REST API: its id and name (its bindings have routes of their own).
 */
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.NONE, isGetterVisibility = Visibility.NONE)
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
@JsonPropertyOrder({"id", "name"})
public abstract class RestProjectMixin {

	// Only id and name are written. The ignored names are the properties of a Hibernate proxy, so
	// a lazy project is written like a loaded one.
	@JsonProperty("id")
	abstract Long getId();

	@JsonProperty("name")
	abstract String getName();
}
