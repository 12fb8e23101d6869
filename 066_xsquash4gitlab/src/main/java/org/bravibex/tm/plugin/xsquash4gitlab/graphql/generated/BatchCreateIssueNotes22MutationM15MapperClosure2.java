package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note15 through the owning mapper's note15FieldMapper.
 */
class BatchCreateIssueNotes22MutationM15MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes22Mutation.Note15> {

    final BatchCreateIssueNotes22Mutation.M_15.Mapper mapper;

    BatchCreateIssueNotes22MutationM15MapperClosure2(final BatchCreateIssueNotes22Mutation.M_15.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes22Mutation.Note15 read(ResponseReader reader) {
        // Delegates to the owning mapper's note15FieldMapper, so Note15 is parsed in one place.
        return mapper.note15FieldMapper.map(reader);
    }
}
