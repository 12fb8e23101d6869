package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_30 through the owning mapper's m_30FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure31 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_30> {

    /**
     * No null check is made on the mapper, so a null here only fails when read dereferences it to
     * reach m_30FieldMapper.
     */
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure31(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_30 read(ResponseReader reader) {
        return mapper.m_30FieldMapper.map(reader);
    }
}
