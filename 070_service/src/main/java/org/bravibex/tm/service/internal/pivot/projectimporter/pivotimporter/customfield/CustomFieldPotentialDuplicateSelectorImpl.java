package org.bravibex.tm.service.internal.pivot.projectimporter.pivotimporter.customfield;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.service.internal.dto.pivotdefinition.CustomFieldPivot;
import org.bravibex.tm.service.pivot.projectimporter.pivotimporter.customfield.CustomFieldPotentialDuplicateSelector;

/**
 * The candidate closest to the archive field: the same label exactly counts most, then the same input type, then
 * (when entities are checked) each entity both are bound to. On a tie the first candidate wins.
 */
@Component
public class CustomFieldPotentialDuplicateSelectorImpl implements CustomFieldPotentialDuplicateSelector {

	@Override
	public Optional<CustomField> selectMostRelevantConflict(CustomFieldPivot importedCuf, List<CustomField> conflictingCandidates,
															Map<String, List<BindableEntity>> boundCufs,
															Map<Long, List<BindableEntity>> existingEntitiesByCustomFieldId,
															boolean checkEntities) {
		List<BindableEntity> importedEntities = boundCufs.getOrDefault(importedCuf.getPivotId(), List.of());
		// Weights: an exact label (case counts) scores 1,000,000, the same input type 1,000, and
		// each shared entity 1. Example: the same label alone scores 1,000,000; the same type plus
		// five shared entities scores 1,005.
		Comparator<CustomField> relevance = Comparator.comparingLong(candidate -> {
			long score = 0;
			if (Objects.equals(candidate.getLabel(), importedCuf.getLabel())) {
				score += 1_000_000;
			}
			if (candidate.getInputType() == importedCuf.getInputType()) {
				score += 1_000;
			}
			if (checkEntities) {
				// Distinct, so an entity repeated in the list counts once.
				score += existingEntitiesByCustomFieldId.getOrDefault(candidate.getId(), List.of()).stream()
					.filter(importedEntities::contains).distinct().count();
			}
			return score;
		});
		CustomField best = null;
		for (CustomField candidate : conflictingCandidates) {
			// Strictly greater, so the first candidate keeps a tie. No candidates gives an empty
			// result.
			if (best == null || relevance.compare(candidate, best) > 0) {
				best = candidate;
			}
		}
		return Optional.ofNullable(best);
	}
}
