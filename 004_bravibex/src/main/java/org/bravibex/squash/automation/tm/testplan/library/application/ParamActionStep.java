/*
 * Builds a provider step that passes a set of test parameters to a tool: the constructor turns the
 * tool category into a "params" category and wraps the parameters in a "with" map. Each instance
 * gets its own random step id. The nested Params class holds the data payload as global and
 * per-test maps.
 */
package org.bravibex.squash.automation.tm.testplan.library.application;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.micronaut.core.annotation.Introspected;
import io.micronaut.serde.annotation.Serdeable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.opentestfactory.dto.v1.ProviderStep;
import org.opentestfactory.messages.Category;

public class ParamActionStep extends ProviderStep {
	private static final String PARAMETER_FORMAT = "tm.bravibex.org/params@v1";

	/**
	 * Set to a fresh random UUID for each instance and serialized under the JSON name "id".
	 */
	@JsonProperty("id")
	private String stepId = UUID.randomUUID().toString();

	/**
	 * The helpers are static because they must run inside the super(...) call, before the instance
	 * exists.
	 */
	public ParamActionStep(final String toolCategory, final Map<String, String> testParms, final String stepName) {
		super(buildParmCategory(toolCategory), buildWithMap(testParms), stepName);
	}

	public String getStepId() {
		return stepId;
	}

	private static String buildParmCategory(final String toolCategoryString) {
		Category toolCategory = new Category(toolCategoryString);
		return toolCategory.withCategory("params").toExternalForm();
	}

	/**
	 * The map has three keys: the Params payload under "data", a random UUID as "path", and the
	 * fixed format string as "format".
	 */
	private static Map<String, Object> buildWithMap(final Map<String, String> testParmMap) {
		final Map<String, Object> withMap = new HashMap<>(2);
		// The global map is always empty here; only the caller's parameters go into "test".
		withMap.put("data", new Params(Collections.emptyMap(), testParmMap));
		withMap.put("path", UUID.randomUUID().toString());
		withMap.put("format", PARAMETER_FORMAT);
		return withMap;
	}

	@Serdeable
	@Introspected
	static class Params {
		private final Map<String, String> global;
		private final Map<String, String> test;

		private Params(Map<String, String> global, Map<String, String> test) {
			this.global = global;
			this.test = test;
		}

		/**
		 * Both getters return read-only views over the maps given to the constructor, not copies.
		 */
		public Map<String, String> getGlobal() {
			return Collections.unmodifiableMap(global);
		}

		public Map<String, String> getTest() {
			return Collections.unmodifiableMap(test);
		}
	}
}
