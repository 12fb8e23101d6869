package org.bravibex.tm.service.internal.dto.pivotdefinition;

/** A remote synchronisation of the pivot format. */
public class RemoteSynchronisationPivot {
}
