package org.bravibex.tm.service.internal.dto.pivotdefinition;

/** A custom field of the pivot format. */
public class CustomFieldPivot {
}
