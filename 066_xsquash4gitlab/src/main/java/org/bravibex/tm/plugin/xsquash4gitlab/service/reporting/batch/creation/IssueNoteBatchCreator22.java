/*
 * Sends exactly twenty-two issue notes to GitLab in one GraphQL mutation and turns the reply into
 * a per-issue result map. processBatch first checks the batch length, then copies each entry's
 * issueGlobalId and noteBody into the numbered id/body variables of
 * BatchCreateIssueNotes22Mutation, so list position i becomes variable pair i. The mutation runs
 * through the supplied GitLabClient, and the converter reads each numbered response field m_i back
 * into a NoteCreationResult keyed by the issueGlobalId at the same position. No state is kept
 * between calls. The batch list is read twice, once to build the request and again to label the
 * reply.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.creation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GraphqlQueryOptions;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes22Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * A fixed-size implementation of IssueNoteBatchCreator. The size it reports, the builder variable
 * pairs and the response fields it reads are all twenty-two, and they must stay equal if any of
 * them changes.
 */
public class IssueNoteBatchCreator22 implements IssueNoteBatchCreator {
	/**
	 * Callers can use this value to form batches that processBatch accepts, because any other
	 * length is rejected there.
	 */
	@Override
	public int getHandledBatchSize() {
		return 22;
	}

	/**
	 * Returns at most one entry per distinct issueGlobalId. A position whose response field is
	 * null gets no entry, so a missing key means the reply held no object for that position.
	 */
	@Override
	public Map<String, NoteCreationResult> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// This check runs before any request is built. A list of 21 throws here instead of failing
		// on batch.get(21) in the builder, and a list of 23 would otherwise send the first
		// twenty-two and ignore its last entry.
		if (batch.size() != getHandledBatchSize()) {
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		// Position i of the batch feeds idi and bodyi. For example, batch.get(5) with
		// issueGlobalId X supplies id5 and body5, and its outcome comes back in m_5. The index in
		// each get call must match the suffix of the builder method beside it.
		BatchCreateIssueNotes22Mutation mut = BatchCreateIssueNotes22Mutation.builder()
			.id0(batch.get(0).issueGlobalId)
			.body0(batch.get(0).noteBody)
			.id1(batch.get(1).issueGlobalId)
			.body1(batch.get(1).noteBody)
			.id2(batch.get(2).issueGlobalId)
			.body2(batch.get(2).noteBody)
			.id3(batch.get(3).issueGlobalId)
			.body3(batch.get(3).noteBody)
			.id4(batch.get(4).issueGlobalId)
			.body4(batch.get(4).noteBody)
			.id5(batch.get(5).issueGlobalId)
			.body5(batch.get(5).noteBody)
			.id6(batch.get(6).issueGlobalId)
			.body6(batch.get(6).noteBody)
			.id7(batch.get(7).issueGlobalId)
			.body7(batch.get(7).noteBody)
			.id8(batch.get(8).issueGlobalId)
			.body8(batch.get(8).noteBody)
			.id9(batch.get(9).issueGlobalId)
			.body9(batch.get(9).noteBody)
			.id10(batch.get(10).issueGlobalId)
			.body10(batch.get(10).noteBody)
			.id11(batch.get(11).issueGlobalId)
			.body11(batch.get(11).noteBody)
			.id12(batch.get(12).issueGlobalId)
			.body12(batch.get(12).noteBody)
			.id13(batch.get(13).issueGlobalId)
			.body13(batch.get(13).noteBody)
			.id14(batch.get(14).issueGlobalId)
			.body14(batch.get(14).noteBody)
			.id15(batch.get(15).issueGlobalId)
			.body15(batch.get(15).noteBody)
			.id16(batch.get(16).issueGlobalId)
			.body16(batch.get(16).noteBody)
			.id17(batch.get(17).issueGlobalId)
			.body17(batch.get(17).noteBody)
			.id18(batch.get(18).issueGlobalId)
			.body18(batch.get(18).noteBody)
			.id19(batch.get(19).issueGlobalId)
			.body19(batch.get(19).noteBody)
			.id20(batch.get(20).issueGlobalId)
			.body20(batch.get(20).noteBody)
			.id21(batch.get(21).issueGlobalId)
			.body21(batch.get(21).noteBody)
			.build();

		// The converter lambda works only on the parsed data and never reads rawTopLevelErrors.
		// The options set throwTopLevelErrors to true, so top-level errors are left to the client
		// and are not folded into the map.
		return client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// Entries are keyed by issueGlobalId and added with HashMap.put in index order. If two
			// positions carry the same id, the later position's result replaces the earlier one.
			Map<String, NoteCreationResult> results = new HashMap<>();

			// When m_0 is present but its note is null, the id and url become null while errors
			// still come through. The note id is turned into its string form. A null errors list
			// becomes an empty list, so this code never passes a null errors argument to
			// NoteCreationResult.
			if (data.m_0() != null) {
				results.put(batch.get(0).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_0()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_0()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			// Each following block repeats the pattern for the next alias, so m_1 pairs with
			// batch.get(1) and so on. A mismatched pair would file one issue's outcome under
			// another issue's id.
			if (data.m_1() != null) {
				results.put(batch.get(1).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_1()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_1()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_2() != null) {
				results.put(batch.get(2).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_2()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_2()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_3() != null) {
				results.put(batch.get(3).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_3()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_3()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_4() != null) {
				results.put(batch.get(4).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_4()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_4()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_4()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_5() != null) {
				results.put(batch.get(5).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_5()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_5()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_5()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_6() != null) {
				results.put(batch.get(6).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_6()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_6()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_6()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_7() != null) {
				results.put(batch.get(7).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_7()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_7()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_7()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			// Suppose m_8 holds a note with id N and url U and an empty errors list. The entry for
			// batch.get(8).issueGlobalId is then NoteCreationResult(N as a string, U, empty list).
			if (data.m_8() != null) {
				results.put(batch.get(8).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_8()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_8()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_8()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_9() != null) {
				results.put(batch.get(9).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_9()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_9()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_9()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_10() != null) {
				results.put(batch.get(10).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_10()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_10()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_10()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_11() != null) {
				results.put(batch.get(11).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_11()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_11()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_11()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_12() != null) {
				results.put(batch.get(12).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_12()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_12()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_12()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_13() != null) {
				results.put(batch.get(13).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_13()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_13()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_13()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_14() != null) {
				results.put(batch.get(14).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_14()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_14()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_14()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_15() != null) {
				results.put(batch.get(15).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_15()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_15()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_15()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_16() != null) {
				results.put(batch.get(16).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_16()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_16()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_16()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_17() != null) {
				results.put(batch.get(17).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_17()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_17()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_17()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_18() != null) {
				results.put(batch.get(18).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_18()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_18()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_18()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_19() != null) {
				results.put(batch.get(19).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_19()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_19()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_19()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			if (data.m_20() != null) {
				results.put(batch.get(20).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_20()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_20()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_20()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}
			// m_21 is the last field and matches the highest index a 22-entry batch allows.
			// Because the size is checked above, batch.get(21) here cannot go out of range.
			if (data.m_21() != null) {
				results.put(batch.get(21).issueGlobalId, new NoteCreationResult(
					Optional.ofNullable(data.m_21()).map(m -> m.note()).map(note -> note.id()).map(Object::toString).orElse(null),
					Optional.ofNullable(data.m_21()).map(m -> m.note()).map(note -> note.url()).orElse(null),
					Optional.ofNullable(data.m_21()).map(m -> m.errors()).orElse(Collections.emptyList())
				));
			}

			// The map holds fewer than twenty-two entries when response fields are null or issue
			// ids repeat. It is empty only when every m_i field was null.
			return results;
		}, GraphqlQueryOptions.defaultOptions().throwTopLevelErrors(true));
	}
}
