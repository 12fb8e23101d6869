package org.bravibex.tm.service.internal.requirement;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.requirement.RequirementFolder;
import org.bravibex.tm.service.library.FolderModificationService;

@Service("bravibex.tm.service.RequirementFolderModificationService")
@Transactional
public class RequirementFolderModificationService implements FolderModificationService<RequirementFolder> {

	@PersistenceContext
	private EntityManager entityManager;

	@Override
	public void renameFolder(long folderId, String newName) {
		// No explicit save: the found folder is managed, so the new name is written on commit. An
		// unknown id gives a null from find, hence a NullPointerException.
		entityManager.find(RequirementFolder.class, folderId).setName(newName);
	}
}
