package org.bravibex.tm.domain.actionword;

/**
 * A project's library of action words, queried through QActionWordLibrary.
 */
public class ActionWordLibrary {
}
