package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note17 through the owning mapper's note17FieldMapper.
 */
class BatchCreateIssueNotes21MutationM17MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes21Mutation.Note17> {

    final BatchCreateIssueNotes21Mutation.M_17.Mapper mapper;

    BatchCreateIssueNotes21MutationM17MapperClosure2(final BatchCreateIssueNotes21Mutation.M_17.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes21Mutation.Note17 read(ResponseReader reader) {
        // Reads mapper.note17FieldMapper on every call, so the Note17 is parsed the same way as
        // the owning Mapper's own note17 field.
        return mapper.note17FieldMapper.map(reader);
    }
}
