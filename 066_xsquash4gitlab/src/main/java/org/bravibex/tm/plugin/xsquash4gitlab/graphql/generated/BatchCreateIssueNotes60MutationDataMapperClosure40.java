package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_39 through the owning mapper's m_39FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure40 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_39> {

    /**
     * The owning mapper is held, and m_39FieldMapper is taken from it on every read. It must be
     * non-null by then.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure40(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_39 read(ResponseReader reader) {
        // Closure40 pairs with M_39, one below its own number.
        return mapper.m_39FieldMapper.map(reader);
    }
}
