// Stand-in for the player's audio helper that holds the shared audio manager.
package audio;

public final class AudioServices {
    public static android.media.AudioManager audioManager;
}
