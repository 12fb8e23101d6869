/*
 * Does the same work as the 30-note updater for exactly 31 notes: it checks the size, fills
 * id0/body0 through id30/body30 from the list in order, runs the mutation through
 * GitLabClient.executeAndConvert and converts the response into a map from issue global id to
 * error messages. Inside the converter, each numbered result m_0 to m_30 supplies the errors for
 * the issue at the same list index. The inherited top-level error step then receives the mutable
 * map. The result is kept in a local before being returned, which changes neither the value nor
 * any exception seen by the caller.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.update;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.client.GitLabClient;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchUpdateIssueNotes31Mutation;
import org.bravibex.tm.plugin.xsquash4gitlab.service.reporting.batch.NoteProcessInfo;

/**
 * Same as {@link IssueNoteBatchUpdater30}, for batches of 31 notes.
 */
public class IssueNoteBatchUpdater31 extends AbstractIssueNoteBatchUpdater {

	/**
	 * Gives the only batch size accepted here; processBatch checks against it first, and the slots
	 * below stop at index 30.
	 */
	@Override
	public int getHandledBatchSize() {
		// Must match the 31 numbered slots. Set to 30, a 30-entry list would pass the check and
		// then throw IndexOutOfBoundsException at batch.get(30); set to 32, a 32-entry list would
		// pass and its last note would be neither sent nor reported.
		return 31;
	}

	/**
	 * Every entry needs an existing note id, a body and an issue id. Both the builder and the
	 * converter index the same list, so the result read from m_k is filed under the issue id of
	 * entry k, for k from 0 to 30.
	 */
	@Override
	public Map<String, List<String>> processBatch(GitLabClient client, List<NoteProcessInfo> batch) {
		// Rejects a wrong-sized list before any request is built. A 30-entry list would otherwise
		// fail midway at batch.get(30), and a 32-entry list would be sent with its last entry
		// ignored.
		if (batch.size() != this.getHandledBatchSize()) {
			// Covers both too short and too long lists; the client has not been called yet, so
			// nothing has gone out.
			throw new IllegalStateException("Provided batch size doesn't match handled batch size.");
		}

		// Entry k supplies its existingNoteGlobalId as idk and its noteBody as bodyk, so the 31
		// notes fill 62 variables of one mutation; list order alone decides which slot each note
		// takes.
		BatchUpdateIssueNotes31Mutation mut = BatchUpdateIssueNotes31Mutation.builder()
				.id0(batch.get(0).existingNoteGlobalId)
				.body0(batch.get(0).noteBody)
				.id1(batch.get(1).existingNoteGlobalId)
				.body1(batch.get(1).noteBody)
				.id2(batch.get(2).existingNoteGlobalId)
				.body2(batch.get(2).noteBody)
				.id3(batch.get(3).existingNoteGlobalId)
				.body3(batch.get(3).noteBody)
				.id4(batch.get(4).existingNoteGlobalId)
				.body4(batch.get(4).noteBody)
				.id5(batch.get(5).existingNoteGlobalId)
				.body5(batch.get(5).noteBody)
				.id6(batch.get(6).existingNoteGlobalId)
				.body6(batch.get(6).noteBody)
				.id7(batch.get(7).existingNoteGlobalId)
				.body7(batch.get(7).noteBody)
				.id8(batch.get(8).existingNoteGlobalId)
				.body8(batch.get(8).noteBody)
				.id9(batch.get(9).existingNoteGlobalId)
				.body9(batch.get(9).noteBody)
				.id10(batch.get(10).existingNoteGlobalId)
				.body10(batch.get(10).noteBody)
				.id11(batch.get(11).existingNoteGlobalId)
				.body11(batch.get(11).noteBody)
				.id12(batch.get(12).existingNoteGlobalId)
				.body12(batch.get(12).noteBody)
				.id13(batch.get(13).existingNoteGlobalId)
				.body13(batch.get(13).noteBody)
				.id14(batch.get(14).existingNoteGlobalId)
				.body14(batch.get(14).noteBody)
				.id15(batch.get(15).existingNoteGlobalId)
				.body15(batch.get(15).noteBody)
				.id16(batch.get(16).existingNoteGlobalId)
				.body16(batch.get(16).noteBody)
				.id17(batch.get(17).existingNoteGlobalId)
				.body17(batch.get(17).noteBody)
				.id18(batch.get(18).existingNoteGlobalId)
				.body18(batch.get(18).noteBody)
				.id19(batch.get(19).existingNoteGlobalId)
				.body19(batch.get(19).noteBody)
				.id20(batch.get(20).existingNoteGlobalId)
				.body20(batch.get(20).noteBody)
				.id21(batch.get(21).existingNoteGlobalId)
				.body21(batch.get(21).noteBody)
				.id22(batch.get(22).existingNoteGlobalId)
				.body22(batch.get(22).noteBody)
				.id23(batch.get(23).existingNoteGlobalId)
				.body23(batch.get(23).noteBody)
				.id24(batch.get(24).existingNoteGlobalId)
				.body24(batch.get(24).noteBody)
				.id25(batch.get(25).existingNoteGlobalId)
				.body25(batch.get(25).noteBody)
				.id26(batch.get(26).existingNoteGlobalId)
				.body26(batch.get(26).noteBody)
				.id27(batch.get(27).existingNoteGlobalId)
				.body27(batch.get(27).noteBody)
				.id28(batch.get(28).existingNoteGlobalId)
				.body28(batch.get(28).noteBody)
				.id29(batch.get(29).existingNoteGlobalId)
				.body29(batch.get(29).noteBody)
				.id30(batch.get(30).existingNoteGlobalId)
				.body30(batch.get(30).noteBody)
				.build();

		// executeAndConvert receives the mutation and a converter taking the typed data and the
		// raw top-level errors; whatever it returns is kept in out.
		var out = client.executeAndConvert(mut, (data, rawTopLevelErrors) -> {
			// A missing m_k result is read as an empty error list rather than a failure, so that
			// note counts as having no reported errors unless a top-level error is added for it
			// afterwards. Each default is a fresh ArrayList rather than one shared list, so adding
			// to one note's errors cannot change another's. Map.ofEntries rejects duplicate or
			// null issue ids, so all 31 ids in the batch must be distinct and present.
			Map<String, List<String>> errorsByIssueId = new HashMap<>(Map.ofEntries(
							Map.entry(batch.get(0).issueGlobalId,
									Optional.ofNullable(data.m_0())
											.map(BatchUpdateIssueNotes31Mutation.M_0::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(1).issueGlobalId,
									Optional.ofNullable(data.m_1())
											.map(BatchUpdateIssueNotes31Mutation.M_1::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(2).issueGlobalId,
									Optional.ofNullable(data.m_2())
											.map(BatchUpdateIssueNotes31Mutation.M_2::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(3).issueGlobalId,
									Optional.ofNullable(data.m_3())
											.map(BatchUpdateIssueNotes31Mutation.M_3::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(4).issueGlobalId,
									Optional.ofNullable(data.m_4())
											.map(BatchUpdateIssueNotes31Mutation.M_4::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(5).issueGlobalId,
									Optional.ofNullable(data.m_5())
											.map(BatchUpdateIssueNotes31Mutation.M_5::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(6).issueGlobalId,
									Optional.ofNullable(data.m_6())
											.map(BatchUpdateIssueNotes31Mutation.M_6::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(7).issueGlobalId,
									Optional.ofNullable(data.m_7())
											.map(BatchUpdateIssueNotes31Mutation.M_7::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(8).issueGlobalId,
									Optional.ofNullable(data.m_8())
											.map(BatchUpdateIssueNotes31Mutation.M_8::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(9).issueGlobalId,
									Optional.ofNullable(data.m_9())
											.map(BatchUpdateIssueNotes31Mutation.M_9::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(10).issueGlobalId,
									Optional.ofNullable(data.m_10())
											.map(BatchUpdateIssueNotes31Mutation.M_10::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(11).issueGlobalId,
									Optional.ofNullable(data.m_11())
											.map(BatchUpdateIssueNotes31Mutation.M_11::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(12).issueGlobalId,
									Optional.ofNullable(data.m_12())
											.map(BatchUpdateIssueNotes31Mutation.M_12::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(13).issueGlobalId,
									Optional.ofNullable(data.m_13())
											.map(BatchUpdateIssueNotes31Mutation.M_13::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(14).issueGlobalId,
									Optional.ofNullable(data.m_14())
											.map(BatchUpdateIssueNotes31Mutation.M_14::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(15).issueGlobalId,
									Optional.ofNullable(data.m_15())
											.map(BatchUpdateIssueNotes31Mutation.M_15::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(16).issueGlobalId,
									Optional.ofNullable(data.m_16())
											.map(BatchUpdateIssueNotes31Mutation.M_16::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(17).issueGlobalId,
									Optional.ofNullable(data.m_17())
											.map(BatchUpdateIssueNotes31Mutation.M_17::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(18).issueGlobalId,
									Optional.ofNullable(data.m_18())
											.map(BatchUpdateIssueNotes31Mutation.M_18::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(19).issueGlobalId,
									Optional.ofNullable(data.m_19())
											.map(BatchUpdateIssueNotes31Mutation.M_19::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(20).issueGlobalId,
									Optional.ofNullable(data.m_20())
											.map(BatchUpdateIssueNotes31Mutation.M_20::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(21).issueGlobalId,
									Optional.ofNullable(data.m_21())
											.map(BatchUpdateIssueNotes31Mutation.M_21::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(22).issueGlobalId,
									Optional.ofNullable(data.m_22())
											.map(BatchUpdateIssueNotes31Mutation.M_22::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(23).issueGlobalId,
									Optional.ofNullable(data.m_23())
											.map(BatchUpdateIssueNotes31Mutation.M_23::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(24).issueGlobalId,
									Optional.ofNullable(data.m_24())
											.map(BatchUpdateIssueNotes31Mutation.M_24::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(25).issueGlobalId,
									Optional.ofNullable(data.m_25())
											.map(BatchUpdateIssueNotes31Mutation.M_25::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(26).issueGlobalId,
									Optional.ofNullable(data.m_26())
											.map(BatchUpdateIssueNotes31Mutation.M_26::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(27).issueGlobalId,
									Optional.ofNullable(data.m_27())
											.map(BatchUpdateIssueNotes31Mutation.M_27::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(28).issueGlobalId,
									Optional.ofNullable(data.m_28())
											.map(BatchUpdateIssueNotes31Mutation.M_28::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(29).issueGlobalId,
									Optional.ofNullable(data.m_29())
											.map(BatchUpdateIssueNotes31Mutation.M_29::errors)
											.orElse(new ArrayList<>())),
							Map.entry(batch.get(30).issueGlobalId,
									Optional.ofNullable(data.m_30())
											.map(BatchUpdateIssueNotes31Mutation.M_30::errors)
											.orElse(new ArrayList<>()))
					)
			);

			// Must follow the map construction and the HashMap copy, since it receives that map to
			// work on along with the batch and the raw top-level errors; applied to the
			// Map.ofEntries result itself, any put would throw UnsupportedOperationException.
			this.extractTopErrorLevelErrors(batch, rawTopLevelErrors, errorsByIssueId);

			// Returns 31 keys, one per batch entry, each mapped to the m_k error list or to an
			// empty list where m_k was null, as left by the step above; this is the converter's
			// result passed back to executeAndConvert.
			return errorsByIssueId;
		});
		// Returning out behaves exactly like returning the executeAndConvert call directly, as the
		// 30-note updater does.
		return out;
	}
}
