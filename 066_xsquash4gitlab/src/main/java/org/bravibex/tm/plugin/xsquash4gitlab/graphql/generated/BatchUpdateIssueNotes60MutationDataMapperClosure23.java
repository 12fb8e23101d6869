package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_22 through the owning mapper's m_22FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure23 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_22> {

    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure23(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_22 read(ResponseReader reader) {
        // The closure number runs one above the M index: closure 23 reads M_22 through
        // m_22FieldMapper, so keep that pairing when editing.
        return mapper.m_22FieldMapper.map(reader);
    }
}
