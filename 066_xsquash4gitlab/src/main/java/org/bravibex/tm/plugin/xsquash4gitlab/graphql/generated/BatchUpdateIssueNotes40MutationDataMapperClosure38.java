package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_37 through the owning mapper's m_37FieldMapper.
 */
class BatchUpdateIssueNotes40MutationDataMapperClosure38 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_37> {

    /**
     * Kept by reference, so m_37FieldMapper is looked up on the owning mapper at each read, not
     * when this closure is built.
     */
    final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes40MutationDataMapperClosure38(final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes40Mutation.M_37 read(ResponseReader reader) {
        // The class number runs one ahead of the M_ index: Closure38 reads M_37. A null mapper
        // fails here, not in the constructor.
        return mapper.m_37FieldMapper.map(reader);
    }
}
