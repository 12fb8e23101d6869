/*
 * Produces M_18 objects from a ResponseReader through m_18FieldMapper on the Data.Mapper passed to
 * its constructor.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes32MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchCreateIssueNotes32Mutation.M_18> {
  final BatchCreateIssueNotes32Mutation.Data.Mapper mapper;

  /**
   * Stores the mapper unchecked; a null mapper only fails later, when read dereferences it.
   */
  BatchCreateIssueNotes32MutationDataMapperClosure19(final BatchCreateIssueNotes32Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes32Mutation.M_18 read(ResponseReader reader) {
    return mapper.m_18FieldMapper.map(reader);
  }
}
