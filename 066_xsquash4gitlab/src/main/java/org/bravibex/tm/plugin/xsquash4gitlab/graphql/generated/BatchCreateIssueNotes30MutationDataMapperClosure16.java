package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.Data;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.M_15;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Adapts Data.Mapper's m_15FieldMapper to the ObjectReader interface for M_15 values.
 */
class BatchCreateIssueNotes30MutationDataMapperClosure16 implements ObjectReader<M_15> {
            /**
             * The suffix runs one ahead of the member index: Closure16 serves m_15, not m_16.
             * Match by the M_15 type argument, not the class name.
             */
            final Data.Mapper mapper;

            BatchCreateIssueNotes30MutationDataMapperClosure16(final Data.Mapper mapper) {
                this.mapper = mapper;
            }

            /**
             * m_15FieldMapper is looked up on each call. A null mapper throws NullPointerException
             * here.
             */
            @Override
            public M_15 read(ResponseReader reader) {
                // The reader is passed on unchecked, and the result, null included, is returned as
                // is.
                return mapper.m_15FieldMapper.map(reader);
            }
        }
