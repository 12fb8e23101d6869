package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_17 through the owning mapper's m_17FieldMapper.
 */
class BatchCreateIssueNotes19MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchCreateIssueNotes19Mutation.M_17> {

    final BatchCreateIssueNotes19Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes19MutationDataMapperClosure18(final BatchCreateIssueNotes19Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes19Mutation.M_17 read(ResponseReader reader) {
        // Suffix 18 pairs with m_17FieldMapper; the reader passed in is handed straight to map,
        // with no reading done here first.
        return mapper.m_17FieldMapper.map(reader);
    }
}
