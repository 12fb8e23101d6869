package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note21 through the owning mapper's note21FieldMapper.
 */
class BatchCreateIssueNotes22MutationM21MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes22Mutation.Note21> {

    final BatchCreateIssueNotes22Mutation.M_21.Mapper mapper;

    BatchCreateIssueNotes22MutationM21MapperClosure2(final BatchCreateIssueNotes22Mutation.M_21.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes22Mutation.Note21 read(ResponseReader reader) {
        // Reuses the owning mapper's note21FieldMapper for each nested object rather than creating
        // one; its result is returned as is.
        return mapper.note21FieldMapper.map(reader);
    }
}
