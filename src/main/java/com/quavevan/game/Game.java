/*
 * Runs a four-seat domino match: deals the shuffled 28 tiles, picks the poser, advances turns,
 * checks plays against the Board and scores rounds, telling GameListener objects at each step.
 * Control passes through TurnPhase objects (ready, play, skip, disconnect); a switch calls onExit
 * on the old phase and onEnter on the new one, or onResume when a pending phase is resumed. The
 * turn counter and the poser's seat together decide whose turn it is, so the poser must be set
 * before advanceTurn runs. loadState rebuilds a round from the JSON that GameStateJson writes,
 * replaying its turn log.
 */
package com.quavevan.game;

import app.scheduler.SchedulerFactory;
import app.scheduler.TaskScheduler;
import com.quavevan.PlayerInfo;
import com.quavevan.game.action.Action;
import com.quavevan.tiles.model.Domino;
import com.quavevan.messages.incoming.DominoPlayedEvent;
import com.quavevan.messages.incoming.RoundEndedEvent;
import com.quavevan.messages.incoming.RoundStartedEvent;
import com.quavevan.messages.incoming.WaitingForPlayEvent;
import events.Listenable;
import app.noop.NoOpSchedulerFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Game extends Listenable<GameListener> {
	/**
	 * The two score caps used by awardRound: standardLimit for a normal win, extendedLimit for an
	 * extended one.
	 */
	private static int standardLimit = 6;
	private static int extendedLimit = 7;
	private static String invalidPlayCode = "INVALID_PLAY";
	private static String invalidPassCode = "INVALID_PASS";
	private TurnPhase pendingPhase;
	private int moveCount;
	/**
	 * Actions queued by addPendingAction and replayed in order by resumePendingPhase.
	 */
	private final List pendingActions = new ArrayList();
	private int replayCount;
	private DominoSet dominoSet = new DominoSet();
	/**
	 * While false, the next startNewRound begins a whole new match and clears all scores.
	 */
	public boolean gameInProgress = false;
	/**
	 * Points paid to the round winner. A tie raises it by 1, an extended win adds 1 more, and
	 * awardRound sets it back to 1.
	 */
	public int roundWorth;
	public Player leader;
	public Player poser;
	public int round;
	protected int turn;
	protected Players players;
	protected TurnPhase currentPhase;
	protected TurnPhase readyPhase;
	private TurnPhase playPhase;
	private TurnPhase skipPhase;
	private TurnPhase disconnectPhase;
	protected Board board;
	protected Domino openingDomino;
	protected int passes;
	/**
	 * Set when a match ends with every seat not flagged isHuman on exactly 1 point; the next match
	 * then opens with roundWorth 2.
	 */
	private boolean doubleRoundNext = false;

	private boolean loadingState = false;
	/**
	 * One MoveJson per turn; GameStateJson saves it under "turns" and loadState replays it.
	 */
	JSONArray turnLog;

	Game(PlayerInfo[] playerInfos) {
		this(playerInfos, NoOpSchedulerFactory.getInstance());
	}

	/**
	 * All four phases share one scheduler factory. resetPhase runs while currentPhase is still
	 * null, so it enters readyPhase without calling any onExit.
	 */
	private Game(PlayerInfo[] playerInfos,
			SchedulerFactory schedulerFactory) {
		this.players = new Players(playerInfos);
		this.readyPhase = new ReadyRound(this, schedulerFactory);
		this.playPhase = new PlayRound(this, schedulerFactory);
		this.skipPhase = new SkipRound(this, schedulerFactory);
		this.disconnectPhase = new DisconnectRound(this, schedulerFactory);
		resetPhase();
		this.board = new DoubleSixBoard();
	}

	/**
	 * Keeps tiles, pipTotal and per-pip counts in step; Player.playDomino undoes all three.
	 */
	private static void dealTile(Domino domino, Player player) {
		Hand hand = player.hand;
		hand.tiles.add(domino);
		hand.pipTotal += domino.total();
		hand.counts.countTile(domino);
	}

	// awards the round to the given player and checks whether the match is over
	private void awardRound(Player winner, boolean extended) {
		boolean matchWon = true;
		Hand[] hands = this.players.getHands();
		// An extended win adds one point to the worth and raises the cap from 6 to 7; for example,
		// a worth of 2 pays 3.
		if (extended)
			++this.roundWorth;
		int limit = (extended) ? extendedLimit : standardLimit;
		winner.score += this.roundWorth;
		winner.fireListeners();
		// The cap is applied after adding. A player on 5 who wins a normal round worth 3 reaches 8
		// and is clamped to 6.
		if (winner.score > limit)
			winner.score = limit;
		winner.fireListeners();
		// The next round is worth 1 again, and the winner becomes leader, who poses when that
		// round is not a double round.
		this.roundWorth = 1;
		this.leader = winner;
		for (GameListener listener : this.listeners)
			listener.onRoundWon(new RoundEndedEvent(winner,
					extended, hands));
		if (isMatchOver(winner)) {
			this.gameInProgress = false;
			Player[] seats = this.players.seats;
			int m = seats.length;
			// allOnOne stays true only if every seat whose isHuman flag is false has exactly 1
			// point.
			boolean allOnOne = true;
			for (int n = 0; n < m; ++n) {
				Player player = seats[n];
				if ((player.isHuman) || (player.score == 1))
					continue;
				allOnOne = false;
				break;
			}
			this.doubleRoundNext = allOnOne;
			// isMatchOver is already true here, so onWinnerFound fires unless all non-human scores
			// are zero.
			if ((isMatchOver(winner))
					&& (this.players.allScoresZero() == false))
				matchWon = true;
			else
				matchWon = false;

			for (GameListener listener : this.listeners) {
				if (matchWon)
					listener.onWinnerFound();
				else
					listener.onNoWinner();
			}

		}

		// Returns to readyPhase whether or not the match ended.
		resetPhase();
	}

	private boolean isMatchOver(Player player) {
		// Only non-human seats are checked for zero. Otherwise the match ends once the winner
		// reaches 6.
		return this.players.allScoresZero() || player.score >= 6;
	}

	private void setPoser(Player player) {
		this.poser = player;
		for (GameListener listener : this.listeners)
			listener.onPosePrompt();
	}

	/**
	 * A stuck player gets no phase change: listeners see the open ends and a TurnAdvancer is
	 * posted that records the pass and calls advanceTurn again, so stuck players are passed one
	 * after another.
	 */
	final void advanceTurn() {
		this.turn += 1;
		if (isStuck()) {
			notifyEnds();
			TaskScheduler.post(new TurnAdvancer(this));
		} else {
			Player current = getCurrentPlayer();
			Hand hand = current.hand;
			Domino first = hand.getFirst();
			// a player holding a single playable tile wins the round right away
			if ((hand.tiles.size() == 1)
					&& (this.board.canPlay(first))) {
				Player lastPlayer = getCurrentPlayer();
				Domino lastTile = getCurrentPlayer().hand.getFirst();
				// Extended win: the two open ends differ, each end's pip has been counted six
				// times on the board, and the last tile matches that pair of ends.
				boolean extended = (this.board.isBothEndsSix())
						&& (lastTile.matches(this.board.ends[1],
								this.board.ends[0]));
				awardRound(lastPlayer, extended);
			} else {
				this.currentPhase.onExit();
				this.currentPhase = this.playPhase;
				this.currentPhase.onEnter();
			}
		}
	}

	final void notifyPassed() {
		for (GameListener listener : this.listeners)
			listener.onPassed();
	}

	/**
	 * Carrying the worth above 1 makes isDoubleRound true next round, so the holder of 6|6 poses
	 * instead of a leader.
	 */
	private void resolveTie() {
		++this.roundWorth;
		this.leader = null;
		for (GameListener listener : this.listeners) {
			listener.onTie();
		}

		resetPhase();
	}

	private void notifyDeal() {
		for (GameListener listener : this.listeners) {
			listener.onRoundStarted(new RoundStartedEvent(this.players.seats));
		}

	}

	private void setOpeningDomino() {
		this.openingDomino = DominoSet.findTile(6, 6);
	}

	/**
	 * order holds tile numbers 1 to 28; index i goes to seat i % 4 + 1, so each of the four seats
	 * gets 7 tiles.
	 */
	private void dealRound() {
		Integer[] order = DominoSet.shuffledOrder();
		for (int i = 0; i < 28; ++i) {
			Player player = getPlayer(i % 4 + 1);
			Domino domino = DominoSet.getTile(order[i].intValue());
			dealTile(domino, player);
		}
	}

	/**
	 * The null check covers the first call, made from the constructor.
	 */
	private void resetPhase() {
		if (this.currentPhase != null)
			this.currentPhase.onExit();
		this.currentPhase = this.readyPhase;
		this.currentPhase.onEnter();
	}

	final Players getPlayers() {
		return this.players;
	}

	public final void readyFor(int playerNumber) {
		this.currentPhase.onPlayerTurn(getPlayer(playerNumber));
	}

	/**
	 * Calls from anyone but the current player are ignored. On turn 1 of a double round only the
	 * opening tile is accepted; otherwise the tile must be in the hand and fit the chosen side. A
	 * rejected play produces no callback.
	 */
	public final void playTile(int playerNumber, Domino domino, int side) {
		if (getCurrentPlayer() == getPlayer(playerNumber)) {
			Player current = getCurrentPlayer();
			boolean accepted;
			if ((this.turn == 1) && (isDoubleRound())
					&& (!(domino.sameAs(this.openingDomino)))) {
				accepted = false;
			} else if ((current.hand.containsMatching(domino))
					&& (this.board.canPlayOnSide(domino, side))) {
				accepted = true;
			} else {
				accepted = false;
			}
			if (accepted)
				this.currentPhase.onMove(getPlayer(playerNumber), domino,
						side);
		}
	}

	final void addPendingAction(Action action) {
		this.pendingActions.add(action);
	}

	final void notifyMove(Domino domino, int side) {
		for (GameListener listener : this.listeners) {
			listener.onDominoPlayed(new DominoPlayedEvent(getCurrentPlayer(), domino,
					side));
		}
	}

	/**
	 * startNewRound(true) clears the board and hands without dealing. Hands, scores, round data
	 * and poser are then read from the JSON, and each logged turn is replayed onto the board.
	 */
	public final void loadState(String state) {
		this.loadingState = true;
		try {
			JSONObject stateJson = new JSONObject(state);
			startNewRound(true);

			JSONArray playersJson = stateJson.getJSONArray("players");

			for (int i = 0; i < playersJson.length(); ++i) {
				JSONObject playerJson = playersJson.getJSONObject(i);
				Player player = getPlayer(playerJson.getInt("number"));

				String[] tileTexts = playerJson.getString("hand")
						.split(",");
				for (String tileText : tileTexts)
					dealTile(DominoSet.parseTile(tileText), player);

				player.setScore(playerJson.getInt("score"));
			}

			this.round = stateJson.getInt("round");

			this.roundWorth = stateJson.getInt("roundWorth");

			int j = stateJson.getInt("winnerOfLastRound");

			this.leader = ((j > 0) ? getPlayer(j) : null);

			notifyDeal();
			setOpeningDomino();
			setPoser(getPlayer(stateJson.getInt("poser")));
			JSONArray turnsJson = stateJson.getJSONArray("turns");

			for (int i1 = 0; i1 < turnsJson.length(); ++i1) {
				JSONObject turnJson = turnsJson
						.getJSONObject(i1);
				if (turnJson.getBoolean("isPass") == false) {
					Player mover = getPlayer(turnJson
							.getInt("player"));
					Domino played = DominoSet.parseTile(turnJson
							.getString("dom"));
					int i2 = turnJson.getInt("side");
					// turn is raised before recordTurn so that getCurrentPlayer names the player
					// of this logged turn.
					++this.turn;
					recordTurn(false, played.toString(), i2);
					this.board.play(played, i2);
					// The saved hand no longer holds the tile, so it is dealt back for playDomino
					// to take out of the hand's count once.
					dealTile(played, mover);
					mover.playDomino(played);
					notifyMove(played, i2);
					// A replayed move that blocks the board settles the round as in live play.
					if (this.board.isBlocked())
						decideRoundWinner();
				} else {
					++this.turn;
					notifyPassed();
					recordTurn(true, null, -1);
				}
			}

			// Seats 2 to 4 switch to robot mode once the replay is done, and advanceTurn then
			// starts the next live turn.
			getPlayer(2).enterRobotMode();
			getPlayer(3).enterRobotMode();
			getPlayer(4).enterRobotMode();
			advanceTurn();
			// advanceTurn may award a round; setting the saved scores again puts them back to
			// their loaded values.
			for (int k = 0; k < playersJson.length(); ++k) {
				JSONObject playerJson = playersJson.getJSONObject(k);
				Player player = getPlayer(playerJson
						.getInt("number"));
				player.setScore(playerJson.getInt("score"));
			}
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
		this.loadingState = false;
	}

	/**
	 * The player is derived from turn and poser, so turn must already point at the turn being
	 * logged.
	 */
	final void recordTurn(boolean isPass, String domino, int side) {
		this.turnLog.put(new MoveJson(this.turn,
				getCurrentPlayer().number,
				isPass, domino, side));
	}

	final Board getBoard() {
		return this.board;
	}

	public final void passFor(int playerNumber) {
		this.currentPhase.onPlayerEnd(getPlayer(playerNumber));
	}

	public final Player getPlayer(int number) {
		return this.players.seats[(number - 1)];
	}

	public final boolean isBoardBlocked() {
		return this.board.isBlocked();
	}

	public final int getTurn() {
		return this.turn;
	}

	public final Domino getOpeningDomino() {
		return this.openingDomino;
	}

	/**
	 * On turn 1 a robot plays the opening tile in a double round, or otherwise its first tile, on
	 * side 0. Later it plays the first tile matching end 1 on side 1, and failing that one
	 * matching end 0 on side 0. The move goes through playTile like a human move.
	 */
	final void playRobotTurn() {
		Player current = getCurrentPlayer();
		if (current.robotMode) {
			Domino domino = null;
			int side;
			if (this.turn == 1) {
				domino = (isDoubleRound()) ? this.openingDomino
						: current.hand.getFirst();
				side = 0;
			} else {
				domino = current.hand.findTileWithPip(this.board.ends[1]);
				Domino otherEndTile = current.hand
						.findTileWithPip(this.board.ends[0]);
				if (domino == null) {
					domino = otherEndTile;
					side = 0;
				} else {
					side = 1;
				}
			}
			Move move = new Move(current.number, domino, side);
			playTile(current.number, move.domino, move.side);
		}
	}

	public final void continueGame() {
		advanceTurn();
	}

	final void notifyEnds() {
		for (GameListener listener : this.listeners) {
			listener.onTurnStarted(new WaitingForPlayEvent(this.board.ends[1],
					this.board.ends[0]));
		}
	}

	// the player(s) with the lowest pip total win a blocked round
	final void decideRoundWinner() {
		for (GameListener listener : this.listeners)
			listener.onBlocked();
		// 100 is above any seven-tile hand: the largest possible total is 12+11+10+10+9+9+8 = 69.
		int i = 100;
		List lowest = new ArrayList();
		Player[] seats = this.players.seats;
		int k = seats.length;
		// lowest collects every seat tied at the smallest total. For totals 12, 8, 8 and 20 it
		// ends with seats 2 and 3, so resolveTie runs.
		for (int l = 0; l < k; ++l) {
			Player player = seats[l];
			int j = player.hand.pipTotal;
			if (j < i) {
				lowest.clear();
				lowest.add(player);
			} else {
				if (j == i)
					lowest.add(player);
				j = i;
			}
			i = j;
		}
		if (lowest.size() > 1)
			resolveTie();
		else
			awardRound((Player) lowest.get(0), false);
	}

	/**
	 * The first round of a match, or any round whose worth is above 1, is a double round: the 6|6
	 * holder poses and must open with it.
	 */
	public final boolean isDoubleRound() {
		return (this.round == 1) || (this.roundWorth > 1);
	}

	/**
	 * Seat is (turn + poser − 1) mod 4, with 0 meaning seat 4. With poser 3, turn 1 gives seat 3,
	 * turn 2 gives seat 4 and turn 3 gives seat 1.
	 */
	public final Player getCurrentPlayer() {
		int i = (this.turn + this.poser.number - 1) % 4;
		return getPlayer(i == 0 ? 4 : i);
	}

	/**
	 * One seat back, wrapping seat 1 around to seat 4.
	 */
	public final Player getPreviousPlayer() {
		int i = getCurrentPlayer().number - 1;
		return getPlayer(i == 0 ? 4 : i);
	}

	final void enterSkipPhase() {
		this.currentPhase.onExit();
		this.currentPhase = this.skipPhase;
		this.currentPhase.onEnter();
	}

	/**
	 * Returns to pendingPhase with onResume rather than onEnter. Queued actions are then replayed
	 * in order, stopping as soon as one changes currentPhase; replayCount records how many ran.
	 */
	final void resumePendingPhase() {
		this.currentPhase.onExit();
		this.currentPhase = this.pendingPhase;
		this.currentPhase.onResume();
		this.pendingPhase = null;
		this.moveCount = this.pendingActions.size();
		this.replayCount = 0;
		TurnPhase savedPhase = this.currentPhase;
		Iterator iterator = this.pendingActions.iterator();
		while (iterator.hasNext()) {
			Action action = (Action) iterator.next();
			if (this.currentPhase != savedPhase)
				break;
			++this.replayCount;
			action.run();
		}
	}

	/**
	 * Stuck means the current player holds no tile the board accepts. Turn 1 is never treated as
	 * stuck.
	 */
	public final boolean isStuck() {
		boolean bool = false;
		if (this.turn != 1) {
			for (Domino tile : getCurrentPlayer().hand.tiles)
				if (this.board.canPlay(tile)) {
					bool = true;
					break;
				}
			bool = !(bool);
		}
		return bool;
	}

	/**
	 * When no match is running, this first starts one: all scores are cleared, round is set to 0,
	 * and the worth is 2 if doubleRoundNext was set. Every round then clears the board, resets
	 * hands and per-round player counters, and starts a new turn log.
	 */
	void startNewRound(boolean restoring) {
		if (!(this.gameInProgress)) {
			this.gameInProgress = true;
			this.round = 0;
			this.roundWorth = ((this.doubleRoundNext) ? 2 : 1);
			this.doubleRoundNext = false;
			for (Player player : this.players.seats) {
				player.score = 0;
				player.fireListeners();
				player.resetRobotLevel();
			}

			for (GameListener listener : this.listeners) {
				listener.onNewGame();
			}
		}
		++this.round;
		this.turn = 0;
		this.passes = 0;
		this.board.pips.reset();
		this.board.placed.clear();
		this.board.doubles.clear();
		// -1 marks an end with no tile yet; Board.isBlocked never reports a board with such an end
		// as blocked.
		for (int i1 = 0; i1 < this.board.ends.length; ++i1) {
			this.board.ends[i1] = -1;
		}
		for (Player player : this.players.seats) {
			player.hand.reset();
			player.passHistory = new ArrayList();
			player.extraTurns = 0;
			player.matchPoints = 0;
		}
		this.turnLog = new JSONArray();
		// When restoring, dealing and posing are left to loadState, which fills the hands from
		// saved text.
		if (!restoring) {
			dealRound();
			notifyDeal();
			if (isDoubleRound()) {
				setOpeningDomino();
				setPoser(this.players.findPlayerHolding(this.openingDomino));
			} else {
				setPoser(this.leader);
			}
			advanceTurn();
		}
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append("gameInProgress: ").append(this.gameInProgress)
				.append("\n");
		str.append("round: ").append(this.round).append("\n");
		str.append("turn: ").append(this.turn).append("\n");
		return str.toString();
	}
}
