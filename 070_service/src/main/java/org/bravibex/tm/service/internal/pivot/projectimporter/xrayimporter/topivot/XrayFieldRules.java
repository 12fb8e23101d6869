package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.topivot;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.sanitizehtml.HTMLSanitizeUtils;
import org.bravibex.tm.service.internal.dto.projectimporterxray.XrayField;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.AbstractGenericItem;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.ItemXrayDto;
import org.bravibex.tm.service.internal.dto.projectimporterxray.mapping.XrayPriority;
import org.bravibex.tm.service.internal.dto.projectimporterxray.mapping.XrayStatus;

/**
 * Field preparations the import applies to raw Xray values: mandatory-field checks, HTML sanitization,
 * dataset-parameter name normalization, status/priority mapping with warning, and pivot-field length
 * capping. Failures and warnings are reported on the item through the {@link XrayItemReporter}.
 */
@Component
public class XrayFieldRules {

  /**
   * This matches anything but whitespace, ASCII letters, digits, underscore and hyphen. Whitespace
   * is already turned into underscores before this pattern is applied.
   */
  private static final Pattern FORBIDDEN_IN_PARAM_NAME = Pattern.compile("[^\\sA-Za-z0-9_-]");
  private static final Pattern WHITESPACE = Pattern.compile("\\s+");

  private final XrayItemReporter itemReporter;

  public XrayFieldRules(XrayItemReporter itemReporter) {
    this.itemReporter = itemReporter;
  }

  /**
   * Checks the mandatory item fields (summary, key); fails the item if missing and caps the summary to
   * the pivot field length.
   */
  public void requireCommonFields(ItemXrayDto itemXrayDto) {
    // The null check must come first. failAndThrow throws, so a null summary never reaches
    // length() in truncateToPivotLength.
    requireField(itemXrayDto, itemXrayDto.getSummary(), "Summary");
    itemXrayDto.setSummary(truncateToPivotLength(itemXrayDto, itemXrayDto.getSummary(), "Summary"));
    requireField(itemXrayDto, itemXrayDto.getKey(), "Key");
  }

  /**
   * Asserts a mandatory field is set, flipping the item to failure and throwing if it is null or blank.
   */
  public <T extends AbstractGenericItem, R> void requireField(T item, R value, String fieldName) {
    // failAndThrow throws, so a null value never reaches the blank check.
    if (Objects.isNull(value)) {
      itemReporter.failAndThrow(item, "The field %s is null".formatted(fieldName));
    }
    // Only String values are checked for blankness; other types are checked for null only.
    if (value instanceof String string && StringUtils.isBlank(string)) {
      itemReporter.failAndThrow(item, "The field %s is empty".formatted(fieldName));
    }
  }

  /**
   * Returns the given html sanitized, warning on the item if it did not pass the validation.
   */
  public String sanitizeHtml(ItemXrayDto itemXrayDto, String fieldValue, String fieldName) {
    // Valid HTML is returned unchanged. Only values with reported errors are cleaned and warned
    // about.
    List<String> errorMessages = HTMLSanitizeUtils.checkHtml(fieldValue);
    if (!errorMessages.isEmpty()) {
      itemReporter.warn(itemXrayDto, "%s is not a valid HTML (Formatting has been applied). Errors : %s"
        .formatted(fieldName, StringUtils.join(errorMessages, ", ")));
      return HTMLSanitizeUtils.cleanHtml(fieldValue);
    }
    return fieldValue;
  }

  /**
   * Caps a string field to the pivot field length, warning on the item when truncated.
   */
  public String truncateToPivotLength(ItemXrayDto itemXrayDto, String fieldValue, String fieldName) {
    // Values over 255 characters warn and are cut by truncateToStagedLength.
    if (fieldValue.length() > XrayField.STAGED_LENGTH) {
      itemReporter.warn(itemXrayDto,
        "The field %s is too long (Max %s characters)".formatted(fieldName, XrayField.STAGED_LENGTH));
      return XrayField.truncateToStagedLength(fieldValue);
    }
    return fieldValue;
  }

  /**
   * Normalizes a test data set param name (accents stripped, whitespaces to underscores, forbidden
   * characters removed) before writing it to the pivot format, warning when it had to be altered.
   */
  public String normalizeDatasetParamName(ItemXrayDto itemXrayDto, String rawName) {
    // Blank or null names are returned as they are, with no warning and no truncation.
    if (StringUtils.isBlank(rawName)) {
      return rawName;
    }
    String name = normalizeParamName(rawName,
      dropped -> itemReporter.warn(itemXrayDto,
        "Dataset parameter '%s' contains invalid characters (Must be alphanumeric). These characters will be ignored."
          .formatted(dropped)));
    return truncateToPivotLength(itemXrayDto, name, "Dataset parameter");
  }

  /**
   * Normalizes a dataset param name found in a step (accents stripped, whitespaces to underscores,
   * forbidden characters removed) and truncates it, without any warning.
   */
  public String normalizeDatasetParamNameInStep(String rawName) {
    if (StringUtils.isBlank(rawName)) {
      return rawName;
    }
    // Unlike the dataset variant, dropped characters and truncation are never reported here.
    return XrayField.truncateToStagedLength(normalizeParamName(rawName, s -> {
    }));
  }

  private String normalizeParamName(String rawName, Consumer<String> whenCharactersDropped) {
    // The order matters. Accents are stripped first so "é" survives as "e". "ß" is not handled by
    // stripAccents and is turned into "ss" before the filter would drop it. For example, "Prénom
    // client!" gives "Prenom_client".
    String name = StringUtils.stripAccents(rawName);
    name = WHITESPACE.matcher(name).replaceAll("_");
    name = name.replace("ß", "ss");
    Matcher forbidden = FORBIDDEN_IN_PARAM_NAME.matcher(name);
    if (forbidden.find()) {
      // The warning shows the name after the accent, whitespace and "ß" steps, not the raw input.
      String dropped = name;
      name = forbidden.replaceAll("");
      whenCharactersDropped.accept(dropped);
    }
    return name;
  }

  public XrayStatus resolveStatus(ItemXrayDto itemXrayDto, String status) {
    return resolve(itemXrayDto, "status", status, XrayStatus.DEFAULT, XrayStatus::getStatus,
      XrayStatus::getXrayFieldMapping);
  }

  public XrayPriority resolvePriority(ItemXrayDto itemXrayDto, String priority) {
    return resolve(itemXrayDto, "priority", priority, XrayPriority.DEFAULT, XrayPriority::getPriority,
      XrayPriority::getXrayFieldMapping);
  }

  private <T extends Enum<T>> T resolve(ItemXrayDto itemXrayDto, String fieldName, String value, T defaultValue,
                                        Function<String, T> ofValue, Supplier<String> allowedValues) {
    T resolved = ofValue.apply(value);
    // The mapping signals an unmatched value only by returning the default. Any result equal to
    // the default therefore warns, and the default is still returned.
    if (resolved.equals(defaultValue)) {
      itemReporter.warn(itemXrayDto, "The %s value '%s' does not match any of the allowed values: %s. The default will be used."
        .formatted(fieldName, value, allowedValues.get()));
    }
    return resolved;
  }
}
