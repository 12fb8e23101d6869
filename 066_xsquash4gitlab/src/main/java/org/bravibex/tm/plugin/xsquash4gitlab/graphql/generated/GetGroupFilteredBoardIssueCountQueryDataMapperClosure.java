/*
 * Lets a ResponseReader read the top-level group object. It passes each nested reader to the Data
 * mapper's group field mapper, which turns it into a Group.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class GetGroupFilteredBoardIssueCountQueryDataMapperClosure implements ResponseReader.ObjectReader<GetGroupFilteredBoardIssueCountQuery.Group> {
    final GetGroupFilteredBoardIssueCountQuery.Data.Mapper mapper;

    GetGroupFilteredBoardIssueCountQueryDataMapperClosure(final GetGroupFilteredBoardIssueCountQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetGroupFilteredBoardIssueCountQuery.Group read(ResponseReader reader) {
        return mapper.groupFieldMapper.map(reader);
    }
}
