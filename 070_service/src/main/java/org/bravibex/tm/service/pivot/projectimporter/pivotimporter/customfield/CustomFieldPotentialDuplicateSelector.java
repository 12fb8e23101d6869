package org.bravibex.tm.service.pivot.projectimporter.pivotimporter.customfield;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.service.internal.dto.pivotdefinition.CustomFieldPivot;

/** Among the instance's fields that clash with an archive field, the one to show. */
public interface CustomFieldPotentialDuplicateSelector {

	/**
	 * The archive side's bound entities come by pivot id and the instance side's by field id;
	 * checkEntities tells whether those entities weigh in the choice.
	 */
	Optional<CustomField> selectMostRelevantConflict(CustomFieldPivot importedCuf, List<CustomField> conflictingCandidates,
													 Map<String, List<BindableEntity>> boundCufs,
													 Map<Long, List<BindableEntity>> existingEntitiesByCustomFieldId,
													 boolean checkEntities);
}
