/*
 * Provides an ObjectReader for M_21 that passes the ResponseReader directly to m_21FieldMapper on
 * the Data.Mapper; the suffix 22 sits one above that field.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes31MutationDataMapperClosure22 implements ResponseReader.ObjectReader<BatchCreateIssueNotes31Mutation.M_21> {
  final BatchCreateIssueNotes31Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes31MutationDataMapperClosure22(final BatchCreateIssueNotes31Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes31Mutation.M_21 read(ResponseReader reader) {
    return mapper.m_21FieldMapper.map(reader);
  }
}
