package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.Data;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.M_14;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Adapts Data.Mapper's m_14FieldMapper to the ObjectReader interface for M_14 values.
 */
class BatchCreateIssueNotes30MutationDataMapperClosure15 implements ObjectReader<M_14> {
            /**
             * The suffix runs one ahead of the member index: Closure15 serves m_14, not m_15.
             * Match by the M_14 type argument, not the class name.
             */
            final Data.Mapper mapper;

            BatchCreateIssueNotes30MutationDataMapperClosure15(final Data.Mapper mapper) {
                this.mapper = mapper;
            }

            /**
             * m_14FieldMapper is looked up on each call. A null mapper throws NullPointerException
             * here.
             */
            @Override
            public M_14 read(ResponseReader reader) {
                // The reader is passed on unchecked, and the result, null included, is returned as
                // is.
                return mapper.m_14FieldMapper.map(reader);
            }
        }
