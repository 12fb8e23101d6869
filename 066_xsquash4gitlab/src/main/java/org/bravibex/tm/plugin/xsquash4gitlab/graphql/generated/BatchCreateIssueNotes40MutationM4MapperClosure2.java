package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note4 through the owning mapper's note4FieldMapper.
 */
class BatchCreateIssueNotes40MutationM4MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.Note4> {

    final BatchCreateIssueNotes40Mutation.M_4.Mapper mapper;

    BatchCreateIssueNotes40MutationM4MapperClosure2(final BatchCreateIssueNotes40Mutation.M_4.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.Note4 read(ResponseReader reader) {
        // All Note4 parsing lives in the owning mapper's note4FieldMapper; this closure only
        // adapts it to the ObjectReader interface for nested reads.
        return mapper.note4FieldMapper.map(reader);
    }
}
