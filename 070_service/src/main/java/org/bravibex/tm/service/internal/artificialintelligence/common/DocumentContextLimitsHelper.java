package org.bravibex.tm.service.internal.artificialintelligence.common;

import java.util.Arrays;
import java.util.List;

/** The document formats that an AI server takes are stored as one comma-separated value ("txt,md,csv"). */
public final class DocumentContextLimitsHelper {

	private DocumentContextLimitsHelper() {
	}

	/** The formats, trimmed, blanks left out; none for null. */
	public static List<String> parseSupportedFormats(String supportedFormats) {
		if (supportedFormats == null) {
			return List.of();
		}
		// " txt, ,md " gives [txt, md]. The list returned is unmodifiable.
		return Arrays.stream(supportedFormats.split(",")).map(String::trim).filter(format -> !format.isEmpty()).toList();
	}
}
