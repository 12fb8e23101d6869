package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_48 through the owning mapper's m_48FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure49 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_48> {

    /**
     * The owner must be set and non-null before read runs, because m_48FieldMapper is fetched from
     * it.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure49(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_48 read(ResponseReader reader) {
        // Closure49 yields M_48, one below its own number.
        return mapper.m_48FieldMapper.map(reader);
    }
}
