package org.bravibex.tm.service.internal.dto.pivotdefinition;

/** A denormalized custom field value (on executions) of the pivot format. */
public class DenormalizedValuePivot {
}
