/*
 * Turns the YAML text of value mappings into a ValueMappings object, a two-level dictionary from
 * field name to a map of source word to target word. The text is loaded with SnakeYAML's
 * SafeConstructor, and the result is then checked level by level. Each nested check catches only
 * ClassCastException, so the innermost failing check decides the message, and an error already
 * built deeper passes outward unchanged. Every failure becomes a YAMLParseException carrying a
 * localized message, the detail text, and a marker cause that names the kind of check that failed.
 */
package org.bravibex.tm.plugin.redminereq.helpers;

import jakarta.inject.Inject;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.redminereq.exceptions.YAMLParseException;
import org.bravibex.tm.plugin.redminereq.service.ValueMappings;
import org.bravibex.tm.web.i18n.InternationalizationHelper;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.MarkedYAMLException;
import org.yaml.snakeyaml.parser.ParserException;
import org.yaml.snakeyaml.scanner.ScannerException;

@Component("org.bravibex.tm.plugin.redminereq.helpers.ValueMappingsYamlDeserializer")
public class ValueMappingsYamlDeserializer {

	private static final String INVALID_MAPPING_MESSAGE_CODE = "henix.redminereq.valuemappings.invalid";

	@Inject
	private InternationalizationHelper inHelper;

	/**
	 * Blank text, or a document that the loader returns as null, gives empty mappings instead of
	 * an error.
	 */
	public ValueMappings deserialize(String yamlString) {
		if (StringUtils.isBlank(yamlString)) {
			return new ValueMappings();
		}

		Map<String, Map<String, String>> parsed = parseYaml(yamlString);
		if (parsed == null) {
			return new ValueMappings();
		}
		validateYamlStructure(parsed);

		return new ValueMappings(parsed);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Map<String, String>> parseYaml(String yamlString) throws ScannerException {
		try {
			// The generic cast is unchecked. A root that is a list or a scalar fails only when the
			// result is returned as a Map, and the catch below handles that case.
			return new Yaml(new SafeConstructor(new LoaderOptions())).<Map<String, Map<String, String>>>load(yamlString);
		} catch (ClassCastException classCastException) {
			RootTypeException rootTypeException = new RootTypeException(classCastException);
			throw buildYAMLParseException("Expected a dictionary at root.", rootTypeException);
		} catch (ScannerException | ParserException e) {
			// Both exception types extend MarkedYAMLException, whose message includes the position
			// of the error in the text.
			throw buildYAMLParseException(((MarkedYAMLException) e).getMessage(), e);
		}
	}

	private void validateYamlStructure(Map<String, Map<String, String>> parsed) {
		try {
			// Reading each key as a String throws ClassCastException when YAML produced a
			// non-string key, such as an integer key like 1.
			for (String key : parsed.keySet()) {
				validateInnerMap(parsed, key);
			}
		} catch (ClassCastException classCastException) {
			throw buildYAMLParseException(
					"Expected a dictionary with keys of type 'string' at root.",
					new DictKeyTypeException(classCastException)
			);
		}
	}

	private void validateInnerMap(Map<String, Map<String, String>> parsed, String key) {
		try {
			Map<String, String> innerMap = parsed.get(key);

			// A top-level key written with no value, such as "status:" alone, loads as null.
			if (innerMap == null) {
				throw buildYAMLParseException(
						"Expected a dictionary at '%s'.".formatted(key),
						new DictValueTypeException(null)
				);
			}

			validateInnerMapEntries(key, innerMap);
		} catch (ClassCastException classCastException) {
			throw buildYAMLParseException(
					"Expected a dictionary at '%s'.".formatted(key),
					new DictValueTypeException(classCastException)
			);
		}
	}

	private void validateInnerMapEntries(String key, Map<String, String> innerMap) {
		try {
			// The same String read applies here to inner keys.
			for (String innerKey : innerMap.keySet()) {
				validateInnerMapValue(key, innerMap, innerKey);
			}
		} catch (ClassCastException classCastException) {
			throw buildYAMLParseException(
					"Expected a dictionary with keys of type 'string' at '%s'.".formatted(key),
					new DictKeyTypeException(classCastException)
			);
		}
	}

	private void validateInnerMapValue(String key, Map<String, String> innerMap, String innerKey) {
		try {
			// A non-string scalar, as in "high: 3", loads as an Integer and fails this String
			// assignment.
			String value = innerMap.get(innerKey);

			if (value == null) {
				throw buildYAMLParseException(
						"Expected a string at '%s.%s'.".formatted(key, innerKey),
						new DictValueTypeException(null)
				);
			}
		} catch (ClassCastException classCastException) {
			throw buildYAMLParseException(
					"Expected a string at '%s.%s'.".formatted(key, innerKey),
					new DictValueTypeException(classCastException)
			);
		}
	}

	private YAMLParseException buildYAMLParseException(String parseError, Exception source) {
		String msg = inHelper.getMessage(
				INVALID_MAPPING_MESSAGE_CODE,
				null,
				"Value mapping is invalid, check again your YAML syntax",
				LocaleContextHolder.getLocale()
		);

		// The detail text travels in an array beside the localized message, and source becomes the
		// cause.
		return new YAMLParseException(msg, new String[] { parseError }, msg, source);
	}

	/**
	 * Marker cause telling that the root was not a dictionary; the two classes below mark bad keys
	 * and bad values.
	 */
	public static class RootTypeException extends Exception {
		private static final long serialVersionUID = -2007620020547410598L;

		RootTypeException(Exception source) {
			super(source);
		}
	}

	public static class DictKeyTypeException extends Exception {
		private static final long serialVersionUID = -952253488752602947L;

		DictKeyTypeException(Exception source) {
			super(source);
		}
	}

	public static class DictValueTypeException extends Exception {
		private static final long serialVersionUID = 2122960639209188344L;

		DictValueTypeException(Exception source) {
			super(source);
		}
	}
}
