/*
 * Wraps the issue mapper as an object reader, so the nested notes object is parsed by the mapper's
 * notes field mapper when an issue is read.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueNotesQueryIssueMapperClosure implements ResponseReader.ObjectReader<GetIssueNotesQuery.Notes> {
    final GetIssueNotesQuery.Issue.Mapper mapper;

    GetIssueNotesQueryIssueMapperClosure(final GetIssueNotesQuery.Issue.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetIssueNotesQuery.Notes read(ResponseReader reader) {
        // Delegates directly and keeps no state between reads.
        return mapper.notesFieldMapper.map(reader);
    }
}
