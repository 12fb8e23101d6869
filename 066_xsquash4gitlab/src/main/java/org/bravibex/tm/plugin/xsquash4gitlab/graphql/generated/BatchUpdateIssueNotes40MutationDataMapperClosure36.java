package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_35 through the owning mapper's m_35FieldMapper.
 */
class BatchUpdateIssueNotes40MutationDataMapperClosure36 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes40Mutation.M_35> {

    /**
     * Kept by reference, so m_35FieldMapper is looked up on the owning mapper at each read, not
     * when this closure is built.
     */
    final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes40MutationDataMapperClosure36(final BatchUpdateIssueNotes40Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes40Mutation.M_35 read(ResponseReader reader) {
        // The class number runs one ahead of the M_ index: Closure36 reads M_35. A null mapper
        // fails here, not in the constructor.
        return mapper.m_35FieldMapper.map(reader);
    }
}
