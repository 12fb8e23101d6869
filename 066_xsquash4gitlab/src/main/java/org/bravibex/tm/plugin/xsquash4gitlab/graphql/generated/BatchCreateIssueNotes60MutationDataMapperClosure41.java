package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_40 through the owning mapper's m_40FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure41 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_40> {

    /**
     * Nothing is checked here. A null mapper surfaces as a NullPointerException inside read.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure41(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_40 read(ResponseReader reader) {
        // Closure41 reads M_40, since the class number is one higher than the field index.
        return mapper.m_40FieldMapper.map(reader);
    }
}
