/*
 * Builds BatchCreateIssueNotes22Mutation.M_14 for Apollo's ResponseReader by forwarding to a
 * Data.Mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes22MutationDataMapperClosure15 implements ResponseReader.ObjectReader<BatchCreateIssueNotes22Mutation.M_14> {
  final BatchCreateIssueNotes22Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes22MutationDataMapperClosure15(final BatchCreateIssueNotes22Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes22Mutation.M_14 read(ResponseReader reader) {
    // Returns the m_14FieldMapper result directly, with no null check or conversion in between;
    // suffix 15 reads index 14.
    return mapper.m_14FieldMapper.map(reader);
  }
}
