package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_55 through the owning mapper's m_55FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure56 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_55> {

    /**
     * Each read fetches m_55FieldMapper from this owner.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure56(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_55 read(ResponseReader reader) {
        // Closure56 pairs with M_55.
        return mapper.m_55FieldMapper.map(reader);
    }
}
