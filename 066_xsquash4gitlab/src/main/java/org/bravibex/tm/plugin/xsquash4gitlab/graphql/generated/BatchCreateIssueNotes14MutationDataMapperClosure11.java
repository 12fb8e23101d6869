package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested M_10 through the owning mapper's m_10FieldMapper.
 */
class BatchCreateIssueNotes14MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchCreateIssueNotes14Mutation.M_10> {

    final BatchCreateIssueNotes14Mutation.Data.Mapper mapper;

    BatchCreateIssueNotes14MutationDataMapperClosure11(final BatchCreateIssueNotes14Mutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes14Mutation.M_10 read(ResponseReader reader) {
        // The field mapper is fetched from the owning mapper on every read, so a null mapper only
        // throws once read is called.
        return mapper.m_10FieldMapper.map(reader);
    }
}
