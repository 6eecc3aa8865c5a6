/*
 * An activity that keeps a personal word list per language: it loads the list from a private file,
 * shows it in a list view, and adds or removes the word typed in the edit box. Each successful
 * change sorts the list, writes the whole list back with Java serialization and tells the adapter
 * the data changed. Tapping an entry copies it into the edit box, Enter adds the typed word, and
 * onClick dispatches the add and delete buttons.
 */
package ru.pelvivan.wordlines;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public class Dict extends Activity {

    MyAdapter adapter;
    ArrayList<String> data;
    EditText et;
    Button btAdd;
    Button btDel;
    Typeface tf;

    int lang;

    /**
     * Upper bound on list size: addWord refuses once the list holds 200 words.
     */
    public final static int MAXWORDS = 200;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dict);

        // A missing extra falls back to Russian. Any value other than LANG_RU is treated as the
        // second language throughout.
        lang = getIntent().getIntExtra(Game.INTENT_LANG, GameLogic.GameState.LANG_RU);

        btAdd = (Button) findViewById(R.id.btAdd);
        btDel = (Button) findViewById(R.id.btDel);
        TextView dtv = (TextView) findViewById(R.id.ldictdesc);
        if (lang == GameLogic.GameState.LANG_RU) {
            dtv.setText(R.string.drus);
        } else {
            dtv.setText(R.string.deng);
        }

        tf = Typeface.createFromAsset(getAssets(), "fonts/teslic.ttf");

        btAdd.setTypeface(tf);
        btDel.setTypeface(tf);
        dtv.setTypeface(tf);

        ListView lv = (ListView) this.findViewById(R.id.dlist);

        TextView tv = (TextView) findViewById(R.id.ldict);
        tv.setTypeface(tf);
        // This is the list handed to the adapter below; the notifyDataSetChanged calls tell the
        // adapter when it has been edited.
        data = getData(this, lang);

        adapter = new MyAdapter(this, data, tf);
        lv.setAdapter(adapter);
        lv.setTextFilterEnabled(true);

        et = (EditText) findViewById(R.id.editText);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                    TextView textView = (TextView) itemClicked;
                    String strText = textView.getText().toString();
                    et.setText(strText);
                }

            });

        et.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    boolean res = false;
                    // Only the key-down half of Enter adds a word, so one press adds once, and
                    // returning true consumes the key.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        addWord();
                        res = true;
                    }
                    return res;
                }
            });
    }

    /**
     * Replaces the language's file with the full list; an IOException is ignored, so the in-memory
     * list keeps the change even if the write failed.
     */
    public void saveData(ArrayList<String> data) {
        try (FileOutputStream fos = openFileOutput(getFile(lang), MODE_PRIVATE)) {
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(data);
            os.close();
        } catch (IOException e) {
        }
    }

    public static String getFile(int lang) {
        String s;
        if (lang == GameLogic.GameState.LANG_RU) {
            s = Game.DICT_FILE_RU;
        } else {
            s = Game.DICT_FILE_EN;
        }
        return s;
    }

    /**
     * Reads the serialized list back; if the file is missing, as on first use, or unreadable, or
     * holds an unknown class, the empty list made above is returned instead.
     */
    public static ArrayList<String> getData(Context ctx, int lang) {
        ArrayList<String> data = new ArrayList<String>();
        try (FileInputStream fis = ctx.openFileInput(getFile(lang))) {
            ObjectInputStream is = new ObjectInputStream(fis);
            data = (ArrayList<String>) is.readObject();
            is.close();
        } catch (IOException e) {

        } catch (ClassNotFoundException e) {

        }
        return data;
    }

    /**
     * Removes the typed word after upper-casing it, matching the form addWord stores; an empty box
     * does nothing, and a word not in the list shows the notexist message.
     */
    public void removeWord() {
        String s;
        int len = et.getText().length();

        if (len == 0) {
            return;
        }

        s = et.getText().toString().toUpperCase();

        if (!data.remove(s)) {
            showMsg(R.string.notexist);
        }
        else {
            Collections.sort(data);
            saveData(data);
            adapter.notifyDataSetChanged();
            et.setText("");
        }
    }

    /**
     * Shows a short red toast; the cast of the text view's parent sits in a try block, and if it
     * fails only the text view itself is colored.
     */
    public void showMsg(int msgid) {
        Toast toast = Toast.makeText(this, msgid, Toast.LENGTH_SHORT);
        TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
        v.setBackgroundColor(Color.RED);

        try {
            ((LinearLayout) v.getParent()).setBackgroundColor(Color.RED);
        } catch (Exception e) {
        }

        v.setTextColor(Color.WHITE);
        toast.show();

    }

    public void addWord() {
        String s;
        int len;

        // Checks run in order: full list, empty box, under MIN_WORD_LENGTH, over 10 characters,
        // wrong alphabet, duplicate; each failure except the empty box shows a message.
        if (data.size() > MAXWORDS - 1) {
            showMsg(R.string.toomany);
            return;
        }

        len = et.getText().length();

        if (len == 0) {
            return;
        }

        if (len < GameLogic.MIN_WORD_LENGTH) {
            showMsg(R.string.tooshort);
            return;
        }

        if (len > 10) {
            showMsg(R.string.toolong);
            return;
        }

        s = et.getText().toString().toUpperCase();

        // After upper-casing, a Russian word may hold only the letters А through Я, a Unicode
        // range that leaves out Ё, and any other language needs A through Z.
        if (lang == GameLogic.GameState.LANG_RU) {
            if (!Pattern.matches("[А-Я]+", s)) {
                showMsg(R.string.invalid);
                return;
            }
        } else {
            if (!Pattern.matches("[A-Z]+", s)) {
                showMsg(R.string.invalid);
                return;
            }
        }

        if (!data.contains(s)) {
            // The insertion position does not matter, since the list is sorted right after.
            data.add(0, s);
            Collections.sort(data);
            saveData(data);
            adapter.notifyDataSetChanged();
            et.setText("");
        }
        else {
            showMsg(R.string.exist);
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btAdd: {
                    addWord();
                    break;
                }
            case R.id.btDel: {
                    removeWord();
                    break;
                }
        }
    }

    public void onStop() {
        super.onStop();
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

}
