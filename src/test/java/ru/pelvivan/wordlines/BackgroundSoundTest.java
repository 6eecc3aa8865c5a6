/*
 * Builds BackgroundSound through Robolectric's service lifecycle and checks, through the shadow of
 * its player field, that after create and a start command the tune's resource is loaded, looping
 * and started, and that destroy takes the player to its end state.
 */
package ru.pelvivan.wordlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSoundTest {

    @Test
    public void loopsTheTuneWhileRunningAndReleasesItOnDestroy() {
        // Registers a duration of 1000 ms and no preparation delay for the tune's resource URI, so
        // the shadow player can prepare that source when the service creates it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://ru.pelvivan.wordlines/" + R.raw.beth),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ServiceController<BackgroundSound> controller = Robolectric.buildService(BackgroundSound.class).create().startCommand(0, 1);
        ShadowMediaPlayer player = shadowOf(controller.get().player);

        assertEquals(R.raw.beth, player.getSourceResId());
        assertTrue(controller.get().player.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        // END is the shadow's state once the player has been released, so this checks the player
        // was released and not only stopped.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }
}
