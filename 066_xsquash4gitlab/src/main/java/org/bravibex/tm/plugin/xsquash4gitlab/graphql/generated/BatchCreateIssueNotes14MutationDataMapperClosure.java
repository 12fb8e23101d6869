package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_0 through the owning mapper's m_0FieldMapper.
 */
class BatchCreateIssueNotes14MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchCreateIssueNotes14Mutation.M_0> {

    final BatchCreateIssueNotes14Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes14MutationDataMapperClosure(final BatchCreateIssueNotes14Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes14Mutation.M_0 read(ResponseReader reader) {
        // The read is handed to the owning mapper's m_0FieldMapper, so M_0 parsing stays defined
        // in one place.
        return mapper.m_0FieldMapper.map(reader);
    }
}
