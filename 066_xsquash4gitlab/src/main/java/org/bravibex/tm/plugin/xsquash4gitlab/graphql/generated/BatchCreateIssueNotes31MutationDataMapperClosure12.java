/*
 * Bridges ResponseReader.ObjectReader to the Data.Mapper's m_11FieldMapper, returning an M_11 for
 * the nested object under the reader; note the suffix 12 versus field index 11.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes31MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.M_11> {
  final BatchCreateIssueNotes31Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes31MutationDataMapperClosure12(final BatchCreateIssueNotes31Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes31Mutation.M_11 read(ResponseReader reader) {
    return mapper.m_11FieldMapper.map(reader);
  }
}
