/*
 * Exposes the m_11FieldMapper of a Data.Mapper as a ResponseReader.ObjectReader that builds a
 * BatchCreateIssueNotes23Mutation.M_11 from the reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure12 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_11> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure12(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_11 read(final ResponseReader reader) {
    // Suffix 12 reads index 11; the mapper is held by reference, so every call uses the same field
    // mapper.
    return mapper.m_11FieldMapper.map(reader);
  }
}
