/*
 * Destination of a move: the target node, its library and project, and whether that node can hold
 * children.
 */
package org.bravibex.tm.service.internal.actionword;

public record ActionWordMoveTarget(long nodeId, long libraryId, long projectId, boolean container) {
}
