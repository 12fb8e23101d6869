package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note24 through the owning mapper's note24FieldMapper.
 */
class BatchCreateIssueNotes30MutationM24MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes30Mutation.Note24> {

    final BatchCreateIssueNotes30Mutation.M_24.Mapper mapper;

    BatchCreateIssueNotes30MutationM24MapperClosure2(final BatchCreateIssueNotes30Mutation.M_24.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes30Mutation.Note24 read(ResponseReader reader) {
        // Note parsing is left entirely to the mapper given at construction, so changes to the
        // nested fields belong there.
        return mapper.note24FieldMapper.map(reader);
    }
}
