package org.bravibex.tm.service.internal.pivot.projectimporter.pivotimporter.customfield;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.CustomFieldOption;
import org.bravibex.tm.domain.customfield.MultiSelectField;
import org.bravibex.tm.domain.customfield.SingleSelectField;
import org.bravibex.tm.service.internal.dto.pivotdefinition.CustomFieldPivot;
import org.bravibex.tm.service.pivot.projectimporter.pivotimporter.customfield.CustomFieldConformityMatcher;

@Component
public class CustomFieldConformityMatcherImpl implements CustomFieldConformityMatcher {

	@Override
	public String normalizeString(String input) {
		// Null gives an empty string. Accents and outer spaces are removed, and Locale.ROOT keeps
		// the lowercasing the same under any server locale. Example: " Épreuve " becomes
		// "epreuve".
		return StringUtils.stripAccents(StringUtils.trimToEmpty(input)).toLowerCase(Locale.ROOT);
	}

	/** A blank default value is no default value; options are compared by label, in any order. */
	@Override
	public boolean matchesExcludingBoundEntities(CustomFieldPivot importedCuf, CustomField existingCuf) {
		// Labels are compared normalized, but option names exactly, case included. A null default
		// equals an empty one. An existing field that is neither single nor multi select has no
		// options, so it matches only an archive field with none.
		return normalizeString(importedCuf.getLabel()).equals(normalizeString(existingCuf.getLabel()))
			&& importedCuf.getInputType() == existingCuf.getInputType()
			&& importedCuf.isOptional() == existingCuf.isOptional()
			&& StringUtils.defaultString(importedCuf.getDefaultValue()).equals(StringUtils.defaultString(existingCuf.getDefaultValue()))
			&& new HashSet<>(importedCuf.getOptions().stream().map(CustomFieldPivot.Option::getName).toList())
				.equals(new HashSet<>(optionLabels(existingCuf)));
	}

	/** The entities are compared as sets: order and repeats do not count. */
	@Override
	public boolean matchesIncludingBoundEntities(CustomFieldPivot importedCuf, CustomField existingCuf,
												 Map<String, List<BindableEntity>> boundCufs,
												 Map<Long, List<BindableEntity>> existingEntitiesByCustomFieldId) {
		// An id absent from either map counts as bound to no entity, so two unbound fields still
		// match.
		return matchesExcludingBoundEntities(importedCuf, existingCuf)
			&& Objects.equals(new HashSet<>(boundCufs.getOrDefault(importedCuf.getPivotId(), List.of())),
				new HashSet<>(existingEntitiesByCustomFieldId.getOrDefault(existingCuf.getId(), List.of())));
	}

	private static List<String> optionLabels(CustomField customField) {
		List<CustomFieldOption> options;
		if (customField instanceof SingleSelectField singleSelect) {
			options = singleSelect.getOptions();
		} else if (customField instanceof MultiSelectField multiSelect) {
			options = multiSelect.getOptions();
		} else {
			options = List.of();
		}
		return options.stream().map(CustomFieldOption::getLabel).toList();
	}
}
