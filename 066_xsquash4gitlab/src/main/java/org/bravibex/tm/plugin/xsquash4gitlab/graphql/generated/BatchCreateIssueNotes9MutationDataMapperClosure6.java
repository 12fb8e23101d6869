package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_5 through the owning mapper's m_5FieldMapper.
 */
class BatchCreateIssueNotes9MutationDataMapperClosure6 implements ResponseReader.ObjectReader<BatchCreateIssueNotes9Mutation.M_5> {

    final BatchCreateIssueNotes9Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes9MutationDataMapperClosure6(final BatchCreateIssueNotes9Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes9Mutation.M_5 read(ResponseReader reader) {
        // The field mapper is fetched from the owning mapper on every read, so this uses whatever
        // m_5FieldMapper it holds at that moment.
        return mapper.m_5FieldMapper.map(reader);
    }
}
