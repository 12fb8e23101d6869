/*
 * Immutable carrier of an extender id, folder id, remote folder id and name, with no behaviour of
 * its own.
 */
package org.bravibex.tm.plugin.zalmetec.domain;

public record RequirementExtenderFolderDto(Long extenderId, Long folderId, Long remoteFolderId, String name) {
}
