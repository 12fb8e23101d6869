package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_30 through the owning mapper's m_30FieldMapper.
 */
class BatchCreateIssueNotes32MutationDataMapperClosure31 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_30> {

    final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes32MutationDataMapperClosure31(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes32Mutation.M_30 read(ResponseReader reader) {
        // This reader keeps only the mapper. m_30FieldMapper is fetched when read runs, so it has
        // to be set by then.
        return mapper.m_30FieldMapper.map(reader);
    }
}
