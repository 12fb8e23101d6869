package org.bravibex.tm.plugin.xsquash4gitlab.domain;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Keys of GitLab objects. An issue is known to the host by its numeric id (the end of its global id
 * gid://gitlab/Issue/N), which the requirements' sync extenders keep as their remote key.
 */
public final class GitLabEntityHelper {

	public static final String ISSUE_GID_PREFIX = "gid://gitlab/Issue/";

	private GitLabEntityHelper() {
	}

	public static String getKey(GitLabIssue gitLabIssue) {
		// The numeric id as text, the same key the sync extenders keep.
		return gitLabIssue.getId();
	}

	/** The number at the end of a global id: gid://gitlab/Project/12 gives 12. */
	public static Integer extractProjectIdFromGID(Object globalId) {
		// Any object works if its text is the global id; null throws.
		String gid = globalId.toString();
		// Text after the last slash that is not a number throws NumberFormatException; with no
		// slash the whole string is parsed.
		return Integer.valueOf(gid.substring(gid.lastIndexOf('/') + 1));
	}

	/** How many keys repeat one before them: a, a, a, b gives 2. */
	public static int countDuplicatedKeys(Collection<String> keys) {
		// Counts extra copies, not repeated keys: a, a, b, b also gives 2.
		return keys.size() - (int) keys.stream().distinct().count();
	}

	/** The keys that occur more than once, comma-separated, in the order of their first occurrence. */
	public static String findDuplicatedKeys(Collection<String> keys) {
		// The LinkedHashMap keeps first-occurrence order; an empty collection gives an empty
		// string.
		Map<String, Long> counts = keys.stream()
			.collect(Collectors.groupingBy(Function.identity(), LinkedHashMap::new, Collectors.counting()));
		return counts.entrySet().stream()
			.filter(entry -> entry.getValue() > 1)
			.map(Map.Entry::getKey)
			.collect(Collectors.joining(", "));
	}
}
