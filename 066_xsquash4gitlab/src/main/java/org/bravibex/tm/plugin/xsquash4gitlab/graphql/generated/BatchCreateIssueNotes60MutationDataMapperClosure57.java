package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_56 through the owning mapper's m_56FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure57 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_56> {

    /**
     * The mapper must be non-null by the first read. The constructor accepts anything.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure57(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_56 read(ResponseReader reader) {
        // Closure57 reads M_56 through m_56FieldMapper.
        return mapper.m_56FieldMapper.map(reader);
    }
}
