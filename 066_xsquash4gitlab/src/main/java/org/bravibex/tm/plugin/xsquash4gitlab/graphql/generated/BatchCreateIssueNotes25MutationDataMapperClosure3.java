package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_2 through the owning mapper's m_2FieldMapper.
 */
class BatchCreateIssueNotes25MutationDataMapperClosure3 implements ResponseReader.ObjectReader<BatchCreateIssueNotes25Mutation.M_2> {

    final BatchCreateIssueNotes25Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes25MutationDataMapperClosure3(final BatchCreateIssueNotes25Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes25Mutation.M_2 read(ResponseReader reader) {
        // Suffix 3 maps to M_2, one below the class number. m_2FieldMapper is fetched from mapper
        // on each call.
        return mapper.m_2FieldMapper.map(reader);
    }
}
