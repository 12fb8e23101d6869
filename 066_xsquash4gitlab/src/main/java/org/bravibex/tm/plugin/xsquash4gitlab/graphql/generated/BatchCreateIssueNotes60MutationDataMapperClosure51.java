package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_50 through the owning mapper's m_50FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure51 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_50> {

    /**
     * The mapper is stored without a check. A null value surfaces when read dereferences it.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure51(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_50 read(ResponseReader reader) {
        // Closure51 pairs with M_50 and m_50FieldMapper.
        return mapper.m_50FieldMapper.map(reader);
    }
}
