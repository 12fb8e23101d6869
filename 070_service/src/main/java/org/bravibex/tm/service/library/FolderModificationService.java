package org.bravibex.tm.service.library;

/** Changes of the folders of a library. */
public interface FolderModificationService<F> {

	void renameFolder(long folderId, String newName);
}
