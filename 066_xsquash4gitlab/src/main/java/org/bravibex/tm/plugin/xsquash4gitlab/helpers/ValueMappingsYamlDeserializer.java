/*
 * Turns a YAML string into ValueMappings, a map from string keys to inner string-to-string maps.
 * deserialize returns empty mappings for blank input or a document that loads as null. Otherwise
 * it loads the text with SnakeYAML's SafeConstructor and checks the result top-down: root type,
 * root keys, each inner map, each inner key and each inner value. Because generic types are
 * erased, a wrong YAML type shows up as a ClassCastException when a key or value is used as a
 * String or Map. Each level turns that into a YAMLParseException carrying a localized summary and
 * a path-specific detail, which needs inHelper injected.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.helpers;

import jakarta.inject.Inject;

import java.util.Collections;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.ValueMappings;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.YAMLParseException;
import org.bravibex.tm.web.i18n.InternationalizationHelper;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.parser.ParserException;
import org.yaml.snakeyaml.scanner.ScannerException;

@Component("org.bravibex.tm.plugin.xsquash4gitlab.helpers.ValueMappingsYamlDeserializer")
public class ValueMappingsYamlDeserializer {

  /**
   * These wrappers become the cause of the thrown YAMLParseException, so the kind of structural
   * error (root, key or value type) can be read from the cause chain.
   */
  public static class RootTypeException extends Exception {
    RootTypeException(Exception source) {
      super(source);
    }
  }

  public static class DictKeyTypeException extends Exception {
    DictKeyTypeException(Exception source) {
      super(source);
    }
  }

  public static class DictValueTypeException extends Exception {
    DictValueTypeException(Exception source) {
      super(source);
    }
  }

  /**
   * The message code is looked up for the user-facing summary, and an English default is passed
   * along with it.
   */
  private static final String INVALID_MAPPING_MESSAGE_CODE = "henix.redminereq.valuemappings.invalid";

  @Inject
  private InternationalizationHelper inHelper;

  private Map<String, Map<String, String>> parseYaml(String yamlString)
      throws ScannerException {
    try {
      // SafeConstructor builds only standard Java values such as maps, lists, strings and numbers,
      // and a new Yaml is made on each call.
      Yaml yaml = new Yaml(new SafeConstructor(new LoaderOptions()));
      return yaml.load(yamlString);

      // Catch YAML with a root having unexpected type
    } catch (ClassCastException classCastException) {
      // A root such as "- a" loads as a List and fails the cast to Map made when load's result is
      // returned, so it lands here.
      RootTypeException rootTypeException = new RootTypeException(classCastException);
      throw buildYAMLParseException(
          "Expected a dictionary at root.", rootTypeException);

      // Catch YAML parse errors
    } catch (ScannerException | ParserException e) {
      // For syntax errors, SnakeYAML's own message is passed on as the detail.
      throw buildYAMLParseException(
          e.getMessage(), e);
    }
  }

  private void validateYamlStructure(Map<String, Map<String, String>> parsed) {
    try {
      // The loop casts each root key to String, so a numeric key such as "1: {a: b}" fails here;
      // the nested methods catch their own cast failures.
      for (String key : parsed.keySet()) {
        validateInnerMap(parsed, key);
      }
    } catch (ClassCastException classCastException) {
      DictKeyTypeException dictKeyTypeException = new DictKeyTypeException(classCastException);
      throw buildYAMLParseException(
          "Expected a dictionary with keys of type 'string' at root.",
          dictKeyTypeException);
    }
  }

  private void validateInnerMap(Map<String, Map<String, String>> parsed, String key) {
    try {
      Map<String, String> innerMap = parsed.get(key);
      // "a:" with no value loads as null and is rejected here with a null cause, while "a: b"
      // fails the Map cast on get and goes to the catch below.
      if (innerMap == null) {
        DictValueTypeException dictValueTypeException = new DictValueTypeException(null);
        throw buildYAMLParseException(
            "Expected a dictionary at '%s'.".formatted(key),
            dictValueTypeException);
      }
      validateInnerMapEntries(key, innerMap);
    } catch (ClassCastException classCastException) {
      DictValueTypeException dictValueTypeException = new DictValueTypeException(classCastException);
      throw buildYAMLParseException(
          "Expected a dictionary at '%s'.".formatted(key),
          dictValueTypeException);
    }
  }

  private void validateInnerMapEntries(String key, Map<String, String> innerMap) {
    try {
      // The loop casts inner keys to String, so "a: {1: x}" fails here.
      for (String innerKey : innerMap.keySet()) {
        validateInnerMapValue(key, innerMap, innerKey);
      }
    } catch (ClassCastException classCastException) {
      DictKeyTypeException dictKeyTypeException = new DictKeyTypeException(classCastException);
      throw buildYAMLParseException(
          "Expected a dictionary with keys of type 'string' at '%s'.".formatted(key),
          dictKeyTypeException);
    }
  }

  private void validateInnerMapValue(String key, Map<String, String> innerMap, String innerKey) {
    try {
      // Check for value typed as null
      String value = innerMap.get(innerKey);
      // The get above casts its result to String, so "a: {b: 1}" throws a ClassCastException
      // caught below, while "a: {b: }" loads as null and is rejected here.
      if (value == null) {
        DictValueTypeException dictValueTypeException = new DictValueTypeException(null);
        throw buildYAMLParseException(
            "Expected a string at '%s.%s'.".formatted(key, innerKey),
            dictValueTypeException);
      }
    } catch (ClassCastException classCastException) {
      DictValueTypeException dictValueTypeException = new DictValueTypeException(classCastException);
      throw buildYAMLParseException(
          "Expected a string at '%s.%s'.".formatted(key, innerKey),
          dictValueTypeException);
    }
  }

  /**
   * Every error shares the same localized summary. The specific detail is passed as the only
   * element of the String array, with the wrapper or SnakeYAML exception as source.
   */
  private YAMLParseException buildYAMLParseException(String parseError, Exception source) {
    final String msg = inHelper.getMessage(INVALID_MAPPING_MESSAGE_CODE, null,
        "Value mapping is invalid, check again your YAML syntax", LocaleContextHolder.getLocale());
    return new YAMLParseException(msg, new String[] {parseError}, msg, source);
  }

  public ValueMappings deserialize(String yamlString) {
    // isBlank covers null, empty and whitespace-only strings, so these give empty mappings without
    // any parsing.
    if (StringUtils.isBlank(yamlString)) {
      return new ValueMappings(Collections.emptyMap());
    }
    // An empty document such as one holding only comments can still load as null; it means no
    // mappings, as a blank input does.
    final var parsed = parseYaml(yamlString);
    if (parsed == null) {
      return new ValueMappings(Collections.emptyMap());
    }
    // Validation has to run before wrapping, because the loaded map's contents are unchecked at
    // runtime; once it passes, the same map object goes to ValueMappings.
    validateYamlStructure(parsed);
    return new ValueMappings(parsed);
  }
}
