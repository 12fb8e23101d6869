package org.bravibex.tm.domain.aiserver;

import java.util.Arrays;
import java.util.List;

/**
 * The kinds of document that an AI server may take in its context, by file extension.
 */
public enum DocumentContextSupportedFormat {
	TXT,
	MD,
	CSV;

	public String getExtension() {
		// The lower-case constant name with no leading dot, so TXT gives "txt".
		return name().toLowerCase();
	}

	public static boolean isSupported(String extension) {
		// Null is never supported. Case and surrounding spaces are ignored, so " CSV " matches.
		return extension != null && Arrays.stream(values()).anyMatch(format -> format.getExtension().equalsIgnoreCase(extension.trim()));
	}

	public static List<String> getAllSupportedFormats() {
		return Arrays.stream(values()).map(DocumentContextSupportedFormat::getExtension).toList();
	}
}
