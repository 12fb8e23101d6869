package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.topivot;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.parser.Parser;
import org.springframework.stereotype.Component;
import org.bravibex.tm.service.internal.dto.projectimporterxray.jooq.dto.ItemXrayDto;

/**
 * Normalizes Xray rich-text bodies into a jsoup {@link Document} in which every loose top-level node is
 * wrapped in a {@code <p>}, so a consumer can append whole elements without breaking the structure, and
 * provides the helpers built on top of it: appending a normalized fragment, rendering back the markup, and
 * enriching a test-case description with the Xray context.
 */
@Component
public class XrayHtmlNormalizer {

  /**
   * Parses an Xray rich text HTML into a {@link Document} without pretty printing, and wraps loose
   * top-level nodes in a {@code <p>}.
   */
  public Document normalizeToDocument(String fieldValue) {
    // Null is parsed as an empty string, giving an empty body.
    String value = Objects.isNull(fieldValue) ? "" : fieldValue;
    Document document = Jsoup.parse(value, Parser.htmlParser());
    // Pretty printing is off so serialization adds no newlines or indentation to the stored
    // markup.
    document.outputSettings().prettyPrint(false);
    wrapLooseNodesInParagraphs(document.body());
    return document;
  }

  /**
   * An empty normalized document.
   */
  public Document emptyDocument() {
    return normalizeToDocument("");
  }

  /**
   * Renders back the body child elements as a markup string (outer html of each child, without the body wrapper).
   */
  public String markupOf(Element body) {
    // Only element children are rendered; text nodes lying directly under the body are not output.
    return body.children().stream().map(Node::toString).collect(Collectors.joining());
  }

  /**
   * Appends the normalized content of an html fragment as top-level nodes of the given {@code body}.
   */
  public void appendNormalized(Element body, String fieldValue) {
    // The fragment is normalized first, so every appended child is a block element or a wrapping
    // paragraph.
    normalizeToDocument(fieldValue).body().children().forEach(body::appendChild);
  }

  /**
   * Each maximal run of top-level nodes between block elements is wrapped in a single {@code <p>};
   * runs carrying only whitespace are left as they are.
   */
  private static void wrapLooseNodesInParagraphs(Element body) {
    List<Node> looseNodes = new ArrayList<>();
    // Iteration runs over a copy because wrapping moves nodes out of body.childNodes during the
    // loop.
    for (Node node : List.copyOf(body.childNodes())) {
      // A block element closes the current run and stays unwrapped. For example,
      // "a<b>b</b><div>x</div>c" becomes "<p>a<b>b</b></p><div>x</div><p>c</p>".
      if (node instanceof Element element && element.tag().isBlock()) {
        wrapInParagraph(looseNodes);
        looseNodes.clear();
        continue;
      }
      looseNodes.add(node);
    }
    // This wraps the run that follows the last block element.
    wrapInParagraph(looseNodes);
  }

  private static void wrapInParagraph(List<Node> looseNodes) {
    // A run without an element or non-blank text gets no paragraph.
    if (looseNodes.stream().noneMatch(XrayHtmlNormalizer::carriesContent)) {
      return;
    }
    Element paragraph = new Element("p");
    // The paragraph is inserted where the first node sits before the nodes are moved into it, so
    // document order is kept.
    looseNodes.getFirst().before(paragraph);
    looseNodes.forEach(paragraph::appendChild);
  }

  private static boolean carriesContent(Node node) {
    if (node instanceof Element) {
      return true;
    }
    // Anything other than elements and non-blank text, such as comments, does not count as
    // content.
    return node instanceof TextNode textNode && !textNode.isBlank();
  }

  /**
   * A test-case description is, in addition to the Xray description, enriched with the link, priority,
   * status and labels of the item. The enrichment is built on the parsed normalized {@link Document}
   * and serialized back once.
   */
  public String enrichedDescription(ItemXrayDto itemXrayDto) {
    Document document = normalizeToDocument(itemXrayDto.getDescription());
    Element body = document.body();
    // The paragraphs are appended in the order link, priority, status, labels. Each is skipped
    // when its value is null or empty.
    appendIfNotEmpty(itemXrayDto.getLink(),
      link -> body.appendElement("p").appendChild(new Element("a").attr("href", link).text(link)));
    appendIfNotEmpty(itemXrayDto.getPriority(),
      priority -> body.appendElement("p").text("XRay priority: %s".formatted(priority)));
    appendIfNotEmpty(itemXrayDto.getStatus(),
      status -> body.appendElement("p").text("XRay status: %s".formatted(status)));
    appendIfNotEmpty(itemXrayDto.getLabel(),
      label -> body.appendElement("p").text("XRay Labels: %s".formatted(label)));
    return markupOf(body);
  }

  private static void appendIfNotEmpty(String text, Consumer<String> append) {
    if (StringUtils.isNotEmpty(text)) {
      append.accept(text);
    }
  }
}
