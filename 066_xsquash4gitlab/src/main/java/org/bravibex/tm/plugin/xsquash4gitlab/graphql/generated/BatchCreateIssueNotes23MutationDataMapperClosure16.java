/*
 * Exposes the m_15FieldMapper of a Data.Mapper through ResponseReader.ObjectReader so a reader can
 * build a BatchCreateIssueNotes23Mutation.M_15.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes23MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchCreateIssueNotes23Mutation.M_15> {
  final BatchCreateIssueNotes23Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes23MutationDataMapperClosure16(final BatchCreateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes23Mutation.M_15 read(final ResponseReader reader) {
    // Suffix 16 reads index 15; no work is done here beyond passing the reader along.
    return mapper.m_15FieldMapper.map(reader);
  }
}
