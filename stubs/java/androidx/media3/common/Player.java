// Stand-in for media3's Player: the track selection parameters and the command check the player controls use.
package androidx.media3.common;

public interface Player {
    int COMMAND_SET_TRACK_SELECTION_PARAMETERS = 29;

    boolean isCommandAvailable(int command);

    TrackSelectionParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);
}
