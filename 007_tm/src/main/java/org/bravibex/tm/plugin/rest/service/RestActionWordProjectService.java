/*
 * Looks up the action words of one project, one page at a time.
 */
package org.bravibex.tm.plugin.rest.service;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.domain.bdd.ActionWord;

public interface RestActionWordProjectService {
	Page<ActionWord> findAllActionWordsByProject(long projectId, Pageable pageable);
}
