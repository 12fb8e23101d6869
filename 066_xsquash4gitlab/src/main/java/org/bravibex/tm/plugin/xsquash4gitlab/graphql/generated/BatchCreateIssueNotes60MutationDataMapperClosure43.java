package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_42 through the owning mapper's m_42FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure43 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_42> {

    /**
     * The lookup goes through the owning mapper on every read. A null here fails only when
     * reading.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure43(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_42 read(ResponseReader reader) {
        // Closure43 reads M_42 via m_42FieldMapper, not m_43.
        return mapper.m_42FieldMapper.map(reader);
    }
}
