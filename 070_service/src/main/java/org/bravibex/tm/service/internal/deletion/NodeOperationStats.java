package org.bravibex.tm.service.internal.deletion;

/**
 * How many nodes a restore or delete of the bin touches, and whether calls reach nodes outside its scope.
 */
public record NodeOperationStats(Integer nodeCount, Boolean hasOutsideNodes) {
}
