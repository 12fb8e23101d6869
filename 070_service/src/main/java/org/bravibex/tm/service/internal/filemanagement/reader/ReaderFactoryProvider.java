package org.bravibex.tm.service.internal.filemanagement.reader;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stax.StAXSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.ValidatorHandler;

import org.springframework.stereotype.Component;
import org.bravibex.tm.exception.filemanagement.XMLParserCreationException;
import org.xml.sax.ErrorHandler;

/**
 * Factory for creating XML parsers with security configuration (DoS protection).
 *
 * <p>Security features:
 * <ul>
 *   <li>DTD processing disabled (billion laughs protection)
 *   <li>External entity resolution disabled (XXE protection)
 *   <li>Entity reference replacement disabled
 *   <li>Parsing timeout protection (300 seconds default)
 * </ul>
 *
 * <p>Schema validation modes:
 * <ul>
 *   <li>createXMLParser(): No validation (fast, use when structure is known valid)
 *   <li>createValidatingXMLParser(): Stream-time validation (use for untrusted sources)
 * </ul>
 */
@Component
public class ReaderFactoryProvider {

	// 300 seconds (5 minutes)
	private static final long DEFAULT_PARSING_TIMEOUT_MS = 300000;

	/**
	 * Compiled schemas are cached per classpath path for the life of this bean, so each XSD is
	 * compiled at most once per path and shared across concurrent callers.
	 */
	private final Map<String, Schema> schemasByResourcePath = new ConcurrentHashMap<>();

	/**
	 * Creates a secure XML stream reader without schema validation.
	 *
	 * <p>Use this when the XML structure is known valid or when performance is critical.
	 * For untrusted sources (user uploads), use {@link #createValidatingXMLParser} instead.
	 *
	 * @param is input stream containing XML content
	 * @return secured XML reader with DTD/XXE protection and timeout
	 * @throws XMLParserCreationException if parser creation fails
	 */
	public TimeoutXMLStreamReader createXMLParser(InputStream is) {
		return createXMLParser(is, DEFAULT_PARSING_TIMEOUT_MS);
	}

	/**
	 * Creates a secured XML parser with custom timeout.
	 *
	 * @param is input stream containing XML content
	 * @param timeoutMs maximum parsing time in milliseconds
	 * @return secured XML reader with specified timeout
	 */
	public TimeoutXMLStreamReader createXMLParser(InputStream is, long timeoutMs) {
		XMLStreamReader reader = createHardenedReader(is);
		return new TimeoutXMLStreamReader(reader, timeoutMs);
	}

	/**
	 * Creates a secured XML parser with stream-time schema validation.
	 *
	 * <p>Uses the {@link ValidatingXMLStreamReader} wrapper for streaming XSD validation.
	 * This validates XML structure during parsing without consuming the input stream upfront.
	 *
	 * @param is input stream containing XML content
	 * @param schemaResourcePath classpath resource for XSD schema
	 * @param handler SAX error handler for validation errors
	 * @return secured XML reader with target schema validation and timeout protection
	 */
	public TimeoutXMLStreamReader createValidatingXMLParser(
			InputStream is, String schemaResourcePath, ErrorHandler handler) {

		// Get or create schema from cache
		Schema schema = schemasByResourcePath.computeIfAbsent(
				schemaResourcePath, this::compileSchema);

		// Create validator from schema
		ValidatorHandler validatorHandler = schema.newValidatorHandler();
		// The same handler receives schema errors here and, through the wrapper, fatal parse
		// errors, so one handler sees every problem in the document.
		validatorHandler.setErrorHandler(handler);

		// Order matters: validation sits inside the timeout wrapper, so time spent validating
		// counts against the parsing timeout too.
		XMLStreamReader baseReader = createHardenedReader(is);
		XMLStreamReader validatingReader =
				new ValidatingXMLStreamReader(baseReader, validatorHandler, handler);

		return new TimeoutXMLStreamReader(validatingReader, DEFAULT_PARSING_TIMEOUT_MS);
	}

	/**
	 * Creates a base XML parser with DoS protection but no timeout enforcement.
	 *
	 * @param is input stream containing XML content
	 * @return secured base XML reader
	 */
	private XMLStreamReader createHardenedReader(InputStream is) {
		try {
			// A new factory per call keeps these security properties from leaking into or being
			// undone by other users of a shared factory.
			XMLInputFactory factory = XMLInputFactory.newFactory();

			// SECURITY: Disable DTD processing (blocks billion laughs attack)
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);

			// SECURITY: Disable external entity resolution (blocks XXE attack)
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

			// SECURITY: Disable entity reference replacement (additional DoS protection)
			factory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, false);

			// Creating the reader can fail on unreadable content at the start of the stream; that
			// is rethrown unchecked so callers need no checked exception.
			return factory.createXMLStreamReader(is);
		} catch (XMLStreamException e) {
			throw new XMLParserCreationException("Unable to create XML parser", e);
		}
	}

	/**
	 * Compiles an XSD schema from a classpath resource.
	 *
	 * <p>Compiled schemas are thread-safe; callers cache them per resource path.
	 *
	 * @param resourcePath classpath resource path to XSD file
	 * @return compiled Schema instance
	 */
	private Schema compileSchema(String resourcePath) {
		// The try-with-resources closes the XSD stream once the schema is compiled; the compiled
		// schema keeps no reference to it.
		try (InputStream xsdStream = getClass().getClassLoader()
				.getResourceAsStream(resourcePath)) {

			if (xsdStream == null) {
				throw new IllegalArgumentException("Schema resource not found: " + resourcePath);
			}

			// Create StAXSource for XSD parsing with full security hardening
			// StAXSource provides a standardized way to provide StAX-format XSD input
			StAXSource xsdSource = new StAXSource(createXMLParser(xsdStream, DEFAULT_PARSING_TIMEOUT_MS));
			// Secure processing plus empty access lists forbid the schema from fetching any
			// external DTD or imported or included schema; an XSD that imports another file will
			// therefore fail to compile.
			SchemaFactory factory = SchemaFactory.newDefaultInstance();
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			factory.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");

			return factory.newSchema(xsdSource);

		} catch (Exception e) {
			// Any failure, including a missing resource, ends as IllegalArgumentException;
			// computeIfAbsent caches nothing then, so the next call retries compilation.
			throw new IllegalArgumentException("Error accessing schema resource: " + resourcePath, e);
		}
	}

}
