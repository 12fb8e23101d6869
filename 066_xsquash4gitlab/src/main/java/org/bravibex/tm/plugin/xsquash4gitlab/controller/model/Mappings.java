/*
 * Holds three groups of labels, for category, criticality and status. Each group is split into
 * scoped labels, of the form key::value and stored by key, and unscoped labels. The static helpers
 * on Labels parse raw label strings on the "::" separator. getCleanedMappings and isEmptyOrNull
 * first pass every list through EmojiStringHelper. getCleanedMappings replaces the groups of the
 * instance it is given, whereas isEmptyOrNull works on cleaned copies and leaves its argument
 * untouched.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.controller.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bravibex.tm.domain.helper.EmojiStringHelper;

public class Mappings {

	private Labels categoryLabels;
	private Labels criticalityLabels;
	private Labels statusLabels;

	public Mappings(Labels categoryLabels, Labels criticalityLabels, Labels statusLabels) {
		this.categoryLabels = categoryLabels;
		this.criticalityLabels = criticalityLabels;
		this.statusLabels = statusLabels;
	}

	/**
	 * Gives the same result as empty(): three new Labels whose lists are the immutable empty lists
	 * set by the Labels no-arg constructor.
	 */
	public Mappings() {
		this.categoryLabels = new Labels();
		this.criticalityLabels = new Labels();
		this.statusLabels = new Labels();
	}

	public static Mappings empty() {
		return new Mappings(new Labels(), new Labels(), new Labels());
	}

	/**
	 * Mutates and returns the given instance, replacing each group with a newly built, cleaned
	 * Labels. Null input yields a new empty Mappings instead, so the result is never null.
	 */
	public static Mappings getCleanedMappings(Mappings mappings) {
		if(!Objects.isNull(mappings)) {
			mappings.categoryLabels = getCleanedLabels(mappings.categoryLabels);
			mappings.criticalityLabels = getCleanedLabels(mappings.criticalityLabels);
			mappings.statusLabels = getCleanedLabels(mappings.statusLabels);
			return mappings;
		}
		return empty();
	}

	/**
	 * A null Labels becomes two immutable empty lists. Otherwise both lists go through
	 * EmojiStringHelper.findAndEncodeStringsWithEmoji, and the Labels passed in is not changed.
	 */
	private static Labels getCleanedLabels(Labels labels) {
		List<String> scopeLabels = Objects.isNull(labels) ? Collections.emptyList() : EmojiStringHelper.findAndEncodeStringsWithEmoji(labels.getScopeLabels());
		List<String> noScopeLabels = Objects.isNull(labels) ? Collections.emptyList() : EmojiStringHelper.findAndEncodeStringsWithEmoji(labels.getNoScopeLabels());
		return new Labels(scopeLabels, noScopeLabels);
	}

	public Labels getCategoryLabels() {
		return categoryLabels;
	}

	public Labels getCriticalityLabels() {
		return criticalityLabels;
	}

	public Labels getStatusLabels() {
		return statusLabels;
	}

	/**
	 * Returns true only when all six lists, scoped and unscoped for each of the three groups, are
	 * empty after cleaning.
	 */
	public static boolean isEmptyOrNull(Mappings mappings) {
		if (Objects.isNull(mappings)) {
			return true;
		}

		Labels categoryLabels = getCleanedLabels(mappings.getCategoryLabels());
		Labels criticalityLabels = getCleanedLabels(mappings.getCriticalityLabels());
		Labels statusLabels = getCleanedLabels(mappings.getStatusLabels());

		List<List<String>> allLabels = Arrays.asList(
			categoryLabels.getNoScopeLabels(),
			categoryLabels.getScopeLabels(),
			criticalityLabels.getNoScopeLabels(),
			criticalityLabels.getScopeLabels(),
			statusLabels.getNoScopeLabels(),
			statusLabels.getScopeLabels()
		);

		return allLabels.stream().allMatch(List::isEmpty);
	}

		public static final class Labels {
		public static final String SCOPE_LABEL_SEPARATOR = "::";

		private List<String> scopeLabels = Collections.emptyList();
		private List<String> noScopeLabels = Collections.emptyList();

		public Labels() {
		}

		public Labels(List<String> scopeLabels, List<String> noScopeLabels) {
			this.scopeLabels = scopeLabels;
			this.noScopeLabels = noScopeLabels;
		}

		/**
		 * Unlike the no-arg constructor, this gives mutable ArrayLists.
		 */
		public static Labels empty() {
			return new Labels(new ArrayList<>(), new ArrayList<>());
		}

		/**
		 * Keeps only the key of a scoped label: "priority::high" adds "priority", "a::b::c" adds
		 * "a::b", and "bug" goes to the unscoped set. Because sets drop duplicates,
		 * "priority::high" and "priority::low" yield one "priority", and the order follows
		 * hashing, not input order. split drops trailing empty strings, so "x::" has one part and
		 * is kept whole as unscoped.
		 */
		public static Labels createLabelsFromList(List<String> labels) {
			if (Objects.isNull(labels)) {
				return empty();
			}

			Set<String> scopeLabels = new HashSet<>();
			Set<String> noScopeLabels = new HashSet<>();

			labels.forEach(label -> {
				String[] parts = label.split(Labels.SCOPE_LABEL_SEPARATOR);

				if (parts.length > 1) {
					String scopeLabel = String.join(Labels.SCOPE_LABEL_SEPARATOR, Arrays.copyOf(parts, parts.length - 1));
					scopeLabels.add(scopeLabel);
				} else {
					noScopeLabels.add(label);
				}
			});

			return new Labels(new ArrayList<>(scopeLabels), new ArrayList<>(noScopeLabels));
		}

			/**
			 * Maps each scoped label's key to its last segment, so "a::b::c" gives "a::b" mapped
			 * to "c". A later label with the same key overwrites the earlier value. Unscoped
			 * labels and a null list add nothing.
			 */
			public static Map<String, String> getScopeValuesByKeysFromList(List<String> labels) {
				Map<String, String> scopeValuesByKeys = new HashMap<>();

				if (labels != null) {
					labels.forEach(label -> {
						String[] parts = label.split(Labels.SCOPE_LABEL_SEPARATOR);

						if (parts.length > 1) {
							String key = String.join(Labels.SCOPE_LABEL_SEPARATOR, Arrays.copyOf(parts, parts.length - 1));
							String value = parts[parts.length - 1];
							scopeValuesByKeys.put(key, value);
						}
					});
				}

				return scopeValuesByKeys;
		}

		/**
		 * Filters with a plain contains check on the separator, so any label holding "::" anywhere
		 * is dropped. Null input gives a new empty list.
		 */
		public static List<String> getOnlyNoScopeLabelsFromList(List<String> labels) {
			if (Objects.isNull(labels)) {
				return new ArrayList<>();
			}

			List<String> noScopeLabels = new ArrayList<>();

			labels.forEach(label -> {
				if (!label.contains(Labels.SCOPE_LABEL_SEPARATOR)) {
					noScopeLabels.add(label);
				}
			});

			return noScopeLabels;
		}

		public List<String> getScopeLabels() {
			return scopeLabels;
		}

		public List<String> getNoScopeLabels() {
			return noScopeLabels;
		}

	}
}
