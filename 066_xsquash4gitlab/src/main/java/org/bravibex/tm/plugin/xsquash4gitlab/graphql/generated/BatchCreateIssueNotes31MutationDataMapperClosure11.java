/*
 * Lets an Apollo ResponseReader build an M_10 by forwarding read to the shared Data.Mapper's
 * m_10FieldMapper; the class suffix 11 is one above the field it reads.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes31MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.M_10> {
  final BatchCreateIssueNotes31Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes31MutationDataMapperClosure11(final BatchCreateIssueNotes31Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes31Mutation.M_10 read(ResponseReader reader) {
    return mapper.m_10FieldMapper.map(reader);
  }
}
