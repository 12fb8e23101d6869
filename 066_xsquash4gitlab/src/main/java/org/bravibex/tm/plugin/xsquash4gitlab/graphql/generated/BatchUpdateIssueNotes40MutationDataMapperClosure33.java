package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_32 through the owning mapper's m_32FieldMapper.
 */
class BatchUpdateIssueNotes40MutationDataMapperClosure33 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_32> {

    /**
     * Kept by reference, so m_32FieldMapper is looked up on the owning mapper at each read, not
     * when this closure is built.
     */
    final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes40MutationDataMapperClosure33(final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes40Mutation.M_32 read(ResponseReader reader) {
        // The class number runs one ahead of the M_ index: Closure33 reads M_32. A null mapper
        // fails here, not in the constructor.
        return mapper.m_32FieldMapper.map(reader);
    }
}
