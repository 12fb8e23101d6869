/*
 * Reads the nested note object of an M_9 response by handing the reader to the Mapper's
 * note9FieldMapper, so Note9 parsing lives in one place.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes10MutationM9MapperClosure2
    implements ResponseReader.ObjectReader<BatchCreateIssueNotes10Mutation.Note9> {
  final BatchCreateIssueNotes10Mutation.M_9.Mapper mapper;

  BatchCreateIssueNotes10MutationM9MapperClosure2(final BatchCreateIssueNotes10Mutation.M_9.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes10Mutation.Note9 read(ResponseReader reader) {
    // mapper is dereferenced on every call, so it must be non-null.
    return mapper.note9FieldMapper.map(reader);
  }
}
