/*
 * Wraps the m_3FieldMapper of a Data.Mapper as a ResponseReader.ObjectReader, producing a
 * BatchCreateIssueNotes23Mutation.M_3 for each nested read.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure4 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_3> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure4(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_3 read(final ResponseReader reader) {
    // Suffix 4 reads index 3; the mapper is held by reference and is shared with the other
    // closures built on it.
    return mapper.m_3FieldMapper.map(reader);
  }
}
