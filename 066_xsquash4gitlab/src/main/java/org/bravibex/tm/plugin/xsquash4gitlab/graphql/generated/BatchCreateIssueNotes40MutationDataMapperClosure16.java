/*
 * Delegates read for slot m_15 to m_15FieldMapper on the stored Data mapper and returns that
 * mapper's M_15 result directly. A null mapper would fail only when read runs.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_15> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure16(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_15 read(ResponseReader reader) {
    return this.mapper.m_15FieldMapper.map(reader);
  }
}
