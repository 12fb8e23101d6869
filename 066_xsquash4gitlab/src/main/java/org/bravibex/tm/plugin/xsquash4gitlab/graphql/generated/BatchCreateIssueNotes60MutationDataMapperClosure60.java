package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_59 through the owning mapper's m_59FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure60 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_59> {

    /**
     * The mapper must be non-null before read, since the field mapper is taken from it then.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure60(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_59 read(ResponseReader reader) {
        // Closure60 reads M_59 via m_59FieldMapper.
        return mapper.m_59FieldMapper.map(reader);
    }
}
