package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_27 through the owning mapper's m_27FieldMapper.
 */
class BatchUpdateIssueNotes28MutationDataMapperClosure28 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_27> {

    final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes28MutationDataMapperClosure28(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * The class number is one above the index it reads: Closure28 yields M_27. Parsing is left to
     * the owning mapper's m_27FieldMapper.
     */
    @Override
    public BatchUpdateIssueNotes28Mutation.M_27 read(ResponseReader reader) {
        return mapper.m_27FieldMapper.map(reader);
    }
}
