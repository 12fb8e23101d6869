/*
 * One candidate node that passed the move filters, with its current parent and token.
 */
package org.bravibex.tm.service.internal.actionword;

public record MovableActionWordNode(long nodeId, String name, long actionWordId, long libraryId, long parentNodeId, String token) {
}
