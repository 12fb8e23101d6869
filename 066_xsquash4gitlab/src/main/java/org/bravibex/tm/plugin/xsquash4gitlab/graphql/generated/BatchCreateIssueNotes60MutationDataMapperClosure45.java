package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_44 through the owning mapper's m_44FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure45 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_44> {

    /**
     * The mapper reference is stored as given. Reading dereferences it, so it must not be null.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure45(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_44 read(ResponseReader reader) {
        // Closure45 delegates to m_44FieldMapper and yields M_44.
        return mapper.m_44FieldMapper.map(reader);
    }
}
