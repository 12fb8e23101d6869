package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note5 through the owning mapper's note5FieldMapper.
 */
class BatchCreateIssueNotes30MutationM5MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes30Mutation.Note5> {

    final BatchCreateIssueNotes30Mutation.M_5.Mapper mapper;

    BatchCreateIssueNotes30MutationM5MapperClosure2(final BatchCreateIssueNotes30Mutation.M_5.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes30Mutation.Note5 read(ResponseReader reader) {
        // Note parsing is left entirely to the mapper given at construction, so changes to the
        // nested fields belong there.
        return mapper.note5FieldMapper.map(reader);
    }
}
