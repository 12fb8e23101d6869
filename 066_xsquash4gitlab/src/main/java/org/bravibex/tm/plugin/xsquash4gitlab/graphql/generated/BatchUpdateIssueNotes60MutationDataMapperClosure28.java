package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_27 through the owning mapper's m_27FieldMapper.
 */
class BatchUpdateIssueNotes60MutationDataMapperClosure28 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes60Mutation.M_27> {

    /**
     * Holds only the owning mapper. The field mapper is fetched on each read, so this closure
     * keeps no state of its own.
     */
    final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes60MutationDataMapperClosure28(final BatchUpdateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes60Mutation.M_27 read(ResponseReader reader) {
        return mapper.m_27FieldMapper.map(reader);
    }
}
