package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note through the owning mapper's noteFieldMapper.
 */
class BatchCreateIssueNotes27MutationM0MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes27Mutation.Note> {

    final BatchCreateIssueNotes27Mutation.M_0.Mapper mapper;

    BatchCreateIssueNotes27MutationM0MapperClosure2(final BatchCreateIssueNotes27Mutation.M_0.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes27Mutation.Note read(ResponseReader reader) {
        // The field mapper is looked up on the owning mapper at each read, so whatever
        // noteFieldMapper holds at that moment maps the Note.
        return mapper.noteFieldMapper.map(reader);
    }
}
