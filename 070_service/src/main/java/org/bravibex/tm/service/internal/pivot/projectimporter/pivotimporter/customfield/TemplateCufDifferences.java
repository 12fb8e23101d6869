package org.bravibex.tm.service.internal.pivot.projectimporter.pivotimporter.customfield;

import java.util.List;

import org.bravibex.tm.service.internal.dto.projectimporter.PivotMetaDataModel.CustomFieldConflict;

/** How the archive's custom fields differ from those of the template that the target project is bound to. */
public record TemplateCufDifferences(List<CustomFieldConflict> templateOnlyFields, List<CustomFieldConflict> importOnlyFields) {
}
