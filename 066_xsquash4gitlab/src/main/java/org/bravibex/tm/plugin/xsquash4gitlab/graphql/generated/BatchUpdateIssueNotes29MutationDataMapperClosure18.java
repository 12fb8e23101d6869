/*
 * Turns the shared Data.Mapper into a ResponseReader.ObjectReader for the M_17 object.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes29MutationDataMapperClosure18 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes29Mutation.M_17> {
    final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper;

    BatchUpdateIssueNotes29MutationDataMapperClosure18(final BatchUpdateIssueNotes29Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchUpdateIssueNotes29Mutation.M_17 read(ResponseReader reader) {
        // Passes the reader to m_17FieldMapper and returns its result. Nothing is cached, so each
        // call maps again.
        return mapper.m_17FieldMapper.map(reader);
    }
}
