/*
 * Drives the language picker SpeechFile under Robolectric and checks three things: which of its
 * fifteen cards is outlined, which language code is stored and applied, and where submit leads.
 * Each test opens a fresh screen with open() and reads the outlines with assertOutlinedAlone. The
 * stored "Language" preference carries a choice from one screen instance to the next, so a later
 * open shows what an earlier submit saved.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import app.TestDevice;

import com.google.android.material.card.MaterialCardView;
import com.valneria.batterycharging.batteryanimation.ethenity.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /**
     * The same package-named private preference file the screen writes the chosen code into.
     */
    private final SharedPreferences prefs =
            TestDevice.app().getSharedPreferences(TestDevice.app().getPackageName(), 0);

    private static SpeechFile open() {
        Intent intent = new Intent(TestDevice.app(), SpeechFile.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Robolectric.buildActivity(SpeechFile.class, intent).setup().get();
    }

    private static void assertOutlinedAlone(SpeechFile screen, int card) {
        // Cards are found by the built names "lin_language_card1" to "lin_language_card15". A
        // stroke width of 4 marks the chosen card and 0 marks every other, so card=3 expects 0, 0,
        // 4, 0 and so on up to card 15.
        for (int i = 1; i <= 15; i++) {
            int id = screen.getResources().getIdentifier("lin_language_card" + i, "id", screen.getPackageName());
            assertEquals("card " + i, i == card ? 4 : 0, ((MaterialCardView) screen.findViewById(id)).getStrokeWidth());
        }
    }

    @Test
    public void tappedCardIsOutlinedAloneAndSubmitStoresItAndOpensMainScreen() {
        SpeechFile screen = open();
        // With no stored code, card 2 is the chosen one, the same card the fallback test expects
        // for "en".
        assertOutlinedAlone(screen, 2);

        screen.findViewById(R.id.lin_language_card14).performClick();
        assertOutlinedAlone(screen, 14);
        // Two taps in a row prove that a later tap clears the earlier outline instead of adding a
        // second one.
        screen.findViewById(R.id.lin_language_card3).performClick();
        assertOutlinedAlone(screen, 3);
        screen.findViewById(R.id.txt_language_submit).performClick();

        // Card 3 stands for "fr", and submit must change both the stored preference and the
        // default Locale.
        assertEquals("fr", prefs.getString("Language", null));
        assertEquals("fr", Locale.getDefault().getLanguage());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SlashFile.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Starting the main screen from the launched intent, then reopening the picker, shows card
        // 3 read back from the stored preference.
        Robolectric.buildActivity(SlashFile.class, next).setup();
        assertOutlinedAlone(open(), 3);
    }

    @Test
    public void unknownStoredCodeFallsBackToEnglishAndStoresIt() {
        // commit() writes synchronously, so the unknown code is in place before the screen reads
        // it.
        prefs.edit().putString("Language", "xx").commit();

        SpeechFile screen = open();

        assertOutlinedAlone(screen, 2);
        // The fallback is written back, so the unknown "xx" does not survive the visit.
        assertEquals("en", prefs.getString("Language", null));
        assertEquals("en", Locale.getDefault().getLanguage());
    }
}
