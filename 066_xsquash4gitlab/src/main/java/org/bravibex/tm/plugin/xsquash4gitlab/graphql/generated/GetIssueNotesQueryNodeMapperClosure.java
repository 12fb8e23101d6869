/*
 * Turns the node mapper into an object reader that parses a note's nested permissions object
 * through the mapper's userPermissionsFieldMapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetIssueNotesQueryNodeMapperClosure implements ResponseReader.ObjectReader<GetIssueNotesQuery.UserPermissions> {
    final GetIssueNotesQuery.Node.Mapper mapper;

    GetIssueNotesQueryNodeMapperClosure(final GetIssueNotesQuery.Node.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetIssueNotesQuery.UserPermissions read(ResponseReader reader) {
        // The field mapper is looked up on the mapper on each call.
        return mapper.userPermissionsFieldMapper.map(reader);
    }
}
