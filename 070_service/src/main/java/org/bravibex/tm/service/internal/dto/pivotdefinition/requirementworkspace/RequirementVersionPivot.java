package org.bravibex.tm.service.internal.dto.pivotdefinition.requirementworkspace;

/** A requirement version of the pivot format. */
public class RequirementVersionPivot {
}
