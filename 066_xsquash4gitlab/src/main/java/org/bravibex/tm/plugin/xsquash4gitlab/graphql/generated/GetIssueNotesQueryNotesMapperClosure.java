/*
 * Exposes the notes mapper as an object reader, so the page info object inside a notes response is
 * parsed by its pageInfoFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueNotesQueryNotesMapperClosure implements ResponseReader.ObjectReader<GetIssueNotesQuery.PageInfo> {
    final GetIssueNotesQuery.Notes.Mapper mapper;

    GetIssueNotesQueryNotesMapperClosure(final GetIssueNotesQuery.Notes.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetIssueNotesQuery.PageInfo read(ResponseReader reader) {
        // Delegates straight to the field mapper held on the mapper.
        return mapper.pageInfoFieldMapper.map(reader);
    }
}
