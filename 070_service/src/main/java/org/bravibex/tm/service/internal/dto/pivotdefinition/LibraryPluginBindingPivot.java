package org.bravibex.tm.service.internal.dto.pivotdefinition;

/** A plug-in bound to a library, with its properties, in the pivot format. */
public class LibraryPluginBindingPivot {
}
