package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** Stops the reading of an Xray file at its first error against the import schema; warnings are logged. */
public class XrayValidationErrorHandler implements ErrorHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger(XrayValidationErrorHandler.class);

	private final String filename;

	public XrayValidationErrorHandler(String filename) {
		this.filename = filename;
	}

	@Override
	public void warning(SAXParseException exception) {
		// A warning is logged and reading goes on.
		LOGGER.warn("Xray file {} line {}: {}", filename, exception.getLineNumber(), exception.getMessage());
	}

	@Override
	public void error(SAXParseException exception) throws SAXException {
		// Rethrown with the file name and line in the message, keeping the line, column and cause.
		throw new SAXParseException("Xray file %s line %s: %s".formatted(filename, exception.getLineNumber(), exception.getMessage()),
			null, null, exception.getLineNumber(), exception.getColumnNumber(), exception);
	}

	@Override
	public void fatalError(SAXParseException exception) throws SAXException {
		// Fatal errors are reported the same way as errors.
		error(exception);
	}
}
