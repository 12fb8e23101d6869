package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_39 through the owning mapper's m_39FieldMapper.
 */
class BatchUpdateIssueNotes40MutationDataMapperClosure40 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_39> {

    /**
     * Kept by reference, so m_39FieldMapper is looked up on the owning mapper at each read, not
     * when this closure is built.
     */
    final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes40MutationDataMapperClosure40(final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes40Mutation.M_39 read(ResponseReader reader) {
        // The class number runs one ahead of the M_ index: Closure40 reads M_39. A null mapper
        // fails here, not in the constructor.
        return mapper.m_39FieldMapper.map(reader);
    }
}
