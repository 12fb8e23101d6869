package org.bravibex.tm.service.internal.dto.pivotdefinition.requirementworkspace;

/** The synchronisation data of a requirement in the pivot format. */
public class RequirementSyncExtenderPivot {
}
