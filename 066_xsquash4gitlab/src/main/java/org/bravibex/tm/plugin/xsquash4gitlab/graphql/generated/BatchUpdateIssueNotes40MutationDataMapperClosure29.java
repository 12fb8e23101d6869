package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_28 through the owning mapper's m_28FieldMapper.
 */
class BatchUpdateIssueNotes40MutationDataMapperClosure29 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_28> {

    /**
     * Kept by reference, so m_28FieldMapper is looked up on the owning mapper at each read, not
     * when this closure is built.
     */
    final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes40MutationDataMapperClosure29(final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes40Mutation.M_28 read(ResponseReader reader) {
        // The class number runs one ahead of the M_ index: Closure29 reads M_28. A null mapper
        // fails here, not in the constructor.
        return mapper.m_28FieldMapper.map(reader);
    }
}
