package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_41 through the owning mapper's m_41FieldMapper.
 */
class BatchCreateIssueNotes60MutationDataMapperClosure42 implements ResponseReader.ObjectReader<BatchCreateIssueNotes60Mutation.M_41> {

    /**
     * The owning mapper must be non-null by the first read, because m_41FieldMapper is fetched
     * from it each time.
     */
    final BatchCreateIssueNotes60Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes60MutationDataMapperClosure42(final BatchCreateIssueNotes60Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes60Mutation.M_41 read(ResponseReader reader) {
        // The offset by one holds here too: Closure42 reads M_41.
        return mapper.m_41FieldMapper.map(reader);
    }
}
