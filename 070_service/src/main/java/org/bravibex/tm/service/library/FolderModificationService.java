package org.bravibex.tm.service.library;

/**
 * Changes the folders of a kind of library.
 */
public interface FolderModificationService<F> {

	/**
	 * Replaces the name of the folder with this id.
	 */
	void renameFolder(long folderId, String newName);
}
