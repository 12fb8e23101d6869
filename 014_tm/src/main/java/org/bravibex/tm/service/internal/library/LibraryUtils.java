package org.bravibex.tm.service.internal.library;

import java.util.Collection;

/**
 * Naming rules shared by the libraries.
 */
public final class LibraryUtils {

	private LibraryUtils() {
	}

	/**
	 * A copy name that none of the existing names holds: the source name, the copy suffix and the first free number
	 * (from 1), the source name being cut so that the whole fits in maxLength.
	 */
	public static String generateUniqueCopyName(Collection<String> existingNames, String sourceName, int maxLength,
			String copySuffix) {
		int index = 1;
		String candidate;
		do {
			String ending = copySuffix + index++;
			// Example: name "Plan", suffix "-Copy", maxLength 8. The ending "-Copy1" is 6 long, so
			// the name is cut to "Pl", giving "Pl-Copy1". When the ending alone exceeds maxLength,
			// the name is cut to nothing and the result is longer than maxLength.
			String start = sourceName.length() + ending.length() > maxLength
				? sourceName.substring(0, Math.max(0, maxLength - ending.length()))
				: sourceName;
			candidate = start + ending;
		} while (existingNames.contains(candidate));
		return candidate;
	}
}
