package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_15 through the owning mapper's m_15FieldMapper.
 */
class BatchCreateIssueNotes25MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_15> {

    final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes25MutationDataMapperClosure16(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes25Mutation.M_15 read(ResponseReader reader) {
        // Class 16 reads M_15. The field mapper is fetched from mapper at each call rather than
        // captured when constructed.
        return mapper.m_15FieldMapper.map(reader);
    }
}
