package org.bravibex.tm.service.internal.dto.pivotdefinition;

/** A requirement link type of the pivot format. */
public class RequirementLinkTypePivot {
}
