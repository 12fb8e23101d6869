/*
 * Adapts the Data.Mapper's m_0FieldMapper to Apollo's ResponseReader.ObjectReader, so a reader
 * positioned on a nested object builds an M_0 by delegating read straight to that field mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes31MutationDataMapperClosure implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.M_0> {
  final BatchCreateIssueNotes31Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes31MutationDataMapperClosure(final BatchCreateIssueNotes31Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes31Mutation.M_0 read(ResponseReader reader) {
    return mapper.m_0FieldMapper.map(reader);
  }
}
