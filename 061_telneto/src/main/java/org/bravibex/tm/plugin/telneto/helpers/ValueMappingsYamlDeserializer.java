package org.bravibex.tm.plugin.telneto.helpers;

import java.util.Map;

import jakarta.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.telneto.exceptions.YAMLValidationException;
import org.bravibex.tm.plugin.telneto.service.ValueMappings;
import org.bravibex.tm.web.i18n.InternationalizationHelper;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.parser.ParserException;
import org.yaml.snakeyaml.scanner.ScannerException;

/**
 * Tool for deserializing custom field mapping definitions from Squash Tm database (which are in YAML format).
 *
 */
@Component("org.bravibex.tm.plugin.telneto.helpers.ValueMappingsYamlDeserializer")
public class ValueMappingsYamlDeserializer {

	private static final String INVALID_MAPPING_MESSAGE_CODE = "henix.telneto.valuemappings.invalid";

	@Inject
	private InternationalizationHelper inHelper;

	/**
	 * Deserialize field value mapping definitions from YAML to a {@link ValueMappings} instance. Additionally, it
	 * assures that the structure of the input definition is correct.
	 *
	 * @param yamlString
	 * @return ValueMappings instance deserialized from YAML in the database.
	 * @throws YAMLValidationException if either the YAML syntax or its structure is incorrect.
	 */
	public ValueMappings deserialize(String yamlString) {
		// Blank or whitespace-only input gives an empty mapping instead of an error, so an unset
		// definition is accepted.
		if (StringUtils.isBlank(yamlString)) {
			return new ValueMappings();
		}
		// Parsing comes before structural validation because the cast in parseYaml is unchecked
		// and only checks the root type.
		Map<String, Map<String, String>> parsed = parseYaml(yamlString);
		if (parsed == null) {
			return new ValueMappings();
		}
		validateYamlStructure(parsed);
		return new ValueMappings(parsed);
	}

	/**
	 * Parses a yaml string and returns resulting data structure.
	 * 
	 * @throws YAMLValidationException if the YAML syntax is invalid.
	 * @return parsed YAML as a nested Map
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Map<String, String>> parseYaml(String yamlString) throws ScannerException {
		try {
			// SafeConstructor limits the result to standard YAML types, so the content cannot
			// build arbitrary Java objects. The cast checks only that the root is a Map; the
			// nested generic types are not checked here.
			return (Map<String, Map<String, String>>) new Yaml(new SafeConstructor(new LoaderOptions())).load(yamlString);
		} catch (ClassCastException classCastException) {
			RootTypeException rootTypeException = new RootTypeException(classCastException);
			// A scalar or list at the root reaches here, because the cast to Map fails.
			throw buildYAMLParseException("Expected a dictionary at root.", rootTypeException);
		} catch (ScannerException | ParserException e) {
			throw buildYAMLParseException(e.getMessage(), e);
		}
	}

	/**
	 * Validates the structure of a YAML parse result, i.e if it is a map of maps of strings. Ex: {@code {"foo":
	 * {"bar": "toto"}}}. Note: due to {@link Yaml#load(String)} behaviour with respect to generics, there is no way to
	 * avoid unchecked casts, therefore no way to avoid performing this kind of validation to assure type safety.
	 *
	 * @throws YAMLValidationException if the structure isn't the expected one.
	 */
	private void validateYamlStructure(Map<String, Map<String, String>> parsed) {
		try {
			// Iterating as String makes a non-string root key (e.g. an integer) fail with a
			// ClassCastException, which is caught below.
			for (String key : parsed.keySet()) {
				validateInnerMap(parsed, key);
			}
		} catch (ClassCastException classCastException) {
			throw buildYAMLParseException("Expected a dictionary with keys of type 'string' at root.",
				new DictKeyTypeException(classCastException));
		}
	}

	/**
	 * Validates that the map at the given key is a map of strings.
	 */
	private void validateInnerMap(Map<String, Map<String, String>> parsed, String key) {
		try {
			// A key with no value in YAML, such as "foo:", loads as null and is rejected just
			// below.
			Map<String, String> innerMap = parsed.get(key);
			if(innerMap == null) {
				throw buildYAMLParseException(String.format("Expected a dictionary at '%s'.", key),
					new DictValueTypeException(null));
			}
			// A non-map value such as "foo: bar" fails the implicit cast when it is assigned to
			// innerMap, and is caught below.
			validateInnerMapEntries(key, innerMap);
		} catch (ClassCastException classCastException) {
			throw buildYAMLParseException(String.format("Expected a dictionary at '%s'.", key),
				new DictValueTypeException(classCastException));
		}
	}

	/**
	 * Validates that every entry in the given map has a string key and that its value is also a string.
	 */
	private void validateInnerMapEntries(String key, Map<String, String> innerMap) {
		try {
			// As at the root, a non-string inner key fails the implicit cast to String and is
			// caught below.
			for (String innerKey : innerMap.keySet()) {
				validateInnerMapValue(key, innerMap, innerKey);
			}
		} catch (ClassCastException classCastException) {
			throw buildYAMLParseException(String.format("Expected a dictionary with keys of type 'string' at '%s'.", key),
				new DictKeyTypeException(classCastException));
		}
	}

	/**
	 * Validates that the given inner key holds a string as its value.
	 */
	private void validateInnerMapValue(String key, Map<String, String> innerMap, String innerKey) {
		try {
			// A non-string value such as "foo: {bar: 3}" fails the cast to String here; a null
			// value is rejected explicitly.
			String value = innerMap.get(innerKey);
			if(value == null) {
				throw buildYAMLParseException(String.format("Expected a string at '%s.%s'.", key, innerKey),
					new DictValueTypeException(null));
			}
		} catch (ClassCastException classCastException) {
			throw buildYAMLParseException(String.format("Expected a string at '%s.%s'.", key, innerKey),
				new DictValueTypeException(classCastException));
		}
	}

	/**
	 * Builds a {@link YAMLValidationException} to be thrown when parsing fails.
	 */
	private YAMLValidationException buildYAMLParseException(String parseError, Exception source) {
		// If the message code is not resolved, the fixed English default is used. The specific
		// parse error is passed as the message argument.
		String msg = inHelper.getMessage(INVALID_MAPPING_MESSAGE_CODE, null,
			"Value mapping is invalid, check again your YAML syntax", LocaleContextHolder.getLocale());
		return new YAMLValidationException(msg, new String[]{parseError}, source);
	}

	/**
	 * Exception class for wrapping yaml structure cast errors. This exception is meant to be wrapped in a more verbose
	 * {@link YAMLValidationException}, to be thrown by
	 * {@link ValueMappingsYamlDeserializer#deserialize(String) #deserialize}.
	 *
	 */
	public static class RootTypeException extends Exception {

		RootTypeException(Exception source) {
			super(source);
		}

	}

	/**
	 * Exception class for wrapping yaml structure cast errors. This exception is meant to be wrapped in a more verbose
	 * {@link YAMLValidationException}, to be thrown by
	 * {@link ValueMappingsYamlDeserializer#deserialize(String) #deserialize}.
	 *
	 */
	public static class DictKeyTypeException extends Exception {

		DictKeyTypeException(Exception source) {
			super(source);
		}

	}

	/**
	 * Exception class for wrapping yaml structure cast errors. This exception is meant to be wrapped in a more verbose
	 * {@link YAMLValidationException}, to be thrown by
	 * {@link ValueMappingsYamlDeserializer#deserialize(String) #deserialize}.
	 *
	 */
	public static class DictValueTypeException extends Exception {

		DictValueTypeException(Exception source) {
			super(source);
		}

	}

}
