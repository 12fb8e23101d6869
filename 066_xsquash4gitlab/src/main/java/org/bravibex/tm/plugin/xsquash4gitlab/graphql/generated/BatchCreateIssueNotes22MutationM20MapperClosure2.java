package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note20 through the owning mapper's note20FieldMapper.
 */
class BatchCreateIssueNotes22MutationM20MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes22Mutation.Note20> {

    final BatchCreateIssueNotes22Mutation.M_20.Mapper mapper;

    BatchCreateIssueNotes22MutationM20MapperClosure2(final BatchCreateIssueNotes22Mutation.M_20.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes22Mutation.Note20 read(ResponseReader reader) {
        // Reuses the owning mapper's note20FieldMapper for each nested object rather than creating
        // one; its result is returned as is.
        return mapper.note20FieldMapper.map(reader);
    }
}
