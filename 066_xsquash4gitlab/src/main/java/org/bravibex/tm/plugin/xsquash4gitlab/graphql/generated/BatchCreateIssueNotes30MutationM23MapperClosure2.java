package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note23 through the owning mapper's note23FieldMapper.
 */
class BatchCreateIssueNotes30MutationM23MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes30Mutation.Note23> {

    final BatchCreateIssueNotes30Mutation.M_23.Mapper mapper;

    BatchCreateIssueNotes30MutationM23MapperClosure2(final BatchCreateIssueNotes30Mutation.M_23.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes30Mutation.Note23 read(ResponseReader reader) {
        // The field mapper is looked up on each call, so note23FieldMapper must already be set
        // when this reader runs.
        return mapper.note23FieldMapper.map(reader);
    }
}
