/*
 * Turns a YAML text into ValueMappings, a map from field name to a map of string to string. Blank
 * text and YAML that loads as null both give empty mappings. Otherwise the text is parsed with
 * SnakeYAML's SafeConstructor, which builds only standard Java types. Each level is then checked
 * by the casts that generics insert, and every ClassCastException or null is turned into a
 * YAMLParseException. The message says which path failed and wraps a marker exception naming the
 * kind of problem.
 */
package org.bravibex.tm.plugin.zalmetec.helpers;

import jakarta.inject.Inject;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.plugin.zalmetec.exception.YAMLParseException;
import org.bravibex.tm.plugin.zalmetec.service.ValueMappings;
import org.bravibex.tm.web.i18n.InternationalizationHelper;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.parser.ParserException;
import org.yaml.snakeyaml.scanner.ScannerException;

@Component("org.bravibex.tm.plugin.zalmetec.helpers.ValueMappingsYamlDeserializer")
public class ValueMappingsYamlDeserializer {
    private static final String INVALID_MAPPING_MESSAGE_CODE = "henix.redminereq.valuemappings.invalid";

    @Inject
    private InternationalizationHelper inHelper;

	/**
	 * The structure is validated in full before the result is wrapped, so a returned object holds
	 * only string keys with string-to-string maps.
	 */
	public ValueMappings deserialize(String yamlString) {
        if (StringUtils.isBlank(yamlString)) return new ValueMappings();

        Map<String, Map<String, String>> parsed = parseYaml(yamlString);
        if (parsed == null) return new ValueMappings();

        validateYamlStructure(parsed);

        return new ValueMappings(parsed);
    }

    /**
     * Parses the YAML into a map of maps; a root that is not a dictionary is reported as a parse error.
     */
    private Map<String, Map<String, String>> parseYaml(String yamlString) throws ScannerException {
        try {
            // The cast to Map happens on return inside this try. A root that is a list or a
            // scalar, such as "- a", throws ClassCastException, which is reported as a root-type
            // error.
            return new Yaml(new SafeConstructor(new LoaderOptions())).load(yamlString);
        } catch (ClassCastException classCastException) {
            RootTypeException rootTypeException = new RootTypeException(classCastException);
            throw buildYAMLParseException("Expected a dictionary at root.", rootTypeException);
        } catch (ScannerException | ParserException e) {
            throw buildYAMLParseException(e.getMessage(), e);
        }
    }

    /**
     * Each key is typed as String in the loop, so a non-string top-level key such as 5 fails that
     * cast and is reported here.
     */
    private void validateYamlStructure(Map<String, Map<String, String>> parsed) {
        try {
            for (String key : parsed.keySet())
                validateInnerMap(parsed, key);
        } catch (ClassCastException classCastException) {
            throw buildYAMLParseException(
                "Expected a dictionary with keys of type 'string' at root.",
                new DictKeyTypeException(classCastException)
            );
        }
    }

    /**
     * A key with no value, such as "status:" alone, loads as null and is rejected. A value of
     * another type, such as a list, fails the cast to Map and is caught.
     */
    private void validateInnerMap(Map<String, Map<String, String>> parsed, String key) {
        try {
            Map<String, String> innerMap = parsed.get(key);

            // The YAMLParseException thrown here is not a ClassCastException, so it passes through
            // every enclosing catch unchanged.
            if (innerMap == null) throw buildYAMLParseException("Expected a dictionary at '%s'.".formatted(key), new DictValueTypeException(null));

            validateInnerMapEntries(key, innerMap);
        } catch (ClassCastException classCastException) {
            throw buildYAMLParseException(
                "Expected a dictionary at '%s'.".formatted(key),
                new DictValueTypeException(classCastException)
            );
        }
    }

    /**
     * Handles a non-string key inside one field's map. Errors about values are caught first by the
     * innermost method, so the messages stay precise.
     */
    private void validateInnerMapEntries(String key, Map<String, String> innerMap) {
        try {
            for (String innerKey : innerMap.keySet())
                validateInnerMapValue(key, innerMap, innerKey);
        } catch (ClassCastException classCastException) {
            throw buildYAMLParseException(
                "Expected a dictionary with keys of type 'string' at '%s'.".formatted(key),
                new DictKeyTypeException(classCastException)
            );
        }
    }

    /**
     * A value such as 3 or true loads as Integer or Boolean and fails the cast to String. A
     * missing value loads as null. Both are reported with the full "field.key" path.
     */
    private void validateInnerMapValue(String key, Map<String, String> innerMap, String innerKey) {
        try {
            String value = innerMap.get(innerKey);

            if (value == null) throw buildYAMLParseException("Expected a string at '%s.%s'.".formatted(key, innerKey), new DictValueTypeException(null));
        } catch (ClassCastException classCastException) {
            throw buildYAMLParseException(
                "Expected a string at '%s.%s'.".formatted(key, innerKey),
                new DictValueTypeException(classCastException)
            );
        }
    }

    /**
     * The user-facing message is translated for the current request's locale and does not change
     * with the input. The specific parse error travels separately as the argument array and as the
     * wrapped cause.
     */
    private YAMLParseException buildYAMLParseException(String parseError, Exception source) {
        String msg = inHelper.getMessage(
                INVALID_MAPPING_MESSAGE_CODE,
                null,
                "Value mapping is invalid, check again your YAML syntax",
                LocaleContextHolder.getLocale());
        return new YAMLParseException(msg, new String[] {parseError}, msg, source);
    }

    /**
     * The three nested exception types only mark the kind of structural problem for the
     * YAMLParseException cause; each may wrap null when the problem was a null value rather than a
     * failed cast.
     */
    public static class RootTypeException extends Exception {
        private static final long serialVersionUID = 7534483992651485288L;

        RootTypeException(Exception source) {
            super(source);
        }
    }

    public static class DictKeyTypeException extends Exception {
        private static final long serialVersionUID = 4773082213044134958L;

        DictKeyTypeException(Exception source) {
            super(source);
        }
    }

    public static class DictValueTypeException extends Exception {
        private static final long serialVersionUID = 3901080821013331185L;

        DictValueTypeException(Exception source) {
            super(source);
        }
    }
}
