package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note22 through the owning mapper's note22FieldMapper.
 */
class BatchCreateIssueNotes24MutationM22MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes24Mutation.Note22> {

    final BatchCreateIssueNotes24Mutation.M_22.Mapper mapper;

    BatchCreateIssueNotes24MutationM22MapperClosure2(final BatchCreateIssueNotes24Mutation.M_22.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes24Mutation.Note22 read(ResponseReader reader) {
        // Delegates to note22FieldMapper, the one Note22 mapper held by the owning mapper.
        return mapper.note22FieldMapper.map(reader);
    }
}
