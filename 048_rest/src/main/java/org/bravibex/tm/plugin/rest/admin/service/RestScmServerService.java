/*
 * Declares SCM server administration: lookup by id, which declares NoSuchMethodException, creating
 * and patching servers from a DTO, paging all servers and bulk deletion by id.
 */
package org.bravibex.tm.plugin.rest.admin.service;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.domain.scm.ScmServer;
import org.bravibex.tm.plugin.rest.admin.jackson.model.ScmServerDto;

public interface RestScmServerService {

    ScmServer findScmServerById(Long id) throws NoSuchMethodException;

    ScmServer addScmServer(ScmServerDto scmServer);

    ScmServer updateScmServer(Long id, ScmServerDto scmServerDto);

    void deleteScmServer (List<Long> scmServerIds);

    Page<ScmServer> getAllScmServer(Pageable pageable);


}
