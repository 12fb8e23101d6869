package org.bravibex.tm.service.internal.dto.pivotdefinition;

/** A milestone of the pivot format. */
public class MilestonePivot {
}
