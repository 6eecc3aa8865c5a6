/*
 * Runs a word-lines board game: letters are dropped onto a grid, the player slides one letter
 * along a free path, and lines that Chunks reports as words are scored and cleared. GameState
 * holds the grid of letter indices (0 meaning empty), the score, the phase and the selection.
 * ChangedState collects cells the view must redraw and newly placed cells that checkWords must
 * examine. History keeps a one-move undo snapshot. A turn runs moveCell (path search by
 * PathFinder), then checkWords, which fills readyCells; words are then freed at once, or one per
 * tap through removeWord in tap mode, and commitCheck ends the round, while the view calls
 * commitDraw after each redraw.
 */
package ru.pelvivan.wordlines;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

public class GameLogic {
	static final	int	CHARS_PER_MOVE = 3;
	static final int MIN_WORD_LENGTH = 3;
	/**
	 * Static, so every GameLogic instance shares this set; while it is null, checkWords only
	 * resets and reports no words.
	 */
	public static HashSet<String>hs;
	public static HashSet<String>ps;
	private PathFinder pf;
	/**
	 * Text of each word found by the last checkWords, filled by saveWords in readyCells order.
	 */
	String[] words;
	int xx = 0;
	/**
	 * Cell lists of the words from the last successful checkWords; slots after the first null are
	 * unused, and the field is null whenever no words await handling.
	 */
	public ArrayList<sCell> readyCells[];
	public History history;
	private Random random;
	
	public GameState gs;
	public ChangedState cs;
	public GameLogic(int rows, int cols) {
		gs = new GameState(rows, cols);
		cs = new ChangedState(rows*cols);
		hs = null;
		ps = null;
		readyCells = null;
		history = new History(rows, cols);
		random = new Random();
	}
	public void saveHistory() {
		history.save(gs);	
	}
	public void restoreHistory() {
		history.restore(gs);	
	}
	
	public void setLang(int lang) {
		gs.setLang(lang);
	}
	public void setTapMode(boolean isTap) {
		gs.isTap = isTap;
	}
	public void setLevel(int level) {
		gs.level = level;
	}
	public boolean isReadyCells() {
		return readyCells != null;
	}
	public int getScore() {
		return gs.score;
	}
	
	/**
	 * Adds points for one word of len letters from a table indexed by len - 1, so len must be 1 to
	 * 13: 3 letters give 3, 5 give 5, 8 give 14. The record follows the current score upward.
	 */
	public void addScore(int len) {
		int dscore[] = {0,0,3,4,5,7,9,11,14,18,22,27,32};
		int score = dscore[len - 1];
		gs.score += score;
		if(gs.score > gs.record_score)
			gs.record_score = gs.score; 
		return;
	}
	
	/**
	 * True while ChangedState holds cells recorded since the last commitDraw, meaning the view has
	 * something to redraw.
	 */
	public boolean needUpdate() {
		return cs.state == cs.state.STATE_VALID_CHANGE;
	}

	/**
	 * Ends a check round: the appeared-cell list starts empty again, and isWord and removeWord
	 * stop seeing old words.
	 */
	public void commitCheck() {
		cs.check_idx = 0;
		readyCells = null;
		return;		
	}
	
	public void setPrivateHash(HashSet<String> h) {
		ps = h;
		return;
	}
	
	public void setHash(HashSet<String> h) {
		hs = h;
		return;
	}
	
	/**
	 * Called after the view redraws the recorded cells; it clears the redraw list but leaves the
	 * appeared list intact.
	 */
	public void commitDraw() {
		cs.state = cs.state.STATE_NO_CHANGES;
		cs.idx = 0;
		return;
	}
	
	public String getCellValue(int x, int y) {
		return gs.getCellValue(x, y);
	}
	
	public boolean isUserInput() {
		return gs.state == gs.state.STATE_WAIT_FOR_USER || gs.state == gs.state.STATE_WAIT_FOR_MOVE; 
	}

	public boolean isUserSelect() {
		return gs.state == gs.state.STATE_WAIT_FOR_USER; 
	}
	
	public boolean isUserMove() {
		return gs.state == gs.state.STATE_WAIT_FOR_MOVE; 
	}
	
	public boolean isCheckWords() {
		return gs.state == gs.state.STATE_CHECK_WORDS;
	}
	
	public boolean isFreeCell(int row, int col) {
		return gs.isFreeCell(row, col);
	}
	
	
	public boolean isAnyCellSelected() {
		return gs.selected;
	}
	
	/**
	 * The first selection is kept and later calls are ignored until clearSelected; selecting also
	 * switches the phase to waiting for the destination.
	 */
	public void selectCell(int row, int col) {
		if(!isAnyCellSelected()){
			gs.selected = true;
			gs.selected_row = row;
			gs.selected_col = col;
			setState(gs.state.STATE_WAIT_FOR_MOVE);
		}
		return;
	}

	public void clearSelected() {
		gs.selected = false;
	}
	/**
	 * Returns {row, col}, or {-1, -1} when nothing is selected.
	 */
	public int[] getSelected() {
		int [] data = new 	int[2];
		data[0] = data[1] = -1; 
		if(isAnyCellSelected()) {
			data[0] = gs.selected_row;
			data[1] = gs.selected_col;
		}
		return data;
	}
	
	public GameState.GameGlobalState getState() {
		return gs.state;
	}
	
	public void setCheckWordState() {
		setState(gs.state.STATE_CHECK_WORDS);
	}
	
	public void setUserState() {
		setState(gs.state.STATE_WAIT_FOR_USER);
	}

	public void setWaitCharState() {
		setState(gs.state.STATE_WAIT_FOR_CHAR);
	}

	public void setIdleState() {
		setState(gs.state.STATE_IDLE);
	}
	
	public void setState(GameState.GameGlobalState state) {
		gs.state = state;
	}

	public void setChar(int row, int col, int idx) {
		gs.setChar(row, col, idx);
	}
	
	public boolean isEmptyDesk() {
		return gs.free_cells == gs.rows*gs.cols;
	}

	
	public boolean isGameOver() {
		return gs.free_cells == 0;
	}
	
	/**
	 * Places up to CHARS_PER_MOVE new letters and returns false as soon as the board becomes full,
	 * which ends the game.
	 */
	public boolean genSetChars() {
		for (int i = 0 ; i < CHARS_PER_MOVE ; i++ ) {
			genSetChar();
			if(isGameOver()) {
				return false;
			}
		}
		return true;
	}
	/**
	 * Puts a letter on the board and records the cell both for redraw and as newly appeared, so
	 * the next checkWords looks for words through it.
	 */
	void appear(int row, int col, int idx) {
		gs.appearChar(row, col, idx);
		cs.addState(row, col);
		cs.appear(row, col);
		return;
	}
	
	/**
	 * free_num becomes a 1-based position among the free cells: with 5 free cells, a random value
	 * giving 12 % 6 = 0 is raised to 1 and picks the first free cell in row-major order, while 4
	 * picks the fourth. If no cell is free, nothing is placed.
	 */
	private void genSetChar() {
		int free_num = 0, count = 0, char_num; 
		free_num = Math.abs(random.nextInt()) % (gs.free_cells+1);
		if(free_num == 0)
			free_num = 1;
		char_num = genChar();
		for(int i = 0 ; i < gs.rows; i++) {
			for(int j = 0 ; j < gs.cols; j++) {
				if(gs.isFreeCell(i,j)){
					count++;
					if(count == free_num) {
						appear(i, j, char_num);
						return;
					}
				}
			}
		}
	}
	

	/**
	 * The letter table for the current language and level yields an alphabet position; 1 is added
	 * because index 0 in the grid means an empty cell.
	 */
	private int genChar() {
		CharDispersion cd = CharDispersion.CharDispersionGet(gs.lang, gs.level);
		int number = Math.abs(random.nextInt(cd.getSize()));
		int char_num = cd.getVal(number);
		return char_num + 1;
	}

	
	/**
	 * Returns the unit steps from source to target, or null when no free path exists, in which
	 * case the board is untouched. The snapshot is taken before the grid changes, so undo returns
	 * to the pre-move board. freeChar followed by setChar leaves free_cells unchanged, and marking
	 * the target as appeared makes it the cell checkWords inspects.
	 */
	public List<Slider.Direction> moveCell(int rowfrom, int colfrom, int rowto, int colto) {
		pf = new PathFinder(gs.getFields(), rowfrom, colfrom, rowto, colto);
		List<Slider.Direction> dirs = pf.findPath();
		if(dirs != null) {
			saveHistory();
			int idx = gs.getCharIdx(rowfrom,colfrom);
			gs.freeChar(rowfrom,colfrom);
			cs.addState(rowfrom, colfrom);
			gs.setChar(rowto,colto,idx);
			cs.addState(rowto, colto);
			cs.appear(rowto, colto);
		}
		return dirs;
	}

	/**
	 * Rebuilds words from readyCells, stopping at the first null slot. Outside tap mode points are
	 * given here, since the cells are freed at once; in tap mode removeWord scores each word when
	 * it is tapped.
	 */
	public void saveWords() {
		int i = 0, len = 0;
		words = new String[readyCells.length];
		for(ArrayList<sCell> s : readyCells) {
			if(s == null)
				break;
			words[i] = "";
			len = 0;
			for( sCell k: s) {
				words[i] += getCellValue(k.x, k.y);
				len++;
			}
			if(!gs.isTap)
				addScore(len);
			i++;
		}
	}
	
	/**
	 * True if the cell belongs to any word still listed in readyCells; false when no check result
	 * is pending.
	 */
	public boolean isWord(int x, int y) {
		boolean ret = false;
		if(readyCells == null){
			return false;
		}
		for(ArrayList<sCell> s : readyCells) {
			if(s == null)
				break;
			for( sCell k: s) {
				if(x == k.x && y == k.y) {
					ret = true;
					break;
				}
			}
			if(ret == true){
				break;
			}
		}
		return ret;
	}
	
	
	/**
	 * Clears the first pending word that contains the tapped cell and scores it. Its slot is
	 * replaced by an empty list before the loop, so isWord sees only the other words, and a letter
	 * shared with a crossing word stays on the board. len counts every cell of the word, shared
	 * ones included. Tapping a cell outside every word does nothing.
	 */
	public void removeWord(int x, int y) {
		int i = 0;
		boolean ret = false;
		if(readyCells == null)
			return;
		for(ArrayList<sCell> s : readyCells) {
			if(s == null)
				return;
			for( sCell k: s) {
				if(k.x == x && k.y == y){
					ret = true;
					break;
				}
			}
			if(ret == true)
				break;
			i++;
		}
		if(ret) {
			ArrayList<sCell> scells;		
			scells = readyCells[i];
			if(scells == null) {
				return;
			}
			readyCells[i] = new ArrayList<sCell>();

			int len = 0;
			for (sCell k : scells) {
				if(!isWord(k.x, k.y)){
					gs.freeChar(k.x, k.y);
					cs.addState(k.x, k.y);
				}
				len++;
			}
			addScore(len);
			return;
		}
	}
	
	
	/**
	 * Empties every cell of every found word; a cell shared by two words is freed once because
	 * freeChar ignores free cells, which keeps free_cells correct.
	 */
	public void freeReadyCells() {
		for(ArrayList<sCell> s : readyCells) {
			if(s == null)
				break;
			for( sCell k: s) {
				gs.freeChar(k.x, k.y);
				cs.addState(k.x, k.y);
			}
		}
	}
	
	/**
	 * Returns true when at least one word was found; readyCells then stays set and the appeared
	 * list is kept until commitCheck. A null first slot from processChunks means no words, so the
	 * round is closed and false is returned. In tap mode the letters remain until removeWord.
	 */
	public boolean checkWords() {	
		if(hs == null) {
			commitCheck();
			return false;
		} else {
			// Only the cells recorded by appear since the last commitCheck (the first check_idx
			// entries) seed the search.
			Chunks ch = new Chunks(cs.appearRow, cs.appearCol, cs.check_idx, gs);
			ch.formChunks();
			readyCells = ch.processChunks();
			if(readyCells[0] == null)
				readyCells = null;
			if(readyCells != null) {
				saveWords();
				// Free check cells without logic
				if(!gs.isTap)
				 freeReadyCells();
			} else {
				commitCheck();
				return false;
			}
			return true;
		}	
	}
	
	/**
	 * A* search on the grid with four-way moves and Manhattan cost; a new instance is built for
	 * each move because it keeps per-search cell state.
	 */
	class PathFinder
	{
		private int isize;
		private int jsize;
		private int fromX, fromY, toX, toY;
		private Cell	cgoal;
		private List<Cell>	openList;
		private List<Cell>	closedList;
		private Cell[][] cells;
		public PathFinder(int [][]field, int x1, int y1, int x2, int y2) {
			isize = field.length;
			jsize = field[0].length;
			fromX = x1; fromY = y1; toX = x2; toY = y2;
			openList = new LinkedList<Cell>();
			closedList = new LinkedList<Cell>();
			cells = new Cell[isize][];
			for(int i = 0 ; i < isize; i++) {
				cells[i] = new Cell[jsize];
				for(int j = 0; j < jsize ; j++) {
				Cell cp = new Cell();
				cp.x = i; cp.y = j; cp.isBusy = (field[i][j] != 0);
				
				// The start cell is marked busy so the search never steps back onto it, and it
				// seeds the open list with g 0.
				if(i == x1 && j == y1) {
					cp.isBusy = true;
					cp.g = 0;
					cp.h = calcLength(i, j, toX, toY);
					cp.f = cp.g + cp.h;
					cp.from = null;
					openList.add(cp);
				}
				// The goal is forced passable so it can be the last step even though getNeighbors
				// skips busy cells.
				if(i == x2 && j == y2){
					cgoal = cp;	
					cgoal.isBusy = false;
				}
				
				cells[i][j] = cp;
				}
			}
		}
		
		class Cell extends sCell{
			int f;
			Cell from;

		    int g;
		    int h;	
		    boolean isBusy;

		    public Cell() {}

		    public Cell(int x, int y) {}
		}
		
		/**
		 * Repeatedly expands the open cell with the lowest f, and updates from, g and f of any
		 * neighbour reached more cheaply. Returns null once the open list empties without reaching
		 * the goal.
		 */
		public List<Slider.Direction>	findPath()
		{	

			while(!openList.isEmpty()) {
				Cell cp = getMinFx(openList);
				if(isGoal(cp)) {
					return returnPath();
				}
				
				boolean	tentative_is_better;
				openList.remove(cp);
				closedList.add(cp);
				List<Cell>	neighbors = getNeighbors(cp);
				for (Cell ncp : neighbors) {
					if(closedList.contains(ncp))
						continue;
					
					int tentative_g_score = cp.g + calcDistance(cp, ncp);
					if(!openList.contains(ncp)){
						openList.add(ncp);
						tentative_is_better = true;
					} else {
						tentative_is_better = tentative_g_score < ncp.g;
					}
					if(tentative_is_better){
						ncp.from = cp;
						ncp.g = tentative_g_score;
						ncp.h = calcDistance(ncp, cgoal);
						ncp.f = ncp.g + ncp.h;
					}
				}
			}
			return null;
		}	
		
		public List<Slider.Direction> returnPath() {
			Cell  to;
			to = cgoal;
			List<Cell> rcell = new LinkedList<Cell>();
			while(to != null){
				rcell.add(0, to); // walk back from the goal, prepending so the list runs from start to goal
				to = to.from;
			}
			// Rows grow downward: a step from (2,3) to (3,3) gives DOWN, and one from (3,3) to
			// (3,2) gives LEFT.
			Cell cpCur, cpPrev = null;
			ListIterator<Cell> listItr = rcell.listIterator();
			List<Slider.Direction> directions = new LinkedList<Slider.Direction>();
		    while(listItr.hasNext()){
		    	cpCur = listItr.next();
		    	if(cpPrev != null){
		    		int xdiff = cpCur.x - cpPrev.x;
		    		int ydiff = cpCur.y - cpPrev.y;
		    		if(xdiff > 0)
		    			directions.add(Slider.Direction.DOWN);
		    		else if (xdiff < 0)
		    			directions.add(Slider.Direction.UP);
		    		else if (ydiff < 0)
		    			directions.add(Slider.Direction.LEFT);
		    		else if (ydiff > 0)
		    			directions.add(Slider.Direction.RIGHT);
		    	}
		    	cpPrev = cpCur;		    	
		    }
			return directions;			
		}
		
		/**
		 * Only in-bounds cells that are not busy are returned, so letters on the board block the
		 * path.
		 */
		private List<Cell>	getNeighbors (Cell cell)
		{
			List<Cell>	neighbors = new	LinkedList<Cell>();
			int			i;
			int			j;
			i = cell.x;
			j = cell.y;
			
			if(i != 0)
				if(!cells[i - 1][j].isBusy) // UPPER 
					neighbors.add(cells[i - 1][j]);
			if(i != isize - 1)
				if(!cells[i + 1][j].isBusy) // DOWN 
					neighbors.add(cells[i + 1][j]);
			if(j != 0)
				if(!cells[i][j - 1].isBusy) // LEFT 
				neighbors.add(cells[i][j - 1]);
			if(j != jsize - 1)
				if(!cells[i][j + 1].isBusy) // RIGHT 
					neighbors.add(cells[i][j + 1]);
			return neighbors;
		}
		private boolean	isGoal(Cell cell) {
			return (cell.x == toX && cell.y == toY) ? true : false;
		}
		
		  /**
		   * The sentinel starts at f 100; because the test is <=, among equal f values the last
		   * one in the list wins.
		   */
		  public Cell	getMinFx(List<Cell> list)
		  {
		    ListIterator<Cell>	listItr;
		    Cell					cpCur;
		    Cell					cpMin;
		    int								min;
		    
		    min = 100;
		    cpMin = new Cell();
		    cpMin.f = min;
		    listItr = list.listIterator();
		    while(listItr.hasNext())
		    {
		      cpCur = listItr.next();
		      if(cpCur.f <= cpMin.f)
		        cpMin = cpCur;
		    }
		    return cpMin;
		  }
		  
		  
		  private int calcDistance(Cell c1, Cell c2) {
			  return calcLength(c1.x, c1.y, c2.x, c2.y);
		  }
		  
		  /**
		   * For example, (0,0) to (2,3) gives 2 + 3 = 5.
		   */
		  private int calcLength(int fx, int fy, int tx, int ty) {
			 	/* Manhattan	Distance */
		      int diffx = Math.abs(tx - fx);
		      int diffy = Math.abs(ty - fy);
		      return (diffx + diffy);
			  
		  }
		  		  
	}
	

	/**
	 * Two lists share one capacity of rows*cols: row/col with count idx hold cells to redraw, and
	 * appearRow/appearCol with count check_idx hold new letters to check for words.
	 */
	static class ChangedState {
		enum State { STATE_NO_CHANGES, STATE_VALID_CHANGE};
		State state;
		public int size;
		public int[] row, col;
		public int[] appearRow, appearCol;
		public int check_idx; // для вновь появившихся ячеек
		public int idx;
		public ChangedState(int sz)
		{
			size = sz;
			resetState();
		}
		/**
		 * Reallocates all four arrays and zeroes both counters.
		 */
		public void resetState() {
		
			state = State.STATE_NO_CHANGES;
			row = new int[size];
			col = new int[size];
			appearRow = new int[size];
			appearCol = new int[size];
			idx = 0;
			check_idx = 0;
		}
		/**
		 * Stops accepting at size - 1 entries and returns false without recording; each accepted
		 * entry flags a pending redraw.
		 */
		public boolean addState(int _row, int _col) {
			if(idx == size - 1) {
				return false;
			}
			row[idx] = _row;
			col[idx] = _col;
			idx++;
			state = State.STATE_VALID_CHANGE;
			return true;
		}
		public void appear(int x, int y) {
			appearRow[check_idx] = x;
			appearCol[check_idx] = y;
			check_idx++;
		}
	}
	
	/**
	 * One-step undo: save copies cell values into its own array, and restore writes them back into
	 * the GameState's existing array, so arrays obtained from getFields stay current. Phase and
	 * selection are not saved.
	 */
	static class History {
		int rows, cols;
		int free_cells, record_score, score, chars_appeared;		
		int [][] fields;
		int [][] gsFields;
		public History(int r, int c) {
			rows = r; cols = c;
			fields = new int[rows][];
			for(int i = 0 ; i< rows ; i++) {
				fields[i] = new int[cols];
			}				
		}

		public void save(GameState gs) {
			gsFields = gs.getFields();
			for(int i = 0; i < rows; i++) {
				for(int j = 0 ; j < cols; j++) {
					fields[i][j] = gsFields[i][j];
				}
			}
			score = gs.score;
			record_score = gs.record_score; 
			free_cells = gs.free_cells;
			chars_appeared = gs.chars_appeared;
		}
		
		public void restore(GameState gs) {
			gsFields = gs.getFields();
			for(int i = 0; i < rows; i++) {
				for(int j = 0 ; j < cols; j++) {
					gsFields[i][j] = fields[i][j];
				}
			}
			gs.score = score;
			gs.record_score = record_score;
			gs.free_cells = free_cells;
			gs.chars_appeared = chars_appeared;
		}
	}
	
	/**
	 * Grid of alphabet indices, 0 meaning empty, with score, phase, selection and settings;
	 * getCellValue maps indices to letters of the current language.
	 */
	static class GameState implements Serializable {
		static final int LANG_RU = 0; 
		static final int LANG_EN = 1;
		static final int LEVEL_EASY = 0;
		static final int LEVEL_NORM = 1;
		static final int LEVEL_HARD = 2;
		
		public List<String> words_history = new ArrayList<String>();
		public enum GameGlobalState {
			STATE_WAIT_FOR_USER,
			STATE_WAIT_FOR_MOVE,
			STATE_WAIT_FOR_CHAR,
			STATE_CHECK_WORDS,
			STATE_IDLE};
		public GameState(int rows, int cols) {
			this.rows = rows; 
			this.cols = cols;
			level = LEVEL_EASY;
			lang = LANG_EN;
			ResetState();
			
		}
		
		/**
		 * Clears the board, score and selection but keeps record_score, language and level;
		 * words_history is set to null.
		 */
		public void ResetState(){
			score = chars_appeared = 0;
			words_history = null;
			state = state.STATE_WAIT_FOR_CHAR;
			free_cells = rows*cols;
			selected = false;
			fields = new int[rows][];
			for(int i = 0; i < rows; i++) {
				fields[i] = new int[cols];
				for(int j = 0 ; j < cols; j++) {
					fields[i][j] = 0;
				}
			}
			setCharsArray();
		}
		String chars_array_ru[] = 
		{ "-", "А", "Б", "В", "Г", "Д", "Е", "Ж", "З", "И", "Й", "К", "Л","М", 
		  "Н", "О", "П", "Р", "С", "Т","У", "Ф", "Х", "Ц", "Ч", "Ш", "Щ", "Ъ", "Ы", "Ь", 
		  "Э", "Ю", "Я" };
	
		String chars_array_en[] =
		{ "-", "A", "B", "C", "D", "E", "F", "G", "H", "I","J", "K", "L", "M",
		  "N", "O", "P", "Q", "R", "S","T", "U", "V", "W", "X", "Y", "Z" };
		
		String[] chars_array;
		
		public int rows, cols, free_cells, selected_row, selected_col; 
		int[][] fields;
		public boolean selected;
		public int chars_appeared;
		/**
		 * Writes only onto an empty cell, with an index inside the current alphabet, while the
		 * board is not full; on success free_cells drops by one, otherwise false is returned.
		 */
		public boolean	setChar(int row, int col, int char_idx) {
			boolean ret = false;
			if(isFreeCell(row,col) && char_idx <= (chars_array.length - 1) && free_cells != 0){
				fields[row][col] = char_idx;
				free_cells--;
				ret = true;
			}
			return ret;
		}
		
		public void setLang(int lang) {
			this.lang = lang;
			setCharsArray();			
		}
		
		private void setCharsArray() {
			if(lang == LANG_RU) {
				chars_array = chars_array_ru;
			} else {
				chars_array = chars_array_en;
			}
		}
		
		public void	appearChar(int row, int col, int char_idx) {
			if(setChar(row,col, char_idx)) {
				chars_appeared++;
			}
		}
		
		public void	freeChar(int row, int col) {
			if(isFreeCell(row,col)) {	// If already free - just return
				return;
			}
			fields[row][col] = 0;
			free_cells++;
			return;
		}
		
		/**
		 * Gives an empty string for a free cell and for an index past the current alphabet, as
		 * with an index of 27 or more after switching to English.
		 */
		public String getCellValue(int row, int col)
		{
			int idx;
			String value;
			if(isFreeCell(row,col)){
				value = "";
			} else {
				idx = getCharIdx(row, col);
				if(idx >= chars_array.length) {
					value = "";
				}
				else {
					value = chars_array[idx];
				}
			} 
			return value;
		}
		
		public boolean isFreeCell(int row, int col)
		{
			return (getCharIdx(row,col) == 0);
		}

		public int getCharIdx(int row, int col)
		{
			return fields[row][col];
		}
		
		public int[][]	getFields()
		{
			return fields;
		}
		GameGlobalState state;
		int score, record_score;
		boolean isTap;
		int lang, level;
	};
}
