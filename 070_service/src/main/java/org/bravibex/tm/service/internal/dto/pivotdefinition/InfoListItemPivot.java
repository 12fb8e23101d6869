package org.bravibex.tm.service.internal.dto.pivotdefinition;

/** An item of an info list of the pivot format. */
public class InfoListItemPivot {
}
