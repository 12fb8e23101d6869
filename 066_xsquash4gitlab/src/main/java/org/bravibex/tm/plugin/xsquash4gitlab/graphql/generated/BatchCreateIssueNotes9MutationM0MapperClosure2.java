package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note through the owning mapper's noteFieldMapper.
 */
class BatchCreateIssueNotes9MutationM0MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes9Mutation.Note> {

    final BatchCreateIssueNotes9Mutation.M_0.Mapper mapper;

    BatchCreateIssueNotes9MutationM0MapperClosure2(final BatchCreateIssueNotes9Mutation.M_0.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes9Mutation.Note read(ResponseReader reader) {
        // The field mapper is fetched from the owning mapper on every read, so this uses whatever
        // noteFieldMapper it holds at that moment.
        return mapper.noteFieldMapper.map(reader);
    }
}
