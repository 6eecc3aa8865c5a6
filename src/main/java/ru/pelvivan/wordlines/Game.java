/*
 * Runs one word-lines game screen: it builds a square grid of letter tiles and turns taps into
 * select, move, remove and undo actions on a GameLogic instance, then redraws the cells GameLogic
 * reports as changed. A small state machine in gl drives the turn. A move's slide animation ends
 * in a word check. Found words are highlighted letter by letter through two Handler runnables,
 * then either removed at once or left for the player to tap. After that, new letters are dealt,
 * and a full board ends the game with a result dialog. GameLogic.GameState is serialized to a
 * private file on every pause and read back on create to continue a game or keep the record score.
 */
package ru.pelvivan.wordlines;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

/**
 * Is its own click listener for every grid cell; cell views are found by ids built in formCellId.
 */
public class Game extends Activity implements View.OnClickListener {

    private Handler mHandler;
    private Handler xHandler;
    /**
     * Word being highlighted by drawClear; xrunnable sets it from gl.readyCells and markWord walks
     * it.
     */
    private ArrayList<sCell> activeWord;
    /**
     * Index of the next letter to mark in activeWord; reset to 0 when a word is done.
     */
    private int loopCnt;
    /**
     * Index of the next entry of gl.readyCells and gl.words shown during a clear pass.
     */
    private int xloopCnt;

    /**
     * Marks one letter per run and reposts itself; hands control to xrunnable when the word ends.
     */
    private Runnable runnable;
    /**
     * Picks the next ready word, or finishes the clear pass when the array entry is null.
     */
    private Runnable xrunnable;

    private GameLogic gl;

    /**
     * Intent extra; the value 1 asks onCreate to continue the saved game instead of starting a new
     * one.
     */
    static final String CONTINUE = "ru.pelvivan.wordlines.continue";
    static final String INTENT_LANG = "ru.pelvivan.wordlines.lang";


    public static final String APP_PREFERENCES = "settings";
    public static final String APP_PREFERENCES_SIZE = "pref_size";
    public static final String APP_PREFERENCES_TAP = "pref_tap";
    public static final String APP_PREFERENCES_VOTE = "pref_vote";
    public static final String APP_PREFERENCES_MUSIC = "pref_music";
    public static final String APP_PREFERENCES_SOUND = "pref_sound";
    public static final String APP_PREFERENCES_LEVEL = "pref_level";
    public static final String APP_PREFERENCES_LANG = "pref_lang";
    /**
     * Private file that holds the serialized GameState; onPause writes it and restoreGs reads it.
     */
    public static final String STATE_FILE = "gstate.txt";
    public static final String DICT_FILE_RU = "userdict.txt";
    public static final String DICT_FILE_EN = "userdicten.txt";


    SharedPreferences mSettings;
    boolean pref_vote, pref_tap, pref_sound, pref_music;
    /**
     * pref_size is 10 or 8, pref_lang a GameState LANG_ constant, and pref_level a GameState
     * LEVEL_ constant.
     */
    int pref_size, pref_level, pref_lang;

    Button backButton;
    Button dictButton;

    /**
     * Board edge used for new games, and for a continue request when no saved state can be read.
     */
    final int DEFAULT_SIZE = 10;

    /**
     * Pixel edge of one square cell; calcCellSize must set it before drawField uses it.
     */
    int cellSize;



    private WordHandler wh;

    Typeface tf;
    TextView activeTv;


    private boolean can_update = true;
    boolean stop;

    int soundIdAppear, soundIdDeny, soundIdMove, soundIdSelect, soundIdClear, soundIdRemove;

    /**
     * Plays the short effects loaded in onCreate; released in onDestroy.
     */
    SoundPool soundPool;


    public void onCreate(Bundle savedInstanceState)    {
	    super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.table);

        backButton = (Button)findViewById(R.id.btback);
        dictButton = (Button)findViewById(R.id.btdict);
        backButton.setEnabled(false);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        boolean is_cont = false;

        Intent intent = getIntent();
        // Any value other than 1, including a missing extra, means a new game.
        int contF = intent.getIntExtra(CONTINUE, 0);
        if (contF == 1)
            is_cont = true;

        // A non-null bundle means the activity is being recreated, so the game is continued from
        // the state file written in onPause.
        if (savedInstanceState != null) {
            is_cont = true;
        }

        restoreSettings();

        // Read before branching, because even a new game takes its record score from the saved
        // state.
        GameLogic.GameState gs = restoreGs(this);
        if (is_cont) {
            if (gs != null) {
                gl = new GameLogic(gs.rows, gs.cols);
                gl.gs = gs;
            } else
                gl = new GameLogic(DEFAULT_SIZE, DEFAULT_SIZE);
        } else {
            if (gs != null) {
                // New game at the preferred size that keeps only the old record_score.
                gl = new GameLogic(pref_size, pref_size);
                gl.gs.record_score = gs.record_score;
            } else
                gl = new GameLogic(pref_size, pref_size);
        }

        // A continued game keeps its saved language, so a changed language preference only applies
        // to new games.
        if (!is_cont) {
            gl.setLang(pref_lang);
        }

        wh = new WordHandler(this);

        // The game's language picks which raw word list WordHandler gets; onClick refuses moves
        // until gl.hs is non-null.
        if (gl.gs.lang == GameLogic.GameState.LANG_EN) {
            wh.execute(R.raw.wordsen);
        } else
            wh.execute(R.raw.words);

        // Applied to both new and continued games, and applied again in onResume.
        gl.setLevel(pref_level);
        gl.setTapMode(pref_tap);


        //could be up to 4 streams at once
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);

        //Load sound file into SoundPool
        soundIdMove = soundPool.load(this, R.raw.move, 1);
        soundIdClear = soundPool.load(this, R.raw.clear, 1);
        soundIdDeny = soundPool.load(this, R.raw.deny, 1);
        soundIdRemove = soundPool.load(this, R.raw.remove, 1);
        // Selecting a tile reuses the move sound.
        soundIdSelect = soundIdMove;

        activeTv = (TextView)findViewById(R.id.last_word);
        tf = Typeface.createFromAsset(getAssets(),"fonts/teslic.ttf");
        backButton.setTypeface(tf);
        dictButton.setTypeface(tf);
        activeTv.setTypeface(tf);

        TextView tvx = (TextView)findViewById(R.id.sctext);
        tvx.setTypeface(tf);

        // Two main-thread handlers: mHandler steps through the letters of a word, xHandler through
        // the list of words.
        mHandler = new Handler();
        xHandler = new Handler();

        stop = false;


        boolean is_handling_win = false;

        if (is_handling_win) {
            gl.setChar(9, 0, 14);
            gl.setChar(8, 1, 6);
            gl.setChar(7, 2, 17);

            gl.setChar(5, 4, 18);

            gl.setChar(3, 6, 22);

            gl.setChar(2, 7, 1);

            gl.setChar(1, 8, 17);

            gl.setChar(0, 9, 24);

            gl.setChar(4, 4, 16);
            gl.setChar(4, 6, 17);
        }

        FrameLayout fl = (FrameLayout)findViewById(R.id.flid);
        // Posted so it runs after layout. Then calcCellSize can read the content view's position,
        // and drawField gets a measured cellSize.
        fl.post(new Runnable() {
            @Override
            public void run() {
                calcCellSize();
                drawField();
                // When the restored or new state is not waiting for the player, new letters are
                // dealt right away.
                if (!gl.isUserInput())
                    showChars();
            }
        });

    }
    /**
     * Shows the game-over dialog. A score equal to record_score also counts as a record. Only a
     * record, before the player has voted, adds the vote button. That button stores
     * APP_PREFERENCES_VOTE as true and opens the store page. Every button closes the game screen.
     */
    public void showResult() {
        AlertDialog.Builder ad;
        String str;

        ad = new AlertDialog.Builder(this);
        ad.setTitle(R.string.alert_title); // заголовок
        int negativeLabel;
        if (gl.gs.score >= gl.gs.record_score) {
            str = getResources().getString(R.string.alert_record);
            negativeLabel = R.string.ok;
            str += " "+Integer.toString(gl.gs.score)+"\n";
            if (!pref_vote) {
                str += getResources().getString(R.string.alert_ty);
                ad.setMessage(str);
                ad.setPositiveButton(R.string.vote, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        // Guard in case settings were never loaded.
                        if (mSettings != null) {
                            SharedPreferences.Editor et = mSettings.edit();
                            et.putBoolean(APP_PREFERENCES_VOTE, true);
                            et.commit();
                        }
                        dialog.cancel();
                        finish();


                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=ru.pelvivan.wordlines"));
                        startActivity(intent);
                    }
                });

                negativeLabel = R.string.novote;

            } else {
                ad.setMessage(str);
            }
        } else {
            str = getResources().getString(R.string.alert_message);
            negativeLabel = R.string.ok;
            str += " "+Integer.toString(gl.gs.score)+"\n";
            ad.setMessage(str);

        }
        ad.setNegativeButton(negativeLabel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.cancel();
                finish();
            }
        });
        ad.show();
    }

    /**
     * Returns null when the file is missing or cannot be read or deserialized, so callers fall
     * back to a fresh GameLogic. Try-with-resources closes the file stream even when readObject
     * throws.
     */
    public GameLogic.GameState restoreGs(Context context) {
        GameLogic.GameState gs = null;
        try (FileInputStream fis = context.openFileInput(STATE_FILE)) {
            ObjectInputStream is = new ObjectInputStream(fis);
            gs = (GameLogic.GameState) is.readObject();
            is.close();
        } catch (IOException e) {
            gs = null;
        } catch (ClassNotFoundException e) {}
        return gs;
    }

    /**
     * Sets defaults first, then overrides only the keys present in the default SharedPreferences.
     * Booleans encode the choices: size true means 8x8, level true means LEVEL_NORM, language true
     * means English. The language default follows the device locale, so a Russian locale starts as
     * LANG_RU.
     */
    public void restoreSettings() {
        pref_sound = true;
        pref_music = true;
        pref_size = DEFAULT_SIZE;
        boolean def;
        // language: 0 is Russian, 1 is English
        if (Locale.getDefault().getISO3Language().equals("rus")) {
            pref_lang = GameLogic.GameState.LANG_RU;
            def = false;
        } else {
            pref_lang = GameLogic.GameState.LANG_EN;
            def = true;
        }

        pref_level = GameLogic.GameState.LEVEL_EASY;


        mSettings = PreferenceManager.getDefaultSharedPreferences(this);

        pref_vote = false;
        if (mSettings.contains(APP_PREFERENCES_VOTE)) {

            pref_vote = mSettings.getBoolean(APP_PREFERENCES_VOTE, false);

        }

        // Without the key, or with false, the board stays at DEFAULT_SIZE.
        if (mSettings.contains(APP_PREFERENCES_SIZE))
            if ( mSettings.getBoolean(APP_PREFERENCES_SIZE, false))
                pref_size = 8;

        pref_tap = false;
        if (mSettings.contains(APP_PREFERENCES_TAP)) {

            pref_tap = mSettings.getBoolean(APP_PREFERENCES_TAP, false);
        }

        if (mSettings.contains(APP_PREFERENCES_MUSIC)) {
            pref_music = mSettings.getBoolean(APP_PREFERENCES_MUSIC, true);
        }

        if (mSettings.contains(APP_PREFERENCES_SOUND)) {
            pref_sound = mSettings.getBoolean(APP_PREFERENCES_SOUND, true);
        }

        if (mSettings.contains(APP_PREFERENCES_LEVEL))
            if ( mSettings.getBoolean(APP_PREFERENCES_LEVEL, false))
                pref_level = GameLogic.GameState.LEVEL_NORM;


        if (mSettings.contains(APP_PREFERENCES_LANG)) {
            // def only matters as the fallback of getBoolean, and the contains check makes the
            // stored value win.
            if (mSettings.getBoolean(APP_PREFERENCES_LANG, def)) {
                pref_lang = GameLogic.GameState.LANG_EN;
            } else {
                pref_lang = GameLogic.GameState.LANG_RU;
            }
        }

    }

    /**
     * When genSetChars returns false the board cannot take new letters, so the game goes idle and
     * the result dialog opens. Changed cells are still animated. The last cell's animation calls
     * setCurrentState, which returns early once the game is over.
     */
    public void showChars() {
        if (!gl.genSetChars()) {
            gl.setIdleState();
            showResult();
        }
        if (gl.needUpdate()) {
            processUpdateCells(true);
        }
    }


    public void prepareLoop() {
        loopCnt = 0;
        xloopCnt = 0;
    }


    public void clearLastWord() {
        activeTv.setText("");
    }



    public void setHash(HashSet<String> hs) {
        gl.setHash(hs);
    }

    public void setPrivateHash(HashSet<String> ps) {
        gl.setPrivateHash(ps);
    }

    /**
     * Packs row into bits 8 and up and column into the low 8 bits, then adds 9. For example, row 2
     * and column 3 give (512|3)+9 = 524. Columns must stay below 256 for parseCellId to split the
     * id back.
     */
    private int formCellId(int i, int j) {
        return (((i << 8) | j) + 9);
    }

    /**
     * Inverse of formCellId: 524-9 = 515, 515>>8 = 2 and 515&0xff = 3, giving row 2 and column 3.
     */
    private int[] parseCellId(int id) {
        int i = id-9;
        int data[] = {i >> 8, i & 0xff};

        return data;
    }

    /**
     * Redraws every cell from gl without animation and resets all highlights; used after undo.
     */
    private void showState() {
        for (int i=0;i<gl.gs.rows;i++)
            for (int j=0;j<gl.gs.cols;j++)  {
                String w = gl.getCellValue(i,j);
                updateCell(i, j, w, false, false);
            }
        gl.commitDraw();
    }

    /**
     * Walks the changed cells that gl.cs lists in slots 0 to idx-1. Only the last one gets isLast,
     * so its animation advances the state machine exactly once per batch. commitDraw is called
     * after the batch.
     */
    private void processUpdateCells(boolean isAnimate) {
        int row, col;
        String w;
        boolean isLast;

            for (int i=0; i < gl.cs.idx; i++) {
                row = gl.cs.row[i];
                col = gl.cs.col[i];

                w = gl.getCellValue(row, col);
                isLast = (i == gl.cs.idx - 1);
                updateCell(row, col, w, isLast, isAnimate);
        }
        gl.commitDraw();
    }

    /**
     * Moves gl to its next state after letters have appeared. In check-words state, found words
     * start the clear animation and leave the player in idle state; otherwise the player gets
     * control. Outside that state, a user move leads to a word check.
     */
    private void setCurrentState() {
        if (gl.isGameOver())
            return;


        if (gl.isCheckWords()) {

                gl.checkWords();
                if (gl.isReadyCells()) {
                    gl.setIdleState();
                    drawClear();
                } else
                    gl.setUserState();
        } else {

            if (gl.isUserMove())
                gl.setCheckWordState();
            else
                gl.setUserState();
        }


    }

    private void updateCell(int row, int col, String w, final boolean isLast, boolean isAnimate) {
        int id = formCellId(row, col);
        FrameLayout fl = (FrameLayout)findViewById(id);
        // Resetting to the plain shape also clears any select or word highlight on the cell.
        fl.setBackgroundResource(R.drawable.shape);
        final TextView tv = getTvFromFl(fl);
        tv.setText(gl.getCellValue(row, col));
        if (isAnimate) {
            Animation animAppear = AnimationUtils.loadAnimation(this, R.anim.anim_appear);
            // The listener is only needed for the last cell of a batch, which triggers
            // setCurrentState.
            animAppear.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {}
                public void onAnimationRepeat(Animation animation) {}
                public void onAnimationEnd(Animation animation) {
                    if (isLast)   {
                        setCurrentState();
                    }
                }
            });
            tv.startAnimation(animAppear);
        }



    }

    /**
     * Scales to the music stream's current volume, then to two thirds. For example, volume 10 of
     * 15 gives 0.667, then 0.444 per channel. Nothing plays when the sound preference is off.
     */
    public void playSound(int spbId) {
        if (pref_sound) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            float curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float leftVolume = curVolume / maxVolume;
            float rightVolume = curVolume / maxVolume;
            int priority = 1;   //higher priority takes precedence
            int no_loop = 0;    //no repeat, play once
            float normal_playback_rate = 1f;
            soundPool.play(spbId, leftVolume / 1.5f, rightVolume / 1.5f, priority, no_loop, normal_playback_rate);
        }
    }


    /**
     * Starts a clear pass through two runnables. For each non-null entry of gl.readyCells,
     * xrunnable shows the word and starts runnable. runnable highlights one letter every 200 ms
     * and then hands back. Two ready words of 3 and 4 letters therefore take 3 and then 4 marking
     * steps. gl.readyCells must hold a null after its last word, or the index runs past the array.
     */
    private void drawClear() {

        prepareLoop();

        runnable = new Runnable() {
            public void run() {
                if (markWord())  {
                    mHandler.postAtTime(runnable,
                            SystemClock.uptimeMillis() + 200);
                    loopCnt++;
                } else {
                    xHandler.post(xrunnable);
                    // Reset so the next word starts marking at its first letter.
                    loopCnt = 0;
                }
            }

        };

        xrunnable = new Runnable() {
            public void run() {
                // The clear sound plays once per pass, on the first word.
                if (xloopCnt == 0) {
                    playSound(soundIdClear);
                }
                activeWord = gl.readyCells[xloopCnt];
                if (activeWord == null) {
                    // Outside tap mode the words are removed here and the score updated. In tap
                    // mode they stay highlighted until the player taps one or selects a tile.
                    if (!gl.gs.isTap) {
                        processUpdateCells(false);
                        gl.commitCheck();
                        setScore();

                    }
                    // An empty board cannot give the player a move, so new letters are dealt
                    // instead.
                    if (!gl.isEmptyDesk())
                        gl.setUserState();
                    else {
                        gl.setWaitCharState();
                        showChars();
                    }
                } else {
                    mHandler.post(runnable);
                    showActiveWord();
                    // Incremented after showActiveWord, so the word text and the cells use the
                    // same index.
                    xloopCnt++;
                }

            }

        };

        xHandler.post(xrunnable);
    }

    private void showActiveWord() {
        String word = gl.words[xloopCnt];

        activeTv.setText(word);
    }

    /**
     * Returns true while the active word has a letter left to mark. runnable uses that result to
     * decide whether to repost itself.
     */
    private boolean markWord() {
        boolean marked = false;
        if (activeWord != null) {

            if  (loopCnt < activeWord.size()) {
                sCell cell = activeWord.get(loopCnt);
                int id = formCellId(cell.x, cell.y);
                FrameLayout df = (FrameLayout)findViewById(id);
                setCellSelectMarkWord(df);
                marked = true;
            }
        }
        return marked;
    }


    private void setScore() {
        TextView tvx = (TextView)findViewById(R.id.droid_score);
        tvx.setTypeface(tf);
        tvx.setText(Integer.toString(gl.getScore()));
    }



    /**
     * Pixel heights for three fixed density buckets; any other density gives 0.
     */
    private int titleBarSize(int dpi) {
        int px = 0;
        switch (dpi) {

            case DisplayMetrics.DENSITY_LOW:
                px = 24;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                px = 32;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                px = 48;
                break;
        }

        return px;
    }

    /**
     * Sets cellSize from the display. The status bar, title bar (60 dp when both read 0), a 50 dp
     * ad strip and a 20 dp margin on each side are taken out. In portrait, a 1080 px width at
     * density 3 leaves 1080-120 = 960 px, so a 10-column board gets 96 px cells. In landscape the
     * remaining height is split instead.
     */
    private void calcCellSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        int screenHeight = outMetrics.heightPixels;
        int screenWidth = outMetrics.widthPixels;

        float marginPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20, dm);

  		/* figure out how big each cell needs to be */
        Rect rect = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        int titleBarHeight= contentViewTop - statusBarHeight;

        if(titleBarHeight < 0)
            titleBarHeight = 0;

        if (titleBarHeight == 0 && statusBarHeight==0) {
            titleBarHeight = (int)Math.ceil(60 * getResources().getDisplayMetrics().density);
        }
        int adv_h = (int)Math.ceil(50 * getResources().getDisplayMetrics().density);
        int layoutHeight = screenHeight - (titleBarHeight + statusBarHeight + adv_h);
        int e_width = screenWidth;
        int e_height = layoutHeight;
        // portrait: fit the width, otherwise fit the height
        if (screenHeight > screenWidth) {
            e_width = (int) (e_width - 2 * marginPx);
            cellSize = e_width / gl.gs.rows;
        } else {
            e_height = (int) (e_height - 2 * marginPx);
            cellSize = e_height / gl.gs.cols;
        }
    }



    /**
     * Builds one FrameLayout holding a TextView per cell, in row-major order. Relative rules point
     * only at cells already added: column 0 goes below the cell above. Later columns go right of
     * the previous cell and, from row 1 on, below the cell above. The first cell keeps the default
     * top-left place. Text height is cellSize/1.5, so 96 px cells get 64 px letters.
     */
    private void drawField() {

        RelativeLayout rl = (RelativeLayout)findViewById(R.id.tablex);
        rl.setClipChildren(false);

        TableRow.LayoutParams fparams = new TableRow.LayoutParams(cellSize, cellSize, 48.0f);
        TableRow.LayoutParams tparams = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT);

        tparams.setMargins(0,0,0,0);
        int id;
        int last_id = -1;
        for (int i=0;i<gl.gs.rows;i++)
            for (int j=0;j<gl.gs.cols;j++)  {

                id = formCellId(i,j);
                FrameLayout fl = new FrameLayout(this);
                fl.setId(id);
                fl.setBackgroundResource(R.drawable.shape);
                fl.setOnClickListener(this);

                fl.setLayoutParams(fparams);
                fl.setClipChildren(false);
                fl.setClickable(true);


                TextView tv = new TextView(this);
                tv.setText(gl.getCellValue(i,j));
                tv.setLayoutParams(tparams);

                tv.setTextColor(Color.rgb(0,0,0));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (cellSize / 1.5));
                tv.setGravity(Gravity.CENTER);
                fl.addView(tv);

                // every cell but the first is placed below the cell above it and right of the previous one
                if (last_id != -1) {
                    RelativeLayout.LayoutParams lay2 = new RelativeLayout.LayoutParams(cellSize, cellSize);
                    int lid;
                    if (j == 0) {
                        lid = formCellId(i-1, j);
                        lay2.addRule(RelativeLayout.BELOW, lid);
                    }
                    else {
                        if (i != 0) {
                            lid = formCellId(i-1, j);
                            lay2.addRule(RelativeLayout.BELOW, lid);
                        }
                        lay2.addRule(RelativeLayout.RIGHT_OF, last_id);
                    }
                    fl.setLayoutParams(lay2);

                }
                rl.addView(fl);


                last_id = id;
        }

        gl.commitDraw();
    }




    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Relies on the TextView being the frame's first child, as drawField adds it.
     */
    private TextView getTvFromFl(FrameLayout fl) {
        return (TextView)fl.getChildAt(0);
    }


    private void setCellSelect(FrameLayout v)    {
        v.setBackgroundResource(R.drawable.shape2);
    }

    /**
     * Highlight for letters of a found word during a clear pass.
     */
    private void setCellSelectMarkWord(FrameLayout v)    {
        v.setBackgroundResource(R.drawable.shape3);
    }

    /**
     * Highlights and pulses the tile, then records the selection in gl; moveCell and deselectCells
     * read it back.
     */
    private void selectCell(FrameLayout v, int row, int col) {
        setCellSelect(v);

        TextView tv = getTvFromFl(v);

        Animation animScale = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
        tv.startAnimation(animScale);
        playSound(soundIdSelect);


        gl.selectCell(row, col);

    }

    /**
     * gl.moveCell returns the slide path, or null when the target cannot be reached, which only
     * plays the deny sound. On success undo is enabled and the source view is raised so the
     * sliding tile draws above the others. The state is set to check-words and the selection
     * cleared before the animation starts. When the animation ends, changed cells are redrawn and
     * words are checked. Found words start a clear pass; otherwise new letters are dealt.
     */
    private void moveCell(FrameLayout dstfl, int rowTo, int colTo) {
        FrameLayout srcfl;
        int data[] = gl.getSelected();
        int rowFrom = data[0];
        int colFrom = data[1];

        int id = formCellId(rowFrom, colFrom);
        srcfl = (FrameLayout)findViewById(id);

        final TextView tv = getTvFromFl(srcfl);

        List<Slider.Direction> directions;
        directions = gl.moveCell(rowFrom, colFrom, rowTo, colTo);


        if (directions == null) {
            playSound(soundIdDeny);
        } else {

            backButton.setEnabled(true);
            RelativeLayout rl = (RelativeLayout)srcfl.getParent();
            srcfl.setVisibility(View.INVISIBLE);
            srcfl.bringToFront();
            srcfl.setVisibility(View.VISIBLE);
            rl.bringChildToFront(srcfl);

            ListIterator<Slider.Direction> directionsItr = directions.listIterator();

            Slider slider = new Slider();
            while(directionsItr.hasNext())
                slider.addSlide(directionsItr.next());

            slider.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    playSound(soundIdMove);
                }

                public void onAnimationRepeat(Animation animation) {

                }

                public void onAnimationEnd(Animation animation) {
                    processUpdateCells(false);
                    gl.checkWords();
                    if (gl.isReadyCells()) {
                        drawClear();
                    } else
                        showChars();
                }
            });


            gl.setCheckWordState();

            deselectCells();
            slider.animate(tv);
        }
    }

    /**
     * Clears the highlight of the tile gl reports as selected, then drops the selection in gl.
     */
    private void deselectCells() {
        FrameLayout srcfl;
        int data[] = gl.getSelected();
        int id = formCellId(data[0], data[1]);
        srcfl = (FrameLayout)findViewById(id);
        srcfl.setBackgroundResource(R.drawable.shape);
        gl.clearSelected();
    }

    /**
     * Tap mode: removes the found word under the tapped cell, then refreshes the changed cells and
     * the score.
     */
    private void removeWord(int row, int col) {
        gl.removeWord(row, col);
        playSound(soundIdRemove);

        processUpdateCells(false);
        setScore();

    }

    /**
     * Drops the highlight of every word left from a tap-mode clear pass, stopping at the first
     * null entry. commitCheck then discards them in gl.
     */
    private void removeActiveWords() {
        sCell cell;
        int id;
        if (gl.readyCells == null) {
            return;
        }
        for (ArrayList<sCell> word : gl.readyCells) {
            if (word == null)
                break;

            for (int i = 0; i < word.size(); i++) {
                cell = word.get(i);

                id = formCellId(cell.x, cell.y);
                ((FrameLayout)findViewById(id)).setBackgroundResource(R.drawable.shape);
            }
        }
        gl.commitCheck();
    }


    /**
     * Ignored unless gl accepts user input. With nothing selected, tapping a highlighted word in
     * tap mode removes it. Tapping any other occupied cell selects it, and in tap mode also drops
     * the pending words. With a tile selected, a free cell becomes the move target once the main
     * dictionary (gl.hs) exists. An occupied cell takes over the selection.
     */
    @Override
    public void onClick(View v) {
        if (gl.isUserInput()) {


            int id = v.getId();
            int data[] = parseCellId(id);
            int row, col;
            row = data[0];
            col = data[1];

            if (gl.isUserSelect()) {
                if (!gl.isAnyCellSelected()){
                    if (gl.gs.isTap && gl.isWord(row,col)) {
                        removeWord(row, col);

                    } else {
                        if (!gl.isFreeCell(row, col)) {
                            selectCell((FrameLayout) v, row, col);
                            if (gl.gs.isTap)
                                removeActiveWords();
                        }
                    }
                }
            } else {
                if (gl.isUserMove()) {
                    if (gl.isAnyCellSelected()) {
                        if (gl.isFreeCell(row,col)) {
                            if (gl.hs != null)
                                moveCell((FrameLayout)v, row, col);
                        } else {
                            deselectCells();
                            selectCell((FrameLayout)v, row, col);
                        }

                    }
                }
            }

        }
    }

    /**
     * Restores the highlight of a selection kept in gl, since views may be rebuilt while it
     * persists.
     */
    public void markSelected() {
        int id;
        int selected[] = gl.getSelected();
        id = formCellId(selected[0], selected[1]);
        setCellSelect((FrameLayout)findViewById(id));
    }

    /**
     * Rebuilds the private word set from Dict.getData for the game's language. Each word is added
     * before the counter test, so up to Dict.MAXWORDS+1 words are kept. A null list leaves an
     * empty set.
     */
    public void setupPrivateHash() {
        HashSet<String> ps = new HashSet<String>();
        int p = 0;

        ArrayList<String> as;
        if (gl.gs != null) {
            as = Dict.getData(this, gl.gs.lang);
        } else
            as = Dict.getData(this, GameLogic.GameState.LANG_EN);
        if (as != null) {
            for (String x : as) {
                ps.add(x);
                if (p++ == Dict.MAXWORDS)
                    break;
            }
        }

        setPrivateHash(ps);
    }

    /**
     * Only works while the player has control. The back button undoes through gl.restoreHistory,
     * redraws the board and disables itself until the next successful move. The dictionary button
     * opens Dict with the game's language.
     */
    public void onBackClick(View v) {

        if (gl.isUserInput()) {
            int id = v.getId();
            switch (id) {
                case R.id.btback: {
                    backButton.setEnabled(false);
                    gl.restoreHistory();
                    showState();
                    setScore();
                    clearLastWord();
                    break;
                }
                case R.id.btdict: {
                    Intent intent = new Intent(this, Dict.class);
                    intent.putExtra(INTENT_LANG, gl.gs.lang);
                    startActivity(intent);
                    break;
                }
            }
        }
    }


    /**
     * Settings and the private word set are read again on every resume and applied to gl. Music
     * starts here; onPause stops it.
     */
    @Override
    public void onResume() {
        super.onResume();
        restoreSettings();
        gl.setLevel(pref_level);
        gl.setTapMode(pref_tap);
        setScore();
        setupPrivateHash();
        if (pref_music) {
            startService(new Intent(this, BackgroundSound.class));
        }

        // Posted so the cell views exist before the selection highlight is applied.
        FrameLayout fl = (FrameLayout)findViewById(R.id.flid);
        fl.post(new Runnable() {
            @Override
            public void run() {
                if (gl.isAnyCellSelected())
                    markSelected();
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the loaded sounds; the pool cannot be used afterwards.
        soundPool.release();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Stops the music service when the player leaves with back.
        if (pref_music) {
            stopService(new Intent(this, BackgroundSound.class));
        }
    }

    /**
     * Saves the whole GameState on every pause, so both continuing and recreation find the latest
     * board. A write failure is only printed.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (pref_music) {
            stopService(new Intent(this, BackgroundSound.class));
        }

        try (FileOutputStream fos = openFileOutput(STATE_FILE, MODE_PRIVATE)) {
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(gl.gs);
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }




}
