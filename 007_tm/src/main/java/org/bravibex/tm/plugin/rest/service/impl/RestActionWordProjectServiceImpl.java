/*
 * Delegates the paged lookup of a project's action words to the repository.
 */
package org.bravibex.tm.plugin.rest.service.impl;

import jakarta.inject.Inject;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.bdd.ActionWord;
import org.bravibex.tm.plugin.rest.repository.RestActionWordRepository;
import org.bravibex.tm.plugin.rest.service.RestActionWordProjectService;

@Service
@Transactional
public class RestActionWordProjectServiceImpl  implements RestActionWordProjectService {

	@Inject private RestActionWordRepository actionWordDao;

	/**
	 * Overrides the class-wide read-write transaction with a read-only one, because this method
	 * only reads.
	 */
	@Transactional(readOnly=true)
	@Override
	public Page<ActionWord> findAllActionWordsByProject(long projectId, Pageable pageable) {
		// Paging and sorting come entirely from the caller's pageable.
		return actionWordDao.findAllInProject(projectId, pageable);
	}

}
