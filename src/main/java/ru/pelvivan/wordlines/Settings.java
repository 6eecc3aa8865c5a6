/*
 * Preferences screen with no title bar that shows the entries from the settings XML inside the
 * prefholder layout, using the SettingsFont theme.
 */
package ru.pelvivan.wordlines;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.Window;

public class Settings extends PreferenceActivity{

    private Preference pref1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, so it is in place before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setTheme(R.style.SettingsFont);
        this.setContentView(R.layout.prefholder);
        addPreferencesFromResource(R.xml.settings);
    }

    protected void onBindView(View rootView) 
    {
    }
}
