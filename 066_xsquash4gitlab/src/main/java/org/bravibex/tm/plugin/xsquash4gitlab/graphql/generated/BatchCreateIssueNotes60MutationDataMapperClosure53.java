package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_52 through the owning mapper's m_52FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure53 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_52> {

    /**
     * This must be non-null when read runs, since the field mapper is taken from it then.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure53(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_52 read(ResponseReader reader) {
        // Closure53 reads M_52, keeping the offset by one.
        return mapper.m_52FieldMapper.map(reader);
    }
}
