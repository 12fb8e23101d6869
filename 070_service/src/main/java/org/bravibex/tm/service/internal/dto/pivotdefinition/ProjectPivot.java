package org.bravibex.tm.service.internal.dto.pivotdefinition;

/** A project of the pivot format, with its bindings. */
public class ProjectPivot {
}
