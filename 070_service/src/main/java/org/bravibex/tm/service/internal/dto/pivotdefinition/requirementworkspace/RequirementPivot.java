package org.bravibex.tm.service.internal.dto.pivotdefinition.requirementworkspace;

/** A requirement of the pivot format. */
public class RequirementPivot {
}
