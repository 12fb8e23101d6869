package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_43 through the owning mapper's m_43FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure44 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_43> {

    /**
     * m_44 is not used here. The field mapper taken from the owner is m_43FieldMapper.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure44(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_43 read(ResponseReader reader) {
        // The number is one below the class suffix: Closure44 reads M_43.
        return mapper.m_43FieldMapper.map(reader);
    }
}
