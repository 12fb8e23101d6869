package org.bravibex.tm.service.pivot.projectimporter.pivotimporter.customfield;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bravibex.tm.domain.customfield.BindableEntity;
import org.bravibex.tm.service.internal.dto.pivotdefinition.CustomFieldPivot;
import org.bravibex.tm.service.internal.dto.projectimporter.PivotMetaDataModel.CustomFieldDuplicateDisplay;
import org.bravibex.tm.service.internal.pivot.projectimporter.pivotimporter.customfield.TemplateCufDifferences;

/**
 * Compares the custom fields of a pivot archive (with the entities each is bound to, by pivot id) with the
 * instance's and the target project's.
 */
public interface CustomFieldDuplicateChecker {

	/**
	 * The instance's fields with the label of an archive field but not its definition; the archive fields that the
	 * instance holds exactly are added to {@code perfectDuplicateCufNames}.
	 */
	List<CustomFieldDuplicateDisplay> checkLabelDuplicates(List<CustomFieldPivot> importedCustomFields,
														   Map<String, List<BindableEntity>> boundCufs, Long targetProjectId,
														   boolean checkEntities, Set<String> perfectDuplicateCufNames);

	/** Like {@link #checkLabelDuplicates} for the archive fields that the project's template leaves out. */
	List<CustomFieldDuplicateDisplay> checkIgnoredCufDuplicates(List<CustomFieldPivot> importedCustomFields,
																Map<String, List<BindableEntity>> boundCufs, Long targetProjectId);

	/**
	 * Compares the archive's fields, with the entities each is bound to by pivot id, against the
	 * fields that the target project's template carries, and gathers how they differ.
	 */
	TemplateCufDifferences identifyTemplateCufDifferences(List<CustomFieldPivot> importedCustomFields,
														  Map<String, List<BindableEntity>> boundCufs, Long targetProjectId);
}
