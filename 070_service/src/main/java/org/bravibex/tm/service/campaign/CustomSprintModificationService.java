package org.bravibex.tm.service.campaign;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.campaign.Sprint;

/**
 * Changes sprints.
 */
@Service
@Transactional
public class CustomSprintModificationService {

	@PersistenceContext
	private EntityManager entityManager;

	public void rename(Long sprintId, String newName) {
		// No explicit save: the managed sprint's new name is written at commit. An unknown id
		// makes find return null, so this call throws.
		entityManager.find(Sprint.class, sprintId).setName(newName);
	}
}
