/*
 * Adapts the root data mapper into an Apollo object reader, so the nested issue object in a
 * response is parsed by that mapper's issue field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueNotesQueryDataMapperClosure implements ResponseReader.ObjectReader<GetIssueNotesQuery.Issue> {
    final GetIssueNotesQuery.Data.Mapper mapper;

    GetIssueNotesQueryDataMapperClosure(final GetIssueNotesQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetIssueNotesQuery.Issue read(ResponseReader reader) {
        // The field mapper is read from the mapper at call time, not captured at construction.
        return mapper.issueFieldMapper.map(reader);
    }
}
