/*
 * Builds an M_20 from the reader's current nested object by calling the held Data.Mapper's
 * m_20FieldMapper; the class numbered 21 reads field index 20.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes31MutationDataMapperClosure21 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.M_20> {
  final BatchCreateIssueNotes31Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes31MutationDataMapperClosure21(final BatchCreateIssueNotes31Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes31Mutation.M_20 read(ResponseReader reader) {
    return mapper.m_20FieldMapper.map(reader);
  }
}
