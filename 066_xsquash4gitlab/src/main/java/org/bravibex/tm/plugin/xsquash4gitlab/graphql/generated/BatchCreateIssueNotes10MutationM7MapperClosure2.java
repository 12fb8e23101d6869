package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note7 through the owning mapper's note7FieldMapper.
 */
class BatchCreateIssueNotes10MutationM7MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes10Mutation.Note7> {

    final BatchCreateIssueNotes10Mutation.M_7.Mapper mapper;

    BatchCreateIssueNotes10MutationM7MapperClosure2(final BatchCreateIssueNotes10Mutation.M_7.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes10Mutation.Note7 read(ResponseReader reader) {
        // The field mapper is looked up on every read, not at construction, so it must be set
        // before the first read.
        return mapper.note7FieldMapper.map(reader);
    }
}
