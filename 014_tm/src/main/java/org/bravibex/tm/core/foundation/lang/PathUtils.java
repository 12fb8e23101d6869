package org.bravibex.tm.core.foundation.lang;

import java.util.ArrayList;
import java.util.List;

/**
 * Paths of the library trees, as "/project/folder/node": a slash within a name is escaped as "\/".
 */
public final class PathUtils {

	private PathUtils() {
	}

	/** Escapes the slashes of a node's name, so that it stands as one part of a path. */
	public static String escapePathPart(String part) {
		return part.replace("/", "\\/");
	}

	public static String unescapePathPartSlashes(String part) {
		return part.replace("\\/", "/");
	}

	/** The parts of a path, split on its unescaped slashes, the parts still escaped; empty parts dropped. */
	public static String[] splitPath(String path) {
		List<String> parts = new ArrayList<>();
		for (String part : path.split("(?<!\\\\)/")) {
			if (!part.isEmpty()) {
				parts.add(part);
			}
		}
		return parts.toArray(String[]::new);
	}

	/** Trims each part of a path and collapses the runs of spaces within it. */
	public static String removeAllUnnecessarySpaces(String path) {
		return path.trim().replaceAll("\\s*(?<!\\\\)/\\s*", "/").replaceAll("\\s+", " ");
	}

	public static List<String> unescapePathPartSlashes(List<String> parts) {
		return parts.stream().map(PathUtils::unescapePathPartSlashes).toList();
	}
}
