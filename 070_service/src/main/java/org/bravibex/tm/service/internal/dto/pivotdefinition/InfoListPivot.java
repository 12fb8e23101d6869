package org.bravibex.tm.service.internal.dto.pivotdefinition;

/** An info list of the pivot format. */
public class InfoListPivot {
}
