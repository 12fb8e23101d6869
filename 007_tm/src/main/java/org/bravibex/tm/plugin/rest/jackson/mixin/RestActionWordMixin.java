package org.bravibex.tm.plugin.rest.jackson.mixin;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import org.bravibex.tm.domain.bdd.ActionWordParameter;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.plugin.rest.jackson.serializer.UsingTestCasesPropertyWriter;
import org.bravibex.tm.plugin.rest.jackson.serializer.WordPropertyWriter;

import tools.jackson.databind.annotation.JsonAppend;

/**
 * An action word in the REST API: its id, its word (as a step writes it, with the parameters' default values), its
 * description, project and parameters, and the test cases that use it. It stands beside the other mixins of the REST
 * API but with this plug-in, whose property writers it names.
 */
@JsonAutoDetect(fieldVisibility = Visibility.NONE, getterVisibility = Visibility.NONE, isGetterVisibility = Visibility.NONE)
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
@JsonPropertyOrder({"id", "word", "description", "project", "parameters", "test_cases"})
@JsonAppend(props = {
	@JsonAppend.Prop(name = "word", value = WordPropertyWriter.class),
	@JsonAppend.Prop(name = "test_cases", value = UsingTestCasesPropertyWriter.class)})
public abstract class RestActionWordMixin {

	// The description is read from the field, because autodetection is off for fields and getters.
	// Only members annotated here are written, besides the two appended properties.
	@JsonProperty("description")
	private String description;

	// In a mixin these abstract getters stand for the target's getters with the same signature.
	// "word" and "test_cases" come from the property writers named above and are placed by
	// @JsonPropertyOrder.
	@JsonProperty("id")
	abstract Long getId();

	@JsonProperty("project")
	abstract Project getProject();

	@JsonProperty("parameters")
	abstract List<ActionWordParameter> getParameters();
}
