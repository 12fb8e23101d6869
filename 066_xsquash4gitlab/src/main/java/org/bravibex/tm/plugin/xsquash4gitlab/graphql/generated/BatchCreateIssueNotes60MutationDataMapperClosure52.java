package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_51 through the owning mapper's m_51FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure52 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_51> {

    /**
     * The lookup of m_51FieldMapper happens at read time through this owner.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure52(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_51 read(ResponseReader reader) {
        // The suffix is one high: Closure52 reads M_51.
        return mapper.m_51FieldMapper.map(reader);
    }
}
