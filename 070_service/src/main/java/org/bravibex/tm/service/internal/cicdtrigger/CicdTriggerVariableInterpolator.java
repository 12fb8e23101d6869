package org.bravibex.tm.service.internal.cicdtrigger;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Substitutes {@code ${NAME}} variable references in a CI/CD trigger's URL and body.
 * Interpolation is purely textual and values are escaped for the position they land in: URL
 * percent-encoding, percent-encoding for a form-urlencoded body, or JSON string escaping for a
 * JSON body. A value's content is spliced in once and is never re-resolved, so a value containing
 * {@code ${...}} cannot pull in another variable.
 */
final class CicdTriggerVariableInterpolator {

  /**
   * A variable reference: a name, possibly empty, not allowed to contain a closing brace or a line
   * break.
   */
  private static final Pattern VARIABLE_REFERENCE = Pattern.compile("\\$\\{([^}\\r\\n]*)}");

  private static final String FORM_MEDIA_TYPE = "application/x-www-form-urlencoded";
  private static final String JSON_MEDIA_TYPE = "application/json";

  private CicdTriggerVariableInterpolator() {}

  /**
   * Substitutes every {@code ${NAME}} reference; a name absent from {@code values} (a hidden
   * variable, or an undeclared one) is left untouched. The value is spliced in verbatim, unescaped.
   *
   * @param template the URL or body to interpolate; {@code null} or empty yields {@code template}
   *     unchanged
   * @param values the public variable name to value map the references resolve against
   */
  static String interpolate(String template, Map<String, String> values) {
    return interpolate(template, values, UnaryOperator.identity());
  }

  /**
   * Interpolates {@code url}, percent-encoding each inserted value so a value lands in its own slot
   * rather than restructuring the URL. Values of the variables named in {@code insertedVerbatim}
   * are inserted without encoding.
   */
  static String interpolateIntoUrl(
      String url, Map<String, String> values, Set<String> insertedVerbatim) {
    return interpolate(url, values, insertedVerbatim, CicdTriggerVariableInterpolator::percentEncode);
  }

  /**
   * Interpolates {@code body}, escaping each inserted value for the body's form: percent-encode for
   * a form-urlencoded body, JSON-string-escape for a JSON body (otherwise verbatim). The escaper is
   * chosen by media type; failing that, a JSON-shaped body still gets JSON escaping.
   */
  static String interpolateIntoBody(String body, Map<String, String> values, String mediaType) {
    return interpolate(body, values, bodyEscaper(body, mediaType));
  }

  /**
   * The replacement text for one reference: a reference with no value is left untouched, a
   * variable named in {@code insertedVerbatim} is inserted as is, otherwise {@code escaper} is
   * applied.
   */
  private static String replacementFor(
      Matcher reference,
      String name,
      String value,
      Set<String> insertedVerbatim,
      UnaryOperator<String> escaper) {
    if (value == null) {
      // group() is the whole match, so an unresolved reference reappears exactly as written. Its $
      // survives because the replacement is quoted.
      return reference.group();
    }
    return insertedVerbatim.contains(name) ? value : escaper.apply(value);
  }

  /** Picks the escaper applied to inserted values, by the body's media type (guess by shape). */
  private static UnaryOperator<String> bodyEscaper(String body, String mediaType) {
    // Form is tested first, so a form media type gets percent-encoding even when the body starts
    // with "{".
    if (isForm(mediaType)) {
      return CicdTriggerVariableInterpolator::percentEncode;
    }
    // A declared non-JSON, non-form type still gets JSON escaping if the body is shaped like JSON.
    if (isJson(mediaType) || isJsonBody(body)) {
      return CicdTriggerVariableInterpolator::escapeJsonString;
    }
    return UnaryOperator.identity();
  }

  /** {@code true} for an {@code application/x-www-form-urlencoded} media type (parameters ignored). */
  private static boolean isForm(String mediaType) {
    return FORM_MEDIA_TYPE.equalsIgnoreCase(mediaTypeOf(mediaType));
  }

  /**
   * The bare media type, stripped of parameters ({@code ;charset=...}) and surrounding whitespace;
   * an absent media type yields an empty string.
   */
  private static String mediaTypeOf(String mediaType) {
    // The limit of 2 keeps everything after the first ";" in the discarded part, e.g.
    // "application/json; charset=UTF-8" gives "application/json".
    return mediaType == null ? "" : mediaType.split(";", 2)[0].strip();
  }

  private static String interpolate(
      String template, Map<String, String> values, UnaryOperator<String> escaper) {
    // An empty set means no variable bypasses the escaper.
    return interpolate(template, values, Set.of(), escaper);
  }

  private static String interpolate(
      String template,
      Map<String, String> values,
      Set<String> insertedVerbatim,
      UnaryOperator<String> escaper) {
    // Null and empty input return before values is read, so values is used only when there is text
    // to scan.
    if (template == null || template.isEmpty()) {
      return template;
    }
    Matcher reference = VARIABLE_REFERENCE.matcher(template);
    StringBuilder interpolated = new StringBuilder();
    while (reference.find()) {
      String name = reference.group(1);
      String value = values.get(name);
      // quoteReplacement is required because appendReplacement reads $ and \ in the replacement as
      // group references and escapes. A value like "a$1" would otherwise insert group 1 or throw.
      reference.appendReplacement(
          interpolated,
          Matcher.quoteReplacement(
              replacementFor(reference, name, value, insertedVerbatim, escaper)));
    }
    reference.appendTail(interpolated);
    return interpolated.toString();
  }

  /**
   * {@code true} for a JSON media type: {@code application/json} or a {@code +json} structured
   * suffix (e.g. {@code application/vnd.api+json}).
   */
  private static boolean isJson(String mediaType) {
    String type = mediaTypeOf(mediaType);
    return JSON_MEDIA_TYPE.equalsIgnoreCase(type) || type.toLowerCase().endsWith("+json");
  }

  /**
   * {@code true} when the body itself looks like JSON (an object or array), for the guess-by-shape
   * case where no JSON media type is declared.
   */
  private static boolean isJsonBody(String body) {
    if (body == null) {
      return false;
    }
    String trimmed = body.strip();
    return trimmed.startsWith("{") || trimmed.startsWith("[");
  }

  /**
   * Percent-encodes {@code value} as a URL component or form key/value. Java's {@link URLEncoder}
   * emits {@code +} for a space; a URI component requires {@code %20}, so {@code +} is rewritten (a
   * literal {@code +} it already encoded as {@code %2B} and is unaffected).
   *
   * <p>Dot segments ({@code .} and {@code ..}) are percent-encoded too: left literal, a path
   * normaliser would resolve them ("/run/OFF/../ON/run" is "/run/ON/run"). Only dots need this;
   * {@code /} and {@code \} are already {@code %2F}/{@code %5C} above.
   */
  private static String percentEncode(String value) {
    // URLEncoder turns "a b+c" into "a+b%2Bc", and the rewrite gives "a%20b%2Bc". Only a space
    // becomes +, so every + here came from a space.
    String encoded =
        URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    // Only a value that is exactly "." or ".." is rewritten: ".." becomes "%2E%2E", while "a..b"
    // stays as is.
    return isDotSegment(encoded) ? encoded.replace(".", "%2E") : encoded;
  }

  /** {@code true} for a path segment of dots alone, which the URL normaliser resolves. */
  private static boolean isDotSegment(String encoded) {
    return ".".equals(encoded) || "..".equals(encoded);
  }

  /**
   * Escapes {@code value} as the content of a JSON string (RFC 8259): quotes, backslash and control
   * characters are escaped so they cannot close the string and inject structure. The result is the
   * string's contents without the surrounding quotes; the template supplies the quotes.
   */
  private static String escapeJsonString(String value) {
    StringBuilder escaped = new StringBuilder(value.length());
    for (char character : value.toCharArray()) {
      switch (character) {
        case '"' -> escaped.append("\\\"");
        case '\\' -> escaped.append("\\\\");
        case '\b' -> escaped.append("\\b");
        case '\f' -> escaped.append("\\f");
        case '\n' -> escaped.append("\\n");
        case '\r' -> escaped.append("\\r");
        case '\t' -> escaped.append("\\t");
        default -> {
          if (character < 0x20) {
            escaped.append(String.format("\\u%04x", (int) character));
          } else {
            escaped.append(character);
          }
        }
      }
    }
    return escaped.toString();
  }
}
