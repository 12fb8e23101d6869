/*
 * A second object reader over the same node mapper, parsing a note's nested discussion object
 * through discussionFieldMapper alongside the permissions reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueNotesQueryNodeMapperClosure2 implements ResponseReader.ObjectReader<GetIssueNotesQuery.Discussion> {
    final GetIssueNotesQuery.Node.Mapper mapper;

    GetIssueNotesQueryNodeMapperClosure2(final GetIssueNotesQuery.Node.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetIssueNotesQuery.Discussion read(ResponseReader reader) {
        return mapper.discussionFieldMapper.map(reader);
    }
}
