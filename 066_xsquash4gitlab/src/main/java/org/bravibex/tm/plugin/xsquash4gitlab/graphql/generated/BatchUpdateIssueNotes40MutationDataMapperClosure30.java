package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_29 through the owning mapper's m_29FieldMapper.
 */
class BatchUpdateIssueNotes40MutationDataMapperClosure30 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_29> {

    /**
     * Kept by reference, so m_29FieldMapper is looked up on the owning mapper at each read, not
     * when this closure is built.
     */
    final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes40MutationDataMapperClosure30(final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes40Mutation.M_29 read(ResponseReader reader) {
        // The class number runs one ahead of the M_ index: Closure30 reads M_29. A null mapper
        // fails here, not in the constructor.
        return mapper.m_29FieldMapper.map(reader);
    }
}
