package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_8 through the owning mapper's m_8FieldMapper.
 */
class BatchUpdateIssueNotes28MutationDataMapperClosure9 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_8> {

    final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes28MutationDataMapperClosure9(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes28Mutation.M_8 read(ResponseReader reader) {
        // The parsing rules for M_8 live in the enclosing Data.Mapper's m_8FieldMapper, so any
        // change to how M_8 is read belongs there.
        return mapper.m_8FieldMapper.map(reader);
    }
}
