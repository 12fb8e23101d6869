package org.bravibex.tm.domain.helper;

import java.util.List;

/**
 * Strings that may hold emoji (labels of remote servers), written so that any database stores them: each character
 * beyond the basic multilingual plane becomes its HTML numeric reference.
 */
public final class EmojiStringHelper {

	private EmojiStringHelper() {
	}

	/**
	 * A null list or null element throws.
	 */
	public static List<String> findAndEncodeStringsWithEmoji(List<String> values) {
		return values.stream().map(EmojiStringHelper::encodeEmoji).toList();
	}

	private static String encodeEmoji(String value) {
		StringBuilder encoded = new StringBuilder();
		// Walks code points, not chars, so a surrogate pair is handled as one character.
		value.codePoints().forEach(codePoint -> {
			if (Character.isSupplementaryCodePoint(codePoint)) {
				// Written in decimal: U+1F600 becomes &#128512;.
				encoded.append("&#").append(codePoint).append(';');
			} else {
				encoded.appendCodePoint(codePoint);
			}
		});
		return encoded.toString();
	}
}
