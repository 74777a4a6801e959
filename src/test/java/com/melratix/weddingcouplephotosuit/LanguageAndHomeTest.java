/*
 * Covers the language picker, the translated resources, the flag lookup and the home screen.
 * freshState resets the picker's static preferences and choice before each test. chooseAndTick
 * builds the picker, lays out its list so that rows exist, and either clicks a row or clears the
 * choice. It then taps the tick and returns the intent that was started, which the tests follow
 * into Intro_Activity.
 */
package com.melratix.weddingcouplephotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.weddingcouplephotosuit.languages.Activity_Select_Language;
import com.melratix.weddingcouplephotosuit.languages.AppPreferences;
import com.melratix.weddingcouplephotosuit.languages.ItemLanguage;
import com.melratix.weddingcouplephotosuit.languages.LanguageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageAndHomeTest {

    @Before
    public void freshState() {
        // The language screen keeps its preferences and choice in static fields, which outlive the
        // Application that Robolectric makes for each test.
        Activity_Select_Language.Companion.setAppPreferences(AppPreferences.Companion.getInstance());
        Activity_Select_Language.Companion.setItemLanguage(null);
    }

    private Intent chooseAndTick(int row) {
        Activity_Select_Language activity = Robolectric.buildActivity(Activity_Select_Language.class).setup().get();
        RecyclerView list = activity.getBinding().rcLanguage;
        // Without measure and layout, the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // A negative row means nothing is chosen: the static choice is cleared instead of clicking
        // a row.
        if (row >= 0) {
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
        } else {
            Activity_Select_Language.Companion.setItemLanguage(null);
        }
        activity.getBinding().ivDone.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void choosingALanguageOpensHomeInThatLanguage() {
        // Row 1 is Hindi, as the "hi" checks below show.
        Intent next = chooseAndTick(1);

        assertEquals(Intro_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("hi", AppPreferences.Companion.getInstance().getString("KEY_CURRENT_LANGUAGE_JDK", ""));
        SharedPreferences shared = RuntimeEnvironment.getApplication().getSharedPreferences("shared_preferences", 0);
        // The choice is also written under "gender" in "shared_preferences", alongside the
        // language preference.
        assertEquals("hi", shared.getString("gender", ""));

        Intro_Activity home = Robolectric.buildActivity(Intro_Activity.class, next).setup().get();
        assertEquals("hi", home.getResources().getConfiguration().locale.getLanguage());
        // The home label comes out in Hindi, which proves the new locale reached the resources
        // home uses.
        assertEquals("कट पेस्ट", ((TextView) home.findViewById(R.id.txt_Add_bday)).getText().toString());
    }

    @Test
    public void everyListedLanguageIsTranslatedButKeepsTheFolderNames() {
        Resources english = RuntimeEnvironment.getApplication().getResources();
        for (ItemLanguage item : LanguageUtils.INSTANCE.getListCountry()) {
            String code = item.getLanguageToLoad();
            // English is the base the other languages are compared with, so it is skipped.
            if (code.equals("en")) continue;
            Configuration config = new Configuration(english.getConfiguration());
            config.setLocale(new Locale(code));
            Resources chosen = RuntimeEnvironment.getApplication().createConfigurationContext(config).getResources();
            // cut_paste must differ from English in each language, while app_name and splashsave
            // must stay identical. The string code identifies the failing language.
            assertNotEquals(code, english.getString(R.string.cut_paste), chosen.getString(R.string.cut_paste));
            assertEquals(code, english.getString(R.string.app_name), chosen.getString(R.string.app_name));
            assertEquals(code, english.getString(R.string.splashsave), chosen.getString(R.string.splashsave));
        }
    }

    @Test
    public void tickWithNothingChosenSavesTheDefaultLanguage() {
        chooseAndTick(-1);
        // With no choice made, the tick stores the default language, "en".
        assertEquals("en", LanguageUtils.INSTANCE.getDefaultLanguage());
        assertEquals("en", AppPreferences.Companion.getInstance().getString("KEY_CURRENT_LANGUAGE_JDK", ""));
    }

    @Test
    public void flagFollowsTheSavedLanguageAndFallsBackToHindi() throws Exception {
        // appPreferences is a private static field, so reflection is the only way to write the
        // saved language that getFlagResourceID reads.
        Field field = LanguageUtils.class.getDeclaredField("appPreferences");
        field.setAccessible(true);
        AppPreferences preferences = (AppPreferences) field.get(null);

        preferences.putString("KEY_CURRENT_LANGUAGE_JDK", "fr");
        assertEquals(R.drawable.ic_flag_french, LanguageUtils.INSTANCE.getFlagResourceID(RuntimeEnvironment.getApplication()));
        preferences.putString("KEY_CURRENT_LANGUAGE_JDK", "xx");
        // An unknown code such as "xx" falls back to the Hindi flag.
        assertEquals(R.drawable.ic_hindi, LanguageUtils.INSTANCE.getFlagResourceID(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void homeShowsTheBannerAndWiresItsButtons() {
        Intro_Activity home = Robolectric.buildActivity(Intro_Activity.class).setup().get();
        assertTrue(Intro_Activity.screenWidth > 0 && Intro_Activity.screenHeight > 0);

        ImageView page = (ImageView) ((android.view.ViewGroup) home.findViewById(R.id.infinite_banner_0)).getChildAt(0);
        assertEquals(R.drawable.small_banner_1, shadowOf(page.getDrawable()).getCreatedFromResId());
        // Three seconds of virtual time are enough for the banner to move from small_banner_1 to
        // small_banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.drawable.small_banner, shadowOf(page.getDrawable()).getCreatedFromResId());

        home.findViewById(R.id.ivlang).performClick();
        assertEquals(Activity_Select_Language.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.rate).performClick();
        // The rate button's intent uses Helper.package_name as its full data string.
        assertEquals(Helper.package_name, shadowOf(home).getNextStartedActivity().getData().toString());
        home.findViewById(R.id.shareapp).performClick();
        // Share is wrapped in a chooser, so the actual share intent is read from EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(Helper.share_string));
    }
}
