package org.bravibex.tm.service.internal.deletion;

import java.util.Set;

/**
 * The names of the called and calling test cases that a restore or delete of the bin drags along.
 */
public record TestCaseCallNames(Set<String> calledNames, Set<String> callerNames) {
}
