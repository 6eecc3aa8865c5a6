/*
 * Checkbox preference row drawn with a custom layout, a font from the app's assets, a title chosen
 * from its key, and one of two icons depending on whether it is checked. The constructor reads the
 * stored value, with a default chosen by key, and loads the two icons from the IconPreference
 * styleable attributes; onBindView applies them each time the row is bound.
 */
package ru.pelvivan.wordlines;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

public class IconPreference extends CheckBoxPreference {

    SharedPreferences mSettings;

    private Drawable icon = null;
    private Drawable iconOff = null;
    private Typeface tf;

    public IconPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setLayoutResource(R.layout.icon_preference);

        mSettings = PreferenceManager.getDefaultSharedPreferences(context);
        // Default when nothing is stored: level, size and tap start unchecked; language starts
        // unchecked when the device locale's three-letter code is "rus" and checked otherwise;
        // other keys start checked. Matching uses contains, so any key holding one of these names
        // gets that default.
        boolean def = true;
        if(getKey().contains(Game.APP_PREFERENCES_LEVEL))
            def = false;
        if(getKey().contains(Game.APP_PREFERENCES_SIZE))
            def = false;
        if(getKey().contains(Game.APP_PREFERENCES_TAP))
            def = false;
        if(getKey().contains(Game.APP_PREFERENCES_LANG)) {
            if(Locale.getDefault().getISO3Language().equals("rus")) {
                def = false;
            } else {
                def = true;
            }
        }
        if (mSettings.getBoolean(getKey(), def))
            setChecked(true);
        else
            setChecked(false);

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.IconPreference, defStyle, 0);
        // Indices 0 and 1 are the first and second attributes of the IconPreference styleable,
        // used as the checked and unchecked icons.
        icon = ta.getDrawable(0);
        iconOff = ta.getDrawable(1);
        ta.recycle();
        tf = Typeface.createFromAsset(context.getAssets(), "fonts/teslic.ttf");
    }

    public IconPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        ImageView imageView = (ImageView) view.findViewById(R.id.icon);
        TextView tv = (TextView) view.findViewById(R.id.title);
        tv.setTypeface(tf);
        // The title comes from the first constant the key contains, tested in this order; a key
        // matching none keeps the music title.
        int res = R.string.music_title;
        String key = getKey();
        if(key.contains(Game.APP_PREFERENCES_MUSIC)){
            res = R.string.music_title;
            }
        else
        if(key.contains(Game.APP_PREFERENCES_SOUND))
            res = R.string.sound_title;
        else
        if(key.contains(Game.APP_PREFERENCES_LEVEL))
            res = R.string.level_title;
        else
        if(key.contains(Game.APP_PREFERENCES_LANG))
            res = R.string.lang_title;
        else
        if(key.contains(Game.APP_PREFERENCES_SIZE))
            res = R.string.size_title;
        else
        if(key.contains(Game.APP_PREFERENCES_TAP))
            res = R.string.tap_title;

        tv.setText(res);

        if (imageView != null) {
            if (isChecked())
                imageView.setImageDrawable(icon);
            else
                imageView.setImageDrawable(iconOff);
        }
    }

    /**
     * Replaces the checked icon only with a non-null one that differs, then notifyChanged makes
     * the row rebind so onBindView shows it.
     */
    @Override
    public void setIcon(Drawable icon) {
        if ((this.icon == null && icon != null)
                || (icon != null && !icon.equals(this.icon))) {
            this.icon = icon;
            notifyChanged();
        }
    }

}
