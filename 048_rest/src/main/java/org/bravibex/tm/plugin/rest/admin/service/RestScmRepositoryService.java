/*
 * Declares SCM repository administration: paging the repositories of an SCM server, fetching by
 * id, adding a repository and changing its branch (both declare IOException), and bulk deletion by
 * id.
 */
package org.bravibex.tm.plugin.rest.admin.service;

import java.io.IOException;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.domain.scm.ScmRepository;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ScmRepositoryDto;

public interface RestScmRepositoryService {


    Page<ScmRepository> getAllScmRepositoryForScmServer(Long id, Pageable pageable);

    ScmRepository findScmRepositoryById(Long id);

    ScmRepository addScmRepository(Long scmServerId, ScmRepositoryDto scmRepositoryDto) throws IOException;

    ScmRepository updateBranch(Long scmRepositoryId, String branchName) throws IOException;

    void deleteRepository(List<Long> scmRepositoryIds);
}
