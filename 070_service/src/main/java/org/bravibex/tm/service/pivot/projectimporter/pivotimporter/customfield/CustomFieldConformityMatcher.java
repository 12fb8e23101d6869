package org.bravibex.tm.service.pivot.projectimporter.pivotimporter.customfield;

import java.util.List;
import java.util.Map;

import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.service.internal.dto.pivotdefinition.CustomFieldPivot;

/** Whether a custom field of an archive is the same as one of the instance. */
public interface CustomFieldConformityMatcher {

	/** The form in which labels are compared: trimmed, accents stripped, lower case. */
	String normalizeString(String input);

	/** Same label (normalized), input type, optionality, default value and options. */
	boolean matchesExcludingBoundEntities(CustomFieldPivot importedCuf, CustomField existingCuf);

	/** As {@link #matchesExcludingBoundEntities}, and bound to the same entities. */
	boolean matchesIncludingBoundEntities(CustomFieldPivot importedCuf, CustomField existingCuf,
										  Map<String, List<BindableEntity>> boundCufs,
										  Map<Long, List<BindableEntity>> existingEntitiesByCustomFieldId);
}
