package org.bravibex.tm.service.internal.filemanagement.reader;

import java.util.Objects;

import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.util.StreamReaderDelegate;
import javax.xml.validation.ValidatorHandler;

import org.apache.commons.lang3.StringUtils;
import org.xml.sax.ErrorHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * An XMLStreamReader decorator that validates the document against an XML Schema.
 *
 * <p>Each event produced by the underlying reader is forwarded on the fly to a JAXP
 * {@link ValidatorHandler} (SAX content). This achieves stream-time validation: the file is
 * consumed by the caller's downstream code in a single streaming pass, and validation errors
 * are reported as {@link org.xml.sax.SAXParseException} via the configured SAX
 * {@link ErrorHandler} — without buffering the entire document in memory.
 *
 * <p>The wrapped {@link XMLStreamReader} obtained from this class is still fully-featured and
 * can be used by code that relies on {@code getText()}, {@code getLocalName()}, namespace helpers, etc.
 *
 * <p>Usage:
 * <pre>
 *   ValidatorHandler handler = schema.newValidatorHandler();
 *   handler.setErrorHandler(myErrorHandler);
 *   XMLStreamReader validatingReader = new ValidatingXMLStreamReader(baseReader, handler, myErrorHandler);
 *   // and then wrap once more for timeout protection if needed:
 *   // new TimeoutXMLStreamReader(validatingReader, timeoutMs)
 * </pre>
 */
public class ValidatingXMLStreamReader extends StreamReaderDelegate {

	/**
	 * Receives every event in document order; it must not be reused by another reader while this
	 * one is active.
	 */
	private final ValidatorHandler validatorHandler;
	private final ErrorHandler errorHandler;
	private final Locator locator = new StreamLocator();
	/**
	 * Set on the first forwarded event, so startDocument is sent exactly once even though StAX has
	 * no event for the initial START_DOCUMENT after construction.
	 */
	private boolean documentStarted;

	public ValidatingXMLStreamReader(
			XMLStreamReader reader, ValidatorHandler validatorHandler, ErrorHandler errorHandler) {
		super(reader);
		this.validatorHandler = validatorHandler;
		this.errorHandler = errorHandler;
	}

	/**
	 * Advances the reader and forwards the resulting event to the SAX validator. Validation
	 * problems are raised as {@link javax.xml.stream.XMLStreamException} (including
	 * {@link org.xml.sax.SAXParseException}) so that fail-fast behaviour mirrors the original
	 * reader.
	 */
	@Override
	public int next() throws XMLStreamException {
		int event;
		try {
			event = super.next();
		} catch (XMLStreamException e) {
			// Parse errors from the underlying reader go to the SAX handler before propagating, so
			// they appear in the same error stream as schema errors.
			reportFatalError(e);
			throw e;
		}
		pushToValidator(event);
		return event;
	}

	/**
	 * Same contract as {@link StreamReaderDelegate#getElementText()} — delegates to {@link #next()}
	 * so that the validator continues to see every inner event.
	 */
	@Override
	public String getElementText() throws XMLStreamException {
		if (getEventType() != START_ELEMENT) {
			throw new XMLStreamException("Parser must be on START_ELEMENT to read text", getLocation());
		}
		StringBuilder text = new StringBuilder();
		// Reads through this class's next(), not the delegate's, so the validator still sees the
		// text and closing tag; delegating directly would skip them and the validator would report
		// a missing end tag.
		for (int event = next(); event != END_ELEMENT; event = next()) {
			switch (event) {
				case CHARACTERS:
				case CDATA:
				case SPACE:
				case ENTITY_REFERENCE:
					text.append(getText());
					break;
				case PROCESSING_INSTRUCTION:
				case COMMENT:
					// ignorable, keep scanning
					break;
				// A nested START_ELEMENT lands here, matching the StAX rule that getElementText
				// only accepts text-only elements.
				default:
					throw new XMLStreamException(
							"Unexpected event %d while reading element text".formatted(event), getLocation());
			}
		}
		return text.toString();
	}

	/** Same contract as {@link StreamReaderDelegate#nextTag()} but drives events through {@link #next()}. */
	@Override
	public int nextTag() throws XMLStreamException {
		int event;
		// Uses the overridden next() for the same reason as getElementText: every skipped event
		// must reach the validator.
		for (event = next(); isIgnorableBeforeTag(event); event = next()) {
			// keep scanning
		}
		if (event != START_ELEMENT && event != END_ELEMENT) {
			throw new XMLStreamException("Expected a start or end tag", getLocation());
		}
		return event;
	}

	private boolean isIgnorableBeforeTag(int event) {
		return switch (event) {
			case PROCESSING_INSTRUCTION, COMMENT, SPACE -> true;
			// Text counts as ignorable only when whitespace; for example "\n  " before a tag is
			// skipped, but "x" makes nextTag throw.
			case CHARACTERS, CDATA -> isWhiteSpace();
			default -> false;
		};
	}

	private void pushToValidator(int event) throws XMLStreamException {
		try {
			startDocumentOnce();
			switch (event) {
				case START_ELEMENT:
					pushStartElement();
					break;
				case END_ELEMENT:
					pushEndElement();
					break;
				case CHARACTERS, CDATA, SPACE:
					// Passes the reader's internal buffer with start and length instead of copying
					// text; the validator must read it before the next event.
					validatorHandler.characters(getTextCharacters(), getTextStart(), getTextLength());
					break;
				case PROCESSING_INSTRUCTION:
					validatorHandler.processingInstruction(getPITarget(), getPIData());
					break;
				case ENTITY_REFERENCE:
					// Entity references are not expanded because the factory disables replacement,
					// so the validator only learns the entity name.
					validatorHandler.skippedEntity(getLocalName());
					break;
				case END_DOCUMENT:
					validatorHandler.endDocument();
					break;
				default:
					// DTD, ENTITY_DECLARATION, NOTATION_DECLARATION and other informational
					// events are not forwarded: the validator operates at the element/text level.
					break;
			}
		} catch (SAXException e) {
			// Bridge the validator error back into the stream-reader exception model so that
			// downstream callers catching XMLStreamException keep working.
			throw new XMLStreamException(e.getMessage(), getLocation(), e);
		}
	}

	private void startDocumentOnce() throws SAXException {
		if (!documentStarted) {
			documentStarted = true;
			validatorHandler.setDocumentLocator(locator);
			validatorHandler.startDocument();
		}
	}

	private void pushStartElement() throws SAXException {
		// Prefix mappings are declared before startElement, as SAX requires; null prefixes and
		// URIs become empty strings since SAX uses "" for the default namespace.
		for (int i = 0; i < getNamespaceCount(); i++) {
			validatorHandler.startPrefixMapping(
					orEmpty(getNamespacePrefix(i)), orEmpty(getNamespaceURI(i)));
		}
		validatorHandler.startElement(
				orEmpty(getNamespaceURI()), getLocalName(), qualifiedName(), attributes());
	}

	private void pushEndElement() throws SAXException {
		validatorHandler.endElement(orEmpty(getNamespaceURI()), getLocalName(), qualifiedName());
		// Mappings are ended in reverse declaration order, after endElement, mirroring the start
		// order.
		for (int i = getNamespaceCount() - 1; i >= 0; i--) {
			validatorHandler.endPrefixMapping(orEmpty(getNamespacePrefix(i)));
		}
	}

	private AttributesImpl attributes() {
		AttributesImpl attrs = new AttributesImpl();
		for (int i = 0; i < getAttributeCount(); i++) {
			attrs.addAttribute(
					orEmpty(getAttributeNamespace(i)),
					getAttributeLocalName(i),
					qualifiedName(getAttributePrefix(i), getAttributeLocalName(i)),
					StringUtils.defaultIfEmpty(getAttributeType(i), "CDATA"),
					getAttributeValue(i));
		}
		return attrs;
	}

	private String qualifiedName() {
		return qualifiedName(getPrefix(), getLocalName());
	}

	private static String qualifiedName(String prefix, String localName) {
		return StringUtils.isEmpty(prefix) ? localName : prefix + ":" + localName;
	}

	private static String orEmpty(String value) {
		return Objects.toString(value, "");
	}

	private void reportFatalError(XMLStreamException e) throws XMLStreamException {
		try {
			// Uses the stream locator so the fatal error carries the current line and column; a
			// SAXException thrown by the handler is converted back to XMLStreamException.
			errorHandler.fatalError(new SAXParseException(e.getMessage(), locator, e));
		} catch (SAXException wrapped) {
			throw new XMLStreamException(wrapped.getMessage(), getLocation(), wrapped);
		}
	}

	/** Locator delegating to the current StAX event location so that validator errors carry positions. */
	private final class StreamLocator implements Locator {
		@Override
		public String getPublicId() {
			Location l = getLocation();
			return l == null ? null : l.getPublicId();
		}

		@Override
		public String getSystemId() {
			Location l = getLocation();
			return l == null ? null : l.getSystemId();
		}

		@Override
		public int getLineNumber() {
			Location l = getLocation();
			return l == null ? -1 : l.getLineNumber();
		}

		@Override
		public int getColumnNumber() {
			Location l = getLocation();
			return l == null ? -1 : l.getColumnNumber();
		}
	}
}
