package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note25 through the owning mapper's note25FieldMapper.
 */
class BatchCreateIssueNotes40MutationM25MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.Note25> {

    final BatchCreateIssueNotes40Mutation.M_25.Mapper mapper;

    BatchCreateIssueNotes40MutationM25MapperClosure2(final BatchCreateIssueNotes40Mutation.M_25.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes40Mutation.Note25 read(ResponseReader reader) {
        // Delegates to note25FieldMapper. The mapper given at construction must be non-null by the
        // time read runs.
        return mapper.note25FieldMapper.map(reader);
    }
}
