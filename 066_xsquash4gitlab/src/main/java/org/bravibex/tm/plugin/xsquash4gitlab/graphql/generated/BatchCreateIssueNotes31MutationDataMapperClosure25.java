/*
 * Returns an M_24 for the nested object under the reader by forwarding to the Data.Mapper's
 * m_24FieldMapper; the class numbered 25 handles field index 24.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes31MutationDataMapperClosure25 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.M_24> {
  final BatchCreateIssueNotes31Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes31MutationDataMapperClosure25(final BatchCreateIssueNotes31Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes31Mutation.M_24 read(ResponseReader reader) {
    return mapper.m_24FieldMapper.map(reader);
  }
}
