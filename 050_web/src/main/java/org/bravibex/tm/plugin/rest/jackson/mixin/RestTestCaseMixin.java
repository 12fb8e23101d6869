package org.bravibex.tm.plugin.rest.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A test case in the REST API: its id, name and reference.
 */
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.NONE, isGetterVisibility = Visibility.NONE)
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
@JsonPropertyOrder({"id", "name", "reference"})
public abstract class RestTestCaseMixin {

	// Only id, name and reference are written. RestKeywordTestCaseMixin extends this mixin, so
	// keyword test cases are written with the same fields.
	@JsonProperty("id")
	abstract Long getId();

	@JsonProperty("name")
	abstract String getName();

	@JsonProperty("reference")
	abstract String getReference();
}
