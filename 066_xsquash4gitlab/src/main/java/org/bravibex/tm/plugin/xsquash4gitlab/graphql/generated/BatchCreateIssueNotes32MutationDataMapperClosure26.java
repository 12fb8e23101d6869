/*
 * Exposes m_25FieldMapper of a Data.Mapper as a ResponseReader.ObjectReader of M_25, with suffix
 * 26 for index 25.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure26 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_25> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes32MutationDataMapperClosure26(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Each call maps a fresh read through m_25FieldMapper; nothing is stored.
   */
  @Override
  public BatchCreateIssueNotes32Mutation.M_25 read(ResponseReader reader) {
    return mapper.m_25FieldMapper.map(reader);
  }
}
