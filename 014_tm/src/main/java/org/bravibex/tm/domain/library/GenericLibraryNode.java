package org.bravibex.tm.domain.library;

public class GenericLibraryNode {
}
