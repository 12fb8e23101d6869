package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note21 through the owning mapper's note21FieldMapper.
 */
class BatchCreateIssueNotes24MutationM21MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.Note21> {

    final BatchCreateIssueNotes24Mutation.M_21.Mapper mapper;

    BatchCreateIssueNotes24MutationM21MapperClosure2(final BatchCreateIssueNotes24Mutation.M_21.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes24Mutation.Note21 read(ResponseReader reader) {
        // Hands the nested note to the mapper's shared note21FieldMapper.
        return mapper.note21FieldMapper.map(reader);
    }
}
