package com.melratix.weddingcouplephotosuit;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melratix.weddingcouplephotosuit.languages.AppPreferences;

import java.util.Locale;

/**
 * Base activity that applies the saved language before subclasses build their UI.
 */
public class Base_Activity  extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs only when the language flag is set. The locale code is read from key "gender" in
        // "shared_preferences", the same names as Constant.stored_language and
        // Constant.shared_preferences.
        if (AppPreferences.Companion.getInstance().getBoolean("KEY_CHOOSE_LANGUAGE_JDK", false)) {
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("shared_preferences", MODE_PRIVATE);

            Constant.langname = preferences.getString("gender", "");
            Locale locale = new Locale(preferences.getString("gender", ""));
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // Done after super.onCreate, so resources loaded later by subclasses use this locale.
            this.getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }
}
