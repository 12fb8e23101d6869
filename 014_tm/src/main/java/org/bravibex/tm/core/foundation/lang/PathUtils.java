package org.bravibex.tm.core.foundation.lang;

import java.util.List;

import java.util.Arrays;

import java.util.regex.Pattern;

/**
 * Paths of library nodes: {@code /<project name>/<folder name>/…/<node name>}, where a '/' within a name is written
 * {@code \/}.
 */
public final class PathUtils {

	/** A '/' that separates two names, not one within a name. */
	private static final Pattern SEPARATOR = Pattern.compile("(?<!\\\\)/");

	private PathUtils() {
	}

	/**
	 * @param path the names of folders below the project, separated by '/', with their '/' already escaped; none where
	 *            it is blank
	 * @return the path of those folders in the project
	 */
	public static String appendPathToProjectName(String projectName, String path) {
		// Only the project name is escaped here; the slashes of the path still separate folders.
		String projectPath = "/" + escapePathPart(projectName);
		// Strips leading and trailing slashes from the path: ("A/B", "/f1/f2/") gives
		// "/A\/B/f1/f2".
		return path == null || path.isBlank() ? projectPath : projectPath + "/" + path.replaceAll("^/+|/+$", "");
	}

	public static String escapePathPart(String name) {
		// "a/b" becomes "a\/b". A backslash already in the name is left as it is.
		return name.replace("/", "\\/");
	}

	public static String unescapePathPartSlashes(String name) {
		return name.replace("\\/", "/");
	}

	/**
	 * @return the last name of the path, as it is written there
	 */
	public static String extractEntityName(String path) {
		// Split drops trailing empty strings, so "/p/n/" gives "n" as "/p/n" does.
		String[] names = SEPARATOR.split(path);
		return names[names.length - 1];
	}

	/** The parts of a path, split on its unescaped slashes, the parts still escaped; empty parts dropped. */
	public static String[] splitPath(String path) {
		// "/p/a\/b" gives ["p", "a\/b"]. The empty part before the leading slash is dropped.
		return Arrays.stream(path.split("(?<!\\\\)/")).filter(part -> !part.isEmpty()).toArray(String[]::new);
	}

	public static List<String> unescapePathPartSlashes(List<String> parts) {
		return parts.stream().map(PathUtils::unescapePathPartSlashes).toList();
	}

	/** Trims each part of a path and collapses the runs of spaces within it. */
	public static String removeAllUnnecessarySpaces(String path) {
		// " a / b  c " gives "a/b c". Spaces around an escaped slash stay, as part of a name, and
		// every whitespace run becomes one space.
		return path.trim().replaceAll("\\s*(?<!\\\\)/\\s*", "/").replaceAll("\\s+", " ");
	}
}
